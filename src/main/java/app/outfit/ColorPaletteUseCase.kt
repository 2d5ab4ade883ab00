/*
 * Provides the color palette as a Single. It prefers the colors held in remote config and falls
 * back to the palette from RenleRiaService, whose entries are converted into ColorPickerModel
 * items.
 */
package app.outfit

import com.dorritor.circle.architecture.data.entities.GetColorPaletteResponse as ColorPaletteResponse
import app.galrolio.ColorPickerModel
import com.dorritor.circle.architecture.domain.common.SingleUseCase
import com.dorritor.circle.architecture.data.api.RenleRiaService
import com.dorritor.circle.architecture.data.config.RemoteConfigDataManager
import io.reactivex.Single

class ColorPaletteUseCase(
    private val remoteConfig: RemoteConfigDataManager,
    private val hintService: RenleRiaService
) : SingleUseCase<Unit, ColorPalette>() {
    override fun execute(parameter: Unit): Single<ColorPalette> {
        return loadColorPalette(parameter)
    }

    fun loadColorPalette(param: Unit): Single<ColorPalette> {
        // Colors from remote config win; the API palette is only fetched when none are configured
        return if (remoteConfig.getColorsConfig().isEmpty()) {
            hintService.getColorPalette().map { it.toColorItems() }
        } else {
            // Already-held values are wrapped in Single.just, so this branch makes no network
            // call.
            Single.just(ColorPalette(remoteConfig.getColorsConfig()))
        }
    }

    /**
     * Copies each API entry's hex color, manual color code and display name into a
     * ColorPickerModel, keeping the API's order.
     */
    private fun ColorPaletteResponse.toColorItems(): ColorPalette =
        ColorPalette(this.colors.map {
            ColorPickerModel(
                it.hexColor,
                it.manualColorCode,
                it.displayName
            )
        })
}
