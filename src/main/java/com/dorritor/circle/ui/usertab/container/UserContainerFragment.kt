package com.dorritor.circle.ui.usertab.container

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.dorritor.circle.R
import com.dorritor.circle.data.source.LocalRepository
import com.dorritor.circle.extension.getUserIdFromToken
import com.dorritor.circle.ui.notification.container.NotificationContainerFragment
import com.dorritor.circle.architecture.ui.user.profile.info.UserProfileFragment
import app.extensions.NavigationHelper
import org.jetbrains.anko.AnkoContext

/**
 * The user tab: a tab container like the notification tab's, with the signed-in user's profile as
 * its first screen and every screen opened from it stacked in [R.id.userMainContainer].
 */
class UserContainerFragment : NotificationContainerFragment() {

    override fun getContainerId(): Int = R.id.userMainContainer

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        return UserContainerFragmentUI().createView(AnkoContext.create(requireContext(), this))
    }

    /** The licences entry of the settings screen. */
    override fun openOnboarding() = openRankingSelect()

    override fun showNotificationHome() {
        // The session's user, a guest's too (a guest's log-in stores no user id, only the token naming it).
        val userId = LocalRepository(requireContext()).getAccessToken()?.token?.getUserIdFromToken()?.toString() ?: ""
        NavigationHelper.replaceFragment(this, getContainerId(), UserProfileFragment.newInstance(true, userId, false))
    }
}
