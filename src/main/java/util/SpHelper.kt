package util

typealias SpHelper = api.SpHelper
