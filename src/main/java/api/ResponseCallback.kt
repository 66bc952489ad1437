/*
 * Lets code in the api package name net.ResultParser as ResponseCallback.
 */
package api

typealias ResponseCallback<T> = net.ResultParser<T>
