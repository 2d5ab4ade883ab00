package com.dorritor.circle.architecture.ui.user.profile.info

import androidx.lifecycle.ViewModelProvider
import com.dorritor.circle.architecture.base.NewBaseFragment
import javax.inject.Inject

/**
 * A user's profile, the user tab's first screen: the user's header and the tabs of [UserProfileTab].
 */
class UserProfileFragment : NewBaseFragment() {

    @Inject
    lateinit var viewModelProvider: ViewModelProvider.Factory

    override fun onBindViewModel() {
    }

    override fun getCurrentScreenFirebaseName(): String = SCREEN_NAME

    companion object {
        /** The screen name the profile and its tabs report their events under. */
        const val SCREEN_NAME = "UserProfile"

        /** True while the profile is the screen shown; its tabs track what is seen only then. */
        var isSelected = false
    }
}
