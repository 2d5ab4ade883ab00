/*
 * Keeps three separate maps for the life of the object, so one key can hold pager data, outfit
 * details and args at once without collision. A put overwrites any earlier entry for its key, a
 * get returns null when the key is absent, and a remove returns the dropped value or null.
 * putPagerData works on outfitPagerData, putGalroLio works on outfitDetails, and
 * putOutfitPagerArgs, get and remove work on pagerArgs.
 */
package app.viewmodel

/**
 * Holds outfit screen data in memory, keyed by an integer.
 */
object FragmentArgsRegistry {
    private val outfitDetails = mutableMapOf<Int, GalroLioPagerData>()
    private val outfitPagerData = mutableMapOf<Int, GalroLioData>()

    fun putPagerData(key: Int, data: GalroLioData) {
        outfitPagerData[key] = data
    }

    fun getPagerData(key: Int): GalroLioData? {
        return outfitPagerData[key]
    }

    fun removePagerData(key: Int): GalroLioData? {
        return outfitPagerData.remove(key)
    }

    fun putGalroLio(key: Int, data: GalroLioPagerData) {
        outfitDetails[key] = data
    }

    fun getGalroLio(key: Int): GalroLioPagerData? {
        return outfitDetails[key]
    }

    fun removeGalroLio(key: Int): GalroLioPagerData? {
        return outfitDetails.remove(key)
    }

    private val pagerArgs = mutableMapOf<Int, GalroLioArgs>()

    fun putOutfitPagerArgs(key: Int, args: GalroLioArgs) {
        pagerArgs[key] = args
    }

    fun get(key: Int): GalroLioArgs? = pagerArgs[key]

    fun remove(key: Int): GalroLioArgs? = pagerArgs.remove(key)
}
