/*
 * Turns marker-delimited labels in a TextView's text into tappable links. A first pass strips each
 * label's markers and records where the label lands in the stripped text. A second pass attaches a
 * ClickableSpan, and optionally a color span, at each of those ranges. LinkMovementMethod then
 * delivers taps to the spans.
 */
package app.deeplink

import android.text.Selection
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView
import com.fastretailing.renleria.R
import com.dorritor.circle.architecture.data.entities.BoldLabel

fun android.widget.TextView.setClickableLinks(links: Array<Pair<BoldLabel, View.OnClickListener>>, colorLinks: Boolean = false, linkColor: Int = R.color.primary) {

    // span ranges of the links within the text without the label markers
    val cleanURLIndexes = ArrayList<SpanRange>()

    var cleanText: CharSequence = text

    // Holds the total marker length removed by earlier links, so the links must appear in the text
    // in array order. Example: in a[b]c{d} the second label's markers sit at 5 and 7 and
    // subtrahend is 2, which gives the range 3 to 4, the d in abcd.
    var subtrahend = 0
    links.mapIndexed { index, link ->

        val labelStart = text.toString().indexOf(link.first.labelStart, ignoreCase = true)
        val labelEnd = text.toString().indexOf(link.first.labelEnd, ignoreCase = true)

        cleanText =
            cleanText.toString()
                .replace(link.first.labelStart, "")
                .replace(link.first.labelEnd, "")
        if (index != 0) {
            cleanURLIndexes.add(
                SpanRange(labelStart - subtrahend, labelEnd - subtrahend - link.first.labelStart.length)
            )
        } else {
            cleanURLIndexes.add(
                SpanRange(labelStart, labelEnd - link.first.labelStart.length)
            )
        }
        subtrahend +=
            link.first.labelStart.length + link.first.labelEnd.length

    }
    val spannableString = SpannableString(cleanText)
    links.mapIndexed { index, link ->
        val clickableSpan: ClickableSpan = object : ClickableSpan() {
            override fun onClick(view: View) {
                val textView = view as TextView
                val selection = textView.text as Spannable
                // Moving the selection to 0 clears the selection that LinkMovementMethod places
                // over the tapped span.
                Selection.setSelection(selection, 0)
                textView.invalidate()
                link.second.onClick(view)
            }

            override fun updateDrawState(ds: TextPaint) {
                ds.color = context.getColor(R.color.primary)
                ds.isUnderlineText = true
            }
        }

        if (cleanURLIndexes[index].start >= 0
            && cleanURLIndexes[index].end >= 0
            && cleanURLIndexes[index].start <= cleanURLIndexes[index].end
        ) {
            spannableString.setSpan(
                clickableSpan,
                cleanURLIndexes[index].start,
                cleanURLIndexes[index].end,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            if (colorLinks) {
                spannableString.setSpan(
                    ForegroundColorSpan(context.getColor(linkColor)),
                    cleanURLIndexes[index].start,
                    cleanURLIndexes[index].end,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        } else {
            // A missing marker yields a negative index. This return leaves the whole function, so
            // the text keeps its markers and no spans are applied.
            return
        }
    }

    highlightColor = resources.getColor(R.color.color_primary_alpha_10)

    movementMethod = LinkMovementMethod.getInstance()
    // The SPANNABLE buffer type is what lets onClick cast the view's text to Spannable.
    setText(spannableString, TextView.BufferType.SPANNABLE)

}
