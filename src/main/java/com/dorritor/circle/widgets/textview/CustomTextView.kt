/*
 * Draws its text itself instead of through TextView: it breaks the current text into lines by
 * measuring each code point with the view's paint against the measured content width, caps the
 * result at a line limit with an ellipsis marker, then turns it into a SpannableString drawn
 * through a StaticLayout. onMeasure supplies contentWidth, which the wrapping depends on. onDraw
 * re-wraps only when the text differs from lastInput or a more tap is pending, and otherwise
 * redraws the stored spannedText. A tap on the more link starts a main-thread coroutine that lifts
 * the line limit so the full text is shown. Touches are hit-tested against the last drawn layout,
 * and a long press is timed by hand.
 */
package com.dorritor.circle.widgets.textview

import com.fastretailing.renleria.R
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Typeface
import android.text.Layout
import android.text.Selection
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.StaticLayout
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import app.span.LinkSpec
import app.span.ClickableLinkSpan

class CustomTextView : AppCompatTextView {
    /**
     * Set by the first tap on the more link. While it is true, further taps are ignored by
     * onMoreClicked and onTouchEvent returns false. onDraw also re-wraps on every frame while it
     * is true, and clears it after drawing a non-null spannedText.
     */
    private var moreClicked = false
    /**
     * Parent of scope. asyncTaskToHandleString swaps in a new job and scope before each launch,
     * because a cancelled scope cannot start new coroutines.
     */
    private var job = SupervisorJob()
    private var scope = CoroutineScope(Dispatchers.Main + job)

    /**
     * Called at the end of every onDraw that gets past the blank-text checks, even when nothing
     * was drawn because spannedText is still null.
     */
    var onCompletedCaption : (() -> Unit) = { }

    constructor(context: Context): this(context, null, android.R.attr.textViewStyle)
    constructor(context: Context, attrs: AttributeSet?): this(context, attrs, android.R.attr.textViewStyle)
    /**
     * Property initializers run after the super call and before this body, so the getColor
     * fallbacks below receive the field defaults. The windowVisible assignment here also overrides
     * its initializer.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int): super(context, attrs, defStyleAttr) {
        movementMethod = LinkMovementMethod.getInstance()
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.CustomTextView)
        moreEnabled = typedArray.getBoolean(R.styleable.CustomTextView_moreEnabled, false)
        autoLink = typedArray.getBoolean(R.styleable.CustomTextView_autoLink, false)
        moreColor = typedArray.getColor(R.styleable.CustomTextView_moreColor, moreColor)
        ellipsizeColor = typedArray.getColor(R.styleable.CustomTextView_ellipsizeColor, ellipsizeColor)
        // getString returns null when the attribute is absent; moreText is replaced only when the
        // attribute is present.
        moreTextAttr = typedArray.getString(R.styleable.CustomTextView_moreText)
        if (moreTextAttr != null) {
            moreText = moreTextAttr ?: ""
        }
        typedArray.recycle()
        // Both wrapping and spanning return empty output while this flag is false, so it starts as
        // true instead of waiting for the first visibility callback.
        windowVisible = true
        // The paint typeface is switched temporarily during wrapping and in setEllipsizeText. This
        // value is what the paint is restored to afterwards.
        originalTypeface = paint.typeface
    }

    /**
     * Holds the raw moreText attribute only while the constructor runs.
     */
    private var moreTextAttr: String? = ""
    private var moreColor = Color.parseColor("#1B1B1B")
    private var ellipsizeColor = Color.parseColor("#838383")
    private val ellipsis = "..."
    private var moreText = "View More"
    /**
     * Width inside the horizontal padding, set by every onMeasure. While it is 0, any character
     * after the first on a line already exceeds it, so each line gets one character.
     */
    private var contentWidth = 0
    /**
     * Height given to onMeasure and onLayout. onDraw sets it from the built layout; onMeasure
     * fills it only while it is still 0.
     */
    private var contentHeight = 0
    /**
     * The StaticLayout drawn last. Touch handling hit-tests against it and returns false until the
     * first draw has built it.
     */
    private var layout: StaticLayout? = null
    /**
     * Optional suffix placed after the ellipsis on the last allowed line when more text is off.
     * ellipsizeWidth is its width in the typeface passed to setEllipsizeText.
     */
    private var ellipsizeText: String? = null
    private var ellipsizeWidth = 0f
    /**
     * Output of createSpannable. onDraw draws this, not the view's own text.
     */
    private var spannedText: SpannableString? = null
    private var processedText: String = ""
    /**
     * Line limit used by the wrapping. Int.MAX_VALUE means no limit; asyncTaskToHandleString sets
     * that value after a more tap.
     */
    private var maxLinesCount = maxLines
    /**
     * 1-based number of the line being filled during a wrap; the marker goes on the line whose
     * number equals maxLinesCount.
     */
    private var currentLine = 1
    private val spanEvents: MutableList<LinkSpec?> = mutableListOf()
    /**
     * Both builders are reused across wraps and cleared at the start of each one. wrapTextToLines
     * returns resultBuilder itself, so its contents change on the next wrap.
     */
    private val resultBuilder = StringBuilder()
    private val lineBuilder = StringBuilder()
    private var lastTouchTime: Long = 0
    /**
     * The last text that was wrapped. onDraw compares it with the current text to avoid
     * re-wrapping on every frame.
     */
    private var lastInput: String = ""
    private var longPressed = false
    private var moreEnabled = false
    private var autoLink = false
    private var windowVisible = false

