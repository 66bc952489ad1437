package net

typealias SpHelper = api.SpHelper
