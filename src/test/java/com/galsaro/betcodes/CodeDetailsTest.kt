/*
 * Tests the bet-code details screen. The cases are opening it from a list row or by id, copying
 * the code, the comment box rules, sending and counting a comment, routing a restricted user and
 * reporting a comment. open starts the host for a device id, launches HomeActivity and settles it.
 * It then navigates with MobileNavigationDirections.homeToCodeDetails for a bet id and settles
 * again before running the test. The comment box is Compose, so enabled, type and semantics work
 * on the semantics tree rather than on views. docs and doc read Firestore collections back after
 * idling. Bet codes such as code1, code2 and code3 are read, not written, so they must already
 * exist.
 */
package com.galsaro.betcodes

import android.content.ClipboardManager
import android.content.Context
import android.view.ViewTreeObserver
import android.widget.Button
import android.widget.CheckBox
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.navigation.findNavController
import androidx.test.core.app.ActivityScenario
import com.galsaro.betcodes.activity.HomeActivity
import com.galsaro.betcodes.ui.fragment.ReportCommentFragment
import com.galsaro.betcodes.utils.Constants
import com.google.firebase.firestore.CollectionReference
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
class CodeDetailsTest {

    /** Whether the clickable element around the text [text] is enabled. */
    private fun HomeActivity.enabled(text: String): Boolean {
        // Matches the node whose Text values, joined with spaces, equal text exactly; first throws
        // when none does.
        val node = semantics().first { it.config.getOrNull(SemanticsProperties.Text)?.joinToString(" ") { t -> t.text } == text }
        // The text node itself may not carry the click, so clickable() climbs to the ancestor with
        // OnClick. Compose sets Disabled on disabled elements, so its absence means enabled.
        return node.clickable().config.getOrNull(SemanticsProperties.Disabled) == null
    }

    /**
     * idle lets the get() task complete before result is read. Each document becomes an (id, data)
     * pair, and data!! throws for a document without data.
     */
    private fun docs(col: CollectionReference) = col.get().also { idle() }.result.documents.map { it.id to it.data!! }

    /**
     * first throws when no document has that id.
     */
    private fun doc(col: CollectionReference, id: String) = docs(col).first { it.first == id }.second

    /**
     * The activity is settled before navigating, so the home graph is ready, and settled again so
     * details has loaded before test runs.
     */
    private fun open(deviceId: String, betId: String, test: (HomeActivity) -> Unit) {
        startHost(deviceId)
        ActivityScenario.launch(HomeActivity::class.java).use { s ->
            s.onActivity { a ->
                a.settle()
                a.findNavController(R.id.nav_host_fragment)
                    .navigate(MobileNavigationDirections.homeToCodeDetails(betId, null))
                a.settle()
                test(a)
            }
        }
    }

