/*
 * Builds the analytics parameter bundle of a screen display, putting each field under its own key.
 */
package com.dorritor.circle.ui.base.firebase.event

import android.os.Bundle
import com.dorritor.circle.architecture.analytics.interactions.BaseInteraction

/**
 * A screen shown; source says how it was reached (a SourceType value), fields left null are not
 * sent.
 */
class ScreenViewEvent @JvmOverloads constructor(
    val source: String? = null,
    val screenName: String? = null,
    val contentType: String? = null,
    val contentName: String? = null,
    val contentId: String? = null,
    val parameter: String? = null,
    val previousScreenName: String? = null
) : BaseInteraction() {
    /**
     * Action, source, screen name and display time are put for every event; the other fields only
     * when set.
     */
    override fun getBundle(): Bundle = Bundle().apply {
        putString("action", "display_screen")
        putString("source", source)
        putString("screen_name", screenName)
        contentType?.let { putString("object_type", it) }
        contentId?.let { putString("object_id", it) }
        // Content name and parameter keep at most 100 characters; the parameter goes under the
        // condition key.
        contentName?.let { putString("object_name", it.take(100)) }
        parameter?.let { putString("condition", it.take(100)) }
        // The screen shown before this one goes under the target key.
        previousScreenName?.let { putString("target", it) }
        putString("displayed_at", getCurrentDateTime())
    }
}
