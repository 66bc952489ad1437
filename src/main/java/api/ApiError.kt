package api

typealias ApiError = common.ApiError
