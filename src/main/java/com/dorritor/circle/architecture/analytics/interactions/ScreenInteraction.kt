/*
 * Builds the Bundle for a screen display event; displayed_at is taken when getBundle runs, not
 * when the object is created.
 */
package com.dorritor.circle.architecture.analytics.interactions

import android.os.Bundle

data class ScreenInteraction(
    var screenName: String? = null,
    var prevSource: String? = null,
    val objectType: String? = null,
    val objectName: String? = null,
    val objectId: String? = null,
    val condition: String? = null,
    var attributionToken: String? = null
) : BaseInteraction() {
    override fun getBundle(): Bundle = Bundle().apply {
        putString("action", "display_screen")
        // Put even when null, unlike the keys below, which are skipped when unset.
        putString("source", prevSource)
        putString("screen_name", screenName)
        putString("displayed_at", getCurrentDateTime())
        objectType?.let { putString("object_type", it) }
        objectId?.let { putString("object_id", it) }
        // Capped at 100 characters, as are condition and attributionToken; a 250-character name
        // keeps its first 100.
        objectName?.let { putString("object_name", it.take(100)) }
        condition?.let { putString("condition", it.take(100)) }
        attributionToken?.let { putString("attribution_token", it.take(100))}
    }
}
