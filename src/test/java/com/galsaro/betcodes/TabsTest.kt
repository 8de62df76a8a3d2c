package com.galsaro.betcodes

import android.app.Dialog
import android.view.View
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.lifecycle.Lifecycle
import androidx.navigation.findNavController
import androidx.test.core.app.ActivityScenario
import com.galsaro.betcodes.activity.HomeActivity
import com.galsaro.betcodes.utils.Constants
import com.galsaro.betcodes.utils.PrefManager
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import java.util.Date
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class TabsTest {

    private fun openTab(deviceId: String, tab: Int, adsTime: Long, before: () -> Unit = {}, check: (HomeActivity) -> Unit) {
        startHost(deviceId)
        ActivityScenario.launch(HomeActivity::class.java).use { s ->
            s.onActivity { a ->
                PrefManager(a).adsTime = adsTime
                before()
                a.findViewById<BottomNavigationView>(R.id.nav_view).selectedItemId = tab
                a.settle()
                check(a)
            }
        }
    }

    /** Clicks the [index]th clickable Compose element that shows no text (the header and arrow icons). */
    private fun HomeActivity.clickIcon(index: Int = 0) = semantics()
        .filter { it.config.getOrNull(SemanticsActions.OnClick) != null && it.config.getOrNull(SemanticsProperties.Text) == null }
        .elementAt(index).click(this)

    private fun assertDialogShows(text: String) {
        val d: Dialog = ShadowDialog.getLatestDialog()
        val found = ArrayList<View>().also { d.window!!.decorView.findViewsWithText(it, text, View.FIND_VIEWS_WITH_TEXT) }
        assertTrue(d.isShowing && found.isNotEmpty())
    }

    private fun gateThenUnlock(a: HomeActivity, hidden: String) {
        val before = System.currentTimeMillis()
        assertTrue(a.screenText().toString(), a.screenText().containsAll(listOf("Limited Premium", "Watch Video")))
        assertFalse(hidden in a.screenText())
        a.click("Watch Video")
        val expiry = PrefManager(a).adsTime - before
        assertTrue("expiry $expiry", expiry in 20 * 60_000L..21 * 60_000L)
    }

    /** Low Risk is gated while adsTime is past; the rewarded ad shows BET_OF_THE_DAY; the info dialog opens. */
    @Test
    fun lowRiskGateThenSeededGames() = openTab("t6-lowrisk", R.id.navigation_botd, System.currentTimeMillis() - 1000) { a ->
        gateThenUnlock(a, "Inter vs Lecce")
        val text = a.screenText()
        assertTrue(text.toString(), text.containsAll(listOf("Low Risk Games", "Serie A", "Inter vs Lecce", "Home win", "N/A")))
        a.clickIcon()
        assertDialogShows("Low risk games are picked")
    }

    /** Closing the app while the rewarded ad loads shows no ad and grants no access. */
    @Test
    fun lowRiskClosedBeforeAdLoadsGrantsNothing() {
        startHost("t15-lowrisk-closed")
        val c = Robolectric.buildActivity(HomeActivity::class.java).setup()
        val a = c.get()
        PrefManager(a).adsTime = 0L
        a.findViewById<BottomNavigationView>(R.id.nav_view).selectedItemId = R.id.navigation_botd
        a.semantics().first { it.config.getOrNull(SemanticsProperties.Text)?.joinToString(" ") { t -> t.text } == "Watch Video" }
            .clickable().config[SemanticsActions.OnClick].action!!.invoke()
        c.pause().stop().destroy()
        idle()
        assertEquals(0L, PrefManager(a).adsTime)
    }

    /** With the remote flag on, Predictions is gated; the ad shows PREDICTIONS; the info dialog opens. */
    @Test
    fun predictionsGatedByFlag() = openTab("t6-pred", R.id.navigation_predictions, 0L) { a ->
        gateThenUnlock(a, "Arsenal vs Chelsea")
        val text = a.screenText()
        assertTrue(text.toString(), text.containsAll(listOf("Free Predictions", "Premier League", "Arsenal vs Chelsea", "Over 2.5", "La Liga", "Sevilla vs Betis", "BTTS", "N/A")))
        a.clickIcon()
        assertDialogShows("Free predictions are posted")
    }

    /** With the remote flag off, Predictions lists at once though adsTime is past. */
    @Test
    fun predictionsOpenWithoutFlag() = openTab("t6-pred-off", R.id.navigation_predictions, 0L, {
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf("limit_free_predictions_with_rewarded_ad" to false)).let { while (!it.isComplete) idle() }
    }) { a ->
        val text = a.screenText()
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(R.xml.remote_config_defaults).let { while (!it.isComplete) idle() }
        assertFalse(text.toString(), "Watch Video" in text)
        assertTrue(text.toString(), "Arsenal vs Chelsea" in text)
    }

    /** Mixed Tips is gated; the ad shows the title, total odds and the tips, which collapse and expand. */
    @Test
    fun mixedTipsGateTotalsAndExpand() = openTab("t6-mixed", R.id.navigation_mixed_tips, 0L) { a ->
        gateThenUnlock(a, "Weekend mix")
        val games = listOf("Bundesliga", "Dortmund vs Mainz", "Lyon vs Nice", "Over 1.5")
        assertTrue(a.screenText().toString(), a.screenText().containsAll(listOf("Weekend mix", "Total Odds ( 2.24 )") + games))
        a.clickIcon()
        assertTrue(a.screenText().toString(), "Weekend mix" in a.screenText() && games.none { it in a.screenText() })
        a.clickIcon()
        assertTrue(a.screenText().containsAll(games))
    }

    /** An unexpired adsTime opens every gated tab at once, and each tab logs a screen_view. */
    @Test
    fun unexpiredAccessAndScreenViews() = openTab("t6-access", R.id.navigation_betCodes, System.currentTimeMillis() + 60_000) { a ->
        // Analytics holds screen_view back while it counts the app as backgrounded (no activity
        // resume seen by its lifecycle callbacks here) and logs that it did: one line per event.
        fun screenViews() = ShadowLog.getLogsForTag("FA").count { it.msg.contains("screen view event") }
        val nav = a.findViewById<BottomNavigationView>(R.id.nav_view)
        listOf(R.id.navigation_botd to "Inter vs Lecce", R.id.navigation_mixed_tips to "Weekend mix",
            R.id.navigation_predictions to "Arsenal vs Chelsea").forEach { (tab, item) ->
            val logged = screenViews()
            nav.selectedItemId = tab
            assertTrue(item, item in a.screenText())
            assertEquals(item, logged + 1, screenViews())
        }
    }

    /** The highlights destination lists visible highlights, newest first. */
    @Test
    fun highlightsVisibleNewestFirst() = openTab("t6-high", R.id.navigation_betCodes, 0L) { a ->
        Constants.highlightsRef.document("t6-h3").set(mapOf("title" to "Newest clip", "runtime" to "1:00", "visible" to true, "timestamp" to Date())); idle()
        a.findNavController(R.id.nav_host_fragment).navigate(R.id.navigation_highlights)
        val text = a.screenText()
        assertFalse(text.toString(), "Hidden clip" in text)
        assertTrue(text.toString(), text.indexOf("Newest clip") in 0 until text.indexOf("Arsenal 2-1 Chelsea"))
    }

    /** The highlights list comes back when the user returns to the app. */
    @Test
    fun highlightsListAgainAfterReturnToApp() {
        startHost("t15-high-return")
        ActivityScenario.launch(HomeActivity::class.java).use { s ->
            s.onActivity { a -> a.settle(); a.findNavController(R.id.nav_host_fragment).navigate(R.id.navigation_highlights) }
            s.moveToState(Lifecycle.State.CREATED)
            s.moveToState(Lifecycle.State.RESUMED)
            s.onActivity { a -> assertTrue(a.screenText().toString(), "Arsenal 2-1 Chelsea" in a.screenText()) }
        }
    }
}
