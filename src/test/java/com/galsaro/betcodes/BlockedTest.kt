/*
 * Tests the blocked, restricted and permanently-blocked screens of HomeActivity. Each test stores
 * a user document whose id matches the device id that startHost writes as ANDROID_ID, then
 * launches HomeActivity and settles it. The tests then check the current navigation destination,
 * the shown text, the flags stored back in Firestore or the intents the screen started. launchAs
 * fixes the required order: start the host, write the user and idle, then launch. field reads a
 * stored value back once the screen's own writes have finished.
 */
package com.galsaro.betcodes

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.view.View
import androidx.core.os.bundleOf
import androidx.navigation.findNavController
import androidx.test.core.app.ActivityScenario
import com.galsaro.betcodes.activity.HomeActivity
import com.galsaro.betcodes.model.UserModel
import com.galsaro.betcodes.utils.Constants
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class BlockedTest {

    /**
     * startHost clears the FirebaseApp instances and recreates the manifest's providers, so it
     * runs before any Firestore write. The user write is idled so it lands before HomeActivity
     * starts. check runs on the main thread inside onActivity, after one settle. user.id must be
     * non-null.
     */
    private fun launchAs(user: UserModel, check: (HomeActivity) -> Unit) {
        startHost(user.id!!)
        Constants.usersReference.document(user.id!!).set(user); idle()
        ActivityScenario.launch(HomeActivity::class.java).use { s -> s.onActivity { a -> a.settle(); check(a) } }
    }

    /**
     * get() returns a Task, and idle runs the loopers until its result is ready. first throws if
     * no document has that id, and data!! throws if the document has no data.
     */
    private fun field(id: String, name: String): Any? =
        Constants.usersReference.get().also { idle() }.result.documents.first { it.id == id }.data!![name]

    /**
     * Null while the nav controller has no current destination.
     */
    private fun HomeActivity.destination() = findNavController(R.id.nav_host_fragment).currentDestination?.id

    /** A blocked user gets the blocked screen; the rewarded ad lifts the block and the tabs return. */
    @Test
    fun blockedWatchVideoLiftsBlock() = launchAs(UserModel("t6-blocked", isBlocked = true)) { a ->
        assertEquals(R.id.navigation_blocked, a.destination())
        // The screen's texts are the assertion message, so a failure shows what was on screen.
        assertTrue(a.screenText().toString(), "You have been blocked. Watch a short video to lift it, or contact support." in a.screenText())
        // click matches a TextView by its exact text first, then a Compose node, then clicks the
        // nearest clickable ancestor and settles.
        a.click("Watch video")
        // An extra settle lets the work started by the click finish before the stored flag and the
        // destination are read.
        a.settle()
        // Compared with false rather than null: the flag must be written back, not removed.
        assertEquals(false, field("t6-blocked", "blocked"))
        assertEquals(R.id.navigation_betCodes, a.destination())
    }

    /** Back on the blocked screen finishes the app when popToId is -1. */
    @Test
    fun blockedBackFinishes() = launchAs(UserModel("t6-blocked-back", isBlocked = true)) { a ->
        a.onBackPressedDispatcher.onBackPressed()
        // Read right after back without a settle, so finishing must begin synchronously inside the
        // back callback.
        assertTrue(a.isFinishing)
    }

    /** A limited user's screen says restricted; the ad lifts `limited`; back from it pops. */
    @Test
    fun limitedWatchVideoLiftsRestriction() = launchAs(UserModel("t6-limited", isLimited = true)) { a ->
        val nav = a.findNavController(R.id.nav_host_fragment)
        // Opens the screen with popToId set to Bet Codes and watchToRemoveLimited true. These
        // arguments pick the restricted wording and the limited flag.
        nav.navigate(R.id.navigation_blocked, bundleOf("popToId" to R.id.navigation_betCodes, "watchToRemoveLimited" to true))
        // startsWith, because the restricted message continues past this sentence.
        assertTrue(a.screenText().toString(), a.screenText().any { it.startsWith("You have been restricted from commenting.") })
        a.click("Watch video")
        assertEquals(false, field("t6-limited", "limited"))
        // Navigates to the screen again, with the same arguments, so back is tested from a known
        // blocked destination.
        nav.navigate(R.id.navigation_blocked, bundleOf("popToId" to R.id.navigation_betCodes, "watchToRemoveLimited" to true))
        a.settle()
        a.onBackPressedDispatcher.onBackPressed()
        a.settle()
        // With popToId set, back pops to that destination instead of finishing the activity.
        assertFalse(a.isFinishing)
        assertEquals(R.id.navigation_betCodes, a.destination())
    }

    /** Back (which closes the app) while the rewarded ad loads shows no ad and keeps the block. */
    @Test
    fun backBeforeAdLoadsShowsNoAd() {
        startHost("t15-back")
        Constants.usersReference.document("t15-back").set(UserModel("t15-back", isBlocked = true)); idle()
        // buildActivity instead of ActivityScenario, so the test drives pause, stop and destroy
        // itself.
        val c = Robolectric.buildActivity(HomeActivity::class.java).setup()
        c.get().settle()
        // The button is clicked by id and back follows with no settle in between, so the ad has no
        // chance to load.
        c.get().findViewById<View>(R.id.btnWatchVideo).performClick()
        c.get().onBackPressedDispatcher.onBackPressed()
        // The activity is torn down before idling, so any ad load that completes afterwards finds
        // no live screen.
        c.pause().stop().destroy()
        idle()
        // true: the block must still be stored.
        assertEquals(true, field("t15-back", "blocked"))
    }

    /** The permanently-blocked screen shows and copies the id and opens email, Telegram and WhatsApp. */
    @Test
    fun permanentlyBlockedContacts() = launchAs(UserModel("t6-perm", blockedPermanently = true)) { a ->
        assertEquals(R.id.navigation_blocked_permanently, a.destination())
        // The id row's exact text is "ID : " followed by the user id.
        a.click("ID : t6-perm")
        // primaryClip!! fails if the click copied nothing.
        val clip = (a.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip!!
        assertEquals("t6-perm", clip.getItemAt(0).text.toString())
        a.click("Email")
        // nextStartedActivity removes and returns the next recorded start, so each contact click
        // is checked in turn.
        shadowOf(a).nextStartedActivity.let {
            assertEquals(Intent.ACTION_SENDTO, it.action)
            assertTrue(it.dataString!!.startsWith("mailto:") && it.dataString!!.contains("t6-perm"))
        }
        a.click("Telegram")
        // The link buttons are checked only by their intents' data strings.
        assertEquals("http://telegram.me/ExampleChannel", shadowOf(a).nextStartedActivity.dataString)
        a.click("WhatsApp")
        assertEquals("https://wa.me/+15550100000", shadowOf(a).nextStartedActivity.dataString)
    }
}
