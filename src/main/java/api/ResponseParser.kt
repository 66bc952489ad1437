package api

typealias ResponseParser<T> = net.ResultListParser<T>
