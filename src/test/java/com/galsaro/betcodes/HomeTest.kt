/*
 * Tests HomeActivity's start-up and routing, plus App's theme handling. The cases are the bottom
 * tabs, creating the user on first run, routing on blocked flags, the name dialog, the update
 * gate, notifications that open a tab or a code, and the app-open ad shown on return to the
 * foreground. Flags and settings are changed by writing Firestore while the activity runs, then
 * settling, so the activity's live listeners react as they would in use. user reads one stored
 * document back through a snapshot listener. The update test resets the Settings/update document
 * in a finally block so later tests in the same JVM are not gated.
 */
package com.galsaro.betcodes

import android.Manifest
import android.app.Application
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.Button
import androidx.appcompat.app.AppCompatDelegate
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ProcessLifecycleInitializer
import androidx.navigation.findNavController
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.galsaro.betcodes.activity.HomeActivity
import com.galsaro.betcodes.activity.UpdateActivity
import com.galsaro.betcodes.ui.fragment.EnterNameDialog
import com.galsaro.betcodes.utils.App
import com.galsaro.betcodes.utils.Constants
import com.galsaro.betcodes.utils.PrefManager
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.textfield.TextInputLayout
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.messaging.RemoteMessage
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import timber.log.Timber

@RunWith(RobolectricTestRunner::class)
class HomeTest {

    /**
     * The listener's first snapshot is delivered during idle, then the listener is removed. data!!
     * fails when no snapshot came or the document does not exist.
     */
    private fun user(id: String): Map<String, Any?> {
        var data: Map<String, Any?>? = null
        Constants.usersReference.document(id).addSnapshotListener { d, _ -> data = d?.data }.also { idle() }.remove()
        return data!!
    }

    private fun HomeActivity.destination() = findNavController(R.id.nav_host_fragment).currentDestination?.id

    @Test
    fun tabsSwitchAndUserIsCreatedOnFirstRun() {
        startHost("home-tabs")
        ActivityScenario.launch(HomeActivity::class.java).use { s ->
            s.onActivity { a ->
                a.settle()
                assertEquals(R.id.navigation_betCodes, a.destination())
                assertTrue(a.screenText().contains("Bet Codes"))
                // The banner ad container is visible on the first tab.
                assertEquals(View.VISIBLE, a.findViewById<View>(R.id.adViewContainer).visibility)
                val nav = a.findViewById<BottomNavigationView>(R.id.nav_view)
                // Each tab is visited in turn, ending back on Bet Codes, and must show its label
                // with the bottom bar still visible.
                for ((id, label) in listOf(R.id.navigation_botd to "Low Risk", R.id.navigation_mixed_tips to "Mixed Tips",
                    R.id.navigation_predictions to "Predictions", R.id.navigation_betCodes to "Bet Codes")) {
                    // Setting selectedItemId selects the tab as a tap would.
                    nav.selectedItemId = id
                    a.settle()
                    assertEquals(id, a.destination())
                    assertTrue(label, a.screenText().contains(label))
                    assertEquals(View.VISIBLE, nav.visibility)
                }
            }
        }
        // Read after the scenario closes: the first run must have created the user document with
        // its id and lastOnline.
        val doc = user("home-tabs")
        assertEquals("home-tabs", doc["id"])
        assertNotNull(doc["lastOnline"])
    }

    @Test
    fun blockedFlagsRouteToTheirScreensAndBack() {
        startHost("home-blocked")
        val ref = Constants.usersReference.document("home-blocked")
        // The user is stored with blocked true before launch, so start-up routes to the blocked
        // screen.
        ref.set(mapOf("id" to "home-blocked", "userName" to "blocked_one", "blocked" to true)); idle()
        ActivityScenario.launch(HomeActivity::class.java).use { s ->
            s.onActivity { a ->
                a.settle()
                assertEquals(R.id.navigation_blocked, a.destination())
                // The bottom bar is hidden on the blocked screen.
                assertEquals(View.GONE, a.findViewById<View>(R.id.nav_view).visibility)
                // Each flag change is followed by a settle so the user listener can reroute before
                // the destination is checked.
                ref.update("blocked", false); a.settle()
                assertEquals(R.id.navigation_betCodes, a.destination())
                ref.update("blockedPermanently", true); a.settle()
                assertEquals(R.id.navigation_blocked_permanently, a.destination())
                ref.update("blockedPermanently", false); a.settle()
                assertEquals(R.id.navigation_betCodes, a.destination())
                // The user already has a userName, so no name dialog is shown.
                assertNull(a.supportFragmentManager.findFragmentByTag("EnterNameDialog"))
            }
        }
        // setLastSeen stamps an existing user document
        assertNotNull(user("home-blocked")["lastOnline"])
    }

