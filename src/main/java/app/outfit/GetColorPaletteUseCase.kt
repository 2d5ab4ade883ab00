/*
 * Builds a ManualSelectValue that pairs a color list with the S2S category items. Colors come from
 * the remote config when it has any. When it has none, they come from the API palette. Category
 * items always come from the API.
 */
package app.outfit

import com.dorritor.circle.architecture.domain.common.SingleUseCase
import app.galrolio.ColorPickerModel
import com.dorritor.circle.architecture.data.api.RenleRiaService
import com.dorritor.circle.architecture.data.config.RemoteConfigDataManager
import io.reactivex.Single

class GetColorPaletteUseCase(
  private val remoteConfigDataManager: RemoteConfigDataManager,
  private val api: RenleRiaService
) : SingleUseCase<Unit, ManualSelectValue>() {

  override fun execute(parameter: Unit): Single<ManualSelectValue> {
    var colors: List<ColorPickerModel> = remoteConfigDataManager.getColorsConfig()
    // Both requests are built up front, but the config branch uses only s2SCategories.
    val colorPalette = api.getColorPalette()
    val s2SCategories = api.getS2SCategories()
    // Colors come from the API only when the remote config has none
    return if (colors.isEmpty()) {
      // Waits for both responses and converts each palette entry into a ColorPickerModel with its
      // hex color, manual code and display name.
      Single.zip(colorPalette, s2SCategories, { sourceOne, sourceTwo ->
        colors = sourceOne.colors.map {
          ColorPickerModel(it.hexColor, it.manualColorCode,
              it.displayName)
        }
        ManualSelectValue(colors, sourceTwo.items)
      })
    } else {
      s2SCategories.map { t -> ManualSelectValue(colors, t.items) }
    }
  }
}
