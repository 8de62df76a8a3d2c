/*
 * Tests the app's view models through ViewModelProvider on a launched HomeActivity, and the model
 * mappers on their own. home starts the host and runs block on the main thread inside the launched
 * activity. Tests then write to Firestore or call view-model methods and settle before reading
 * LiveData values. Room-backed values may need several settles, which settleUntil provides. Two
 * tests count registered listeners by reflection to check that clearing a view model removes what
 * it added.
 */
package com.galsaro.betcodes

import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ActivityScenario
import com.galsaro.betcodes.activity.HomeActivity
import com.galsaro.betcodes.domain.DataState
import com.galsaro.betcodes.domain.model.MixedTips
import com.galsaro.betcodes.domain.model.toLocalComment
import com.galsaro.betcodes.model.BetCodeModel
import com.galsaro.betcodes.model.CommentModel
import com.galsaro.betcodes.model.MixedTipsModel
import com.galsaro.betcodes.model.PredictionsModel
import com.galsaro.betcodes.model.UserModel
import com.galsaro.betcodes.model.toBetCode
import com.galsaro.betcodes.model.toMixedTips
import com.galsaro.betcodes.model.toPrediction
import com.galsaro.betcodes.model.toUser
import com.galsaro.betcodes.utils.Constants
import com.galsaro.betcodes.viewmodels.BetCodesViewModel
import com.galsaro.betcodes.viewmodels.CodeDetailsViewModel
import com.galsaro.betcodes.viewmodels.PostBetCodeViewModel
import com.galsaro.betcodes.viewmodels.UserViewModel
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import java.util.Date
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The view models come from the app's Hilt component, their data from the Firestore stand-in and Room. */
@RunWith(RobolectricTestRunner::class)
class DataLayerTest {

    /**
     * No settle happens before block; each test settles when it needs to.
     */
    private fun home(deviceId: String, block: (HomeActivity) -> Unit) {
        startHost(deviceId)
        ActivityScenario.launch(HomeActivity::class.java).use { s -> s.onActivity(block) }
    }

    /** Room answers on its own threads, which may take longer than one settle. */
    private fun HomeActivity.settleUntil(done: () -> Boolean) = repeat(20) { if (!done()) settle() }

    @Test
    fun betCodesNewestFirstAndTabsLoadThenSucceed() = home("t3-codes") { a ->
        Constants.codesReference.document("t3-new")
            .set(BetCodeModel("T3CODE", "Betway", "2.10", "t3-codes", timePosted = Date()))
        // The new code is written and idled before the view model is fetched, so its first list
        // already contains it.
        idle()
        // ViewModelProvider(a) returns the activity-scoped instance, creating it on first request.
        val vm = ViewModelProvider(a)[BetCodesViewModel::class.java]
        val tips = mutableListOf<DataState<List<MixedTips>>>()
        // observeForever records every emitted state in order, starting with Loading.
        vm.mixedTips.observeForever { tips.add(it) }
        a.settle()

        val codes = vm.betCodes.value!!
        // t3-new is stamped with the current time, so it is newer than every stored code and must
        // come first.
        assertEquals("t3-new", codes.first().docId)
        // The whole list must be sorted by timePosted, newest first.
        assertEquals(codes.map { it.timePosted }.sortedDescending(), codes.map { it.timePosted })
        assertTrue(codes.any { it.docId == "code1" && it.code == "X7K2P9" && it.commentCount == 1 })

        // The mixed-tips stream starts with Loading and ends with Success.
        assertTrue(tips.first() is DataState.Loading)
        val mix = (tips.last() as DataState.Success).data.first { it.id == "m1" }
        assertEquals("Weekend mix", mix.title)
        // The mix's predictions keep the order in which they are stored.
        assertEquals(listOf("Dortmund vs Mainz", "Lyon vs Nice"), mix.predictions.map { it.game })
        val predictions = (vm.predictions.value as DataState.Success).data
        assertTrue(predictions.any { it.id == "p2" && it.tip == "BTTS" && it.status == "PENDING" })
        val lowRisk = (vm.noRiskGames.value as DataState.Success).data
        assertTrue(lowRisk.any { it.id == "b1" && it.game == "Inter vs Lecce" })
    }

