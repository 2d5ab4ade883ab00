/*
 * Reads a text appearance and a hint color from the styled attributes and applies them once, at
 * construction, to the search field inside the AppCompat SearchView.
 */
package com.dorritor.circle.widgets

import res.StyleableRes
import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.R
import androidx.appcompat.widget.SearchView

/**
 * Custom SearchView enabling setting text appearance and hint text color
 */
class SHSearchView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = R.attr.searchViewStyle) :
        SearchView(context, attrs, defStyleAttr) {

    private var searchAutoComplete: SearchView.SearchAutoComplete

    init {
        val attributes = context.obtainStyledAttributes(attrs, StyleableRes.SEARCH_VIEW_ATTRS, defStyleAttr, 0)
        // -1 marks an unset text appearance, so the field keeps its default appearance.
        val textAppearanceId = attributes.getResourceId(StyleableRes.TEXT_APPEARANCE, -1)
        val hintTextColor = attributes.getColorStateList(StyleableRes.HINT_TEXT_COLOR)
        attributes.recycle()

        // The cast throws if search_src_text is missing or is some other view type.
        searchAutoComplete = findViewById<View>(R.id.search_src_text) as SearchView.SearchAutoComplete
        if (textAppearanceId != -1) {
            searchAutoComplete.setTextAppearance(context, textAppearanceId)
        }
        hintTextColor?.let {
            searchAutoComplete.setHintTextColor(it)
        }
    }
}
