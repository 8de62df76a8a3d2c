package com.galsaro.betcodes

import androidx.test.core.app.ActivityScenario
import com.galsaro.betcodes.activity.HomeActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SmokeTest {
    @Test
    fun starts() {
        startHost("smoke-device")
        ActivityScenario.launch(HomeActivity::class.java).use { s ->
            s.onActivity { a -> println("SCREEN: " + a.screenText()) }
            s.onActivity { a -> println("SCREEN2: " + a.screenText()) }
        }
    }
}
