package network

typealias ApiError = common.ApiError
