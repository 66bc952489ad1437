package api

/**
 * Turns a path into the path of its backend service; RequestBuilder prefixes the domain.
 * network.AppDataHelper is another name for it.
 */
object SpHelper {
    @JvmStatic fun userUrl(path: String) = "user/$path"
    @JvmStatic fun apiUrl(path: String) = "api/$path"
    @JvmStatic fun systemUrl(path: String) = "system/$path"
    @JvmStatic fun url(path: String) = "video/$path"
    @JvmStatic fun appApiUrl(path: String) = userUrl(path)
    @JvmStatic fun scoreApiUrl(path: String) = apiUrl(path)
    @JvmStatic fun questionApiUrl(path: String) = "question/$path"
    @JvmStatic fun vipUrl(path: String) = apiUrl(path)
    @JvmStatic fun loginUrl(path: String) = "auth/$path"
    @JvmStatic fun appUrl(path: String) = systemUrl(path)
    @JvmStatic fun dbUrl(path: String) = systemUrl(path)
    @JvmStatic fun getUrl(path: String) = apiUrl(path)
    @JvmStatic fun getDownLoadUrl(path: String) = systemUrl(path)
}
