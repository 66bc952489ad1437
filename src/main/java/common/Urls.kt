package common

/**
 * The base URLs of the backend. They are a setting, read on each use from the system properties
 * `sdjk.baseUrl` (and optionally `sdjk.baseUrl.secondary` / `sdjk.baseUrl.third`), so the start
 * host and the tests point them at the backend stand-in.
 */
object Urls {
    val DEFAULT_DOMAIN: String get() = System.getProperty("sdjk.baseUrl", "")
    val SECONDARY_DOMAIN: String get() = System.getProperty("sdjk.baseUrl.secondary", DEFAULT_DOMAIN)
    val THIRD_DOMAIN: String get() = System.getProperty("sdjk.baseUrl.third", DEFAULT_DOMAIN)
}
