/*
 * Holds app configuration that is parsed from remote key/value entries and answers queries about
 * it: height ranges, brands, the regions that show discover items, a styling-tips flag and a list
 * of suggestion titles, plus a color list that is set separately. initData must run before the
 * getters return anything useful. It empties the parsed state, then walks the entries and decodes
 * each known key's JSON with Gson into in-memory lists. When decoding throws, setDefaultValue
 * appends built-in defaults for that key, while an absent or blank value leaves the list empty.
 * getBrandWithRegion, getColorsConfig and getSoldaDorTitle hand out the live lists, so a later
 * initData changes what earlier callers hold.
 */
package com.dorritor.circle.architecture.data.config

import app.feed.model.BrandType
import app.feed.model.HeightRangeEntry
import com.dorritor.circle.architecture.data.entities.ConfigEntity
import app.galrolio.ColorPickerModel
import com.dorritor.circle.architecture.data.prefs.PreferenceStorage
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.dorritor.circle.architecture.data.entities.OutfitGender
import com.dorritor.circle.architecture.data.entities.response.BrandListRemoteConfigResponse
import com.dorritor.circle.architecture.data.entities.response.BrandRemoteConfigResponse
import com.dorritor.circle.architecture.data.entities.response.DiscoverShowItemRegionRemoteConfigResponse
import com.dorritor.circle.architecture.data.entities.response.HeightRangeDataResponse
import com.dorritor.circle.architecture.data.entities.response.HeightRangeListResponse
import com.dorritor.circle.ui.setting.measurement.HeightRangeType
import com.dorritor.circle.ui.setting.measurement.MeasurementType
import com.dorritor.circle.ui.setting.region.RegionType
import app.region4.RegionUtils.findRegionByCode