    private val originalTypeface: Typeface

    /**
     * Launches a main-thread coroutine that wraps the current text with no line limit and stores
     * the spanned result in spannedText. moreClicked is still true at that point, so the next
     * onDraw also re-wraps with the lifted limit.
     */
    private fun asyncTaskToHandleString() {
        // Cancelling the old scope stops an earlier unfinished launch from writing spannedText
        // later. The new job and scope are needed because a cancelled scope cannot launch again.
        if (job.isActive) {
            scope.cancel()

            job = SupervisorJob()

            scope = CoroutineScope(Dispatchers.Main + job)
        } else if (job.isCancelled) {

            job = SupervisorJob()

            scope = CoroutineScope(Dispatchers.Main + job)
        }
        // Dispatchers.Main keeps the paint measuring and the field writes on the same thread as
        // onDraw.
        scope.launch {
            lastInput = text.toString()
            val asyncResult = async(Dispatchers.Main) {
                // Set before wrapping, so that wrapTextToLines and createSpannable both see no
                // limit and emit no marker or more span.
                maxLinesCount = Int.MAX_VALUE

                val processedText = wrapTextToLines(lastInput)

                createSpannable(processedText)
            }
            spannedText = asyncResult.await()
            // Goes through the setMaxLines override, which also keeps maxLinesCount at
            // Int.MAX_VALUE for later wraps.
            this@CustomTextView.maxLines = Int.MAX_VALUE
        }
    }


    /**
     * Returns [start, end] of the trailing suffix for the colour span. end is the text length.
     * start is the length minus the suffix length, moved back one more for each newline inside
     * that tail. Example: with "abc...more" and suffix "more", the result is [6, 10]. The text
     * must be at least as long as the suffix, otherwise substring throws; createSpannable checks
     * endsWith first, which guarantees this.
     */
    private fun getEllipsizeRange(text: String, ellipsizeText: String): List<Int> {
        val lengthOfEllipsize = ellipsizeText.length
        val lengthOfText = text.length
        var subText = text.substring(lengthOfText - lengthOfEllipsize, lengthOfText)
        subText = "[\t]".toRegex().replace(subText, " ")
        var newLineCharNum = 0
        subText.toCharArray().forEach { if(it.toString() == "\n") newLineCharNum += 1 }
        val ellipsizeRange = mutableListOf<Int>()
        ellipsizeRange.add(lengthOfText - lengthOfEllipsize - newLineCharNum)
        ellipsizeRange.add(lengthOfText )
        return ellipsizeRange
    }

    /**
     * Strips the trailing truncation marker from the buffer text and returns [0, remaining
     * length]. The marker is chosen as in wrapping: ellipsis, three spaces and moreText when more
     * text is on; otherwise ellipsis plus ellipsizeText, or a bare ellipsis when there is no
     * suffix. Example: "Hello...   View More" (20 chars) loses 15 characters and returns [0, 5].
     * The text is returned whole when the ending does not match, when the limit is Int.MAX_VALUE,
     * or when ellipsize is not END.
     */
    private fun trimToEllipsize(event: LinkSpec?, spanBuffer: SpannableString): List<Int> {
        val currContent = text.toString()
        val normalizeContent = "[\t]".toRegex().replace(currContent, " ")
        var previousText = "";
        previousText = when {
            ellipsize == TextUtils.TruncateAt.END -> {
                when {
                    maxLinesCount != Int.MAX_VALUE -> {
                        when {
                            moreEnabled -> {
                                when {
                                    spanBuffer.toString().endsWith(moreText) -> spanBuffer.subSequence(0, spanBuffer.length - (ellipsis + "   " + moreText).length).toString()
                                    else -> spanBuffer.toString()
                                }
                            }
                            else -> {
                                when {
                                    ellipsizeText == null || ellipsizeText?.length == 0 -> {
                                        when {
                                            spanBuffer.toString().endsWith(ellipsis) -> spanBuffer.subSequence(0, spanBuffer.length - ellipsis.length).toString()
                                            else -> spanBuffer.toString()
                                        }
                                    }
                                    else -> {
                                        when {
                                            spanBuffer.toString().endsWith(ellipsis + (ellipsizeText ?: "")) -> spanBuffer.subSequence(0, spanBuffer.length - (ellipsizeText ?: "").length - ellipsis.length).toString()
                                            else -> spanBuffer.toString()
                                        }
                                    }
                                }
                            }
                        }
                    }
                    else -> {
                        spanBuffer.toString()
                    }
                }
            }
            else -> {
                spanBuffer.toString()
            }
        }
        val previousTextBuilder = StringBuilder(previousText)
        return previousText.toCharArray().let {
            listOf(0, previousTextBuilder.length)
        }
    }


