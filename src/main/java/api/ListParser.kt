package api

typealias ListParser<T> = net.ResultParser<T>
