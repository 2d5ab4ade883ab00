/*
 * Records content appearing on screen as an analytics event: toBundle() always writes the action
 * "appear" with source, part, time and duration, then adds the optional keys. The actionAt field
 * is not read; action_at comes from currentTimestamp() at the moment toBundle() runs.
 */
package app.analytics.event

import android.os.Bundle

data class ContentInteraction(
    private var source: String? = null,
    private val actionOn: String,
    private var actionAt: String? = null,
    private val duration: Int = 0,
    private val objectType: String? = null,
    private val objectName: String? = null,
    private val objectId: String? = null,
    private val condition: String? = null,
    private var actionPosition: Int = -1,
    private var attributionToken: String? = null
) : InteractionEvent() {
    override fun toBundle() = Bundle().apply {
        putString("action", "appear")
        // A null source is still put, so the key is present with a null value.
        putString("source", source)
        putString("action_part", actionOn)
        putString("action_at", currentTimestamp())
        putInt("action_duration", duration)
        objectType?.let { putString("object_type", objectType) }
        objectId?.let { putString("object_id", objectId) }
        // Optional keys are omitted rather than written as null; names are passed through take() with
        // 100.
        objectName?.let { putString("object_name", objectName.take(100)) }
        condition?.let { putString("condition", condition.take(100)) }
        // -1 omits the key; otherwise the index is shifted to one-based, so 2 is sent as 3.
        if (actionPosition != -1) putInt("action_position", actionPosition + 1)
        attributionToken?.let { putString("attribution_token", it.take(100)) }
    }
}
