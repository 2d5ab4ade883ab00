/*
 * Pages one ExploreGalroLioFragment per outfits entry in a ViewPager2, registering each created
 * fragment's outfit id and fragmentHashCode with OutfitSyncManager.
 */
package com.dorritor.circle.architecture.ui.explore

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.dorritor.circle.architecture.data.share.GalroLioData
import com.dorritor.circle.architecture.data.share.OutfitSyncManager

class GalroLioFragmentStateAdapter(
    val outfits: List<SwipeGalroLio>,
    fragment: Fragment,
    val fragmentHashCode: Int = -1
) : FragmentStateAdapter(fragment) {

    override fun getItemCount(): Int {
        return outfits.size
    }

    override fun createFragment(position: Int): Fragment {
        val fragment = ExploreGalroLioFragment()
        // The entry is keyed by the new fragment's own hashCode and saved before the fragment is
        // handed to the pager.
        OutfitSyncManager.saveGalroLioData(fragment.hashCode(), GalroLioData(outfits[position].outfitId, fragmentHashCode))
        return fragment
    }
}
