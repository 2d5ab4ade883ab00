/*
 * Shows a caption cut to a fixed number of lines with a tappable "more" label, and expands to the
 * whole caption when that label is tapped. Text set from outside arrives through onTextChanged,
 * which stores it in originalText and sets needsRefresh. The next onDraw then runs applyEllipsis,
 * which measures with createLayout, trims the text and styles it through buildExpandedText, and
 * also through buildCollapsedText if the laid-out text still overflows. Whenever the view sets its
 * own text it raises suppressTextChange, so originalText keeps the untrimmed caption.
 * ExpandableSpan restores fullText on tap, and hashtags in every form report their tag to
 * onHashtagClickListener.
 */
package com.dorritor.circle.ui.base.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.text.Layout
import android.text.SpannableString
import android.text.Spanned
import android.text.StaticLayout
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.extensions.AppLanguageSetter
import extensions.buildHashtagSpannableWithDefaults
import app.extensions.extractHashtagAt
import app.navigation.StyleableAttrs
import com.fastretailing.renleria.R
import java.util.Locale

class EllipsizeExpandableTextView
@JvmOverloads
constructor(
  context: Context,
  private val isBioText: Boolean = false,
  private val onMoreClickListener: () -> Unit = {},
  private val onHashtagClickListener: (String) -> Unit = {},
  private val onCompletedCaption: () -> Unit = {},
  private val attrs: AttributeSet? = null,
  defStyleAttr: Int = android.R.attr.textViewStyle,
  defStyleRes: Int = 0
) : TextView(context, attrs, defStyleAttr, defStyleRes) {
  // Captured in setLineSpacing so createLayout measures with the same extra spacing the view draws
  // with; it stays 0 until setLineSpacing is called.
  private var lineSpacingExtra: Float = 0f
  private var twoLineMode: Boolean = false
  private var needsRefresh: Boolean = true
  // Untrimmed caption; only onTextChanged updates it, and only while suppressTextChange is false.
  private var originalText: String = text.toString()
  // Copy of originalText taken on each applyEllipsis pass; ExpandableSpan shows it when expanding.
  private var fullText: String = ""
  private var expanded: Boolean = false
  // Appended after the trimmed text. buildExpandedText colours it by offset from its start: the
  // three dots, then one character at offset 3, then the label.
  private var moreSuffix: String = "...l"
  // In the collapsed form this replaces the characters just before the first hidden line; it holds
  // three dots and a no-break space before the label.
  private var moreLabel = "...\u00A0"
  private var isJapanese = false

  // Inflation constructor: it passes isBioText false and no-op callbacks, so twoLineMode comes
  // only from the styled attribute.
  @JvmOverloads
  constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = android.R.attr.textViewStyle,
    defStyleRes: Int = 0
  ) : this(
    context,
    false,
    {},
    {},
    {},
    attrs,
    defStyleAttr,
    defStyleRes
  )

  // Raised around text the view sets itself, so onTextChanged neither overwrites originalText nor
  // asks for another refresh.
  private var suppressTextChange = false

  init {
    moreSuffix = "...l" + context.getString(R.string.profile_info_buttonMore)
    moreLabel += context.getString(R.string.profile_info_buttonMore)

    // lets the clickable spans receive taps
    movementMethod = LinkMovementMethod.getInstance()

    // Chooses the Japanese span offsets used in buildExpandedText, buildCollapsedText and
    // applyEllipsis.
    isJapanese = AppLanguageSetter.getLanguage() == "ja"
    textLocale = Locale(AppLanguageSetter.getLanguage())

    val typedArray = context.obtainStyledAttributes(attrs, StyleableAttrs.expandableTextAttrs)
    // Attribute index 0 of expandableTextAttrs turns on twoLineMode; when it is absent the value
    // falls back to isBioText.
    twoLineMode = typedArray.getBoolean(0, isBioText)
    typedArray.recycle()
  }

  // Reads TextView's private max-mode and maximum fields by reflection. It returns the maximum
  // only when the mode equals TextView's LINES constant, and -1 otherwise or when a field can't be
  // read.
  override fun getMaxLines(): Int {
    return try {
      val mMaxMode =
        TextView::class.java.getDeclaredField("mMaxMode")
      mMaxMode.isAccessible = true
      val mMaxModeValue = mMaxMode.getInt(this)
      val mMaximum =
        TextView::class.java.getDeclaredField("mMaximum")
      mMaximum.isAccessible = true
      val mMaximumValue = mMaximum.getInt(this)
      val LINES = TextView::class.java.getDeclaredField("LINES")
      LINES.isAccessible = true
      val LINESValue = LINES.getInt(this)
      if (mMaxModeValue == LINESValue) mMaximumValue else -1
    } catch (e: NoSuchFieldException) {
      e.message
      -1
    } catch (e: IllegalAccessException) {
      e.message
      -1
    } catch (e: IllegalArgumentException) {
      e.message
      -1
    }
  }

  /**
   * Get the line at which ellipsize will occur.
   *
   * @param layout the Layout on which the text will be drawn
   * @return integer line at which the text will be ellipsized (0-indexed)
   */
  private fun getVisibleLineCount(layout: Layout): Int {
    // Lines whose bottom fits within the measured height minus vertical padding count as visible.
    // For a 100px content height and line bottoms 40, 80 and 120, it returns 2.
    val contentHeight = this.measuredHeight - this.paddingTop - this.paddingBottom
    for (i in 0 until layout.lineCount) {
      if (contentHeight < layout.getLineBottom(i)) {
        return i
      }
    }
    return layout.lineCount
  }

  private fun createLayout(workingText: String): StaticLayout {
    // Measures with the view's paint, inner width and spacing so line counts match the drawn text.
    // Width is known only after layout, which is why applyEllipsis runs from onDraw.
    return StaticLayout(
      workingText,
      paint,
      width - paddingLeft - paddingRight,
      Layout.Alignment.ALIGN_NORMAL,
      lineSpacingMultiplier,
      lineSpacingExtra,
      false
    )
  }

  private fun buildExpandedText(s: String, index: Int): SpannableString {
    // Empty text gets a plain SpannableString, and untrimmed text (index -1) gets only hashtag
    // spans.
    if (s.isNotEmpty()) {
      val spannable = s.buildHashtagSpannableWithDefaults()
        .getSpannableString(Color.parseColor("#1b1b1b")) { v, _ ->
          onHashtagClickListener.invoke(v)
        }
      when (index != -1) {
        true -> {
          // step back to the '#' of a hashtag cut by the ellipsis
          var hashtagStart = index
          // Walks left in originalText from the cut point to a '#' or offset 0. The offsets match
          // because workingText is a prefix of originalText. With '#' at 15 and a cut at 20,
          // hashtagStart becomes 15.
          while (hashtagStart > 0 && originalText[hashtagStart] != '#') {
            hashtagStart--
          }
          return s.buildHashtagSpannableWithDefaults()
            .getSpannableString(Color.parseColor("#1b1b1b")) { v, i ->
              if (i == hashtagStart) {
                if (extractHashtagAt(originalText, hashtagStart).isNotEmpty()) {
                  onHashtagClickListener.invoke(extractHashtagAt(originalText, hashtagStart))
                }
              } else {
                onHashtagClickListener.invoke(v)
              }
            }
            .apply {
              // When extractHashtagAt finds no tag there, the run up to the suffix gets a black
              // span that does nothing on tap.
              if (extractHashtagAt(originalText, hashtagStart).isEmpty()) {
                setSpan(
                  NoopSpan(),
                  hashtagStart,
                  s.length - moreSuffix.length,
                  Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
              }
              // Suffix offsets 0 to 3 are black, offset 3 is white, and the next three characters
              // are grey, all expanding on tap. With s of length 50 and a suffix of length 8, the
              // dots cover 42 to 45.
              setSpan(
                ExpandableSpan(
                  this@EllipsizeExpandableTextView,
                  R.color.colorBlack,
                  true
                ),
                s.length - moreSuffix.length,
                s.length - moreSuffix.length + 3,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
              )
              setSpan(
                ExpandableSpan(
                  this@EllipsizeExpandableTextView,
                  R.color.colorWhite,
                  true
                ),
                s.length - moreSuffix.length + 3,
                s.length - moreSuffix.length + 4,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
              )
              // The Japanese branch starts the final non-expanding grey span at suffix offset 6
              // instead of 7.
              if (isJapanese) {
                setSpan(
                  ExpandableSpan(
                    this@EllipsizeExpandableTextView,
                    R.color.colorGrayLight,
                    true
                  ),
                  s.length - moreSuffix.length + 4,
                  s.length - moreSuffix.length + 7,
                  Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                setSpan(
                  ExpandableSpan(
                    this@EllipsizeExpandableTextView,
                    R.color.colorGrayLight,
                    false
                  ),
                  s.length - moreSuffix.length + 6,
                  s.length,
                  0
                )
              } else {
                setSpan(
                  ExpandableSpan(
                    this@EllipsizeExpandableTextView,
                    R.color.colorGrayLight,
                    true
                  ),
                  s.length - moreSuffix.length + 4,
                  s.length - moreSuffix.length + 7,
                  Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                setSpan(
                  ExpandableSpan(
                    this@EllipsizeExpandableTextView,
                    R.color.colorGrayLight,
                    false
                  ),
                  s.length - moreSuffix.length + 7,
                  s.length,
                  0
                )
              }
            }
        }
        else -> {
          return spannable
        }
      }
    }
    return SpannableString(s)
  }

  // index is the start of the first hidden line, taken before moreLabel was swapped in. Outside
  // Japanese, moreLabel starts at index - 3: the dots span index - 3 to index, the next four
  // characters are grey and expand, and the rest is grey without action.
  private fun buildCollapsedText(s: String, index: Int): SpannableString {
    return s.buildHashtagSpannableWithDefaults()
      .getSpannableString(Color.parseColor("#1b1b1b")) { v, _ -> onHashtagClickListener.invoke(v) }
      .apply {
        // In Japanese the replaced run began nine characters earlier, so the spans are placed from
        // index - 9 instead.
        if (isJapanese) {
          setSpan(
            ExpandableSpan(
              this@EllipsizeExpandableTextView,
              R.color.colorBlack,
              isExpandAction = true
            ),
            index - 9,
            index - 1,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
          )
          setSpan(
            ExpandableSpan(
              this@EllipsizeExpandableTextView,
              R.color.colorGrayLight,
              isExpandAction = true
            ),
            index - 6,
            index - 1,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
          )
          setSpan(
            ExpandableSpan(
              this@EllipsizeExpandableTextView,
              R.color.colorGrayLight,
              isExpandAction = false
            ),
            index - 1,
            index,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
          )
        } else {
          setSpan(
            ExpandableSpan(
              this@EllipsizeExpandableTextView,
              R.color.colorBlack,
              true
            ),
            index - 3,
            index,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
          )
          setSpan(
            ExpandableSpan(
              this@EllipsizeExpandableTextView,
              R.color.colorGrayLight,
              true
            ),
            index,
            index + 4,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
          )
          setSpan(
            ExpandableSpan(
              this@EllipsizeExpandableTextView,
              R.color.colorGrayLight,
              false
            ),
            index + 4,
            s.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
          )
        }
      }
  }

  private fun applyEllipsis() {
    // Allowed line count: 3 when twoLineMode or isBioText is set, otherwise 2.
    val line = if (twoLineMode || isBioText) 3 else 2
    var expanded = false

    // make two passes at creating the layout, first to see if we need an ellipse,
    // and if we do, build a second layout to generate the truncated text + ellipse
    var workingText: String = originalText
    var index = -1
    var layout: StaticLayout = createLayout(workingText)
    // Only TruncateAt.END gets trimmed; any other ellipsize setting leaves workingText whole and
    // index at -1.
    if (layout.lineCount > line) {
      expanded = true
      if (ellipsize == TextUtils.TruncateAt.END) {
        // Starts from the text up to the end of the last allowed line. For example, with 2 lines
        // allowed and line ends at 30 and 62, the first 62 characters are kept.
        var endIndex: Int = layout.getLineEnd(line - 1)
        workingText = originalText.substring(0, endIndex)
        // drop characters until the text plus the suffix fits in the allowed lines
        while (createLayout(workingText + moreSuffix).lineCount > line) {
          workingText = workingText.substring(0, workingText.length - 1)
        }

        endIndex = layout.getLineEnd(line - 2)
        val lineWidthPx = width - paddingRight - paddingLeft
        // Pixel width of the suffix; the next loop trims until the last allowed line plus this
        // width fits the inner width.
        val lineWidthCh = Layout.getDesiredWidth(moreSuffix, paint)
        // drop characters until the suffix also fits on the last line
        while (createLayout(workingText).getLineWidth(line - 1) + lineWidthCh > lineWidthPx) {
          workingText = workingText.substring(0, workingText.length - 1)
        }
        // Where the suffix begins, which buildExpandedText uses to place its spans.
        index = workingText.length
        workingText += moreSuffix
      }
    }

    fullText = originalText
    val textChanged = !workingText.contentEquals(text)
    // Both branches install the same styled text. Only this branch raises suppressTextChange, and
    // if span building throws, the previous text stays.
    if (textChanged) {
      suppressTextChange = true
      try {
        text = buildExpandedText(workingText, index)
      } catch (exception: Exception) {
      } finally {
        suppressTextChange = false
      }
    } else {
      text = buildExpandedText(workingText, index)
      suppressTextChange = false
    }
    // Cleared after the text is set because the unsuppressed assignment above passes through
    // onTextChanged and sets it again; otherwise every draw would rebuild.
    needsRefresh = false
    if (expanded != this.expanded) {
      this.expanded = expanded
    }

    // Second check against the real layout and measured height. If more lines than allowed are
    // still visible, maxLines is pinned and the end of the last allowed line becomes moreLabel.
    getLayout()?.let { textLayout ->
      if (getVisibleLineCount(textLayout) > line) {
        var lineIndex = getLayout().getLineStart(line)
        var lineStart: Int = lineIndex

        if (twoLineMode || isBioText) {
          maxLines = 3
        } else {
          maxLines = 2
        }
        var newText: String = if (isJapanese) {
          val regex = "\\S+".toRegex()
          val oriCaption =
            workingText.substring(0, workingText.length - moreSuffix.length - 1)
          // In Japanese, a caption holding any non-whitespace character before the suffix gets
          // nine characters replaced instead of three.
          if (regex.containsMatchIn(oriCaption)) {
            workingText.replaceRange(lineIndex - 9, lineIndex, moreLabel).toString()
          } else {
            workingText.replaceRange(lineIndex - 3, lineIndex, moreLabel).toString()
          }
        } else {
          workingText.replaceRange(lineIndex - 3, lineIndex, moreLabel).toString()
        }

        suppressTextChange = true
        text = buildCollapsedText(newText, lineStart)
        suppressTextChange = false
      }
    }
    // Called at the end of every pass, whether or not the caption was trimmed.
    onCompletedCaption.invoke()
  }

  override fun onDraw(canvas: Canvas) {
    // only rebuild while a refresh is pending
    if (needsRefresh) {
      applyEllipsis()
    }
    super.onDraw(canvas)
  }

  override fun onTextChanged(text: CharSequence, start: Int, before: Int, after: Int) {
    super.onTextChanged(text, start, before, after)
    // text set by this view itself keeps the original text
    if (!suppressTextChange) {
      originalText = text.toString()
      needsRefresh = true
    }
  }

  override fun setLineSpacing(add: Float, mult: Float) {
    lineSpacingExtra = add
    super.setLineSpacing(add, mult)
  }

  // Clickable run drawn in colorResId without an underline; spans with isExpandAction false only
  // recolour and ignore taps.
  inner class ExpandableSpan(
    private val textView: TextView,
    private val colorResId: Int,
    private val isExpandAction: Boolean
  ) : ClickableSpan() {
    override fun onClick(v: View) {
      if (isExpandAction) {
        textView.run {
          // Shows the full caption with only hashtag spans and lifts the line limit before
          // notifying the listener.
          text = buildExpandedText(fullText, -1)
          ellipsize = null
          maxLines = Integer.MAX_VALUE
          onMoreClickListener()
        }
        // Must follow the text assignment, which goes through onTextChanged and sets needsRefresh;
        // left set, the next draw would collapse the caption again.
        needsRefresh = false
      }
    }

    override fun updateDrawState(ds: TextPaint) {
      super.updateDrawState(ds)
      ds.isUnderlineText = false
      ds.color = ContextCompat.getColor(context, colorResId)
    }
  }

  // Clickable span whose tap does nothing, drawn black without an underline.
  inner class NoopSpan : ClickableSpan() {
    override fun onClick(v: View) {
      // no-op
    }

    override fun updateDrawState(ds: TextPaint) {
      super.updateDrawState(ds)
      ds.isUnderlineText = false
      ds.color = ContextCompat.getColor(context, R.color.colorBlack)
    }
  }

  override fun scrollTo(x: Int, y: Int) {
    // scrolling is disabled
  }

  override fun scrollBy(x: Int, y: Int) {
    // scrolling is disabled
  }

  companion object

}
