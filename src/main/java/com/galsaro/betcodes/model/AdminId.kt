/*
 * Holds one optional admin id; the default gives a no-argument constructor.
 */
package com.galsaro.betcodes.model

data class AdminId(var adminId: String? = null)
