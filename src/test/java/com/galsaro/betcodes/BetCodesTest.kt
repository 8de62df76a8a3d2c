/*
 * Drives HomeActivity under Robolectric and checks the bet codes list, the native ad rows and the
 * post form by reading the screen's text in order. launch calls startHost with a device ID, opens
 * HomeActivity, calls settle on it and then runs the test body inside the activity.
 */
package com.galsaro.betcodes

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.navigation.findNavController
import androidx.test.core.app.ActivityScenario
import com.galsaro.betcodes.activity.HomeActivity
import com.galsaro.betcodes.utils.getDateForDateStamp
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import java.time.Instant
import java.util.Date
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/**
 * The h2000dp qualifier gives every test a screen 2000dp tall.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h2000dp")
class BetCodesTest {

    /**
     * Turns an ISO-8601 instant such as 2026-12-16T20:40:00Z into the string that
     * getDateForDateStamp produces for it.
     */
    private fun day(iso: String) = Date.from(Instant.parse(iso)).getDateForDateStamp()

    private fun launch(deviceId: String, test: (HomeActivity) -> Unit) {
        startHost(deviceId)
        ActivityScenario.launch(HomeActivity::class.java).use { s -> s.onActivity { a -> a.settle(); test(a) } }
    }

    /** Clicks the header's icon: the clickable element with an empty content description. */
    private fun HomeActivity.clickHeaderIcon() = semantics()
        .first { n -> n.config.getOrNull(SemanticsActions.OnClick) != null &&
            (listOf(n) + n.children).any { it.config.getOrNull(SemanticsProperties.ContentDescription) == listOf("") } }
        .click(this)

    @Test
    fun listsCodesNewestFirstWithADateRowPerDay() = launch("codes-list") { a ->
        val text = a.screenText()
        // Each expected string is mapped to its first index in the screen text, for example [3, 5,
        // 8, 12, 15].
        val at = listOf(day("2026-12-16T20:40:00Z"), "SPK5521", "BW88431", day("2026-12-15T09:30:00Z"), "X7K2P9")
            .map { text.indexOf(it) }
        // The list equals its sorted copy only when the strings appear in exactly this order.
        assertEquals(text.toString(), at.sorted(), at)
        // Because the list is ascending, a non-negative first index means every string was found,
        // rather than all being -1.
        assertTrue(text.toString(), at.first() >= 0)
        // Two codes share this day, yet only one date row is expected for it.
        assertEquals(1, text.count { it == day("2026-12-16T20:40:00Z") })
    }

    @Test
    fun nativeAdRowsWhenRemoteConfigFlagIsOn() {
        startHost("codes-ads")
        // A first start lets the app apply its XML defaults, which would otherwise race the override.
        ActivityScenario.launch(HomeActivity::class.java).use { it.onActivity { a -> a.settle() } }
        // The defaults are set asynchronously, so idle is called until the task completes before
        // the second launch.
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf<String, Any>("show_native_ads_in_bet_codes_screen" to true)).let { while (!it.isComplete) idle() }
        ActivityScenario.launch(HomeActivity::class.java).use { s ->
            s.onActivity { a -> assertTrue(a.screenText().toString(), a.screenText().containsAll(listOf("Ad", "Open"))) }
        }
        // Turns the flag back off after the check.
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf<String, Any>("show_native_ads_in_bet_codes_screen" to false)).let { while (!it.isComplete) idle() }
    }

    @Test
    fun postFormChecksAndAValidPostTopsTheList() = launch("codes-post") { a ->
        a.clickHeaderIcon()
        // The header icon must lead to the post destination before the form is filled.
        assertEquals(R.id.navigation_post_bet_code, a.findNavController(R.id.nav_host_fragment).currentDestination!!.id)
        fun share(expected: String) {
            a.click("Share Code")
            assertEquals(expected, ShadowToast.getTextOfLatestToast())
        }
        // In these calls, index 0 takes the bet code and index 1 takes the odds.
        a.type("NEWPOST7", 0); a.type("2.5", 1)
        share("Select a bookmaker")
        a.click("Betway")
        // With a bookmaker chosen, clearing the code is expected to give the empty-fields message.
        a.type("", 0)
        share("Please fill all the fields ...")
        // A four-character code such as AB12 is expected to show an inline error and the same
        // toast.
        a.type("AB12", 0)
        assertTrue(a.screenText().contains("enter a correct bet code"))
        share("enter a correct bet code")
        // "05" is rejected as odds, while "2.5" below is accepted.
        a.type("NEWPOST7", 0); a.type("05", 1)
        assertTrue(a.screenText().contains("enter correct odds"))
        share("enter correct odds")
        a.type("2.5", 1)
        a.click("Share Code")
        a.onBackPressedDispatcher.onBackPressed()
        val text = a.screenText()
        // After going back, the new post is expected at the top under today's date row, with "0"
        // shown between the code and the odds label.
        assertEquals(listOf("Bet Codes", Date().getDateForDateStamp(), "Booking Code", "NEWPOST7", "0", "Odds:", "2.5"), text.take(7))
    }
}
