/*
 * Maps a tab type to the fragment and title string shown for that tab on the discover screen, and
 * turns a position number back into a tab type. Each DiscoverTab is built around one TabItemType.
 * getFragment and getTitleResId both switch on that type, while TabItemType.fromIndex converts an
 * index into the matching constant.
 */
package com.dorritor.circle.architecture.ui.discover

import androidx.fragment.app.Fragment
import com.fastretailing.renleria.R
import com.dorritor.circle.architecture.ui.discover.hashtag.DiscoverHashTagFragment
import com.dorritor.circle.architecture.ui.discover.item.DiscoverItemFragment
import com.dorritor.circle.architecture.ui.discover.outfit.DiscoverOutfitFragment
import com.dorritor.circle.architecture.ui.discover.user.DiscoverUserFragment

class DiscoverTab(private val typeItem: TabItemType) {
    /**
     * All four fragments are created when the tab is constructed, whatever typeItem is.
     * getFragment hands back only the one matching typeItem, and returns that same instance on
     * every call.
     */
    private val outfitFragment = DiscoverOutfitFragment()
    private val itemFragment = DiscoverItemFragment()
    private val userFragment = DiscoverUserFragment()
    private val hashTagFragment = DiscoverHashTagFragment()

    fun getFragment(): Fragment {
        return when (typeItem) {
            TabItemType.ITEM_OUTFIT -> {
                outfitFragment
            }
            TabItemType.ITEM_ITEM -> {
                itemFragment
            }
            TabItemType.ITEM_USER -> {
                userFragment
            }
            TabItemType.ITEM_HASHTAG -> {
                hashTagFragment
            }
        }
    }

    /**
     * Equivalent to typeItem.titleResourceId, since each branch reads the resource of the constant
     * it matched.
     */
    fun getTitleResId(): Int {
        return when (typeItem) {
            TabItemType.ITEM_OUTFIT -> {
                TabItemType.ITEM_OUTFIT.titleResourceId
            }
            TabItemType.ITEM_ITEM -> {
                TabItemType.ITEM_ITEM.titleResourceId
            }
            TabItemType.ITEM_USER -> {
                TabItemType.ITEM_USER.titleResourceId
            }
            TabItemType.ITEM_HASHTAG -> {
                TabItemType.ITEM_HASHTAG.titleResourceId
            }
        }
    }

    /**
     * index is a var on singleton enum constants, so any assignment changes it app-wide and
     * changes what fromIndex matches.
     */
    enum class TabItemType(
        val titleResourceId: Int,
        var index: Int,
        val firebase: String
    ) {
        ITEM_OUTFIT(
            R.string.shared_tab_outfits,
            0,
            "TopRanking_Outfit_TabButton"
        ),
        ITEM_ITEM(
            R.string.shared_tab_items,
            1,
            "TopRanking_Item_TabButton"
        ),
        ITEM_USER(
            R.string.textSearch_tab_people,
            2,
            "TopRanking_User_TabButton"
        ),
        ITEM_HASHTAG(
            R.string.shared_tab_hashtag,
            3,
            "TopRanking_Hashtag_TabButton"
        );

        companion object {
            /**
             * Branches are tried top to bottom against the current index values. An unmatched
             * number such as 7 or -1 falls back to ITEM_HASHTAG, just as 3 does.
             */
            fun fromIndex(index: Int): TabItemType {
                return when (index) {
                    ITEM_OUTFIT.index -> ITEM_OUTFIT
                    ITEM_ITEM.index -> ITEM_ITEM
                    ITEM_USER.index -> ITEM_USER
                    ITEM_HASHTAG.index -> ITEM_HASHTAG
                    else -> ITEM_HASHTAG
                }
            }
        }
    }
}
