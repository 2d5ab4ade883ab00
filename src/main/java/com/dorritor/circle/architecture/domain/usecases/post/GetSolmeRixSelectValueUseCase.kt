/*
 * Builds the manual tag selection value by pairing a colour picker list with the categories from
 * the API. When remote config has colours, only the categories are requested and paired with those
 * colours. When it is empty, the palette and categories are combined with Single.zip, so the
 * result waits for both and fails if either fails.
 */
package com.dorritor.circle.architecture.domain.usecases.post

import com.dorritor.circle.architecture.data.api.RenleRiaService
import com.dorritor.circle.architecture.data.config.RemoteConfigDataManager
import com.dorritor.circle.architecture.domain.common.SingleUseCase
import model.ManualTagSelectValue
import io.reactivex.Single
import com.dorritor.circle.architecture.domain.common.ComputationScheduler

class GetSolmeRixSelectValueUseCase constructor(
    private val remoteConfigDataManager: RemoteConfigDataManager,
    private val api: RenleRiaService
) : SingleUseCase<Unit, ManualTagSelectValue>(ComputationScheduler()) {
    override fun execute(parameter: Unit): Single<ManualTagSelectValue> {
        // This is a var because the zip branch reassigns it with the pickers taken from the API
        // before it builds the result.
        var colorPickers = remoteConfigDataManager.colorsConfig
        // Both sources are obtained before the branch, but only the zip path uses the palette
        // source.
        val colorPaletteObservable = api.colorPalette
        val s2SCategoriesObservable = api.s2SCategories
        return if (colorPickers.isEmpty()) Single.zip(colorPaletteObservable,
            s2SCategoriesObservable,
            { colorPaletteResponse, s2SCategories ->
                colorPickers = colorPaletteResponse.renleRiaPaletteColors.map {
                    // Each palette colour maps to a ColorPicker from its name, colour code and id,
                    // in response order.
                    picker.ColorPicker(
                        it.name,
                        it.colorCode,
                        it.id
                    )
                }
                // In this branch the categories come from the same zip emission, so colours and
                // categories reflect one combined request pair.
                ManualTagSelectValue(colorPickers, s2SCategories.categories)
            }) else s2SCategoriesObservable.map { s2SCategories ->
            ManualTagSelectValue(
                colorPickers,
                s2SCategories.categories
            )
        }
    }
}
