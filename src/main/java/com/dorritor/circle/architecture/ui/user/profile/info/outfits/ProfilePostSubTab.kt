/*
 * Describes one sub-tab of the posts pager, whose type decides which fragment and title it
 * supplies. Both child fragments are built in init for every instance, even though only the one
 * matching the type is returned. The nested enum links each tab to a title resource and pager
 * index, and turns a position and owner flag into an analytics event name.
 */
package com.dorritor.circle.architecture.ui.user.profile.info.outfits

import androidx.fragment.app.Fragment
import com.fastretailing.renleria.R
import com.dorritor.circle.architecture.ui.user.profile.info.baseoutfit.BaseProfileSubTab as SubTab

class ProfilePostSubTab(typeItem: OutfitTabItemType, userId: String, owner: Boolean) : SubTab() {

    private val type: ProfilePostSubTab.OutfitTabItemType
    private val outfitsFragment: OutfitsFragment
    private val tipsFragment: TipsFragment

    init {
        type = typeItem
        // Both fragments are created here, so createFragment returns the same instance on every
        // call instead of building a new one.
        outfitsFragment = OutfitsFragment.newInstance(userId, owner)
        tipsFragment = TipsFragment.newInstance(userId, owner)
    }

    override fun createFragment(): Fragment {
        return when (type) {
            OutfitTabItemType.CHILD_OUTFIT -> outfitsFragment
            OutfitTabItemType.CHILD_TIPS -> tipsFragment
        }
    }

    override fun getTitleResId(): Int {
        return when (type) {
            OutfitTabItemType.CHILD_OUTFIT -> return OutfitTabItemType.CHILD_OUTFIT.titleResourceId
            OutfitTabItemType.CHILD_TIPS -> return OutfitTabItemType.CHILD_TIPS.titleResourceId
        }
    }

    /**
     * Each index must equal the order in which ProfilePostHomeFragment.bindUi adds its tabs, since
     * positions are matched against it.
     */
    enum class OutfitTabItemType(val titleResourceId: Int, val index: Int) {
        CHILD_OUTFIT(R.string.profile_tab_outfits, 0),
        CHILD_TIPS(R.string.profile_tab_tips, 1);

        companion object {
            private const val UBT_TAB_BAR_OUTFITS = "BtnOutfits"
            private const val UBT_TAB_BAR_TIPS = "BtnTips"
            private const val UBT_BUTTON_OUTFITS = "BtnPosts_Outfit"
            private const val UBT_BUTTON_TIPS = "BtnPosts_Tips"

            /**
             * For example, position 1 with owner true gives "BtnPosts_Tips", while for a visitor
             * it gives "BtnTips". Positions other than 0 or 1 give an empty string.
             */
            fun getAnalyticsName(position: Int, owner: Boolean): String {
                return when (position) {
                    CHILD_OUTFIT.index -> {
                        if (owner) {
                            UBT_BUTTON_OUTFITS
                        } else {
                            UBT_TAB_BAR_OUTFITS
                        }
                    }
                    CHILD_TIPS.index -> {
                        if (owner) {
                            UBT_BUTTON_TIPS
                        } else {
                            UBT_TAB_BAR_TIPS
                        }
                    }
                    else -> ""
                }
            }
        }
    }
}
