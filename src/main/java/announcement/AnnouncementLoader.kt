package announcement

import androidx.lifecycle.LiveData
import announcement2.AnnouncementListUseCase
import app.ui.list.PagingStatus

class AnnouncementLoader(private val useCase: AnnouncementListUseCase) : Function1<Int, LiveData<PagingStatus<List<AnnouncementBusinessModel>>>> {
    /**
     * The page number is ignored; every call fetches the same list.
     */
    override fun invoke(page: Int): LiveData<PagingStatus<List<AnnouncementBusinessModel>>> {
        return useCase.fetchItems(Unit)
    }
}
