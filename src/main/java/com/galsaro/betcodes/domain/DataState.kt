/*
 * Models an operation's state as success with data, failure with a nullable message, or loading,
 * each built through companion factories.
 */
package com.galsaro.betcodes.domain

sealed class DataState <out T> {

    data class Success<out T>(val data: T) : DataState<T>()
    data class Failed<out T>(val message: String?) : DataState<T>()
    /**
     * Not a data class, so instances compare by identity.
     */
    class Loading<out T> : DataState<T>()

    companion object {

        fun <T> loading(): Loading<T> {
            return Loading()
        }

        fun<T> success(data: T): Success<T> {
            return Success(data)
        }

        fun<T> failed(message: String?): Failed<T> {
            return Failed(message)
        }
    }
}
