/*
 * Turns a request for one announcement into a shared detail result. loadAnnouncement sets the id
 * on one of two triggers, chosen by announcement type. Each trigger is switch-mapped through a use
 * case that returns LiveData. Both mapped streams feed detailResult, whose callbacks set each
 * value they receive wrapped in Resource.success. Separate event streams carry page, title, copy
 * and link actions from UI calls to observers.
 */
package com.dorritor.circle.architecture.ui.notification.announcement.detail

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.ViewModel
import announcement.AnnouncementBusinessModel as Announcement
import com.dorritor.circle.architecture.domain.usecases.notification.announcement.AnnouncementDirectMessageUseCase
import com.dorritor.circle.architecture.domain.usecases.notification.announcement.CommonAnnouncementDetailUseCase
import com.dorritor.circle.architecture.extension.addResource
import com.dorritor.circle.architecture.common.Event
import com.dorritor.circle.architecture.common.Resource

class AnnouncementDetailViewModel(
    dmUseCase: AnnouncementDirectMessageUseCase,
    commonAnnouncementDetailUseCase: CommonAnnouncementDetailUseCase
) : ViewModel() {
    private val detailResult = MediatorLiveData<Resource<Announcement>>()
    val detail: LiveData<Resource<Announcement>> = detailResult

    private val normalTrigger = MutableLiveData<Int>()
    /**
     * The mapper runs only while detail has an active observer. Each new id replaces the LiveData
     * returned for the previous id, so later emissions from an older request are no longer
     * forwarded.
     */
    private val normalDetail = normalTrigger.switchMap(CommonDetailMapper(commonAnnouncementDetailUseCase))
    private val directMessageTrigger = MutableLiveData<Int>()
    private val directMessageDetail = directMessageTrigger.switchMap(DirectMessageMapper(dmUseCase))

    private val urlLinkEvent = MutableLiveData<Event<String>>()
    val urlLinkEvents: MutableLiveData<Event<String>> = urlLinkEvent

    private val copyEvent = MutableLiveData<Event<String>>()
    val copyEvents: MutableLiveData<Event<String>> = copyEvent

    private val titleEvent = MutableLiveData<Event<String?>>()
    val titleEvents: MutableLiveData<Event<String?>> = titleEvent

    private val pageEvent = MutableLiveData<Event<Int>>()
    val pageEvents: MutableLiveData<Event<Int>> = pageEvent

    init {
        detailResult.addResource(normalDetail) {
            detailResult.value = Resource.success(it)
        }
        detailResult.addResource(directMessageDetail) {
            detailResult.value = Resource.success(it)
        }
    }

    fun loadAnnouncement(announcementKeyInfo: NotificationAnnouncementKeyInfo) {
        // Any type other than NORMAL or DIRECT_MESSAGE returns early, which leaves both triggers
        // and the current detail unchanged.
        val trigger = when (AnnouncementType.fromKey(announcementKeyInfo.announcementType)) {
            AnnouncementType.NORMAL -> normalTrigger
            AnnouncementType.DIRECT_MESSAGE -> directMessageTrigger
            else -> return
        }
        // Uses setValue, so this must run on the main thread.
        trigger.value = announcementKeyInfo.uuid
    }

    fun setPage(page: Int) {
        pageEvent.value = Event(page)
    }

    fun copyText(copyString: String) {
        // postValue may be called from any thread and delivers on the main thread; if several
        // posts happen before delivery, observers see only the last one.
        copyEvent.postValue(Event(copyString))
    }

    fun openUrl(urlLink: String) {
        urlLinkEvent.postValue(Event(urlLink))
    }

    fun showTitle(title: String?) {
        // Like setPage, this uses setValue, so unlike copyText and openUrl it must be called on
        // the main thread.
        titleEvent.value = Event(title)
    }

    // Loads the common announcement detail for the requested id.
    private class CommonDetailMapper(private val useCase: CommonAnnouncementDetailUseCase) :
        (Int) -> LiveData<Resource<Announcement>> {
        override fun invoke(announcementId: Int): LiveData<Resource<Announcement>> {
            return useCase(announcementId)
        }
    }

    // Loads the direct message announcement detail for the requested id.
    private class DirectMessageMapper(private val useCase: AnnouncementDirectMessageUseCase) :
        (Int) -> LiveData<Resource<Announcement>> {
        override fun invoke(announcementId: Int): LiveData<Resource<Announcement>> {
            return useCase(announcementId)
        }
    }
}
