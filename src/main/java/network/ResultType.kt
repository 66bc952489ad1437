package network

/**
 * A third name for net.ResultParser; it has no behaviour of its own.
 */
typealias ResultType<T> = net.ResultParser<T>
