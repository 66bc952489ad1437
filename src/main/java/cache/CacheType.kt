/*
 * Enumerates cache types; ONLY_NETWORK is the only one declared.
 */
package cache

enum class CacheType {
    ONLY_NETWORK
}