    /**
     * Used only by onTouchEvent, on ACTION_UP after a press shorter than a long press. It maps the
     * touch into layout coordinates by removing the padding and adding the scroll offset, then
     * looks for ClickableSpans at the text offset under the finger. A hit on a span runs the
     * span's onClick on this view. A miss clears any selection and calls performClick. Both cases
     * report the event as handled.
     */
    private fun handleLinkTouch(event: MotionEvent?): Boolean {
        val l = layout ?: return false
        event ?: return false
        val x = (event.x.toInt() - paddingLeft + scrollX)
        val y = (event.y.toInt() - paddingTop + scrollY)
        val line = l.getLineForVertical(y)
        // getOffsetForHorizontal gives the closest offset on that line, so a tap past the end of a
        // short line maps to that line's last offset.
        val off = l.getOffsetForHorizontal(line, x.toFloat())
        if(l.text !is Spannable) return false
        val spanText = (l.text as? Spannable)
        // Zero-length getSpans(off, off) returns the spans that cover that offset; when several
        // match, only the first one is used.
        return when (val click = spanText?.getSpans(off, off, ClickableSpan::class.java)) {
            null -> false
            else -> if (click.isNotEmpty()) {
                when (event.action) {
                    MotionEvent.ACTION_UP -> {
                        click[0].onClick(this)
                    }
                    else -> {
                        // On any action other than UP, the span's range is highlighted as the
                        // selection.
                        Selection.setSelection(spanText, spanText.getSpanStart(click[0]), spanText.getSpanEnd(click[0]))
                    }
                }
                true
            } else {
                Selection.removeSelection(spanText)
                performClick()
                true
            }
        }
    }

