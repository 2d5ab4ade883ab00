/*
 * Pairs a color picker list with a category list so both travel together as one value.
 */
package com.dorritor.circle.architecture.domain.usecases.post

import com.dorritor.circle.architecture.data.entities.S2SCategory
import com.dorritor.circle.architecture.ui.match.ColorPickerModel

data class ManualSelectValue(
  val colorList: List<ColorPickerModel>,
  val categoryList: List<S2SCategory>
)
