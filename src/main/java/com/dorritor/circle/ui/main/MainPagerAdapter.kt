package com.dorritor.circle.ui.main

import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

class MainPagerAdapter(fragmentManager: FragmentManager, private val mainTabs: List<MainTab>) :
    FragmentStatePagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    /**
     * Fails with a null-pointer exception if a tab's item is null; only the current fragment is
     * resumed.
     */
    override fun getItem(position: Int): Fragment = mainTabs[position].item!!

    override fun getCount() = mainTabs.size

    /** The page fragment the pager holds at [position] (the one it added, or a new one). */
    fun getItem(container: ViewGroup, position: Int): Fragment = instantiateItem(container, position) as Fragment
}
