/*
 * Builds the analytics parameter bundle of a tap, putting each field under its own key.
 */
package com.dorritor.circle.ui.base.firebase.event

import android.os.Bundle
import com.dorritor.circle.architecture.analytics.interactions.BaseInteraction

/**
 * A tap on a named button or list cell of a screen. Fields left null are not sent; position -1
 * means no list position.
 */
class ButtonClickEvent @JvmOverloads constructor(
    val source: String? = null,
    val screenName: String? = null,
    val buttonName: String? = null,
    val target: String? = null,
    val contentType: String? = null,
    val contentName: String? = null,
    val contentId: String? = null,
    val label: String? = null,
    val position: Int = -1
) : BaseInteraction() {
    /**
     * The bundle always names the action tap, and under action_at it carries the time it was
     * built.
     */
    override fun getBundle(): Bundle = Bundle().apply {
        putString("action", "tap")
        putString("source", source)
        screenName?.let { putString("screen_name", it) }
        buttonName?.let { putString("action_part", it) }
        target?.let { putString("target", it) }
        contentType?.let { putString("object_type", it) }
        contentId?.let { putString("object_id", it) }
        // Content name and label are cut to their first 100 characters; shorter text goes through
        // as it is.
        contentName?.let { putString("object_name", it.take(100)) }
        label?.let { putString("condition", it.take(100)) }
        // The position is sent counting from one, so the list's first cell, at index 0, goes out
        // as 1.
        if (position != -1) putInt("action_position", position + 1)
        putString("action_at", getCurrentDateTime())
    }
}
