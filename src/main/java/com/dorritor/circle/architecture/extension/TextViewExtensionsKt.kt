/*
 * Styling and link helpers for TextView. makeLinks strips marker strings from the text and records
 * each marked span's new position as a LinkIndex. It then sets clickable spans there and installs
 * LinkMovementMethod so taps reach them.
 */
package com.dorritor.circle.architecture.extension

import android.os.Build
import android.text.Selection
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView
import androidx.core.widget.TextViewCompat
import com.dorritor.circle.R
import com.dorritor.circle.architecture.data.entities.BoldLabel

/**
 * Unselected gives the default spinner background with text_secondary text, and selected gives the
 * select background with white text. Only the API-level branch differs in which overload is
 * called.
 */
fun TextView.selectStatus(select: Boolean) {
    if (!select) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            background = resources.getDrawable(R.drawable.bg_veldenix_spinner_default_ui, null)
            setTextColor(context.resources.getColor(R.color.text_secondary, null))
        } else {
            @Suppress("DEPRECATION")
            background = resources.getDrawable(R.drawable.bg_veldenix_spinner_default_ui)
            @Suppress("DEPRECATION")
            setTextColor(context.resources.getColor(R.color.text_secondary))
        }
    } else {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            background = resources.getDrawable(R.drawable.bg_veldenix_spinner_select_ui, null)
            setTextColor(context.resources.getColor(R.color.white, null))
        } else {
            @Suppress("DEPRECATION")
            background = resources.getDrawable(R.drawable.bg_veldenix_spinner_select_ui)
            @Suppress("DEPRECATION")
            setTextColor(context.resources.getColor(R.color.white))
        }
    }
}

fun TextView.setTextAppearanceCompat(resId: Int) {
    TextViewCompat.setTextAppearance(this, resId)
}

/**
 * Layout is null before the view is laid out, and lineCount can be 0; both cases return false, and
 * otherwise only the last line's ellipsis count decides.
 */
fun TextView.hasEllipsis(): Boolean {
    return layout?.run {
        val endLine = lineCount - 1
        if (endLine < 0) {
            false
        } else {
            getEllipsisCount(endLine) > 0
        }
    } ?: false
}

fun TextView.makeLinks(
    links: Array<Pair<BoldLabel, View.OnClickListener>>,
    isChangeColor: Boolean = false,
    linkColor: Int = R.color.primary
) {
    val listImportant = arrayListOf<LinkIndex>()
    var spanTxt = this.text
    var indexImportant = 0

    // Markers are found case-insensitively in the original text, so each later link is shifted
    // left by indexImportant, the marker length already removed; this assumes links come in text
    // order. Example: "a[b]c{d}e" with markers [ ] then { } gives (1, 2), then (5−2, 7−2−1) = (3,
    // 4), covering b and d in "abcde".
    links.forEachIndexed { index, linkItem ->
        val startIndexOfLink = this.text.toString().indexOf(linkItem.first.labelStart, 0, true)
        val endIndexOfLink =
            this.text.toString().indexOf(linkItem.first.labelEnd, 0, true)

        // Removes every occurrence of both markers, matched case-sensitively, building on the
        // removals made for earlier links.
        spanTxt = spanTxt.toString()
            .replace(linkItem.first.labelStart, "", false)
            .replace(linkItem.first.labelEnd, "", false)
        // The end offset also drops the start marker's length, since that marker precedes the end
        // marker and is removed.
        if (index != 0) {
            listImportant.add(
                LinkIndex(
                    startIndexOfLink - indexImportant,
                    (endIndexOfLink - indexImportant - linkItem.first.labelStart.length)
                )
            )
        } else {
            listImportant.add(
                LinkIndex(
                    startIndexOfLink,
                    endIndexOfLink - linkItem.first.labelStart.length
                )
            )
        }
        indexImportant += linkItem.first.labelStart.length + linkItem.first.labelEnd.length
    }

    val spannableString = SpannableString(spanTxt)
    links.forEachIndexed { index, l ->
        val spanClick = object : ClickableSpan() {
            override fun onClick(view: View) {
                // Moves the selection to position 0 and redraws before calling the link's own
                // listener.
                Selection.setSelection((view as TextView).text as Spannable, 0)
                view.invalidate()
                l.second.onClick(view)
            }

            // Every link is drawn underlined in the primary color; isChangeColor adds a
            // ForegroundColorSpan in linkColor over the same range.
            override fun updateDrawState(ds: TextPaint) {
                ds.color = context.getColor(R.color.primary)
                ds.isUnderlineText = true
            }
        }
        if (listImportant[index].startIndexOfLink < 0 || listImportant[index].secondStartIndexOfLink < 0 ||
            listImportant[index].startIndexOfLink > listImportant[index].secondStartIndexOfLink
        ) return
        spannableString.setSpan(
            spanClick,
            listImportant[index].startIndexOfLink,
            listImportant[index].secondStartIndexOfLink,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        if (isChangeColor) {
            spannableString.setSpan(
                ForegroundColorSpan(context.getColor(linkColor)),
                listImportant[index].startIndexOfLink,
                listImportant[index].secondStartIndexOfLink,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
    }

    // highlightColor tints a pressed link, and LinkMovementMethod is what delivers taps to the
    // ClickableSpans.
    this.highlightColor = resources.getColor(R.color.color_primary_alpha_10)
    this.movementMethod = LinkMovementMethod.getInstance()
    this.setText(spannableString, TextView.BufferType.SPANNABLE)
}
