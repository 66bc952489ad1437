package network

/**
 * Another name for net.ResultParser, so callers share its envelope parsing.
 */
typealias JsonConverter<T> = net.ResultParser<T>
