package com.galsaro.betcodes

import android.app.Activity
import android.content.ContentProvider
import android.content.pm.PackageManager
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.FirebaseApp
import java.util.concurrent.TimeUnit
import org.robolectric.shadows.ShadowLooper

/**
 * The host's part of a start that Robolectric leaves out (robolectric#8461): Android creates the
 * manifest's content providers (FirebaseInitProvider, androidx.startup) for a new process, and a
 * device has an ANDROID_ID.
 */
fun startHost(deviceId: String) {
    val app = ApplicationProvider.getApplicationContext<android.app.Application>()
    Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, deviceId)
    FirebaseApp.clearInstancesForTest()
    app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PROVIDERS).providers
        .sortedByDescending { it.initOrder }
        .forEach { (Class.forName(it.name).getDeclaredConstructor().newInstance() as ContentProvider).attachInfo(app, it) }
    idle()
}

/** Lets the main looper, its frames and the background work it waits on (Dispatchers.IO) settle. */
fun idle() = repeat(10) {
    ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS)
    Thread.sleep(10)
}

private fun View.views(): Sequence<View> = sequence {
    if (visibility != View.VISIBLE) return@sequence
    yield(this@views)
    if (this@views is ViewGroup) for (i in 0 until childCount) yieldAll(getChildAt(i).views())
}

private fun SemanticsNode.nodes(): Sequence<SemanticsNode> = sequence {
    yield(this@nodes)
    children.forEach { yieldAll(it.nodes()) }
}

/** The Compose elements of the settled screen, for elements that [click] can't find by their text. */
fun Activity.semantics(): List<SemanticsNode> = settle().let { window.decorView.views() }
    .filterIsInstance<ViewRootForTest>().flatMap { it.semanticsOwner.unmergedRootSemanticsNode.nodes() }.toList()

/** The element itself or the nearest one around it that can be clicked. */
fun SemanticsNode.clickable(): SemanticsNode {
    var node: SemanticsNode? = this
    while (node!!.config.getOrNull(SemanticsActions.OnClick) == null) node = node.parent
    return node
}

/** Clicks this Compose element, then settles the screen. */
fun SemanticsNode.click(activity: Activity) {
    config[SemanticsActions.OnClick].action!!.invoke()
    activity.settle()
}

private fun SemanticsNode.text(): String? =
    (config.getOrNull(SemanticsProperties.Text)?.joinToString(" ") { it.text }
        ?: config.getOrNull(SemanticsProperties.EditableText)?.text)?.takeIf { it.isNotBlank() }

/**
 * Settles the screen. Robolectric draws no frames, and Compose measures (and so composes lazy lists'
 * items) when it draws, so the Compose roots are measured here as a frame would.
 */
fun Activity.settle() = repeat(3) {
    idle()
    window.decorView.views().filterIsInstance<ViewRootForTest>().forEach { it.measureAndLayoutForTest() }
}

/** The texts the screen shows, in order: views' texts and Compose texts. */
fun Activity.screenText(): List<String> = settle().let { window.decorView.views() }.flatMap { view ->
    when (view) {
        is ViewRootForTest -> view.semanticsOwner.unmergedRootSemanticsNode.nodes().mapNotNull { it.text() }
        is TextView -> sequenceOf(view.text.toString()).filter { it.isNotBlank() }
        else -> emptySequence()
    }
}.toList()

/** Clicks the view or Compose element that shows [text] (or the clickable element around it). */
fun Activity.click(text: String) {
    window.decorView.views().filterIsInstance<TextView>().firstOrNull { it.text.toString() == text }?.let {
        it.performClick(); settle(); return
    }
    semantics().first { it.text() == text }.clickable().click(this)
}

/** Types [text] into the [index]th Compose text field. */
fun Activity.type(text: String, index: Int = 0) {
    semantics().filter { it.config.getOrNull(SemanticsActions.SetText) != null }.elementAt(index)
        .config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
    settle()
}