    /** A cleared BetCodesViewModel stops listening for remote-config updates. */
    @Test
    fun clearedBetCodesViewModelStopsConfigUpdates() {
        startHost("t15-config")
        fun updateListeners(): Int {
            // configRealtimeHandler and its listeners set are private, so they are read by
            // reflection; the set's size is the number of registered config-update listeners.
            val handler = FirebaseRemoteConfig::class.java.getDeclaredField("configRealtimeHandler")
                .apply { isAccessible = true }.get(FirebaseRemoteConfig.getInstance())
            return (handler.javaClass.getDeclaredField("listeners").apply { isAccessible = true }.get(handler) as Set<*>).size
        }
        // The baseline is taken before any activity exists.
        val before = updateListeners()
        ActivityScenario.launch(HomeActivity::class.java).use { s ->
            s.onActivity { a -> ViewModelProvider(a)[BetCodesViewModel::class.java]; assertTrue(updateListeners() > before) }
        }
        // Closing the scenario destroys the activity and clears its view models, which must bring
        // the count back to the baseline.
        assertEquals(before, updateListeners())
    }

    @Test
    fun commentCachedInRoomAndFlaggedOneStaysHidden() = home("t3-comments") { a ->
        val bet = "t3-bet"
        val comments = Constants.codesReference.document(bet).collection("Comments")
        val vm = ViewModelProvider(a)[CodeDetailsViewModel::class.java]
        // Local and remote comments are requested before the comment is written, so it arrives
        // through the live listener.
        vm.getLocalComments(bet)
        vm.getComments(bet)
        // document() picks a new random id.
        comments.document().set(CommentModel(comment = "first t3", userID = "t3-comments", betCode = "T3CODE"))
        a.settleUntil { vm.localComments.value != null }
        // single: exactly one comment is expected in localComments.
        val first = vm.localComments.value!!.single()
        assertEquals(listOf("first t3", "t3-comments", "T3CODE"), listOf(first.comment, first.userID, first.betCode))

        // Saving the comment as toLocalComment(true) must remove it from localComments.
        vm.updateComment(first.toLocalComment(true))
        a.settleUntil { vm.localComments.value!!.isEmpty() }
        // A second remote comment arrives after the first was hidden; only the second may be
        // listed.
        comments.document("second").set(CommentModel(comment = "second t3", userID = "x", betCode = "T3CODE"))
        a.settleUntil { vm.localComments.value!!.any { it.comment == "second t3" } }
        assertEquals(listOf("second t3"), vm.localComments.value!!.map { it.comment })

        // An id with no document must end in Failed with this message.
        vm.getBetCode("t3-no-such-code")
        a.settle()
        assertEquals("This document does not exist", (vm.betCode.value as DataState.Failed).message)
    }

    @Test
    fun userFlowAndBookmakersFromDefaults() = home("t3-user") { a ->
        val users = ViewModelProvider(a)[UserViewModel::class.java]
        // Updates the user document created at launch; currentUser follows the change.
        Constants.usersReference.document("t3-user").update("userName", "tee")
        a.settle()
        assertEquals("t3-user" to "tee", users.currentUser.value!!.let { it.id to it.userName })

        // A missing user ends in Failed. peekContent reads the event's content without consuming
        // it.
        users.getOtherUser("t3-missing")
        a.settle()
        assertEquals("User not found", (users.otherUser.value!!.peekContent() as DataState.Failed).message)

        // The bookmaker list is expected to hold 11 entries, with 1xBet first at position 0.
        val bookmakers = ViewModelProvider(a)[PostBetCodeViewModel::class.java].bookmakerPostList.value!!
        assertEquals(11, bookmakers.size)
        assertEquals(0 to "1xBet", bookmakers.first().let { it.position to it.name })
    }

    @Test
    fun mappers() {
        // A null UserModel maps to null.
        assertNull((null as UserModel?).toUser())
        val user = UserModel("u1", isBlocked = true, userName = "n").toUser()!!
        assertTrue(user.isBlocked && !user.isLimited && user.userName == "n")

        val prediction = PredictionsModel("L", "A - B", "1", "1.5", "WON").toPrediction("p")
        // "A - B" becomes "A\nvs\nB".
        assertEquals("A\nvs\nB", prediction.game)

        // The predictions are given as a JSON array string, which toMixedTips parses.
        val tips = MixedTipsModel("T", """[{"league":"L","game":"G","tip":"1","odds":"2.0","status":"LOST"}]""")
            .toMixedTips("m")
        assertEquals(listOf("2.0"), tips.predictions.map { it.odds })

        val code = BetCodeModel("C", "B", "3.0", "u").toBetCode("id")
        // Without a timePosted, the mapped code is stamped with the current time, checked here to
        // within 5000 ms.
        assertTrue(code.docId == "id" && Date().time - code.timePosted.time < 5000)
    }
}
