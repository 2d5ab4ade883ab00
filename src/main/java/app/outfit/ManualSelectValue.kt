package app.outfit

import app.galrolio.ColorPickerModel
import com.dorritor.circle.architecture.data.entities.S2SCategory

/**
 * Holds the lists of the chosen colors and categories.
 */
data class ManualSelectValue(val colorList: List<ColorPickerModel>, val categoryList: List<S2SCategory>)
