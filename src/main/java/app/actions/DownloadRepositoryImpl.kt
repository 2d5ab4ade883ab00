/*
 * Fulfils a prefetch by wrapping the page number in a DataDownLoad request and returning the
 * service's Completable unchanged.
 */
package app.actions

import com.dorritor.circle.architecture.data.api.RenleRiaService
import com.dorritor.circle.architecture.data.entities.request.DataDownLoad
import io.reactivex.Completable

class DownloadRepositoryImpl(private val api: RenleRiaService): PrefetchAction {

    override fun prefetch(nextPage: Int): Completable {
        return api.downLoadRequest(DataDownLoad(nextPage))
    }

}