    /**
     * h2000dp gives a tall screen. A lazy list composes only the items that fit when settle
     * measures it, so the X7K2P9 row has to be among them.
     */
    @Test
    @Config(qualifiers = "h2000dp")
    fun rowOpensDetailsWithCodeAndComments_copyCode() {
        startHost("details-row")
        ActivityScenario.launch(HomeActivity::class.java).use { s ->
            s.onActivity { a ->
                assertTrue(a.screenText().toString(), a.screenText().contains("X7K2P9"))
                a.click("X7K2P9")
                assertEquals(R.id.navigation_code_details2, a.findNavController(R.id.nav_host_fragment).currentDestination!!.id)
                val text = a.screenText()
                assertTrue(text.toString(), text.containsAll(listOf("Bet Code Detail", "X7K2P9", "Great code, thanks")))
                a.click("COPY CODE")
                val clip = (a.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip!!
                assertEquals("X7K2P9", clip.getItemAt(0).text.toString())
            }
        }
    }

    @Test
    fun commentIsCutCountedAndBlankCantBeSent() = open("details-rules", "code3") { a ->
        assertTrue(a.screenText().contains("Be the first to write a comment!"))
        // 130 characters are typed, but 120 are shown and the counter reads 120 / 120: input past
        // the limit is cut, not rejected.
        a.type("x".repeat(130))
        assertTrue(a.screenText().containsAll(listOf("x".repeat(120), "120 / 120")))
        // Three spaces count as 3 characters, yet Send stays disabled because the text is blank.
        a.type("   ")
        assertTrue(a.screenText().contains("3 / 120"))
        assertFalse(a.enabled("Send"))
        // An empty field also leaves Send disabled.
        a.type("")
        assertFalse(a.enabled("Send"))
    }

    @Test
    fun sentCommentIsStoredListedAndCounted() = open("details-send", "code2") { a ->
        val before = doc(Constants.codesReference, "code2")["commentCount"] as Long
        // The surrounding spaces test that the stored comment is trimmed.
        a.type("  Nice pick  ")
        a.click("Send")
        a.settle()
        // The count must rise by exactly one per sent comment.
        assertEquals(before + 1, doc(Constants.codesReference, "code2")["commentCount"])
        val stored = docs(Constants.codesReference.document("code2").collection("Comments")).map { it.second }
            .filter { it["userID"] == "details-send" }
        // Exactly one stored comment, trimmed to "Nice pick".
        assertEquals(listOf("Nice pick"), stored.map { it["comment"] })
        val text = a.screenText()
        // After sending, the comment is listed and the input is cleared, so the counter is back at
        // 0 / 120.
        assertTrue(text.toString(), text.contains("Nice pick") && text.contains("0 / 120"))
    }

    @Test
    fun limitedUserIsSentToBlockedScreen() {
        // The user is stored as a plain map with limited true before the screen opens.
        Constants.usersReference.document("details-limited")
            .set(mapOf("id" to "details-limited", "userName" to "lim", "limited" to true)); idle()
        open("details-limited", "code2") { a ->
            val text = a.screenText()
            assertTrue(text.toString(), text.contains("You can't comment."))
            a.click("Remove Restriction")
            // The restricted path opens the blocked screen with watchToRemoveLimited true; the
            // back-stack entry carries its arguments.
            val entry = a.findNavController(R.id.nav_host_fragment).currentBackStackEntry!!
            assertEquals(R.id.navigation_blocked, entry.destination.id)
            assertTrue(entry.arguments!!.getBoolean("watchToRemoveLimited"))
        }
    }

    @Test
    fun reportHidesCommentAndBlocksAuthor() {
        // The comment author gets a userName because the report dialog labels its block checkbox
        // with it.
        Constants.usersReference.document("fan1").set(mapOf("id" to "fan1", "userName" to "Fanny")); idle()
        open("details-report", "code1") { a ->
            a.semantics().first { it.config.getOrNull(SemanticsProperties.ContentDescription) == listOf("Report comment") }
                .clickable().click(a)
            // The report dialog is shown with the tag "report" and uses classic views, so they are
            // reached through requireView.
            val dialog = a.supportFragmentManager.findFragmentByTag("report") as ReportCommentFragment
            val box = dialog.requireView().findViewById<CheckBox>(R.id.checkBox)
            assertEquals("Block Fanny", box.text.toString())
            // Checking the box asks to block the author as well as report the comment.
            box.isChecked = true
            dialog.requireView().findViewById<Button>(R.id.btnReport).performClick()
            a.settle()
            // The reported comment's text must be gone from the screen.
            assertFalse(a.screenText().contains("Great code, thanks"))
            val blocked = doc(Constants.usersReference, "details-report")["blockedUsers"]
            // The reporting user's blockedUsers must hold exactly the author's id.
            assertEquals(listOf("fan1"), blocked)
        }
    }

    /** Leaving code details takes its keyboard listener off the window. */
    @Test
    fun leavingDetailsRemovesKeyboardListener() {
        startHost("details-leave")
        ActivityScenario.launch(HomeActivity::class.java).use { s ->
            s.onActivity { a ->
                val listeners = ViewTreeObserver::class.java.getDeclaredField("mOnGlobalLayoutListeners").apply { isAccessible = true }
                // size is invoked by reflection on the list's own class; a null list counts as 0.
                fun count() = listeners.get(a.window.decorView.viewTreeObserver)
                    ?.let { it.javaClass.getDeclaredMethod("size").apply { isAccessible = true }.invoke(it) as Int } ?: 0
                a.settle()
                // The baseline is taken on the settled home screen, so only what details adds and
                // removes is measured.
                val before = count()
                val nav = a.findNavController(R.id.nav_host_fragment)
                nav.navigate(MobileNavigationDirections.homeToCodeDetails("code2", null)); a.settle()
                nav.popBackStack(); a.settle()
                // An equal count means the listener details registered was removed when it was
                // popped.
                assertEquals(before, count())
            }
        }
    }

    @Test
    fun detailsById_unknownIdShowsError() {
        // code2 opened by id shows its code BW88431, while an unknown id shows the error text
        // instead.
        open("details-id", "code2") { a -> assertTrue(a.screenText().contains("BW88431")) }
        open("details-unknown", "nope") { a ->
            assertTrue(a.screenText().contains("Error loading this code. Try later."))
        }
    }
}