    @Test
    fun nameDialogChecksAndSavesName() {
        startHost("home-name")
        ActivityScenario.launch(HomeActivity::class.java).use { s ->
            s.onActivity { a ->
                a.settle()
                // On a first run without a stored name, the dialog is shown with the tag
                // EnterNameDialog.
                val dialog = a.supportFragmentManager.findFragmentByTag("EnterNameDialog") as EnterNameDialog
                val v = dialog.requireView()
                val layout = v.findViewById<TextInputLayout>(R.id.editLayout)
                val cont = v.findViewById<Button>(R.id.btnContinue)
                // Continue on an empty field shows the empty-name error.
                cont.performClick(); a.settle()
                assertEquals("username cannot be empty", layout.error)
                // Setting the text validates right away: a space disables Continue and sets the
                // spaces error.
                layout.editText!!.setText("my name")
                assertFalse(cont.isEnabled)
                assertTrue(layout.error!!.startsWith("You cannot have spaces"))
                // "abc" has 3 characters, fewer than the required 5.
                layout.editText!!.setText("abc")
                assertEquals("Username has to be at least 5 characters long.", layout.error)
                assertFalse(cont.isEnabled)
                // "good_name" has no spaces and at least 5 characters, so the error clears.
                layout.editText!!.setText("good_name")
                assertNull(layout.error)
                cont.performClick(); a.settle()
                assertNull(a.supportFragmentManager.findFragmentByTag("EnterNameDialog"))
            }
        }
        // The accepted name is stored in the user document.
        assertEquals("good_name", user("home-name")["userName"])
        // shown once: a second start with the name set shows no dialog
        ActivityScenario.launch(HomeActivity::class.java).use { s ->
            s.onActivity { a -> a.settle(); assertNull(a.supportFragmentManager.findFragmentByTag("EnterNameDialog")) }
        }
    }

