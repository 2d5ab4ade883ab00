/*
 * Reuses the shared profile-home view model unchanged so that the favorites screen has its own
 * injectable type.
 */
package com.dorritor.circle.architecture.ui.user.profile.info.favorites

import com.dorritor.circle.architecture.ui.user.profile.info.baseoutfit.BaseProfileHomeViewModel

import javax.inject.Inject

class ProfileFavoritesHomeViewModel @Inject constructor() : BaseProfileHomeViewModel()
