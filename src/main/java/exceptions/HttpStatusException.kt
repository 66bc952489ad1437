package exceptions

import exception.HttpException

/** The HTTP status itself was not 2xx. */
class HttpStatusException(status: Int, message: String?) : HttpException(status.toString(), message)
