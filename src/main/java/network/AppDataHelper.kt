package network

/**
 * Second name for api.SpHelper; both names refer to one type.
 */
typealias AppDataHelper = api.SpHelper
