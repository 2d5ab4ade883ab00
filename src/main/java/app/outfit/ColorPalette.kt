package app.outfit

import app.galrolio.ColorPickerModel

/**
 * The colours offered by the colour picker, from remote config or the colour palette API.
 */
data class ColorPalette(val colors: List<ColorPickerModel>)
