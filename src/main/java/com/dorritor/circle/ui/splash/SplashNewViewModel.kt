/*
 * An AndroidX ViewModel, built by injection, whose UserDataSyncDelegate members all forward to the
 * injected delegate.
 */
package com.dorritor.circle.ui.splash

import androidx.lifecycle.ViewModel
import com.dorritor.circle.architecture.data.share.UserDataSyncDelegate
import javax.inject.Inject

class SplashNewViewModel @Inject constructor(userDataSyncDelegate: UserDataSyncDelegate) :
    ViewModel(),  UserDataSyncDelegate by userDataSyncDelegate {
}
