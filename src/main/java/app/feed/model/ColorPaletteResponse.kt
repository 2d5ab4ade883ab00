package app.feed.model

/**
 * The colour palette API response ("items/color-palette").
 */
typealias ColorPaletteResponse = com.dorritor.circle.architecture.data.entities.GetColorPaletteResponse
