package com.dorritor.circle.architecture.domain.usecases.post

import com.dorritor.circle.architecture.ui.match.ColorPickerModel

/**
 * Holds the colours that can be chosen when searching tags.
 */
data class SearchTagColorValue(
  val colorList: List<ColorPickerModel>
)
