package com.dorritor.circle.ui.notification

import com.dorritor.circle.data.model.User

/**
 * NotificationFragment: 알림글 목록 갱신시 유저 정보 로딩 성공
 */
private class UserProfileSuccessHandler(
        private val fragment: NotificationFragment) : (User) -> Unit {
    override fun invoke(user: User) {
        // Forwards the loaded user so the fragment owns the UI update.
        fragment.handleUserProfileSuccess(user)
    }
}
