/*
 * Contract for typed remote-config access. initData takes the raw ConfigEntity list, and the
 * getters return colors, height ranges, brands, titles and feature flags, some chosen by region or
 * unit.
 */
package com.dorritor.circle.architecture.data.config

import app.galrolio.ColorPickerModel
import app.feed.model.BrandType
import app.feed.model.HeightRangeEntry
import com.dorritor.circle.architecture.data.entities.ConfigEntity
import com.dorritor.circle.architecture.data.entities.response.BrandRemoteConfigResponse
import com.dorritor.circle.ui.setting.region.RegionType

interface RemoteConfigDataManager {
    fun initData(items: List<ConfigEntity>)
    fun setDefaultValue(key: String?)

    fun getColorsConfig(): List<ColorPickerModel>
    /**
     * Colors are the only config here with an update method.
     */
    fun updateColorsConfig(value: List<ColorPickerModel>)
    fun getHeightRangeConfig(unit: Int): List<HeightRangeEntry>
    fun getBrand(regionType: RegionType): List<BrandType>
    fun isDiscoverShowItem(regionType: RegionType): Boolean
    fun getSoldaDorTitle(): List<String>
    fun isStylingTipFeatureEnabled(): Boolean

    fun getBrandWithRegion(): List<BrandRemoteConfigResponse>
}
