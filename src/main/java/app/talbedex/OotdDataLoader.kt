/*
 * Fetches one page of OotdDetailResponse data from RenleRiaService, forwarding paging and optional
 * filter arguments.
 */
package app.talbedex

import com.dorritor.circle.architecture.data.api.RenleRiaService
import com.dorritor.circle.data.source.remote.response.OotdDetailResponse

import io.reactivex.Single

class OotdDataLoader(
    private val api: RenleRiaService
) {
    fun fetchOotdData(
        page: Int,
        genderOotdList: List<Int>?,
        title: String?,
        subTitle: String?,
        filter: String?
    ): Single<OotdDetailResponse> {
        // Arguments go through unchanged and in order, nulls included, and the Single is returned
        // without being subscribed.
        return api
            .getOotdDataFromServer(
                page,
                genderOotdList,
                title,
                subTitle,
                filter
            )
    }
}
