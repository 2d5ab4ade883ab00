package com.dorritor.circle.architecture.domain.usecases.post

import com.dorritor.circle.architecture.data.api.RenleRiaService
import com.dorritor.circle.architecture.data.config.RemoteConfigDataManager
import com.dorritor.circle.architecture.domain.common.SingleUseCase
import model.SearchTagColorPalette
import io.reactivex.Single
import com.dorritor.circle.architecture.domain.common.ComputationScheduler

class GetSearchTagColorPaletteUserCase constructor(
    private val remoteConfigDataManager: RemoteConfigDataManager,
    private val api: RenleRiaService
) :
    SingleUseCase<Unit, SearchTagColorPalette>(ComputationScheduler()) {

    override fun execute(parameter: Unit): Single<SearchTagColorPalette> {
        // An empty remote config list means the API palette is fetched; any non-empty list is used
        // as is, with no request made.
        return if (remoteConfigDataManager.colorsConfig.isEmpty()) api.colorPalette.map {
            SearchTagColorPalette(
                it.renleRiaPaletteColors.map { renleRiaColor ->
                    picker.ColorPicker(
                        renleRiaColor.name,
                        renleRiaColor.colorCode,
                        renleRiaColor.id
                    )
                })
        } else Single.just(SearchTagColorPalette(remoteConfigDataManager.colorsConfig))
    }
}
