/*
 * Displays text with tappable spans. setLinkText collects matches through findLinks and puts a
 * span on each one: highlights first, then web links, mentions and hashtags, skipping any range
 * already taken. A span tap sets linkClicked and reports its type and text. The click listener
 * installed by setOnMoreClick then clears that flag instead of treating the tap as a "more" tap.
 * For any other tap, it reports "more" only when the last line is ellipsized.
 */
package com.dorritor.circle.architecture.widget.socialTextView

import android.content.Context
import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.StyleSpan
import android.util.AttributeSet
import android.util.Patterns
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import com.dorritor.circle.architecture.widget.socialTextView.extensions.TouchableSpan
import com.dorritor.circle.architecture.widget.socialTextView.model.EllipsisType
import com.dorritor.circle.architecture.widget.socialTextView.model.LinkItem
import com.dorritor.circle.architecture.widget.socialTextView.model.LinkedType
import java.util.regex.Pattern

/**
 * TextView that makes hashtags, @mentions, web links and the strings the caller highlights
 * tappable, and reports each tap with its [LinkedType] and the matched text.
 */
class SocialTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : AppCompatTextView(context, attrs) {

    fun interface LinkClickListener {
        fun onLinkClick(linkType: LinkedType, matchedText: String)
    }

    interface OnLinkClickListener : LinkClickListener

    interface MoreClickListener {
        fun onMoreClick()
    }

    interface OnMoreClick : MoreClickListener

    /**
     * Set by a link click so that the view's own click listener, which runs next, skips that tap.
     */
    var onShouldInterceptClickEvent = false

    private var linkClickListener: LinkClickListener? = null
    private var moreClickListener: MoreClickListener? = null
    private var linkClicked = false

    init {
        // Without this movement method, the spans' onClick would not receive taps.
        movementMethod = LinkMovementMethod.getInstance()
        // A transparent highlight, so a tapped span gets no coloured background.
        highlightColor = 0
    }

    fun setLinkClickListener(listener: LinkClickListener?) {
        linkClickListener = listener
    }

    /**
     * Called when the text is cut at the line limit and the user taps it.
     */
    fun setOnMoreClick(listener: MoreClickListener?) {
        moreClickListener = listener
        // Replaces any click listener on the view.
        super.setOnClickListener {
            // The span tap has already set the flag, so a link tap is not also reported as a
            // "more" tap.
            if (linkClicked) {
                linkClicked = false
            } else if (isTruncated()) {
                moreClickListener?.onMoreClick()
            }
        }
    }

    fun setMaxLine(lines: Int) {
        maxLines = lines
        // Int.MAX_VALUE means no limit and no ellipsis; any other count ends with an ellipsis,
        // which isTruncated detects.
        ellipsize = if (lines == Int.MAX_VALUE) null else TextUtils.TruncateAt.END
    }

    /** Colours the mentions and other links that setLinkText marks. */
    fun setMentionColor(color: Int) {
        setLinkTextColor(color)
    }

    private fun isTruncated(): Boolean {
        val textLayout = layout ?: return false
        // Returns false before layout exists; only the last laid-out line is checked for an
        // ellipsis.
        return textLayout.lineCount > 0 && textLayout.getEllipsisCount(textLayout.lineCount - 1) > 0
    }

    /**
     * Shows [text]; for the time ellipsis types [value] (the time) is appended. Each string of
     * [highlightStringList] is shown bold and tappable as [LinkedType.HIGHLITH].
     */
    fun setLinkText(
        text: String?,
        ellipsisType: EllipsisType = EllipsisType.NOTHING,
        value: String = "",
        highlightStringList: List<String> = emptyList(),
    ) {
        val body = text.orEmpty()
        val withTime = when (ellipsisType) {
            // The value is appended with no separator, and links are searched in body only, so the
            // time never becomes a link.
            EllipsisType.TIME, EllipsisType.TIME_VIEW_MORE -> body + value
            else -> body
        }
        val builder = SpannableStringBuilder(withTime)
        findLinks(body, highlightStringList).forEach { item ->
            val type = LinkedType.values()[item.mode]
            // Highlights keep the normal text colour and stand out by bold; other links use the
            // link colour, falling back to the text colour.
            val color = if (type == LinkedType.HIGHLITH) currentTextColor else linkTextColors?.defaultColor ?: currentTextColor
            builder.setSpan(object : TouchableSpan(color, color, false) {
                override fun onClick(widget: View) {
                    linkClicked = true
                    linkClickListener?.onLinkClick(type, item.matched)
                }
            }, item.start, item.end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            if (type == LinkedType.HIGHLITH) {
                builder.setSpan(StyleSpan(Typeface.BOLD), item.start, item.end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }
        setText(builder)
    }

    private fun findLinks(text: String, highlights: List<String>): List<LinkItem> {
        val found = mutableListOf<LinkItem>()
        // Ranges are half-open: [2,5) and [5,8) do not overlap, but [2,5) and [4,6) do.
        fun overlaps(start: Int, end: Int) = found.any { start < it.end && it.start < end }
        // Empty highlights are dropped because indexOf("") finds every position and the search
        // would never advance.
        highlights.filter { it.isNotEmpty() }.forEach { highlight ->
            var index = text.indexOf(highlight)
            while (index >= 0) {
                if (!overlaps(index, index + highlight.length)) {
                    found += LinkItem(highlight, index, index + highlight.length, LinkedType.HIGHLITH.ordinal)
                }
                // Scanning resumes after each match, so "aaa" with highlight "aa" yields only the
                // match at 0.
                index = text.indexOf(highlight, index + highlight.length)
            }
        }
        // Earlier finds win. A highlight "#sale" takes that text as HIGHLITH, and the later
        // hashtag match of the same range is skipped.
        listOf(LinkedType.URL to Patterns.WEB_URL, LinkedType.MENTION to MENTION, LinkedType.HASHTAG to HASHTAG)
            .forEach { (type, pattern) ->
                val matcher = pattern.matcher(text)
                while (matcher.find()) {
                    if (!overlaps(matcher.start(), matcher.end())) {
                        found += LinkItem(matcher.group(), matcher.start(), matcher.end(), type.ordinal)
                    }
                }
            }
        return found
    }

    private companion object {
        /**
         * "@" followed by letters, digits, underscores or dots.
         */
        val MENTION: Pattern = Pattern.compile("@[\\w.]+")
        /**
         * "#" followed by any run of characters up to whitespace, "#" or "@".
         */
        val HASHTAG: Pattern = Pattern.compile("#[^\\s#@]+")
    }
}
