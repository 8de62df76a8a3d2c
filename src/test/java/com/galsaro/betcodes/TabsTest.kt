package com.galsaro.betcodes

import androidx.test.core.app.ActivityScenario
import org.robolectric.RobolectricTestRunner
import com.galsaro.betcodes.activity.HomeActivity
import com.galsaro.betcodes.utils.PrefManager
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(RobolectricTestRunner::class)
class TabsTest {

    private fun openTab(deviceId: String, tab: Int, check: (HomeActivity) -> Unit) {
        startHost(deviceId)
        ActivityScenario.launch(HomeActivity::class.java).use { s ->
            s.onActivity { a ->
                a.findViewById<BottomNavigationView>(R.id.nav_view).selectedItemId = tab
                a.settle()
                check(a)
            }
        }
    }

    /** Jobs 13, 12: the gate shows while adsTime is past; the rewarded ad opens the list for 20 minutes. */
    @Test
    fun lowRiskGateThenSeededGames() = openTab("t6-lowrisk", R.id.navigation_botd) { a ->
        val before = System.currentTimeMillis()
        PrefManager(a).adsTime = before - 1000
        assertTrue(a.screenText().toString(), "Watch Video" in a.screenText())
        assertFalse("Inter vs Lecce" in a.screenText())
        a.click("Watch Video")
        val text = a.screenText()
        assertTrue(text.toString(), text.containsAll(listOf("Low Risk Games", "Serie A", "Inter vs Lecce", "Home win", "N/A")))
        val expiry = PrefManager(a).adsTime - before
        assertTrue("expiry $expiry", expiry in 20 * 60_000L..21 * 60_000L)
    }
}
