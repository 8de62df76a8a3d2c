/*
 * Small View and ImageView helpers: visibility toggles, intents that open an email composer or any
 * URI from the view's context, a bookmaker-name-to-drawable lookup, and round letter avatars. The
 * two bookmaker lookups repeat the same name table and fallback icon, so a name added to one must
 * be added to the other to keep them consistent. setTextDrawable sizes its text through dpToPx, so
 * the font scales with screen density.
 */
package com.galsaro.betcodes.utils.xtentions

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import androidx.core.content.ContextCompat
import com.amulyakhare.textdrawable.TextDrawable
import com.galsaro.betcodes.R
import com.galsaro.betcodes.utils.Xtensions
import java.util.Locale
import timber.log.Timber

fun View.showView() {
    visibility = View.VISIBLE
}

fun View.hideView() {
    // INVISIBLE keeps the view's space in the layout, while removeView uses GONE to collapse it.
    visibility = View.INVISIBLE
}

fun View.removeView() {
    visibility = View.GONE
}

fun View.launchSupportEmail(blockedType: String, androidId: String) {
    val body = "Hello SureBetCodes support,\n\nPlease I have been $blockedType. What do I need to do to get unblocked?"
    // The subject and body are percent-encoded separately because the mailto URI is built by
    // concatenation, so spaces, newlines and the device id survive as query values.
    val uri = "mailto:support@mail.example?cc=&subject=" + Uri.encode("BLOCKED - $androidId") + "&body=" + Uri.encode(body)
    val intent = Intent(Intent.ACTION_SENDTO)
    intent.data = Uri.parse(uri)
    try {
        context.startActivity(intent)
    } catch (exception: ActivityNotFoundException) {
        // When no app handles ACTION_SENDTO, startActivity throws here, and the user sees a toast
        // instead of a crash.
        with(Xtensions) { context.toast("Error to open email app") }

    }
}

fun View.launchUri(uri: String) {
    try {
        val intent = Intent(Intent.ACTION_VIEW)
        intent.data = Uri.parse(uri)
        context.startActivity(intent)
    } catch (e: Exception) {
        // Any failure, such as an unparseable URI or no app to handle it, is only logged at debug
        // level, so the user sees nothing.
        Timber.tag("ContactSupport").d(e.localizedMessage)
    }
}

/**
 * Matches the display name exactly and case-sensitively, and unknown names get the chat icon.
 * getBookmakerImage below returns the same ids without setting them.
 */
fun ImageView.setBookmakerImage(bookmaker: String) {
    val drawable = when (bookmaker) {
        "1xBet" -> R.drawable.ic_1xbet
        "22Bet" -> R.drawable.ic_22bet
        "Betika" -> R.drawable.ic_betika
        "Betway" -> R.drawable.ic_betway
        "Bet9ja" -> R.drawable.ic_bet9ja
        "BangBet" -> R.drawable.ic_bangbet
        "MelBet" -> R.drawable.ic_melbet
        "MSport" -> R.drawable.ic_msport
        "SportyBet KE" -> R.drawable.ic_sporty_kenya
        "SportyBet NG" -> R.drawable.ic_sporty_nigeria
        "SportyBet GH" -> R.drawable.ic_sporty_ghana
        else -> R.drawable.ic_chat
    }
    setImageDrawable(ContextCompat.getDrawable(context, drawable))
}

fun String.getBookmakerImage(): Int {
    return when (this) {
        "1xBet" -> R.drawable.ic_1xbet
        "22Bet" -> R.drawable.ic_22bet
        "Betika" -> R.drawable.ic_betika
        "Betway" -> R.drawable.ic_betway
        "Bet9ja" -> R.drawable.ic_bet9ja
        "BangBet" -> R.drawable.ic_bangbet
        "MelBet" -> R.drawable.ic_melbet
        "MSport" -> R.drawable.ic_msport
        "SportyBet KE" -> R.drawable.ic_sporty_kenya
        "SportyBet NG" -> R.drawable.ic_sporty_nigeria
        "SportyBet GH" -> R.drawable.ic_sporty_ghana
        else -> R.drawable.ic_chat
    }
}

fun ImageView.setTextDrawable(text: Char, color: Int = R.color.black, textSize: Float = 14f) {
    // Digits become "#", and other characters are uppercased in the root locale. Bold white text
    // sits on a circle filled with the color resource, so color must be a resource id, not a color
    // value. For example, 'k' with the defaults gives a round "K" on black.
    val drawable = TextDrawable.builder()
        .beginConfig()
        .textColor(ContextCompat.getColor(context, R.color.white))
        .fontSize(context.dpToPx(textSize))
        .bold()
        .endConfig()
        .buildRound(
            if (text.isDigit()) "#" else text.toString()
                .uppercase(Locale.ROOT), ContextCompat.getColor(context, color)
        )
    setImageDrawable(drawable)
}

/**
 * Converts using the display density and truncates the result. For example, 14dp at density 2.75
 * gives 38.5, which is returned as 38.
 */
fun Context.dpToPx(dp: Float): Int {
    val px = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP, dp, resources.displayMetrics
    )
    return px.toInt()
}
