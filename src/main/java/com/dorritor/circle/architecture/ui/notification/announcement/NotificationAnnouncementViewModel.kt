/*
 * Drives the announcement list. refresh() pushes a value into a trigger LiveData, and dataList
 * switch-maps each trigger to a fresh use-case call whose Resource result the screen observes.
 * Tapping a row posts its model to a navigation LiveData.
 */
package com.dorritor.circle.architecture.ui.notification.announcement

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.switchMap
import com.dorritor.circle.architecture.common.Resource
import com.dorritor.circle.architecture.domain.usecases.notification.announcement.AnnouncementUseCase
import javax.inject.Inject

class NotificationAnnouncementViewModel @Inject constructor(useCase: AnnouncementUseCase) : ViewModel() {
    companion object {
        const val REGEX_URL =
            "(?:(?:https?|ftp|file|stylehintapp):\\/\\/)((?:[-A-Z0-9+&#%=~_|$?!,.])*:(?:\\([-A-Z0-9+&#%=~_|$?!,.]*\\)|[-A-Z0-9+&#%=~_|$?!,.])*@)?((?:\\([-A-Z0-9+&#%=~_|\$?!:,.]*\\)|[-A-Z0-9+&#%=~_|$?!,]|\\.[-A-Z0-9+&#%=~_]|:[0-9]+)*)(\\/(?:\\([-A-Z0-9+&@#\\/%=~_|$?!:,.]*\\)|[-A-Z0-9+&@#\\/%=~_|$?!:,.])*)?(?:\\([-A-Z0-9+&@#\\/%=~_|\$?!:,.]*\\)|[A-Z0-9+&@#\\/%=~_|$])"
    }

    var alreadyCallApiSuccess = false
    var isFirstLoadData = true

    private var _refresh = MutableLiveData<Int>()
    /**
     * switchMap drops the previous call's LiveData when a new trigger arrives, so only the latest
     * load reaches observers. Nothing loads until refresh runs.
     */
    var dataList: LiveData<Resource<List<AnnouncementBusinessModel>>> = _refresh.switchMap {
        useCase.invoke(Unit)
    }

    fun refresh() {
        // MutableLiveData emits on every set, even of the same 1, so each call starts a new load.
        _refresh.value = 1
    }

    private val _navigateToAnnouncementDetail = MutableLiveData<AnnouncementBusinessModel>()
    val navigateToAnnouncementDetail: MutableLiveData<AnnouncementBusinessModel> = _navigateToAnnouncementDetail

    fun navigateToAnnouncementDetail(announcementDirectMessage: AnnouncementBusinessModel) {
        _navigateToAnnouncementDetail.value = announcementDirectMessage
    }
}
