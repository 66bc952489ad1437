package exceptions

import exception.HttpException

/** The envelope's code was not 200: errorCode and msg are the server's. */
class ResponseParseException(val errorCode: String, message: String?) : HttpException(errorCode, message)
