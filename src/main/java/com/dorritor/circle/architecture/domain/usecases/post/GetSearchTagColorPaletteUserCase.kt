/*
 * Builds the colour palette for search tags as a single-shot Rx result, taking colours from remote
 * config and asking the API only when that config list is empty. A ComputationScheduler is passed
 * to the SingleUseCase base.
 */
package com.dorritor.circle.architecture.domain.usecases.post

import com.dorritor.circle.architecture.data.api.RenleRiaService
import com.dorritor.circle.architecture.data.config.RemoteConfigDataManager
import com.dorritor.circle.architecture.domain.common.SingleUseCase
import app.galrolio.ColorPickerModel
import io.reactivex.Single
import com.dorritor.circle.architecture.domain.common.ComputationScheduler

class GetSearchTagColorPaletteUserCase constructor(
    private val remoteConfigDataManager: RemoteConfigDataManager,
    private val api: RenleRiaService
) :
    SingleUseCase<Unit, SearchTagColorValue>(ComputationScheduler()) {

    override fun execute(parameter: Unit): Single<SearchTagColorValue> {
        // The emptiness check chooses the source. An empty config list triggers the network
        // palette request. A non-empty list is wrapped in Single.just, so no API call is made at
        // all.
        return if (remoteConfigDataManager.getColorsConfig().isEmpty()) api.getColorPalette().map {
            // Each API colour becomes a ColorPickerModel built from its hex colour, manual colour
            // code and display name, keeping the response order.
            SearchTagColorValue(
                it.colors.map { renleRiaColor ->
                    ColorPickerModel(
                        renleRiaColor.hexColor,
                        renleRiaColor.manualColorCode,
                        renleRiaColor.displayName
                    )
                })
        } else Single.just(SearchTagColorValue(remoteConfigDataManager.getColorsConfig()))
    }
}