    /**
     * Builds the SpannableString that is drawn from the wrapped text. Up to three spans are added:
     * a clickable span on moreText, a colour span on the trailing suffix, and a plain-style span
     * on the first ellipsis. It returns an empty string while the window flag is off or the input
     * is empty. The more and suffix spans are added only while a line limit is active.
     */
    private fun createSpannable(stringAfterHandler: StringBuilder): SpannableString {
        if(!windowVisible) return SpannableString("")
        if(stringAfterHandler.toString().isEmpty() || stringAfterHandler.toString().isEmpty()) return SpannableString("")
        val spannableBuffer = SpannableString(stringAfterHandler.toString())
        if(spanEvents.isNotEmpty()) {
            // trimToEllipsize is run once for each registered LinkSpec, while the window flag
            // stays on.
            for(event in spanEvents) {
                if(windowVisible) {
                    trimToEllipsize(event, spannableBuffer)
                }
            }
        }
        if(moreEnabled) {
            // The more-text span is only added while truncation is active. It covers the last
            // occurrence of moreText, matched case-sensitively.
            if(maxLinesCount != Int.MAX_VALUE && stringAfterHandler.toString().contains(moreText)) {
                // The span calls back into onMoreClicked, and is given the original typeface and
                // moreColor.
                spannableBuffer.setSpan(ClickableLinkSpan(context, { onMoreClicked(it) },
                    originalTypeface, moreColor, false),
                    stringAfterHandler.toString().lastIndexOf(moreText),
                    stringAfterHandler.toString().lastIndexOf(moreText) + moreText.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }
        // The endsWith check guarantees that the text is long enough for getEllipsizeRange's
        // substring. It is called twice, once for the start and once for the end.
        if(ellipsizeText != null && maxLinesCount != Int.MAX_VALUE && stringAfterHandler.endsWith(ellipsis + (ellipsizeText ?: ""))) {
            spannableBuffer.setSpan(
                ForegroundColorSpan(ellipsizeColor),
                getEllipsizeRange(stringAfterHandler.toString(), ellipsizeText ?: "")[0],
                getEllipsizeRange(stringAfterHandler.toString(), ellipsizeText ?: "")[1],
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        if(ellipsize == TextUtils.TruncateAt.END && maxLinesCount != Int.MAX_VALUE) {
            // The first "..." anywhere in the wrapped text is chosen, whether it comes from the
            // body or from the truncation marker.
            val ellipsizeIndex = stringAfterHandler.toString().indexOf(ellipsis, 0, false)
            if(ellipsizeIndex >= 0 && ellipsizeIndex + ellipsis.length <= stringAfterHandler.toString().length) {
                spannableBuffer.setSpan(
                    StyleSpan(Typeface.NORMAL),
                    ellipsizeIndex,
                    ellipsizeIndex + ellipsis.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        }
        return spannableBuffer
    }

    /**
     * Runs at most once per pending more tap; the flag is cleared only after onDraw has drawn the
     * result.
     */
    private fun onMoreClicked(it: View) {
        if(moreClicked) return
        moreClicked = true
        asyncTaskToHandleString()
    }

    /**
     * Splits the text into code points and measures them one at a time, filling lineBuilder until
     * the running width passes contentWidth. Each finished line is then copied into resultBuilder
     * with a newline. On line maxLinesCount a marker is appended instead, and wrapping stops. The
     * marker is chosen by moreEnabled, ellipsize and ellipsizeText. It is returned empty when the
     * window flag goes off partway through.
     */
    private fun wrapTextToLines(previousText: String): StringBuilder {
        // Reset variable when the String is being reassign
        resultBuilder.clear()
        lineBuilder.clear()
        currentLine = 1

        // Tabs become spaces before measuring. The result is kept in the processedText field and
        // read by the span-event calls further down.
        processedText = "[\t]".toRegex().replace(previousText, " ")
        // Counts code points, not chars, so a surrogate pair counts as one character.
        var textLengthWODuplicateLineBreak = processedText.codePointCount(0, processedText.length)
        // The dot width is always measured in the default typeface, and the paint goes back to
        // originalTypeface right after.
        paint.typeface = Typeface.DEFAULT
        val dotLength = paint.measureText(".")
        paint.typeface = originalTypeface

        // Number of dots that fit in one content line, used as a rough per-line character count.
        // Example: a content width of 600 and a dot width of 6 give 100.
        val numberOfChar2Width: Float = contentWidth / dotLength

        // With END ellipsis and a line limit, the split is capped at limit × dots-per-line code
        // points. Example: 3 lines × 100 gives 300, so text past the 300th code point is never
        // split or measured.
        val truncateLimitSentinel =
            if (ellipsize == TextUtils.TruncateAt.END && maxLinesCount != Int.MAX_VALUE) {
                maxLinesCount * numberOfChar2Width.toInt()
            } else {
                0
            }
        if (truncateLimitSentinel != 0 && truncateLimitSentinel < textLengthWODuplicateLineBreak) {
            textLengthWODuplicateLineBreak = truncateLimitSentinel
        }
        val spannerList: MutableList<String> = mutableListOf()
        // The returns inside this run block leave wrapTextToLines itself, with an empty builder.
        // offsetByCodePoints converts the code point index into a char index, so each list entry
        // holds one whole code point.
        run {
            var index = 0
            while (index < textLengthWODuplicateLineBreak) {
                if(!windowVisible) return "".toStringBuilder()
                val lastIndex = processedText.offsetByCodePoints(0, index)
                val currentIndex = processedText.offsetByCodePoints(0, ++index)
                if(lastIndex < processedText.length) spannerList.add(processedText.substring(lastIndex, currentIndex))
            }
        }

        // When set, the method returns an empty builder instead of resultBuilder.
        var isTruncated = false
        // Makes sure the marker's width is reserved only once per wrap, at the first character
        // measured on the last allowed line.
        var isSpanEnclosed = false
        var index = 0
        // Each pass of the outer loop measures one line; the width restarts at zero for every new line
        nextLine@ while (true) {
            var textWidth = 0f
            // A plain continue measures the next character on the same line. continue@nextLine
            // starts a new line with a width of zero. Any branch that falls through ends the whole
            // wrap at break@nextLine.
            while(index in 0 until spannerList.size) {
                if(!windowVisible) return "".toStringBuilder()
                if(spanEvents.isNotEmpty()) {
                    for(event in spanEvents) {
                        if(!windowVisible) {
                            isTruncated = true
                            break
                        }
                        spanEvents[0]?.let { event -> trimToEllipsize(event, SpannableString(processedText)) }
                    }
                    // The paint typeface is reset after running the span events, so that the width
                    // measured below uses originalTypeface.
                    paint.typeface = originalTypeface
                }
                val char = spannerList[index]
                // Characters that isWideCharacter accepts are measured with
                // Layout.getDesiredWidth; all others with paint.measureText.
                textWidth += when {
                    char.isNotEmpty() && isWideCharacter(char.codePointAt(0)) -> Layout.getDesiredWidth(char, paint)
                    else -> paint.measureText(char)
                }
                // The branches below differ only in the marker appended on the last allowed line
                // and in the width reserved for it.
                when(moreEnabled) {
                    true -> {
                        when (ellipsize) {
                            TextUtils.TruncateAt.END -> {
                                // The three leading spaces are measured with moreText, matching
                                // the marker appended as ellipsis, three spaces and moreText.
                                val moreTextWidth = paint.measureText("   $moreText")
                                val ellipsizeWidth = paint.measureText(ellipsis)
                                // The whole marker width is added at once on the last allowed
                                // line, so that line overflows early enough to fit the marker.
                                // Example: with a content width of 300 and a marker width of 90,
                                // about 210 is left for text.
                                if (currentLine == maxLinesCount && !isSpanEnclosed) {
                                    textWidth += moreTextWidth + ellipsizeWidth
                                    isSpanEnclosed = true
                                }
                                when {
                                    // An explicit newline is consumed. On the last allowed line
                                    // the marker takes its place and the wrap ends; on any other
                                    // line the line is committed.
                                    char == "\n" -> {
                                        index += 1
                                        val isAddEllipsize = currentLine == maxLinesCount
                                        when (isAddEllipsize) {
                                            true -> {
                                                lineBuilder.append("$ellipsis   $moreText")
                                            }
                                            else -> {
                                                lineBuilder.append("\n")
                                            }
                                        }
                                        currentLine++
                                        resultBuilder.append(lineBuilder.toString())
                                        lineBuilder.clear()
                                        if (!isAddEllipsize) continue@nextLine
                                    }
                                    else -> if (textWidth > contentWidth && lineBuilder.isNotEmpty()) {
                                        when (currentLine) {
                                            maxLinesCount -> {
                                                lineBuilder.append("$ellipsis   $moreText")
                                                resultBuilder.append(lineBuilder.toString())
                                                lineBuilder.clear()
                                            }
                                            else -> {
                                                currentLine++
                                                lineBuilder.append("\n")
                                                resultBuilder.append(lineBuilder.toString())
                                                lineBuilder.clear()
                                                continue@nextLine
                                            }
                                        }
                                    } else {
                                        index++
                                        lineBuilder.append(char)
                                        // isLastCharacter sees the already-advanced index. The
                                        // last line has no trailing newline and is flushed only
                                        // here.
                                        if(!isLastCharacter(index, spannerList)) continue
                                        resultBuilder.append(lineBuilder)
                                    }
                                }
                            }
                            else -> {
                                when {
                                    // Checks the view's own getMaxLines(), not maxLinesCount,
                                    // along with whether a suffix has been set.
                                    getEllipsize() == TextUtils.TruncateAt.END && getMaxLines() != Int.MAX_VALUE && (ellipsizeText != null) -> {
                                        val ellipsizeWidth = paint.measureText(ellipsis)
                                        if (currentLine == maxLinesCount && !isSpanEnclosed) {
                                            // this.ellipsizeWidth is the suffix width stored by
                                            // setEllipsizeText; the local ellipsizeWidth is the
                                            // width of the ellipsis alone.
                                            textWidth += this.ellipsizeWidth + ellipsizeWidth
                                            isSpanEnclosed = true
                                        }
                                        when {
                                            char == "\n" -> {
                                                index += 1
                                                val isAddEllipsize = currentLine == maxLinesCount
                                                when (isAddEllipsize) {
                                                    true -> {
                                                        lineBuilder.append("$ellipsis${ellipsizeText ?: ""}")
                                                    }
                                                    else -> {
                                                        lineBuilder.append("\n")
                                                    }
                                                }
                                                currentLine++
                                                resultBuilder.append(lineBuilder.toString())
                                                lineBuilder.clear()
                                                if (!isAddEllipsize) continue@nextLine
                                            }
                                            else -> if (textWidth > contentWidth && lineBuilder.isNotEmpty()) {
                                                when (currentLine) {
                                                    maxLinesCount -> {
                                                        lineBuilder.append("$ellipsis${ellipsizeText ?: ""}")
                                                        resultBuilder.append(lineBuilder.toString())
                                                        lineBuilder.clear()
                                                    }
                                                    else -> {
                                                        currentLine++
                                                        lineBuilder.append("\n")
                                                        resultBuilder.append(lineBuilder.toString())
                                                        lineBuilder.clear()
                                                        continue@nextLine
                                                    }
                                                }
                                            } else {
                                                index++
                                                lineBuilder.append(char)
                                                if(!isLastCharacter(index, spannerList)) continue
                                                resultBuilder.append(lineBuilder)
                                            }
                                        }
                                    }
                                    ellipsize == TextUtils.TruncateAt.END -> {
                                        val ellipsizeWidth = paint.measureText(ellipsis)
                                        if (currentLine == maxLinesCount && !isSpanEnclosed) {
                                            textWidth += ellipsizeWidth
                                            isSpanEnclosed = true
                                        }
                                        when {
                                            char == "\n" -> {
                                                index += 1
                                                val isAddEllipsize = currentLine == maxLinesCount
                                                when (isAddEllipsize) {
                                                    true -> {
                                                        lineBuilder.append("$ellipsis")
                                                    }
                                                    else -> {
                                                        lineBuilder.append("\n")
                                                    }
                                                }
                                                currentLine++
                                                resultBuilder.append(lineBuilder.toString())
                                                lineBuilder.clear()
                                                if (!isAddEllipsize) continue@nextLine
                                            }
                                            else -> if (textWidth > contentWidth && lineBuilder.isNotEmpty()) {
                                                when (currentLine) {
                                                    maxLinesCount -> {
                                                        lineBuilder.append("$ellipsis")
                                                        resultBuilder.append(lineBuilder.toString())
                                                        lineBuilder.clear()
                                                    }
                                                    else -> {
                                                        currentLine++
                                                        resultBuilder.append(lineBuilder.toString())
                                                        resultBuilder.append("\n")
                                                        lineBuilder.clear()
                                                        continue@nextLine
                                                    }
                                                }
                                            } else {
                                                index++
                                                lineBuilder.append(char)
                                                if(!isLastCharacter(index, spannerList)) continue
                                                resultBuilder.append(lineBuilder)
                                            }
                                        }
                                    }
                                    else -> {
                                        when {
                                            char == "\n" -> {
                                                index += 1
                                                val isAddEllipsize = currentLine == maxLinesCount
                                                when (isAddEllipsize) {
                                                    true -> {
                                                        lineBuilder.append("$ellipsis")
                                                    }
                                                    else -> {
                                                        lineBuilder.append("\n")
                                                    }
                                                }
                                                currentLine++
                                                resultBuilder.append(lineBuilder.toString())
                                                lineBuilder.clear()
                                                if (!isAddEllipsize) continue@nextLine
                                            }
                                            else -> if (textWidth > contentWidth && lineBuilder.isNotEmpty()) {
                                                // With no END ellipsis, reaching the limit on an
                                                // overflowing character ends the text with a newline
                                                // and no marker.
                                                when (currentLine) {
                                                    maxLinesCount -> {
                                                        lineBuilder.append("\n")
                                                        resultBuilder.append(lineBuilder.toString())
                                                        lineBuilder.clear()
                                                    }
                                                    else -> {
                                                        currentLine++
                                                        lineBuilder.append("\n")
                                                        resultBuilder.append(lineBuilder.toString())
                                                        lineBuilder.clear()
                                                        continue@nextLine
                                                    }
                                                }
                                            } else {
                                                index++
                                                lineBuilder.append(char)
                                                if(!isLastCharacter(index, spannerList)) continue
                                                resultBuilder.append(lineBuilder)
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                    else -> {
                        // Used when more text is off. These are the same three cases as above:
                        // ellipsis plus suffix, bare ellipsis, and the newline-only ending.
                        when {
                            getEllipsize() == TextUtils.TruncateAt.END && getMaxLines() != Int.MAX_VALUE && (ellipsizeText != null) -> {
                                val ellipsizeWidth = paint.measureText(ellipsis)
                                if (currentLine == maxLinesCount && !isSpanEnclosed) {
                                    // Reserves the suffix width stored in the field plus the
                                    // ellipsis width measured here, once, on the last allowed
                                    // line.
                                    textWidth += this.ellipsizeWidth + ellipsizeWidth
                                    isSpanEnclosed = true
                                }
                                when {
                                    char == "\n" -> {
                                        index += 1
                                        val isAddEllipsize = currentLine == maxLinesCount
                                        when (isAddEllipsize) {
                                            true -> {
                                                lineBuilder.append("$ellipsis${ellipsizeText ?: ""}")
                                            }
                                            else -> {
                                                lineBuilder.append("\n")
                                            }
                                        }
                                        currentLine++
                                        resultBuilder.append(lineBuilder.toString())
                                        lineBuilder.clear()
                                        if (!isAddEllipsize) continue@nextLine
                                    }
                                    else -> if (textWidth > contentWidth && lineBuilder.isNotEmpty()) {
                                        when (currentLine) {
                                            maxLinesCount -> {
                                                lineBuilder.append("$ellipsis${ellipsizeText ?: ""}")
                                                resultBuilder.append(lineBuilder.toString())
                                                lineBuilder.clear()
                                            }
                                            else -> {
                                                currentLine++
                                                lineBuilder.append("\n")
                                                resultBuilder.append(lineBuilder.toString())
                                                lineBuilder.clear()
                                                continue@nextLine
                                            }
                                        }
                                    } else {
                                        index++
                                        lineBuilder.append(char)
                                        if(!isLastCharacter(index, spannerList)) continue
                                        resultBuilder.append(lineBuilder)
                                    }
                                }
                            }
                            ellipsize == TextUtils.TruncateAt.END -> {
                                val ellipsizeWidth = paint.measureText(ellipsis)
                                if (currentLine == maxLinesCount && !isSpanEnclosed) {
                                    textWidth += ellipsizeWidth
                                    isSpanEnclosed = true
                                }
                                when {
                                    char == "\n" -> {
                                        index += 1
                                        val isAddEllipsize = currentLine == maxLinesCount
                                        when (isAddEllipsize) {
                                            true -> {
                                                lineBuilder.append("$ellipsis")
                                            }
                                            else -> {
                                                lineBuilder.append("\n")
                                            }
                                        }
                                        currentLine++
                                        resultBuilder.append(lineBuilder.toString())
                                        lineBuilder.clear()
                                        if (!isAddEllipsize) continue@nextLine
                                    }
                                    else -> if (textWidth > contentWidth && lineBuilder.isNotEmpty()) {
                                        when (currentLine) {
                                            maxLinesCount -> {
                                                lineBuilder.append("$ellipsis")
                                                resultBuilder.append(lineBuilder.toString())
                                                lineBuilder.clear()
                                            }
                                            else -> {
                                                // The committed line and its newline go straight
                                                // into resultBuilder here as well, and lineBuilder
                                                // is cleared for the next line.
                                                currentLine++
                                                resultBuilder.append(lineBuilder.toString())
                                                resultBuilder.append("\n")
                                                lineBuilder.clear()
                                                continue@nextLine
                                            }
                                        }
                                    } else {
                                        index++
                                        lineBuilder.append(char)
                                        if(!isLastCharacter(index, spannerList)) continue
                                        resultBuilder.append(lineBuilder)
                                    }
                                }
                            }
                            else -> {
                                when {
                                    char == "\n" -> {
                                        index += 1
                                        val isAddEllipsize = currentLine == maxLinesCount
                                        when (isAddEllipsize) {
                                            true -> {
                                                lineBuilder.append("$ellipsis")
                                            }
                                            else -> {
                                                lineBuilder.append("\n")
                                            }
                                        }
                                        currentLine++
                                        resultBuilder.append(lineBuilder.toString())
                                        lineBuilder.clear()
                                        if (!isAddEllipsize) continue@nextLine
                                    }
                                    else -> if (textWidth > contentWidth && lineBuilder.isNotEmpty()) {
                                        when (currentLine) {
                                            maxLinesCount -> {
                                                lineBuilder.append("\n")
                                                resultBuilder.append(lineBuilder.toString())
                                                lineBuilder.clear()
                                            }
                                            else -> {
                                                currentLine++
                                                lineBuilder.append("\n")
                                                resultBuilder.append(lineBuilder.toString())
                                                lineBuilder.clear()
                                                continue@nextLine
                                            }
                                        }
                                    } else {
                                        index++
                                        lineBuilder.append(char)
                                        if(!isLastCharacter(index, spannerList)) continue
                                        resultBuilder.append(lineBuilder)
                                    }
                                }
                            }
                        }
                    }
                }
                // Reached once the last character has been flushed, the marker has been appended,
                // or the last allowed line has ended at a newline.
                break@nextLine
            }
            // Reached when the inner loop's index check fails, for example on an empty character
            // list.
            break
        }
        return when {
            isTruncated -> "".toStringBuilder()
            else -> resultBuilder
        }
    }

    /**
     * True for code points in the listed ranges. The caller measures those with
     * Layout.getDesiredWidth instead of paint.measureText.
     */
    private fun isWideCharacter(codePoint: Int): Boolean {
        return codePoint in 0x0080..0x02AF
                || codePoint in 0x0300..0x03FF
                || codePoint in 0x0600..0x06FF
                || codePoint in 0x0C00..0x0C7F
                || codePoint in 0x1DC0..0x1DFF
                || codePoint in 0x1E00..0x1EFF
                || codePoint in 0x2000..0x209F
                || codePoint in 0x20D0..0x214F
                || codePoint in 0x2190..0x23FF
                || codePoint in 0x2460..0x25FF
                || codePoint in 0x2600..0x27EF
                || codePoint in 0x2900..0x29FF
                || codePoint in 0x2B00..0x2BFF
                || codePoint in 0x2C60..0x2C7F
                || codePoint in 0x2E00..0x2E7F
                || codePoint in 0xA490..0xA4CF
                || codePoint in 0xE000..0xF8FF
                || codePoint in 0xFE00..0xFE0F
                || codePoint in 0xFE30..0xFE4F
                || codePoint in 0x1F000..0x1F02F // Mahjong tiles
                || codePoint in 0x1F0A0..0x1F0FF // Playing cards
                || codePoint in 0x1F100..0x1F64F
                || codePoint in 0x1F680..0x1F6FF
                || codePoint in 0x1F910..0x1F96B
                || codePoint in 0x1F980..0x1F9E0
    }

    /**
     * The caller has already advanced the index, so this is true right after the final list entry
     * has been appended.
     */
    private fun isLastCharacter(
        currentCharacterIndex: Int,
        allCharacterList: List<String>
    ): Boolean {
        return currentCharacterIndex == allCharacterList.size
    }

    /**
     * Any exception thrown while the touch is dispatched is caught, and the event is reported as
     * consumed.
     */
    public override fun dispatchTouchEvent(event: MotionEvent?): Boolean {
        return try {
            super.dispatchTouchEvent(event)
        } catch(e: Exception) {
            true
        }
    }

    /**
     * Cancelling the scope stops a pending more-tap wrap from writing to this view after it leaves
     * the window.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        if(job.isActive) scope.cancel()
    }

    /**
     * Replaces TextView's drawing: super.onDraw is never called. The StaticLayouts are built with
     * a width of Int.MAX_VALUE, so they never wrap on their own, and line breaks come only from
     * the newlines that wrapTextToLines inserted.
     */
    override fun onDraw(systemCanvas: Canvas) {
        // Blank text returns before onCompletedCaption runs.
        if (text.isNullOrBlank()) return
        if ((text ?: "").trim().isEmpty()) return

        paint.color = textColors.defaultColor
        if (lastInput != text.toString() || moreClicked) {
            lastInput = text.toString()
            val wrapTextToLines = wrapTextToLines(lastInput)
            val spannableText = createSpannable(wrapTextToLines)
            spannedText = spannableText
            val textLayout = StaticLayout.Builder.obtain(
                spannableText,
                0,
                spannableText.toString().length,
                paint,
                Int.MAX_VALUE
            ).build()
            // The last line's descent is added as room below the text. Example: a layout height of
            // 120 with a descent of 8 gives 128.
            contentHeight = textLayout.height + textLayout.getLineDescent(textLayout.lineCount - 1)
            setMeasuredDimension(contentWidth, textLayout.height + textLayout.getLineDescent(textLayout.lineCount - 1))
            // Together with onMeasure, which keeps a non-zero contentHeight, the layout request
            // resizes the view to the new height; the invalidate then draws it again.
            requestLayout()
            invalidate()
        }

        systemCanvas.save()
        val text = this.spannedText
        if (text != null) {
            paint.typeface = originalTypeface
            // Rebuilt on every draw from spannedText. The same layout is what touch handling
            // hit-tests against.
            layout = StaticLayout.Builder.obtain(text, 0, text.toString().length, paint, Int.MAX_VALUE).build()
            systemCanvas.translate(paddingLeft.toFloat(), paddingTop.toFloat());
            layout?.draw(systemCanvas);
            // Clearing the flag lets the next more tap through and stops onDraw from re-wrapping
            // on every frame.
            moreClicked = false
        }
        onCompletedCaption()
    }

    /**
     * Passes super the left padding in place of left, the right padding in place of right, and
     * contentHeight in place of bottom; top is passed through unchanged.
     */
    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        val paddingRight = paddingRight;
        val paddingLeft = paddingLeft;
        super.onLayout(changed, paddingLeft, top, paddingRight, contentHeight);
    }

    /**
     * Measured height supplies contentHeight only until onDraw has computed one; measured width
     * always resets contentWidth. Example: a width of 400 with 16 padding on each side gives a
     * contentWidth of 368.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (contentHeight == 0) {
            contentHeight = measuredHeight - paddingBottom - paddingTop;
        }
        contentWidth = measuredWidth - paddingLeft - paddingRight;
        setMeasuredDimension(contentWidth + paddingLeft + paddingRight, contentHeight + paddingTop + paddingBottom);
    }

    /**
     * Custom gesture handling replaces TextView's own. Returning false on ACTION_DOWN, which
     * happens before the first draw and while a more tap is pending, means the rest of that
     * gesture is not delivered to this view.
     */
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        val l = layout ?: return false
        if(l.text !is Spannable) return false
        if(moreClicked) return false
        event ?: return false
        return when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                this.longPressed = false;
                this.lastTouchTime = System.currentTimeMillis();
                true
            }

            MotionEvent.ACTION_MOVE -> {
                val currentTime = System.currentTimeMillis();
                // A long press is detected only when a MOVE event arrives more than 1000 ms after
                // DOWN. It fires performLongClick once per gesture, and the following UP then
                // skips link handling.
                if (currentTime - this.lastTouchTime > 1000 && !this.longPressed) {
                    this.longPressed = true;
                    performLongClick();
                }
                true
            }

            MotionEvent.ACTION_UP -> when (this.longPressed) {
                true -> false
                else -> handleLinkTouch(event)
            }
            else -> false
        }
    }

    /**
     * A visible window turns the flag on. Other visibility values cancel pending work but leave
     * the flag unchanged.
     */
    override fun onWindowVisibilityChanged(visibility: Int) {
        super.onWindowVisibilityChanged(visibility)
        if (visibility == View.VISIBLE) {
            windowVisible = visibility == View.VISIBLE
        } else {
            if(job.isActive) scope.cancel()
        }
    }

    /**
     * Stores the suffix and measures its width in the given typeface, or in originalTypeface when
     * none is given. The paint is then restored. The suffix is used by the next wrap, which onDraw
     * runs only when the text changes or a more tap is pending.
     */
    fun setEllipsizeText(ellipsizeText: String, typeface: Typeface? = null) {
        this.ellipsizeText = ellipsizeText
        paint.typeface = typeface ?: originalTypeface
        this.ellipsizeWidth = paint.measureText(ellipsizeText)
        paint.typeface = originalTypeface
    }

    /**
     * Keeps maxLinesCount in step with the view's limit before delegating.
     */
    override fun setMaxLines(maxLines: Int) {
        this.maxLinesCount = maxLines
        super.setMaxLines(maxLines)
    }

    fun setOnMoreClick(onMoreClick: MoreClickListener) {
    }

    /**
     * Replaces the registered LinkSpecs by default. With clearSpan false they are appended, and
     * duplicates are kept.
     */
    fun setSpanEvent(links: Array<LinkSpec>, clearSpan: Boolean = true) {
        if(clearSpan) this.spanEvents.clear()
        this.spanEvents.addAll(links)
    }


    /**
     * Returns a new builder, so empty results do not share the reused resultBuilder.
     */
    private fun String.toStringBuilder(): StringBuilder {
        return StringBuilder(this)
    }

    companion object

    interface MoreClickListener {
        
    }
}
