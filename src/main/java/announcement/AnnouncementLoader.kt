package announcement

import androidx.lifecycle.A_2
import announcement2.AnnouncementListUseCase
import app.ui.list.PagingStatus

class AnnouncementLoader(private val useCase: AnnouncementListUseCase) : Function1<Int, A_2<PagingStatus<List<AnnouncementBusinessModel>>>> {
    /**
     * The page number is ignored; every call fetches the same list.
     */
    override fun invoke(page: Int): A_2<PagingStatus<List<AnnouncementBusinessModel>>> {
        return useCase.fetchItems(Unit)
    }
}