class RemoteConfigDataManagerImpl(private val preferenceStorage: PreferenceStorage) :
    RemoteConfigDataManager {

    /**
     * Mixes metric and imperial entries of both range types; each entry carries its unit and type,
     * and getHeightRangeConfig filters on the unit.
     */
    private val heightRangeConfigList: MutableList<HeightRangeEntry> = mutableListOf()
    /**
     * Filled only by updateColorsConfig; initData never clears it, so colors survive a config
     * reload.
     */
    private val colorList: MutableList<ColorPickerModel> = mutableListOf()
    private val brandList: MutableList<BrandRemoteConfigResponse> = mutableListOf()
    /**
     * Region codes that isDiscoverShowItem compares with RegionType.regionCode().
     */
    private val regionList: MutableList<String> = mutableListOf()
    /**
     * Suggestion titles with no built-in default, so this stays empty unless the remote value
     * parses.
     */
    private val soldaDorTitleList: MutableList<String> = mutableListOf()
    /**
     * Recomputed on each initData; it stays false when the key is absent, and any exception while
     * deciding it also leaves it false.
     */
    private var stylingTipFeatureEnabled: Boolean = false

    /**
     * Keys compared with ConfigEntity.key in initData and setDefaultValue; entries with any other
     * key are ignored.
     */
    companion object {
        private const val HEIGHT_RANGE_KEY = "height_range"
        private const val DISCOVER_SHOW_ITEM_REGIONS_KEY = "discover_show_item_regions"
        private const val BRAND_KEY = "brand_list"
        private const val STYLING_TIPS_FEATURE_ENABLED = "styling_tips_feature_enabled"
        private const val SUGGEST_TIPS_TITLE_KEY = "styling_tips_suggest_titles"
    }

    /**
     * Clears the parsed lists and the flag first so repeated calls do not pile up entries from
     * earlier calls. Within one call, a key that appears twice appends both values to its list,
     * and for the styling flag the last entry wins.
     */
    override fun initData(list: List<ConfigEntity>) {
        heightRangeConfigList.clear()
        brandList.clear()
        regionList.clear()
        soldaDorTitleList.clear()
        stylingTipFeatureEnabled = false
        list.forEach {
            when (it.key) {
                HEIGHT_RANGE_KEY -> {
                    // A null, empty or blank value is skipped without defaults, so the height list
                    // stays empty and getHeightRangeConfig then returns nothing for any unit.
                    if (!it.value.isNullOrEmpty() && it.value.isNotBlank()) {
                        try {
                            // Conversion builds a separate list that is appended only after it
                            // finishes, so an exception during conversion adds no partial entries
                            // before the defaults go in.
                            val list = Gson().fromJson(it.value, HeightRangeListResponse::class.java)
                            heightRangeConfigList.addAll(getHeightRangeListFromResponse(list))
                        } catch (ex: Exception) {
                            setDefaultValue(HEIGHT_RANGE_KEY)
                        }
                    }
                }

                DISCOVER_SHOW_ITEM_REGIONS_KEY -> {
                    if (!it.value.isNullOrEmpty() && it.value.isNotBlank()) {
                        try {
                            val list = Gson().fromJson(
                                it.value,
                                DiscoverShowItemRegionRemoteConfigResponse::class.java
                            )
                            // The decoded regionList is appended as-is; duplicates are kept, which
                            // does not affect the contains check in isDiscoverShowItem.
                            regionList.addAll(list.regionList)
                        } catch (ex: Exception) {
                            setDefaultValue(DISCOVER_SHOW_ITEM_REGIONS_KEY)
                        }
                    }
                }

                BRAND_KEY -> {
                    if (!it.value.isNullOrEmpty() && it.value.isNotBlank()) {
                        try {
                            val list = Gson().fromJson(
                                it.value,
                                BrandListRemoteConfigResponse::class.java
                            )
                            // Whole brand records, regions included, are stored here; filtering by
                            // region is left to getBrand.
                            brandList.addAll(list.brandList)
                        } catch (ex: Exception) {
                            setDefaultValue(BRAND_KEY)
                        }
                    }
                }

                // Unlike the other keys, a blank but non-empty value still reaches Gson, and every
                // failure resolves to false here instead of going through setDefaultValue.
                STYLING_TIPS_FEATURE_ENABLED -> {
                    // The region is read when initData runs, so changing the app region later does
                    // not update the flag until initData runs again.
                    val currentRegion =
                        findRegionByCode(preferenceStorage.currentAppRegion)
                    try {
                        val list = if (!it.value.isNullOrEmpty()) {
                            Gson().fromJson<ArrayList<String>>(
                                it.value,
                                TypeToken.getParameterized(ArrayList::class.java, String::class.java).type
                            )
                        } else listOf()
                        // Example: value ["JP","US"] with a current region whose locale country is
                        // US gives true; an empty array, or a region in any other country, gives
                        // false.
                        stylingTipFeatureEnabled = list.contains(currentRegion.locale.country)
                    } catch (ex: Exception) {
                        stylingTipFeatureEnabled = false
                    }
                }
                // Decoded as a JSON array of strings; on failure setDefaultValue adds nothing for
                // this key, so the titles stay empty.
                SUGGEST_TIPS_TITLE_KEY -> {
                    if (!it.value.isNullOrEmpty() && it.value.isNotBlank()) {
                        try {
                            val list = if (!it.value.isNullOrEmpty()) {
                                Gson().fromJson<ArrayList<String>>(
                                    it.value,
                                    TypeToken.getParameterized(ArrayList::class.java, String::class.java).type
                                )
                            } else listOf()
                            soldaDorTitleList.addAll(list)
                        } catch (ex: Exception) {
                            setDefaultValue(SUGGEST_TIPS_TITLE_KEY)
                        }
                    }
                }

                else -> {
                    // Do nothing
                }
            }
        }
    }

    /**
     * Appends defaults to whatever the lists already hold rather than replacing them. Inside
     * initData the target list was cleared at the start of the call, so the result there is the
     * defaults alone.
     */
    override fun setDefaultValue(key: String?) {
        when (key) {
            HEIGHT_RANGE_KEY -> {
                heightRangeConfigList.addAll(getDefaultHeightRange())
            }

            BRAND_KEY -> {
                brandList.addAll(getDefaultBrand())
            }

            DISCOVER_SHOW_ITEM_REGIONS_KEY -> {
                regionList.addAll(getDefaultDiscoverList())
            }
            // Listing this key keeps a failed title parse out of the else branch below, which
            // would otherwise restore every other default.
            SUGGEST_TIPS_TITLE_KEY -> {
                // No default titles
            }

            else -> {
                // Missing or unknown key: restore every default
                heightRangeConfigList.addAll(getDefaultHeightRange())
                brandList.addAll(getDefaultBrand())
                regionList.addAll(getDefaultDiscoverList())
                // This branch sets the flag back to false and leaves soldaDorTitleList as it is.
                stylingTipFeatureEnabled = getDefaultStylingTipFeatureStatus()
            }
        }
    }

    /**
     * Replaces the color list wholesale, independently of initData.
     */
    override fun updateColorsConfig(list: List<ColorPickerModel>) {
        colorList.clear()
        colorList.addAll(list)
    }

    /**
     * Keeps the brands whose regions contain the region's locale country and maps each to
     * BrandType, preserving list order. Example with the defaults: a US region yields UNIQLO and
     * GU, and a JP region yields all four.
     */
    override fun getBrand(regionType: RegionType): List<BrandType> {
        return when {
            brandList.isEmpty() -> emptyList()
            else -> {
                brandList.filter {
                    it.regions.contains(regionType.locale.country)
                }.map {
                    BrandType(it.displayName, it.brandName, it.brandId)
                }
            }
        }
    }

    /**
     * Returns the backing list itself, so its contents change on the next initData or
     * setDefaultValue.
     */
    override fun getBrandWithRegion(): List<BrandRemoteConfigResponse> {
        return brandList
    }

    /**
     * Returns both filter and input ranges for the given measurement-system value, in insertion
     * order. With the defaults, the metric value yields four filter entries followed by one input
     * entry.
     */
    override fun getHeightRangeConfig(unit: Int): List<HeightRangeEntry> {
        return when {
            heightRangeConfigList.isEmpty() -> emptyList()
            else -> {
                heightRangeConfigList.filter {
                    it.unit == unit
                }
            }
        }
    }

    override fun getColorsConfig(): List<ColorPickerModel> {
        return colorList
    }

    /**
     * With the default list, only a region whose regionCode() is JP returns true; an empty list
     * returns false for every region.
     */
    override fun isDiscoverShowItem(regionType: RegionType): Boolean {
        return regionList.contains(regionType.regionCode())
    }

    override fun isStylingTipFeatureEnabled() = stylingTipFeatureEnabled

    /**
     * Copies each RemoteDefaultBrandType constant's fields in declaration order, giving UNIQLO,
     * GU, THEORY, then PLST.
     */
    private fun getDefaultBrand(): List<BrandRemoteConfigResponse> {
        return listOf(
            BrandRemoteConfigResponse(
                RemoteDefaultBrandType.UNIQLO.displayName,
                RemoteDefaultBrandType.UNIQLO.brandName,
                RemoteDefaultBrandType.UNIQLO.brandId,
                RemoteDefaultBrandType.UNIQLO.regions,
                RemoteDefaultBrandType.UNIQLO.userRegisteredBrandName
            ),
            BrandRemoteConfigResponse(
                RemoteDefaultBrandType.GU.displayName,
                RemoteDefaultBrandType.GU.brandName,
                RemoteDefaultBrandType.GU.brandId,
                RemoteDefaultBrandType.GU.regions,
                RemoteDefaultBrandType.GU.userRegisteredBrandName
            ),
            BrandRemoteConfigResponse(
                RemoteDefaultBrandType.THEORY.displayName,
                RemoteDefaultBrandType.THEORY.brandName,
                RemoteDefaultBrandType.THEORY.brandId,
                RemoteDefaultBrandType.THEORY.regions,
                RemoteDefaultBrandType.THEORY.userRegisteredBrandName
            ),
            BrandRemoteConfigResponse(
                RemoteDefaultBrandType.PLST.displayName,
                RemoteDefaultBrandType.PLST.brandName,
                RemoteDefaultBrandType.PLST.brandId,
                RemoteDefaultBrandType.PLST.regions,
                RemoteDefaultBrandType.PLST.userRegisteredBrandName
            )
        )
    }

    /**
     * Fallback appended when the discover-regions value fails to parse or when setDefaultValue
     * receives a key it does not list.
     */
    private fun getDefaultDiscoverList(): List<String> {
        return listOf("JP")
    }

    /**
     * Flattens the nested response into one list ordered as metric filter, metric input, imperial
     * filter, imperial input. Each entry is tagged with the unit and range type that its position
     * in the nesting implied.
     */
    private fun getHeightRangeListFromResponse(response: HeightRangeListResponse): List<HeightRangeEntry> {
        val heightRangeList = mutableListOf<HeightRangeEntry>()
        setResponseDataToHeightList(
            response.cmRange.filterRange,
            heightRangeList,
            HeightRangeType.FILTER_RANGE.type,
            MeasurementType.METRIC.measurementSystem
        )
        setResponseDataToHeightList(
            response.cmRange.inputRange,
            heightRangeList,
            HeightRangeType.INPUT_RANGE.type,
            MeasurementType.METRIC.measurementSystem
        )
        setResponseDataToHeightList(
            response.inchRange.filterRange,
            heightRangeList,
            HeightRangeType.FILTER_RANGE.type,
            MeasurementType.IMPERIAL.measurementSystem
        )
        setResponseDataToHeightList(
            response.inchRange.inputRange,
            heightRangeList,
            HeightRangeType.INPUT_RANGE.type,
            MeasurementType.IMPERIAL.measurementSystem
        )
        return heightRangeList
    }

    /**
     * Appends to the caller's list, passing lowerBound, upperBound, gender and interval through
     * unchanged, then the given measurement and type.
     */
    private fun setResponseDataToHeightList(
        rangeResponseList: List<HeightRangeDataResponse>,
        rangeList: MutableList<HeightRangeEntry>,
        type: Int,
        measurement: Int,
    ) {
        for (heightItem in rangeResponseList) {
            rangeList.add(
                HeightRangeEntry(
                    heightItem.lowerBound,
                    heightItem.upperBound,
                    heightItem.gender,
                    heightItem.interval,
                    measurement,
                    type
                )
            )
        }
    }

    /**
     * Holds eight filter ranges, one for each gender in each unit, and two input ranges for ALL.
     * Following the argument order in setResponseDataToHeightList, the imperial ALL filter entry
     * runs from 22 to 80 with interval 2.
     */
    private fun getDefaultHeightRange(): List<HeightRangeEntry> {
        val heightRangeList = mutableListOf<HeightRangeEntry>()
        // **** Height Range Type: FILTER_RANGE (default) START ****
        heightRangeList.add(
            HeightRangeEntry(
                22,
                80,
                OutfitGender.ALL.value,
                2,
                MeasurementType.IMPERIAL.measurementSystem,
                HeightRangeType.FILTER_RANGE.type
            )
        )
        heightRangeList.add(
            HeightRangeEntry(
                60,
                80,
                OutfitGender.MEN.value,
                2,
                MeasurementType.IMPERIAL.measurementSystem,
                HeightRangeType.FILTER_RANGE.type
            )
        )
        heightRangeList.add(
            HeightRangeEntry(
                60,
                80,
                OutfitGender.WOMEN.value,
                2,
                MeasurementType.IMPERIAL.measurementSystem,
                HeightRangeType.FILTER_RANGE.type
            )
        )
        heightRangeList.add(
            HeightRangeEntry(
                22,
                64,
                OutfitGender.KIDS.value,
                2,
                MeasurementType.IMPERIAL.measurementSystem,
                HeightRangeType.FILTER_RANGE.type
            )
        )
        // Metric filter entries step by 5, against 2 for the imperial ones.
        heightRangeList.add(
            HeightRangeEntry(
                60,
                185,
                OutfitGender.ALL.value,
                5,
                MeasurementType.METRIC.measurementSystem,
                HeightRangeType.FILTER_RANGE.type
            )
        )
        heightRangeList.add(
            HeightRangeEntry(
                160,
                185,
                OutfitGender.MEN.value,
                5,
                MeasurementType.METRIC.measurementSystem,
                HeightRangeType.FILTER_RANGE.type
            )
        )
        heightRangeList.add(
            HeightRangeEntry(
                150,
                175,
                OutfitGender.WOMEN.value,
                5,
                MeasurementType.METRIC.measurementSystem,
                HeightRangeType.FILTER_RANGE.type
            )
        )
        heightRangeList.add(
            HeightRangeEntry(
                60,
                160,
                OutfitGender.KIDS.value,
                5,
                MeasurementType.METRIC.measurementSystem,
                HeightRangeType.FILTER_RANGE.type
            )
        )
        // **** Height Range Type: FILTER_RANGE (default) END ****

        // **** Height Range Type: INPUT_RANGE (default) START ****
        heightRangeList.add(
            HeightRangeEntry(
                20,
                83,
                OutfitGender.ALL.value,
                1,
                MeasurementType.IMPERIAL.measurementSystem,
                HeightRangeType.INPUT_RANGE.type
            )
        )
        // The input ranges step by 1 and are wider than the filter ranges: metric runs 50 to 210
        // and imperial runs 20 to 83.
        heightRangeList.add(
            HeightRangeEntry(
                50,
                210,
                OutfitGender.ALL.value,
                1,
                MeasurementType.METRIC.measurementSystem,
                HeightRangeType.INPUT_RANGE.type
            )
        )
        // **** Height Range Type: INPUT_RANGE (default) END ****

        return heightRangeList
    }

    /**
     * Used only by the restore-everything branch of setDefaultValue.
     */
    private fun getDefaultStylingTipFeatureStatus(): Boolean {
        return false
    }

    /**
     * Returns the live list, which is empty when the titles key was absent, blank or failed to
     * parse.
     */
    override fun getSoldaDorTitle(): List<String> {
        return soldaDorTitleList
    }
}
