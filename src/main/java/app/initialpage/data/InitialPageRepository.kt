/*
 * The initial page use cases read and delete data through this repository. getUsersPage takes its
 * ids as one comma-separated string, which the trending and history use cases build with
 * joinToString.
 */
package app.initialpage.data

import com.dorritor.circle.architecture.data.entities.InitialPageHistoryEntity
import com.dorritor.circle.architecture.data.entities.InitialPageTrendingEntity
import com.dorritor.circle.architecture.data.entities.InitialPageTrendingUserEntity

import com.dorritor.circle.architecture.data.api.RenleRiaService

import io.reactivex.Completable
import io.reactivex.Single

/**
 * Thin pass-through to RenleRiaService; each call maps to one API request and returns the
 * service's Rx type unchanged.
 */
class InitialPageRepository(private val api: RenleRiaService) {

    fun getTrendingPage(page: Int): Single<InitialPageTrendingEntity> =
            api.getInitialPageTrending(page)

    /**
     * Both page and count go straight to the service, so any paging limits are the API's.
     */
    fun getHistoryPage(page: Int, count: Int): Single<InitialPageHistoryEntity> =
            api.getInitialPageHistory(page, count)

    /**
     * InitialPageDeleteUseCase reaches this call through both of its entry points.
     */
    fun deleteHistoryPage(page: Int): Completable =
            api.deleteInitialPageHistory(page)

    /**
     * userIds comes in already joined, for example "12,40" for two users.
     */
    fun getUsersPage(userIds: String): Single<InitialPageTrendingUserEntity> =
            api.getInitialPageUsers(userIds)
}
