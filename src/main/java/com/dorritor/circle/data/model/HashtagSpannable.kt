/*
 * Builds styled, tappable text from a string and its hashtag offsets. getSpannableString gives
 * each HashtagValue a coloured clickable span shifted one character left, plus a span over the
 * following character that ignores taps. Tapping a hashtag passes its value and span start to the
 * onClick callback.
 */
package com.dorritor.circle.data.model

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import androidx.annotation.ColorInt
import ui.common.ClickThrottle

data class HashtagSpannable(var text: String, var hastTags: MutableList<HashtagValue>) {
    class HashtagValue(var start: Int, var end: Int, var value: String)

    internal fun getSpannableString(
        @ColorInt textColor: Int = Color.parseColor("#3C8C8C"),
        onClick: (hashtag: String, index: Int) -> Unit = { _, _ -> }
    ): SpannableString {
        val spannableString = SpannableString(text)
        hastTags.forEach {
            // For example, start 5 and end 9 give a clickable span over indexes 4 to 7, and 4 is
            // the index passed to onClick. start must be at least 1 and end at most text.length,
            // or setSpan throws IndexOutOfBoundsException.
            spannableString.setSpan(
                UnderlineStringSpan(it.value, it.start - 1, textColor, onClick),
                it.start - 1,
                it.end - 1,
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE
            )
            // Keeps the character after the hashtag in the same colour, while its empty onClick
            // ignores taps on that character.
            spannableString.setSpan(
                UnClickSpan(textColor),
                it.end - 1,
                it.end,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        return spannableString
    }

    internal fun getStandardString(): String {
        var newString = text
        hastTags.toList().forEach {
            newString = newString.substring(0, it.start) +
                    newString.substring(it.start)
        }
        return newString
    }

    class UnderlineStringSpan(
        private val hashtagValue: String,
        private val indexHashTag: Int,
        @ColorInt private val textColor: Int, private val onClicked: (hashtag: String, index: Int) -> Unit
    ) :
        ClickableSpan() {
        override fun onClick(widget: View) {
            // Each tap goes through ClickThrottle.runIfNotRecentlyClicked before the callback
            // receives the value and shifted index.
            ClickThrottle.runIfNotRecentlyClicked {
                onClicked.invoke(hashtagValue, indexHashTag)
            }
        }

        /**
         * Default ClickableSpan drawing applies the link colour and an underline; both are
         * replaced here.
         */
        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            ds.isUnderlineText = false
            ds.color = textColor
        }
    }

    inner class UnClickSpan(@ColorInt private val textColor: Int) : ClickableSpan() {
        override fun onClick(widget: View) {}
        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            ds.isUnderlineText = false
            ds.color = textColor
        }
    }
}
