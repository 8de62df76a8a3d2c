package com.galsaro.betcodes.activity

import android.os.Bundle
import android.view.Gravity
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity

/**
 * Opened when Settings/update allows only a newer version; it only tells the user to update.
 */
class UpdateActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val padding = (24 * resources.displayMetrics.density).toInt()
        setContentView(TextView(this).apply {
            text = "An update is needed: please install the latest version of the app to continue."
            gravity = Gravity.CENTER
            setPadding(padding, padding, padding, padding)
        })
    }
}
