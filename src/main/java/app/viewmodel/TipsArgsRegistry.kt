package app.viewmodel

/**
 * Holds tips detail data in memory, keyed by an integer.
 */
object TipsArgsRegistry {
    private val tipsDetails = mutableMapOf<Int, TipsDetailData>()

    /**
     * Replaces any entry under the same key, and the entry stays until removeTipsDetail.
     */
    fun putTipsDetail(key: Int, data: TipsDetailData) {
        tipsDetails[key] = data
    }

    fun getTipsDetail(key: Int): TipsDetailData? {
        return tipsDetails[key]
    }

    fun removeTipsDetail(key: Int): TipsDetailData? {
        return tipsDetails.remove(key)
    }
}
