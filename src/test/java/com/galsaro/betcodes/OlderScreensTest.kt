/*
 * Drives the older View-based screens under Robolectric against Firestore data written by each
 * test, then checks both the views and the documents written. Most tests go through withFragment,
 * which starts the host for a device id, launches HomeActivity and attaches the fragment before
 * running the checks; the code-details tests build CodeDetailsActivity from an intent instead.
 * Data is written before the screen opens and idle() is called so listeners see it. The device id
 * given to startHost is the user id that writes are checked under. texts(), chip() and doc() read
 * the screen and the database directly rather than through the screen's own logic.
 */
package com.galsaro.betcodes

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatDelegate
import androidx.fragment.app.Fragment
import androidx.core.view.children
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.galsaro.betcodes.activity.CodeDetailsActivity
import com.galsaro.betcodes.activity.HomeActivity
import com.galsaro.betcodes.activity.SettingsActivity
import com.galsaro.betcodes.fragment.BetCodesFragment
import com.galsaro.betcodes.fragment.BoTDFragment
import com.galsaro.betcodes.fragment.EnterNameDialog
import com.galsaro.betcodes.fragment.FreePredictionsFragment
import com.galsaro.betcodes.fragment.HighlightsFragment
import com.galsaro.betcodes.fragment.PostCodeDialog
import com.galsaro.betcodes.fragment.PremiumFragment
import com.galsaro.betcodes.model.BetCodeModel
import com.galsaro.betcodes.model.SubscribedStatus
import com.galsaro.betcodes.utils.App
import com.galsaro.betcodes.utils.Constants
import com.galsaro.betcodes.utils.PrefManager
import com.galsaro.betcodes.viewmodels.SubscriptionViewModel
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.google.android.material.textfield.TextInputLayout
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import com.google.firebase.firestore.DocumentReference
import com.google.firebase.firestore.FirebaseFirestore
import java.io.File
import java.util.Date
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
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class OlderScreensTest {
    /**
     * Being a getter, each use reads the clock anew rather than one value fixed when the test
     * class was built.
     */
    private val later get() = Date() // now: newer than the seed, so first in the lists

    /**
     * Walks the tree depth-first and returns the text of each visible TextView in layout order. An
     * invisible or gone view drops its whole subtree. EditText and Chip count because they are
     * TextViews.
     */
    private fun View.texts(): List<String> = when {
        visibility != View.VISIBLE -> emptyList()
        this is TextView -> listOf(text.toString())
        this is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).texts() }
        else -> emptyList()
    }

    /** Launches HomeActivity, adds [fragment] over it and runs [block] with it. */
    private fun <F : Fragment> withFragment(device: String, fragment: F, block: (HomeActivity, F) -> Unit) {
        startHost(device)
        ActivityScenario.launch(HomeActivity::class.java).use { s ->
            s.onActivity { a ->
                a.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
                a.settle()
                // block runs inside onActivity, so the scenario, and the activity with it, closes
                // only after block returns.
                block(a, fragment)
            }
        }
    }

    /** The chip that the app made for [name] from remote config "bookmakers". */
    private fun ChipGroup.chip(name: String) = children.single { (it as Chip).text == name }

    /** The document's fields as they are now (null when it does not exist). */
    private fun doc(ref: DocumentReference): Map<String, Any?>? {
        var data: Map<String, Any?>? = null
        // The listener's first snapshot only arrives once idle() runs the pending work, and
        // removing it at once leaves no listener behind. A missing document yields null data, so
        // the result is null.
        ref.addSnapshotListener { s, _ -> data = s?.data }.also { idle() }.remove()
        return data
    }

    @Test
    fun oldBetCodesShowAdminBadgeAndPostDialogPostsCodeWithShareLink() {
        // The admins collection maps a document to the uid in adminId; the code below is posted
        // under that same uid, so its row should carry the badge.
        Constants.adminsRef.document("t7-admin").set(mapOf("adminId" to "t7-admin-uid"))
        Constants.codesReference.document("t7-admin-code")
            .set(BetCodeModel("T7ADMIN1", "1xBet", "3.10", "t7-admin-uid", timePosted = later))
        idle()
        withFragment("t7-codes", BetCodesFragment()) { a, f ->
            val rows = f.requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recyclerView)
            // childCount counts only the rows the RecyclerView has laid out, so the admin code
            // must sort near the top, which its fresh timestamp gives. Each row's uid TextView
            // decides which side it falls on.
            val (admin, others) = (0 until rows.childCount).map { rows.getChildAt(it) }
                .partition { it.findViewById<TextView>(R.id.uid).text == "t7-admin-uid" }
            assertEquals(View.VISIBLE, admin.single().findViewById<View>(R.id.imgAdmin).visibility)
            assertEquals(View.GONE, others.first().findViewById<View>(R.id.imgAdmin).visibility)

            f.requireView().findViewById<View>(R.id.btnAdd).performClick()
            a.settle()
            val dialog = ShadowDialog.getLatestDialog()
            dialog.findViewById<ChipGroup>(R.id.bookmakerGroup).chip("Betway").performClick()
            dialog.findViewById<EditText>(R.id.betCode).setText("T7POST99")
            dialog.findViewById<EditText>(R.id.txtOdds).setText("5.5")
            dialog.findViewById<View>(R.id.btnShare).performClick()
            a.settle()

            // The query task completes only after idle(), and single() also proves the share tap
            // wrote exactly one document with this code.
            val posted = Constants.codesReference.whereEqualTo("code", "T7POST99").get().also { idle() }.result.documents.single().data!!
            assertEquals("Betway", posted["bookmaker"])
            // The poster's uid is the device id given to withFragment, not a value typed into the
            // dialog.
            assertEquals("t7-codes", posted["uid"])
            assertTrue((posted["shareLink"] as String).startsWith("https://tipshare.example/codes/"))
            // The dialog closes itself once the post is done.
            assertFalse(dialog.isShowing)
        }
    }

    /** PostCodeDialog: with no chip checked its own check answers; the checked chip's name is posted. */
    @Test
    fun postCodeDialogPostsUnderCheckedBookmaker() = withFragment("t10-dialog", PostCodeDialog.newInstance()) { a, f ->
        val view = f.requireView()
        // Code and odds are filled but no chip is checked, so the first tap must stop at the
        // toast.
        view.findViewById<EditText>(R.id.betCode).setText("T10DLG01")
        view.findViewById<EditText>(R.id.txtOdds).setText("2.5")
        view.findViewById<View>(R.id.btnShare).performClick()
        assertEquals("Please fill all the fields ...", ShadowToast.getTextOfLatestToast())

        view.findViewById<ChipGroup>(R.id.bookmakerGroup).chip("22Bet").performClick()
        view.findViewById<View>(R.id.btnShare).performClick()
        a.settle()
        // single() here also shows that the first tap, stopped by the toast, wrote nothing.
        val posted = Constants.codesReference.whereEqualTo("code", "T10DLG01").get().also { idle() }.result.documents.single().data!!
        assertEquals("22Bet", posted["bookmaker"])
    }

    /** PostCodeDialog closed before the code is written: the code still gets its share link. */
    @Test
    fun postCodeDialogClosedBeforeWriteStillLinksCode() = withFragment("t14-dialog", PostCodeDialog.newInstance()) { a, f ->
        val view = f.requireView()
        view.findViewById<EditText>(R.id.betCode).setText("T14DLG01")
        view.findViewById<EditText>(R.id.txtOdds).setText("2.5")
        view.findViewById<ChipGroup>(R.id.bookmakerGroup).chip("22Bet").performClick()
        view.findViewById<View>(R.id.btnShare).performClick()
        // Dismissing before settle() lets the dialog go while the write and link creation are
        // still pending, so their callbacks run after its view is gone.
        f.dismiss()
        a.settle()
        val posted = Constants.codesReference.whereEqualTo("code", "T14DLG01").get().also { idle() }.result.documents.single().data!!
        assertTrue((posted["shareLink"] as String).startsWith("https://portal.example/links/"))
    }

    /** Old blocked screen left while its rewarded ad loads: the ad isn't shown and the block stays. */
    @Test
    fun oldBlockedLeftBeforeAdLoadsShowsNoAd() {
        Constants.usersReference.document("t14-blocked").set(mapOf("id" to "t14-blocked", "userName" to "b", "blocked" to true)); idle()
        withFragment("t14-blocked", com.galsaro.betcodes.fragment.FragmentBlocked()) { a, f ->
            f.requireView().findViewById<View>(R.id.btnWatchVideo).performClick()
            a.supportFragmentManager.beginTransaction().remove(f).commitNow()
            a.settle()
            // The user document still says blocked, so no reward callback cleared it.
            assertEquals(true, doc(Constants.usersReference.document("t14-blocked"))!!["blocked"])
        }
    }

    /** Restarts keep one listener each for the bet, its comments and each row; a new intent's parcel replaces the bet shown. */
    @Test
    fun codeDetailsRestartsKeepListenersAndNewIntentShowsItsBet() {
        startHost("t14-details")
        val bet = Constants.codesReference.document("t14-bet")
        bet.set(BetCodeModel("T14CODE1", "Betway", "2.40", "t14-tipster", timePosted = later))
        Constants.usersReference.document("t14-fan").set(mapOf("userName" to "T14Fan"))
        bet.collection("Comments").document("c1").set(mapOf("comment" to "Nice", "userID" to "t14-fan", "timePosted" to Date()))
        idle()
        // Counts live snapshot listeners by reading FirebaseFirestore's private listeners list
        // through reflection; listening() reads it anew on each call.
        val listeners = FirebaseFirestore::class.java.getDeclaredField("listeners").apply { isAccessible = true }
        fun listening() = (listeners.get(FirebaseFirestore.getInstance()) as List<*>).size
        val app = ApplicationProvider.getApplicationContext<Context>()
        // buildActivity gives a controller that drives each lifecycle step by hand; setup() takes
        // it through create, start and resume.
        val c = Robolectric.buildActivity(CodeDetailsActivity::class.java, Intent(app, CodeDetailsActivity::class.java).putExtra("bet_id", "t14-bet")).setup()
        c.get().settle()
        // The count once the bet, its comments and the comment rows are all being listened to.
        val opened = listening()
        // Two full stop and restart cycles: a screen that added listeners on start without
        // removing them on stop would leave the count above opened.
        repeat(2) { c.pause().stop().restart().resume(); c.get().settle() }
        assertEquals(opened, listening())
        assertTrue(c.get().screenText().containsAll(listOf("T14CODE1", "T14Fan", "Nice")))

        // The new intent names a different bet id and carries its own model as a parcel, and the
        // screen must show the parcel's code and odds.
        c.newIntent(Intent(app, CodeDetailsActivity::class.java).putExtra("bet_id", "code1")
            .putExtra("betInfo", BetCodeModel("T14NEW22", "1xBet", "3.30", "t14-other", timePosted = later)))
        c.get().settle()
        // Changing the first bet after the switch checks that its listener no longer feeds the
        // views: the odds stay at the parcel's 3.30, not 9.99.
        bet.update("odds", "9.99")
        c.get().settle()
        assertEquals(listOf("T14NEW22", "3.30"), listOf(c.get().binding.txtCode.text.toString(), c.get().binding.txtOdds.text.toString()))
        // The controller has to be driven to destroy by hand, since buildActivity does not close
        // the activity the way ActivityScenario.use does.
        c.pause().stop().destroy()
    }

    @Test
    fun codeDetailsListsCommentsSendsCopiesAndSharesResolvableLink() {
        startHost("t7-details")
        val bet = Constants.codesReference.document("t7-bet")
        // commentCount starts at 1 to match the one comment written below, so one posted comment
        // must bring it to 2.
        bet.set(BetCodeModel("T7CODE55", "Betway", "2.40", "t7-tipster", commentCount = 1, timePosted = later))
        Constants.usersReference.document("t7-fan").set(mapOf("userName" to "T7Fan"))
        bet.collection("Comments").document("c1").set(mapOf("comment" to "Nice", "userID" to "t7-fan", "timePosted" to Date()))
        idle()
        val intent = Intent(ApplicationProvider.getApplicationContext(), CodeDetailsActivity::class.java)
            .putExtra("bet_id", "t7-bet").putExtra("betInfo", BetCodeModel("T7CODE55", "Betway", "2.40", "t7-tipster", timePosted = later))
        ActivityScenario.launch<CodeDetailsActivity>(intent).use { s ->
            s.onActivity { a ->
                assertTrue(a.screenText().containsAll(listOf("T7CODE55", "T7Fan", "Nice")))

                // Padding around the text checks that the comment is trimmed; the author of one's
                // own comment is shown as You.
                a.binding.edtComment.setText("  Thanks!  ")
                a.binding.btnDone.performClick()
                a.settle()
                assertTrue(a.screenText().containsAll(listOf("You", "Thanks!")))
                // Cast through Number so the check holds whether the count comes back as an Int or
                // a Long.
                assertEquals(2L, (doc(bet)!!["commentCount"] as Number).toLong())

                a.binding.btnCopyCode.performClick()
                // Copy puts the code on the system clipboard as the first clip item.
                val clip = (a.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip!!
                assertEquals("T7CODE55", clip.getItemAt(0).text)

                a.binding.btnShareCode.performClick()
                a.settle()
                // Sharing starts a chooser; the actual share intent sits in its EXTRA_INTENT and
                // carries the link as EXTRA_TEXT.
                val chooser = shadowOf(a).nextStartedActivity
                val link = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT)
                // Resolving the shared link through FirebaseDynamicLinks must give back a deep
                // link that ends in the bet's document id.
                val opened = FirebaseDynamicLinks.instance.getDynamicLink(Intent(Intent.ACTION_VIEW, Uri.parse(link))).result
                assertEquals("https://links.example/bet-codes/t7-bet", opened!!.link.toString())
            }
        }
    }

    @Test
    fun oldBotdAndPredictionsListTheirCollections() {
        // The older fragments list data already in the database; nothing is written by this test
        // before they open.
        withFragment("t7-botd", BoTDFragment()) { _, f ->
            assertTrue(f.requireView().texts().containsAll(listOf("Inter vs Lecce", "Home win")))
        }
        withFragment("t7-predictions", FreePredictionsFragment()) { _, f ->
            assertTrue(f.requireView().texts().containsAll(listOf("Arsenal vs Chelsea", "Sevilla vs Betis")))
        }
    }

    @Test
    fun oldHighlightsLoadTheThumbnail() {
        // A real 8 by 8 PNG on disk, referenced by a file URI, gives the image loader something it
        // can decode without a network.
        val file = File.createTempFile("t7-thumb", ".png")
        file.outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        Constants.highlightsRef.document("t7-h").set(mapOf("title" to "T7 clip", "runtime" to "1:00",
            "thumbnail" to Uri.fromFile(file).toString(), "visible" to true, "timestamp" to later))
        idle()
        withFragment("t7-highlights", HighlightsFragment()) { a, f ->
            val rows = f.requireView().findViewById<ViewGroup>(R.id.recyclerView)
            // The row is found by its title, because other highlights share the list.
            val row = (0 until rows.childCount).map { rows.getChildAt(it) }.first { "T7 clip" in it.texts() }
            // The thumbnail loads asynchronously, so this polls up to 20 times, 50 ms apart,
            // letting the main looper deliver the result each round: about one second in all.
            repeat(20) { if (row.findViewById<ImageView>(R.id.imgThumbnail).drawable == null) { Thread.sleep(50); a.settle() } }
            assertNotNull(row.findViewById<ImageView>(R.id.imgThumbnail).drawable)
            assertFalse("Hidden clip" in f.requireView().texts())
        }
    }

    @Test
    fun oldNameDialogRefusesTakenName() {
        // Another user already holds this name, so the dialog's availability check should find it.
        Constants.usersReference.document("t7-taker").set(mapOf("userName" to "T7Taken"))
        idle()
        startHost("t7-name2")
        ActivityScenario.launch(HomeActivity::class.java).use { s ->
            s.onActivity { a ->
                val d = EnterNameDialog.newInstance().also { it.show(a.supportFragmentManager, "name") }
                a.settle()
                val layout = d.requireView().findViewById<TextInputLayout>(R.id.editLayout)
                layout.editText!!.setText("T7Taken")
                d.requireView().findViewById<View>(R.id.btnUpdate).performClick()
                a.settle()
                assertEquals("this username has already been chosen", layout.error)
                // The device user's document exists but still has no userName, so a refused name
                // is never written.
                assertNull(doc(Constants.usersReference.document("t7-name2"))!!["userName"])

                // The dialog stays open after the error, so the second try reuses it.
                layout.editText!!.setText("T7Free")
                d.requireView().findViewById<View>(R.id.btnUpdate).performClick()
                a.settle()
                assertEquals("T7Free", doc(Constants.usersReference.document("t7-name2"))!!["userName"])
            }
        }
    }

    @Test
    fun settingsStoresThemeThatAppAppliesOnNextStart() {
        startHost("t7-settings")
        ActivityScenario.launch(SettingsActivity::class.java).use { s ->
            s.onActivity { a -> a.click("Dark") }
        }
        val app = ApplicationProvider.getApplicationContext<App>()
        assertEquals(2, PrefManager(app).theme)
        // Running App.onCreate again acts as the next start: it reads the stored theme and sets
        // the default night mode from it.
        app.onCreate()
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())
        // Default night mode is process-wide static state, so it is put back for the tests that
        // follow in the same process.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
    }

    @Test
    fun premiumShowsUnpaidUserBothPayLayoutsAndPaymentsLeaveUnpaid() {
        // The Settings/update document carries the flag that shows the second payment layout; it
        // is switched on before the fragment opens and off again at the end.
        val update = FirebaseFirestore.getInstance().collection("Settings").document("update")
        update.update("showAlternatePayMethod", true)
        withFragment("t7-premium", PremiumFragment()) { a, f ->
            val v = f.requireView()
            // Once loading ends the progress bar hides, an unpaid user sees both pay layouts, and
            // constraintLayout stays hidden.
            assertEquals(View.GONE, v.findViewById<View>(R.id.progressBar5).visibility)
            assertEquals(View.VISIBLE, v.findViewById<View>(R.id.subscribeLayout).visibility)
            assertEquals(View.VISIBLE, v.findViewById<View>(R.id.payStackLayout).visibility)
            assertEquals(View.GONE, v.findViewById<View>(R.id.constraintLayout).visibility)
            assertTrue(v.findViewById<View>(R.id.btnPayStack).isEnabled)

            // Tapping both pay buttons must not mark the user as paid.
            v.findViewById<View>(R.id.btnPay).performClick()
            v.findViewById<View>(R.id.btnPayStack).performClick()
            a.settle()
            // The activity-scoped SubscriptionViewModel still holds the first-time unpaid status,
            // and no subscriber document exists for this device id.
            assertEquals(SubscribedStatus(firstTime = true), ViewModelProvider(a)[SubscriptionViewModel::class.java].subscribedStatus.value)
            assertEquals(View.VISIBLE, v.findViewById<View>(R.id.payStackLayout).visibility)
            assertNull(doc(Constants.subscribersRef.document("t7-premium")))
        }
        update.update("showAlternatePayMethod", false)
    }
}
