package com.galsaro.betcodes.activity

import android.os.Bundle
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.appcompat.app.AppCompatActivity
import com.galsaro.betcodes.utils.PrefManager

/**
 * Opened from the older screens. The theme chosen here is stored in PrefManager.theme (0 system,
 * 1 light, 2 dark); App applies it at the next start.
 */
class SettingsActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val prefManager = PrefManager(this)
        val padding = (24 * resources.displayMetrics.density).toInt()
        val themeGroup = RadioGroup(this).apply { setPadding(padding, padding, padding, padding) }
        // Each button's id is its theme value plus one, as view ids must be positive.
        listOf("System default", "Light", "Dark").forEachIndexed { theme, label ->
            themeGroup.addView(RadioButton(this).apply {
                id = theme + 1
                text = label
            })
        }
        themeGroup.check(prefManager.theme + 1)
        themeGroup.setOnCheckedChangeListener { _, checkedId -> prefManager.theme = checkedId - 1 }
        setContentView(themeGroup)
    }
}
