/*
 * Records a screen being displayed as an analytics event, with prevSource written as source and
 * the display time taken when toBundle() runs. screenName, prevSource and condition are public,
 * and prevSource is a var, so callers can read them or change the source before the bundle is
 * built.
 */
package app.analytics.event

import android.os.Bundle

data class ScreenInteraction(
    val screenName: String? = null,
    var prevSource: String? = null,
    private val objectType: String? = null,
    private val objectName: String? = null,
    private val objectId: String? = null,
    val condition: String? = null,
    private var attributionToken: String? = null
) : InteractionEvent() {
    override fun toBundle() = Bundle().apply {
        putString("action", "display_screen")
        putString("source", prevSource)
        // Written even when null, as source is above.
        putString("screen_name", screenName)
        putString("displayed_at", currentTimestamp())
        objectType?.let { putString("object_type", objectType) }
        objectId?.let { putString("object_id", objectId) }
        // Free-text values go through take() with 100; absent optional values leave their keys out.
        objectName?.let { putString("object_name", objectName.take(100)) }
        condition?.let { putString("condition", condition.take(100)) }
        attributionToken?.let { putString("attribution_token", it.take(100)) }
    }
}
