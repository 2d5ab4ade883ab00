/*
 * Refreshes the notification list when it is invoked. When the activity is locked, it schedules a
 * retry instead. Otherwise, if the parent's notification stack is currently showing a
 * NotificationFragment, it shows loading, reloads the user profile and resets paging and the list.
 * It then queues loading the next page once the activity is idle.
 */
package com.dorritor.circle.ui.notification

import android.view.View
import com.dorritor.circle.util.FragmentNavigator
import com.dorritor.circle.ui.base.BaseActivity
import com.dorritor.circle.ui.base.BaseFragment
import com.dorritor.circle.ui.main.MainActivity
import com.dorritor.circle.util.applySchedulers
import io.reactivex.functions.Consumer

/**
 * NotificationFragment: 알림글 목록 갱신처리
 */
private class NotificationRefresher(
        private val activity: MainActivity,
        private val fragment: NotificationFragment) : () -> Unit {
    override fun invoke() {
        // While the activity is locked, nothing is reset. The refresh is deferred through
        // scheduleRefreshRetry.
        if (!(fragment.activity as BaseActivity).isLocked) {
            fragment.parentFragment?.let { parent ->
                if (parent is BaseFragment) {
                    //현재 보고 있는 화면이 자기 자신이면 처리
                    if (FragmentNavigator.currentFragment(parent, parent.keyNotification)
                            is NotificationFragment) {
                        fragment.isRefreshing = true
                        fragment.isLoadingVisible = true
                        // The empty view is hidden and the loading view shown while the list is rebuilt.
                        fragment.ui.loadingView.visibility = View.VISIBLE
                        fragment.ui.emptyView.visibility = View.GONE
                        //유저 프로파일 정보 로딩
                        fragment.viewModel.userProfile
                                .applySchedulers()
                                .subscribe(
                                        Consumer(UserProfileSuccessHandler(fragment)),
                                        Consumer(UserProfileErrorHandler(fragment))
                                )
                        // Paging restarts at page 1 with index 0. hasMore is false until the next
                        // load reports otherwise.
                        fragment.viewModel.page = 1
                        fragment.viewModel.startIndex = 0
                        fragment.viewModel.hasMore = false
                        fragment.viewModel.notificationList.clear()
                        // The adapter is notified right after the clear so it stops showing the
                        // removed items.
                        fragment.adapterNotification.notifyDataSetChanged()
                        fragment.ui.recyclerView.visibility = View.GONE
                        fragment.ui.recyclerView.scrollToPosition(0)
                        fragment.viewModel.resetPaging()
                    }
                }
            }
            // This runs whenever the activity is not locked, even if the current-screen check
            // above failed and no reset happened.
            activity.runWhenIdle {
                fragment.viewModel.loadNextPage()
            }
        } else {
            fragment.scheduleRefreshRetry()
        }
    }
}
