package com.galsaro.betcodes.domain

/**
 * Class representing an event.
 */
open class Event<out T>(private val content: T) {

    /**
     * Whether the content has been handled.
     */
    var hasBeenHandled = false
        private set

    /**
     * Returns the content if it has not been handled.
     */
    fun getContentIfNotHandled(): T? {
        return if(hasBeenHandled) null
        else {
            // The flag is never cleared, so content is delivered once and later calls return null.
            hasBeenHandled = true
            content
        }
    }

    /**
     * Returns the content regardless of whether it has been handled.
     */
    fun peekContent(): T = content
}
