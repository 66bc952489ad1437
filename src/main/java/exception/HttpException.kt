package exception

/** A request that came back with an error code; "401" means the token has expired. */
open class HttpException(val code: String, message: String?) : Exception(message)
