/*
 * Holds a single CacheType value that is fixed at construction.
 */
package cache

class CacheStrategy(val cacheType: CacheType)
