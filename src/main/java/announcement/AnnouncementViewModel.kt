/*
 * Keeps the announcement list and the latest direct message for the screen. Setting the page, as
 * retry does, triggers a new load.
 */
package announcement

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.ViewModel
import announcement2.AnnouncementListUseCase

class AnnouncementViewModel(useCase: AnnouncementListUseCase) : ViewModel() {

    private val page = MutableLiveData<Int>()

    /**
     * switchMap drops the previous load's LiveData each time page changes and observes the one the
     * loader returns.
     */
    val announcements = page.switchMap(AnnouncementLoader(
            useCase
        )
    )

    private val directMessage = MutableLiveData<AnnouncementBusinessModel>()
    /**
     * Exposes the same LiveData instance as the private field, so outside code can also set its
     * value.
     */
    val directMessage2: MutableLiveData<AnnouncementBusinessModel> = directMessage

    var isVisible = false

    var isEnabled = true

    fun postDirectMessage(announcementDirectMessage: AnnouncementBusinessModel) {
        this.directMessage.setValue(announcementDirectMessage)
    }

    /**
     * Requests the first page, which starts a new load
     */
    fun retry() {
        page.setValue(1)
    }

    companion object
}
