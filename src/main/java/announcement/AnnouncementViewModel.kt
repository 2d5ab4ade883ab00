package announcement

import androidx.lifecycle.E_2
import androidx.lifecycle.d0_2
import androidx.lifecycle.e0_2
import announcement2.AnnouncementListUseCase

class AnnouncementViewModel(useCase: AnnouncementListUseCase) : e0_2() {

    /**
     * Each new value posted to page triggers AnnouncementLoader.
     */
    private val page = E_2<Int>()

    val announcements = d0_2.f(page, AnnouncementLoader(
            useCase
        )
    )

    private val directMessage = E_2<AnnouncementBusinessModel>()
    /**
     * Exposes the same instance as directMessage under its declared type.
     */
    val directMessage2: E_2<AnnouncementBusinessModel> = directMessage

    var isVisible = false

    var isEnabled = true

    fun postDirectMessage(announcementDirectMessage: AnnouncementBusinessModel) {
        this.directMessage.o(announcementDirectMessage)
    }

    /**
     * Requests the first page, which starts a new load
     */
    fun retry() {
        page.o(1)
    }

    companion object
}
