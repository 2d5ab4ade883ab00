/*
 * Builds a styled, clickable SpannableString for a comment whose text starts with a user name and
 * holds hashtag and mention ranges as CommentValue offsets. getSpannableString lays spans over
 * that text: a colored clickable body for each hashtag or mention with a separate inert span on
 * its last character, then a clickable span over the whole name. Clicks reach the caller's lambdas
 * through ClickThrottle.runIfIntervalPassed with TIME_DELAY. The inner span classes are tied to
 * one CommentSpannable instance.
 */
package com.dorritor.circle.data.model

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import ui.common.ClickThrottle

data class CommentSpannable(
    var text: String,
    var hashtags: MutableList<CommentValue>,
    var mentions: MutableList<CommentValue>,
    val context: Context?
) {
    /**
     * userNameLength must be from 1 to text.length, and every start and end must lie within text,
     * or setSpan throws IndexOutOfBoundsException; for example, userNameLength 0 gives start -1.
     */
    internal fun getSpannableString(
        userNameLength: Int,
        textColor: Int = Color.BLACK,
        onClick: (String, Int) -> Unit,
        userNameClick: () -> Unit,
    ): SpannableString {
        val spannableString = SpannableString(text)

        // Covers only the last character of the name; userNameLength 5 gives the range 4 to 5.
        spannableString.setSpan(
            UnUserNameSpan(),
            userNameLength - 1,
            userNameLength,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // For a hashtag with start 6 and end 10, the range 6 to 9 gets the span that reports
        // TYPE_HASHTAG, and 9 to 10 gets a span whose click does nothing; both draw in the same
        // color with no underline.
        hashtags.forEach { hashtag ->
            spannableString.setSpan(
                UnderlineStringSpan(hashtag.value, Color.parseColor("#3C8C8C"), onClick, TYPE_HASHTAG),
                hashtag.start,
                hashtag.end - 1,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            spannableString.setSpan(
                UnUnderlineStringSpan(Color.parseColor("#3C8C8C")),
                hashtag.end - 1,
                hashtag.end,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }

        // Uses the same split as hashtags, drawn in the caller's textColor and tagged
        // TYPE_MENTION.
        mentions.forEach { mention ->
            spannableString.setSpan(
                UnderlineStringSpan(mention.value, textColor, onClick, TYPE_MENTION),
                mention.start,
                mention.end - 1,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            spannableString.setSpan(
                UnUnderlineStringSpan(textColor),
                mention.end - 1,
                mention.end,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        // Set last and spanning the whole name, so it overlaps the one-character span set above.
        spannableString.setSpan(
            UserNameSpan(userNameClick),
            0,
            userNameLength,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        return spannableString
    }

    /**
     * start and end are used as span offsets in text, with end exclusive.
     */
    class CommentValue(
        var start: Int,
        var end: Int,
        var value: String
    )

    inner class UnUserNameSpan : ClickableSpan() {
        override fun onClick(widget: View) {

        }

        /**
         * super applies the link color and underline, and the lines below override both.
         */
        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            ds.isUnderlineText = false
            ds.color = Color.BLACK
            ds.typeface = Typeface.DEFAULT_BOLD
        }
    }

    inner class UnUnderlineStringSpan(private val textColor: Int) : ClickableSpan() {
        override fun onClick(widget: View) {

        }

        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            ds.isUnderlineText = false
            ds.color = textColor
        }
    }

    inner class UnderlineStringSpan(
        private val hashtagValue: String,
        private val textColor: Int,
        private val onClicked: (String, Int) -> Unit,
        private val type: Int
    ) : ClickableSpan() {
        override fun onClick(widget: View) {
            ClickThrottle.runIfIntervalPassed(TIME_DELAY) {
                onClicked(hashtagValue, type)
            }
        }

        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            ds.isUnderlineText = false
            ds.color = textColor
        }
    }

    inner class UserNameSpan(
        private val handleUserNameClick: () -> Unit
    ) : ClickableSpan() {
        override fun onClick(widget: View) {
            ClickThrottle.runIfIntervalPassed(TIME_DELAY) {
                handleUserNameClick()
            }
        }

        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            ds.color = Color.BLACK
            // Bold is applied only when the outer context is non-null, while the color is black
            // either way.
            context?.let {
                ds.typeface = Typeface.DEFAULT_BOLD
            }
            ds.isUnderlineText = false
        }
    }

    companion object {
        const val TYPE_HASHTAG = 1
        const val TYPE_MENTION = 2
        private const val TIME_DELAY = 600
    }
}
