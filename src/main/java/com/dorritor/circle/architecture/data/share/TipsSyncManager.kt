/*
 * Keeps TipsDetailData in one process-wide map keyed by int and shared by every caller, where
 * saving an existing key overwrites its entry.
 */
package com.dorritor.circle.architecture.data.share

object TipsSyncManager {

    private val tipsDetailDataHashMap: MutableMap<Int, TipsDetailData> = mutableMapOf()

    /**
     * Returns null for a key never saved or already removed.
     */
    fun getTipsDetailData(key: Int) = tipsDetailDataHashMap[key]

    fun saveTipsDetailData(key: Int, data: TipsDetailData) {
        tipsDetailDataHashMap[key] = data
    }

    fun removeTipsDetailData(key: Int) = tipsDetailDataHashMap.remove(key)
}
