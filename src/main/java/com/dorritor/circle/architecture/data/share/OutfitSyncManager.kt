/*
 * Process-wide memory store of GalroLio pager and detail data, each held in its own map keyed by
 * integer until removed.
 */
package com.dorritor.circle.architecture.data.share

object OutfitSyncManager {

    private val pagerDataHashMap: MutableMap<Int, GalroLioPagerData> = LinkedHashMap()

    fun getGalroLioPagerData(key: Int): GalroLioPagerData? = pagerDataHashMap[key]

    /**
     * Saving under an existing key replaces the earlier entry.
     */
    fun saveGalroLioPagerData(key: Int, data: GalroLioPagerData) {
        pagerDataHashMap[key] = data
    }

    fun removeGalroLioPagerData(key: Int) = pagerDataHashMap.remove(key)

    private val detailDataHashMap: MutableMap<Int, GalroLioData> = LinkedHashMap()

    fun getGalroLioData(key: Int): GalroLioData? = detailDataHashMap[key]

    fun saveGalroLioData(key: Int, data: GalroLioData) {
        detailDataHashMap[key] = data
    }

    /**
     * Returns the removed entry, or null if the key was absent.
     */
    fun removeGalroLioData(key: Int): GalroLioData? = detailDataHashMap.remove(key)
}
