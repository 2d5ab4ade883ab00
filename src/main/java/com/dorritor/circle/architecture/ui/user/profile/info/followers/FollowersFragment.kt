/*
 * Follower variant of BaseFollowerFragment whose hooks all call loadFollowers. Scrolling appends a
 * page with the current search text, while a search or the first load restarts at page 1 with a
 * refresh. newInstance puts the user id and scheme flag into the fragment arguments.
 */
package com.dorritor.circle.architecture.ui.user.profile.info.followers

import android.os.Bundle

class FollowersFragment : BaseFollowerFragment() {
    override val isFollowers = true

    override fun loadPage(page: Int) {
        viewModel.loadFollowers(userId, binding.searchEdit.text.toString(), page, false)
    }

    override fun performSearch() {
        viewModel.loadFollowers(userId, binding.searchEdit.text.toString(), 1, true)
    }

    companion object {
        fun newInstance(idUser: String, isOpenFromScheme: Boolean): FollowersFragment {
            val args = Bundle()
            args.putString("id_user_app", idUser)
            args.putBoolean("KEY_IS_OPEN_FROM_SCHEME", isOpenFromScheme)
            val fragment = FollowersFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun initData() {
        viewModel.loadFollowers(userId = userId, isRefresh = true)
    }
}
