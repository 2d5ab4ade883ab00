/*
 * Holds the state of an announcement detail screen. loadAnnouncement picks one of two triggers by
 * announcement type and sets the uuid on it. That trigger's switchMap calls its use case, and both
 * use case outputs feed the single result LiveData. The remaining methods wrap values in Event and
 * push them to LiveData the screen observes, for opening a URL, copying text, showing a detail
 * message and selecting a position.
 */
package com.dorritor.circle.architecture.ui.notification.announcement.detail

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.switchMap

import announcement.AnnouncementBusinessModel as AnnouncementModel

import announcement2.AnnouncementDetailUseCase
import announcement2.DirectMessageDetailUseCase

import app.deeplink.observeResource
import com.dorritor.circle.architecture.common.Event
import com.dorritor.circle.architecture.common.Resource

class NotificationAnnouncementDetailViewModel constructor(
  dmUseCase: DirectMessageDetailUseCase,
  commonAnnouncementDetailUseCase: AnnouncementDetailUseCase
) : ViewModel() {

  private val _result: MediatorLiveData<Resource<AnnouncementModel>> =
    MediatorLiveData()
  val result: LiveData<Resource<AnnouncementModel>> = _result

  private val _detailTrigger = MutableLiveData<Int>()
  /**
   * switchMap calls the use case again for each new uuid and stops forwarding the previous call's
   * LiveData, so only the latest request reaches result.
   */
  private val _detailLiveData = _detailTrigger.switchMap { commonAnnouncementDetailUseCase(it) }
  private val _dmTrigger = MutableLiveData<Int>()
  private val _dmLiveData = _dmTrigger.switchMap { dmUseCase(it) }
  private val _urlLiveData = MutableLiveData<Event<String>>()
  val urlEvent: MutableLiveData<Event<String>> = _urlLiveData
  private val _copyTextLiveData = MutableLiveData<Event<String>>()
  val copyEvent: MutableLiveData<Event<String>> = _copyTextLiveData
  private val _detailCopyTextViewLiveData = MutableLiveData<Event<String?>>()
  val detailCopyTextViewEvent: MutableLiveData<Event<String?>> = _detailCopyTextViewLiveData

  private val _positionEvent = MutableLiveData<Event<Int>>()
  val positionEvent: MutableLiveData<Event<Int>> = _positionEvent

  init {
    // Both the normal and the direct message source feed the same result
    _result.observeResource(_detailLiveData) {
      _result.value = Resource.success(it)
    }
    _result.observeResource(_dmLiveData) {
      _result.value = Resource.success(it)
    }
  }


  fun loadAnnouncement(announcementKeyInfo: NotificationAnnouncementKeyInfo) {
    // Only one trigger is set per call, so loading a direct message leaves the normal source
    // untouched and the other way round.
    when (AnnouncementType.fromKey(announcementKeyInfo.announcementType)) {
      AnnouncementType.NORMAL -> {
        _detailTrigger.value = announcementKeyInfo.uuid
      }
      AnnouncementType.DIRECT_MESSAGE -> {
        _dmTrigger.value = announcementKeyInfo.uuid
      }
    }
  }

  //Position設定
  fun selectPosition(position: Int) {
    // setValue must run on the main thread and notifies observers at once.
    _positionEvent.value = Event(position)
  }

  fun copyText(copyString: String) {
    // postValue may be called from any thread and delivers on the main thread later; if two values
    // are posted before delivery, only the last is seen.
    _copyTextLiveData.postValue(Event(copyString))
  }

  fun openUrl(urlLink: String) {
    _urlLiveData.postValue(Event(urlLink))
  }

  fun showDetailMessage(message: String?) {
    // Unlike copyText and openUrl, this uses setValue, so it must be called on the main thread; a
    // null message is allowed and is wrapped as is.
    _detailCopyTextViewLiveData.value = Event(message)
  }

}
