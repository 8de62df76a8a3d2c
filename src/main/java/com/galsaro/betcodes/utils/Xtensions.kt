/*
 * Holds extension helpers for strings and for Context. One rewrites every URL it finds in a
 * string; the other shows a short toast.
 */
package com.galsaro.betcodes.utils

import android.content.Context
import android.view.Gravity
import android.widget.Toast

object Xtensions {

    // WhatsApp links are redirected to a fixed contact, every other link is masked
    fun String.replaceUrls(): String {
        var result = this
        // Matches are collected from the original text first. Because replace swaps every
        // occurrence, a URL that appears twice is replaced on its first pass.
        val urls = Constants.URL_REGEX.findAll(this).map { it.value }.toList()
        urls.forEach {
            result = if (it.contains("whatsapp") || it.contains("wa.me")) {
                result.replace(it, "https://wa.me/+15550100000")
            } else
                result.replace(it, "********")
        }
        return result

    }

    fun Context.toast(msg: String, gravity: Int = Gravity.TOP) {
        val toast = Toast.makeText(this, msg, Toast.LENGTH_SHORT)
        // Moves the toast 100 pixels along the y axis from the edge chosen by gravity.
        toast.setGravity(gravity, 0, 100)
        toast.show()
    }
}
