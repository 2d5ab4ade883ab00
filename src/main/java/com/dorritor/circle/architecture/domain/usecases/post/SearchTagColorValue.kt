/*
 * Wraps the color list offered for tag search, using ColorPickerModel from app.galrolio.
 */
package com.dorritor.circle.architecture.domain.usecases.post

import app.galrolio.ColorPickerModel

data class SearchTagColorValue(
  val colorList: List<ColorPickerModel>
)
