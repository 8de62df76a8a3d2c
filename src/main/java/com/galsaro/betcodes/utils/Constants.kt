/*
 * Holds the shared strings and Firestore handles that the rest of the app uses: status values,
 * field keys, collection names, a URL pattern and an error message. Every collection reference is
 * a property of one object, so all of them are built together the first time any member of
 * Constants is accessed. It also has two helpers. One sizes an adaptive banner to the width of its
 * container view. The other reformats a date string from one SimpleDateFormat pattern to another.
 */
package com.galsaro.betcodes.utils

import android.app.Activity
import android.util.DisplayMetrics
import android.view.View

import com.google.android.gms.ads.AdSize
import com.google.firebase.firestore.CollectionReference
import com.google.firebase.firestore.ktx.firestore
import com.google.firebase.ktx.Firebase

import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object Constants {

    const val CODES_REF = "BetCodes"
    const val STATUS_WON = "WON"
    const val STATUS_LOST = "LOST"
    const val STATUS_PENDING = "PENDING"
    private const val TIPS_REF = "FreeTips"
    private const val BOTD_REF = "BET_OF_THE_DAY"
    private const val IMAGE_REF = "IMAGE_TIPS"
    private const val HIGHLIGHTS_REF = "Highlights"
    private const val ADMINS_REF = "Admins"
    private const val NOTIFICATIONS_REF = "NOTIFICATIONS"
    private const val PREDICTIONS_REF = "PREDICTIONS"

    const val USERS_REF = "Users"

    const val BLOCKED_MSG = "You have been blocked from posting bet codes."

    /**
     * The scheme, user:password@ and port parts are optional. The host must end in a dot and 2 to
     * 4 letters. The last group needs at least one more non-space character and greedily runs up
     * to the next space.
     */
    val URL_REGEX = ("([a-zA-Z0-9]+://)?" + // protocol
            "([a-zA-Z0-9_]+:[a-zA-Z0-9_]+@)?" + // username:password@
            "([a-zA-Z0-9.-]+\\.[A-Za-z]{2,4})" + // host or ip
            "(:[0-9]+)?" + // port
            "([^ ])+").toRegex()

    const val BOOKMAKER = "bookmaker"
    const val ODDS = "odds"
    const val BOOKING_CODE = "booking_code"
    const val UID = "user_id"

    const val IMAGE_URL = "image_url"
    const val BET_ID = "bet_id"

    /**
     * Firebase.firestore needs the default FirebaseApp to exist when Constants first loads,
     * because Kotlin initialises all object properties at that moment.
     */
    val usersReference: CollectionReference = Firebase.firestore.collection(USERS_REF)

    val codesReference: CollectionReference = Firebase.firestore.collection(CODES_REF)

    val commentReportsReference: CollectionReference = Firebase.firestore.collection("COMMENT_REPORTS")

    val tipsRef: CollectionReference = Firebase.firestore.collection(TIPS_REF)

    val adminsRef: CollectionReference = Firebase.firestore.collection(ADMINS_REF)

    val predictionsRef: CollectionReference = Firebase.firestore.collection(PREDICTIONS_REF)

    val mixedTipsRef: CollectionReference = Firebase.firestore.collection("MIXED_TIPS")

    val botdRef: CollectionReference = Firebase.firestore.collection(BOTD_REF)

    val imageRef: CollectionReference = Firebase.firestore.collection(IMAGE_REF)

    val highlightsRef: CollectionReference = Firebase.firestore.collection(HIGHLIGHTS_REF)

    val notificationsRef: CollectionReference = Firebase.firestore.collection(NOTIFICATIONS_REF)

    // Determine the screen width (less decorations) to use for the ad width.
    // If the ad hasn't been laid out, default to the full screen width.
    fun Activity.adSize(view: View): AdSize {
        val display = windowManager.defaultDisplay
        val outMetrics = DisplayMetrics()
        display.getMetrics(outMetrics)
        val density = outMetrics.density
        var adWidthPixels = view.width.toFloat()

        // If the ad hasn't been laid out, default to the full screen width.
        if (adWidthPixels == 0f) {
            adWidthPixels = outMetrics.widthPixels.toFloat()
        }
        // Converts pixels to dp for the AdMob API. For example, 1080 px at density 2.75 gives
        // 392.7, which is truncated to 392 dp.
        val adWidth = (adWidthPixels / density).toInt()
        // The returned banner height depends on this dp width and on the current orientation.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth)
    }

    /**
     * Returns sample provided:
     * @param isoTime Thu Mar 17 10:42:43 +0000 2022
     * @return serialised date from the above parameter, e.g 17-Mar-2022
     * @param parserStr sample e.g "EEE MMM dd HH:mm:ss Z yyyy"
     * @param outFormat sample e.g "dd-MMM-yyyy"
     * */
    @Throws(ParseException::class)
    fun convertISOTimeToDate(
        isoTime: String,
        parserStr: String  = "EE MMM dd HH:mm:ss z yyyy",
        outFormat: String = "dd-MMM-yyyy",
    ): String {
        // Parses from the start of isoTime and throws ParseException if that fails. For parsing,
        // the z field also accepts offsets such as +0000, so the KDoc sample gives 17-Mar-2022.
        val date: Date = SimpleDateFormat(parserStr, Locale.ENGLISH).parse(isoTime)
        // The output uses the device time zone, so a late-evening UTC time can appear as the next
        // day.
        val formatter: DateFormat = SimpleDateFormat(outFormat, Locale.ENGLISH)
        return formatter.format(date)
    }

    val premiumRef: CollectionReference = Firebase.firestore.collection("PREMIUM")

    val subscribersRef: CollectionReference = Firebase.firestore.collection("Subscribers")
}
