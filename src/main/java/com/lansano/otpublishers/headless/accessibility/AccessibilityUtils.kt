/*
 * Gates every announcement and check on an enabled system accessibility manager, sends delayed
 * TYPE_ANNOUNCEMENT events from the main looper, builds spoken labels for selectable and
 * alphabet-filter buttons, and detects TalkBack or Amazon TV setups.
 * getEnabledAccessibilityManager returns null when accessibility is off, so the announce,
 * interrupt and check functions then do nothing or return false.
 */
package com.lansano.otpublishers.headless.accessibility

import android.app.UiModeManager
import android.content.Context
import android.content.res.Configuration
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityManager

import androidx.fragment.app.FragmentActivity

import com.lansano.otpublishers.headless.Internal.Log.OTLogger

/**
 * Yields null while accessibility is off so callers can chain with ?.; the unchecked cast throws
 * if the service lookup returns null.
 */
internal fun getEnabledAccessibilityManager(context: Context): AccessibilityManager? {
    val manager = context.getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager
    return if (manager.isEnabled) manager else null
}

private fun sendTextEvent(text: String, manager: AccessibilityManager) {
    val event = AccessibilityEvent.obtain().apply {
        eventType = AccessibilityEvent.TYPE_ANNOUNCEMENT
        this.text.add(text)
    }
    manager.sendAccessibilityEvent(event)
}

/**
 * Sends the announcement 500 ms later on the main thread, with the text as both the event text and
 * the content description.
 */
internal fun announceTextDelayed(context: Context, text: String) {
    getEnabledAccessibilityManager(context)?.takeIf { it.isEnabled }?.let { manager ->
        Handler(Looper.getMainLooper()).postDelayed({
            sendDescriptionEvent(text, manager)
        }, 500)
    }
}

private fun sendDescriptionEvent(text: String, manager: AccessibilityManager) {
    val event = AccessibilityEvent.obtain(AccessibilityEvent.TYPE_ANNOUNCEMENT)
    event.text.add(text)
    event.contentDescription = text
    manager.sendAccessibilityEvent(event)
}

internal fun announceTextDelayedForActivity(context: FragmentActivity, text: String) {
    getEnabledAccessibilityManager(context)?.takeIf { it.isEnabled }?.let { manager ->
        Handler(Looper.getMainLooper()).postDelayed({
            sendTextEvent(text, manager)
        }, 500)
    }
}

/**
 * Same as announceTextDelayed, but with a 100 ms delay.
 */
internal fun announceTextShortDelay(context: Context, text: String) {
    getEnabledAccessibilityManager(context)?.takeIf { it.isEnabled }?.let { manager ->
        Handler(Looper.getMainLooper()).postDelayed({
            sendDescriptionAnnouncement(text, manager)
        }, 100)
    }
}

private fun sendDescriptionAnnouncement(text: String, manager: AccessibilityManager) {
    val event = AccessibilityEvent.obtain(AccessibilityEvent.TYPE_ANNOUNCEMENT)
    event.text.add(text)
    event.contentDescription = text
    manager.sendAccessibilityEvent(event)
}

internal fun interruptAccessibility(context: FragmentActivity) {
    getEnabledAccessibilityManager(context)?.takeIf { it.isEnabled }?.interrupt()
}

/**
 * Joins the two labels with a period and three spaces only when both are non-empty; otherwise it
 * returns whichever is present. Example: ("Save", "Close") gives "Save.   Close", (null, "Close")
 * gives "Close", and two nulls give an empty string.
 */
internal fun concatLabels(first: String?, second: String?): String {
    val f = first.orEmpty()
    val s = second.orEmpty()
    return when {
        f.isNotEmpty() && s.isNotEmpty() -> "$f.   $s"
        else -> "$f$s"
    }
}

/**
 * Adds the selected text as a prefix only when all three flags are true. Example: selectedText
 * "Selected" and label "Option A" give "Selected. Option A".
 */
internal fun buildSelectedAriaLabel(
    ariaLabel: String,
    isSelected: Boolean,
    hasFocusBefore: Boolean,
    isTalkBackActive: Boolean,
    selectedText: String,
): String = if (isSelected && hasFocusBefore && isTalkBackActive) {
    "$selectedText. $ariaLabel"
} else {
    ariaLabel
}

internal fun buildAlphabetFilterLabel(
    alphabetFilterAriaLabel: String,
    buttonLabel: String,
    isSelected: Boolean,
    hasFocusBefore: Boolean,
    isTalkBackActive: Boolean,
    selectedText: String,
): String {
    // <X> and <Y> take the first and the last character of the button label
    val charOnly = buttonLabel.firstOrNull().toString()
    val lastCharOnly = buttonLabel.lastOrNull().toString()
    // Example: the template "Filter <X> to <Y>" with button label "A-F" gives "Filter A to F";
    // every occurrence of each placeholder is replaced.
    var ariaLabel = alphabetFilterAriaLabel
        .replace("<X>", charOnly)
        .replace("<Y>", lastCharOnly)

    if (isSelected && hasFocusBefore && isTalkBackActive) {
        ariaLabel = "$selectedText. $ariaLabel"
    }

    return ariaLabel
}

/**
 * True only when the UI mode is television and the manufacturer equals Amazon, ignoring case.
 */
fun isAmazonTvDevice(context: Context): Boolean {
    val uiModeManager =
        context.getSystemService(Context.UI_MODE_SERVICE) as UiModeManager
    val isTVMode =
        uiModeManager.currentModeType == Configuration.UI_MODE_TYPE_TELEVISION

    val isAmazon =
        Build.MANUFACTURER.equals("Amazon", ignoreCase = true)

    return isTVMode && isAmazon
}

fun isTvAccessibilityActive(context: Context): Boolean {
    return getEnabledAccessibilityManager(context) != null &&
            isAmazonTvDevice(context)
}

/**
 * The safe cast makes a missing service give false. Touch exploration must also be on, not only
 * accessibility in general.
 */
fun isTalkBackActive(context: Context): Boolean {
    val manager = context.getSystemService(Context.ACCESSIBILITY_SERVICE) as? AccessibilityManager
    return manager?.isEnabled == true && manager.isTouchExplorationEnabled
}

/**
 * Reports accessibility as on only when the device is not an Amazon TV, so this is false wherever
 * isTvAccessibilityActive is true; the result is logged on every call.
 */
internal fun isAccessibilityLogEnabled(context: Context): Boolean {
    val isEnabled = (getEnabledAccessibilityManager(context) != null && !isAmazonTvDevice(context))
    OTLogger.info("otSDKAccessibilityLog", "Accessibility enabled = $isEnabled")
    return isEnabled
}