    @Test
    fun updateGateOpensUpdateScreenAndForceUpdateFinishes() {
        startHost("home-update")
        // the notification permission request would be the first started activity
        shadowOf(ApplicationProvider.getApplicationContext<Application>()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        // Writing this document while the activity runs drives the update gate.
        val update = FirebaseFirestore.getInstance().collection("Settings").document("update")
        try {
            ActivityScenario.launch(HomeActivity::class.java).use { s ->
                s.onActivity { a ->
                    a.settle()
                    // With versionAllowed 81 nothing is started, even with forceUpdate true.
                    update.set(mapOf("versionAllowed" to 81, "forceUpdate" to true, "showAds" to true)); a.settle()
                    assertNull(shadowOf(a).nextStartedActivity)
                    update.set(mapOf("versionAllowed" to 82, "forceUpdate" to false, "showAds" to true)); a.settle()
                    // With versionAllowed 82, UpdateActivity is started, and with forceUpdate
                    // false HomeActivity stays open.
                    assertEquals(UpdateActivity::class.java.name, shadowOf(a).nextStartedActivity.component?.className)
                    assertFalse(a.isFinishing)
                    update.set(mapOf("versionAllowed" to 82, "forceUpdate" to true, "showAds" to true)); a.settle()
                    assertEquals(UpdateActivity::class.java.name, shadowOf(a).nextStartedActivity.component?.className)
                    // With forceUpdate true, HomeActivity also finishes after starting
                    // UpdateActivity.
                    assertTrue(a.isFinishing)
                }
            }
        } finally {
            // Resets the document to versionAllowed 0 so later tests that launch HomeActivity are
            // not sent to the update screen.
            update.set(mapOf("versionAllowed" to 0, "forceUpdate" to false, "showAds" to true)); idle()
        }
    }

    /**
     * Cancels all notifications first, so single() sees only the one this message posts. Returns
     * the intent saved in that notification's content PendingIntent.
     */
    private fun notificationIntent(vararg data: Pair<String, String>): Intent {
        val manager = ApplicationProvider.getApplicationContext<Context>()
            .getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        manager.cancelAll()
        // The messaging service is created by Robolectric and given a message with the title "New"
        // plus the extra data pairs.
        val service = Robolectric.buildService(MyFirebaseMessagingService::class.java).create().get()
        service.onMessageReceived(RemoteMessage.Builder("x").addData("title", "New").apply {
            data.forEach { addData(it.first, it.second) }
        }.build())
        val notification = shadowOf(manager).allNotifications.single()
        return shadowOf(notification.contentIntent).savedIntent
    }

    @Test
    fun notificationOpensTabOrCode() {
        startHost("home-push")
        // Each data set is paired with the destination its notification must open.
        for ((data, target) in listOf(arrayOf("type" to "Predictions") to R.id.navigation_predictions,
            arrayOf("type" to "BoTD") to R.id.navigation_botd,
            arrayOf("type" to "code", "postId" to "code2") to R.id.navigation_code_details2)) {
            val intent = notificationIntent(*data)
            // Each notification must target HomeActivity.
            assertEquals(HomeActivity::class.java.name, intent.component?.className)
            // Launching with the saved intent stands for tapping the notification.
            ActivityScenario.launch<HomeActivity>(intent).use { s ->
                s.onActivity { a ->
                    a.settle()
                    assertEquals(target, a.destination())
                    // For a code notification, postId must reach the details screen as its betId
                    // argument.
                    if (target == R.id.navigation_code_details2) assertEquals("code2",
                        a.findNavController(R.id.nav_host_fragment).currentBackStackEntry?.arguments?.getString("betId"))
                }
            }
        }
    }

    @Test
    fun appOpenAdShowsOnReturnToForeground() {
        startHost("home-appopen")
        val logs = mutableListOf<String>()
        // Collects every Timber message, so the log line "ad showing ..." can be detected.
        val tree = object : Timber.Tree() {
            override fun log(priority: Int, tag: String?, message: String, t: Throwable?) { logs += message }
        }
        Timber.plant(tree)
        // a new process attaches ProcessLifecycleOwner to its application; this JVM's owner is still attached to an earlier test's
        ProcessLifecycleInitializer().create(ApplicationProvider.getApplicationContext<Context>())
        try {
            ActivityScenario.launch(HomeActivity::class.java).use { s ->
                s.onActivity { it.settle() }
                // No app-open ad is shown on the first start.
                assertFalse(logs.contains("ad showing ..."))
                // Moving to CREATED stops the activity, sending the app to the background. The
                // looper then runs for one second before the return to RESUMED brings it back to
                // the foreground.
                s.moveToState(Lifecycle.State.CREATED)
                ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
                s.moveToState(Lifecycle.State.RESUMED)
                idle()
                assertTrue(logs.toString(), logs.contains("ad showing ..."))
            }
        } finally {
            // Removes the tree so later tests' logs are not collected.
            Timber.uproot(tree)
        }
    }

    @Test
    fun appAppliesThemeAsNightMode() {
        val app = ApplicationProvider.getApplicationContext<App>()
        // Theme 2 maps to night mode on, 1 to off and 0 to following the system.
        for ((theme, mode) in listOf(2 to AppCompatDelegate.MODE_NIGHT_YES, 1 to AppCompatDelegate.MODE_NIGHT_NO,
            0 to AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)) {
            PrefManager(app).theme = theme
            // onCreate is run again after each preference change, since App applies the theme
            // there.
            app.onCreate()
            assertEquals(mode, AppCompatDelegate.getDefaultNightMode())
        }
    }
}
