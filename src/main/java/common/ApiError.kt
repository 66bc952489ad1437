package common

/** A failed request as the screens show it: the server's or the mapper's code and message. */
class ApiError(val code: Int, val message: String?)
