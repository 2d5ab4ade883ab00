package com.dorritor.circle.ui.notification

/**
 * NotificationFragment: 알림글 목록 갱신시 유저 정보 로딩 실패
 */
private class UserProfileErrorHandler(
        private val fragment: NotificationFragment) : (Throwable) -> Unit {
    override fun invoke(err: Throwable) {
        // Only forwards; the fragment decides how the failure is shown.
        fragment.handleGetUserProfileError(err)
    }
}
