package network

typealias SpHelper = api.SpHelper
