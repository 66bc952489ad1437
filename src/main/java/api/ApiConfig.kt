package api

/** The video service's URLs, as api.SpHelper.url gives them. */
object ApiConfig {
    @JvmStatic fun getUrl(path: String) = SpHelper.url(path)
}
