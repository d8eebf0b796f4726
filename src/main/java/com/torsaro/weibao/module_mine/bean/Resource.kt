package com.torsaro.weibao.module_mine.bean

/**
 * A generic class that describes a data with its status.
 */
sealed class Resource<T>(
    val data: T? = null,
    val message: String? = null
) {
    /**
     * Only Error carries a message; Success and Loading always pass null.
     */
    class Success<T>(data: T?=null) : Resource<T>(data, null)

    class Error<T>(message: String, data: T? = null) : Resource<T>(data, message)

    class Loading<T>(data: T? = null) : Resource<T>(data, null)
}
