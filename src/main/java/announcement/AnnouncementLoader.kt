/*
 * Adapts the announcement use case into a function from page number to LiveData of resources, so
 * switchMap can call it; each call starts a new use-case run.
 */
package announcement

import androidx.lifecycle.LiveData
import announcement2.AnnouncementListUseCase
import com.dorritor.circle.architecture.common.Resource

class AnnouncementLoader(private val useCase: AnnouncementListUseCase) : Function1<Int, LiveData<Resource<List<AnnouncementBusinessModel>>>> {
    override fun invoke(page: Int): LiveData<Resource<List<AnnouncementBusinessModel>>> {
        return useCase(Unit)
    }
}
