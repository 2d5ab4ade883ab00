/*
 * Edit text that passes each selection change, as start and end offsets, to a replaceable callback
 * that by default ignores it.
 */
package com.dorritor.circle.architecture.ui.comment

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText
import com.appsflyer.R

class CommentEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = R.attr.editTextStyle
) : AppCompatEditText(context, attrs, defStyleAttr) {

    /**
     * Equal start and end offsets mean a bare cursor with no selected range.
     */
    var onSelectionChangeListener: (Int, Int) -> Unit = { _, _ -> }

    override fun onSelectionChanged(selStart: Int, selEnd: Int) {
        super.onSelectionChanged(selStart, selEnd)
        // May be called from the superclass constructor before the listener is initialized
        onSelectionChangeListener?.invoke(selStart, selEnd)
    }
}
