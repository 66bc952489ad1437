package api

typealias JsonParser<T> = net.ResultParser<T>
