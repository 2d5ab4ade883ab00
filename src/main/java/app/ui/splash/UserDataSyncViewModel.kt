/*
 * A ViewModel that forwards every UserProfileController call to the delegate passed in.
 */
package app.ui.splash

import androidx.lifecycle.ViewModel
import app.viewmodel.UserProfileController

class UserDataSyncViewModel(
        private val userDataSyncDelegate : UserProfileController)
    : UserProfileController by userDataSyncDelegate, ViewModel()
