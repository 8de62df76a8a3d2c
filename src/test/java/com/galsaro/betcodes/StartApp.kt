package com.galsaro.betcodes

import android.content.Intent
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.galsaro.betcodes.activity.HomeActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import kotlin.system.exitProcess

/**
 * The start command (README), no test: runs App and HomeActivity under Robolectric, the host here,
 * with the stand-ins and the seed in stubs/, and prints what the screen shows. The system properties
 * `type` and `postId`, when set, start it as a notification tap does.
 */
@RunWith(RobolectricTestRunner::class)
class StartApp {
    @Test
    fun run() {
        startHost("device-1")
        val intent = Intent(ApplicationProvider.getApplicationContext(), HomeActivity::class.java)
        System.getProperty("type")?.takeIf { it.isNotEmpty() }?.let { intent.putExtra("type", it) }
        System.getProperty("postId")?.takeIf { it.isNotEmpty() }?.let { intent.putExtra("postId", it) }
        ActivityScenario.launch<HomeActivity>(intent).use { scenario ->
            scenario.onActivity { activity ->
                val tabs = activity.findViewById<BottomNavigationView>(R.id.nav_view).menu
                println("Tabs: " + (0 until tabs.size()).joinToString(" | ") {
                    tabs.getItem(it).title.toString() + if (tabs.getItem(it).isChecked) " (selected)" else ""
                })
                println("Screen:")
                activity.screenText().forEach { println("  $it") }
            }
        }
    }

    companion object {
        @JvmStatic
        fun main(args: Array<String>) {
            exitProcess(if (JUnitCore.runClasses(StartApp::class.java).wasSuccessful()) 0 else 1)
        }
    }
}
