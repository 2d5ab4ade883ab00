/*
 * Exposes the initial search page's data calls as Rx streams: each method hands its arguments
 * straight to the injected RenleRiaService and returns that call's Single or Completable
 * unchanged. Nothing is cached, combined or kept between calls, so any paging, limits or category
 * handling happen behind the service.
 */
package com.dorritor.circle.architecture.data.repositories.search.initial

import com.dorritor.circle.architecture.data.api.RenleRiaService
import com.dorritor.circle.architecture.data.entities.InitialPageHistoryEntity
import com.dorritor.circle.architecture.data.entities.InitialPageTrendingEntity
import com.dorritor.circle.architecture.data.entities.InitialPageTrendingUserEntity
import io.reactivex.Completable
import io.reactivex.Single
import javax.inject.Inject

class InitialPageRepository @Inject constructor(private val api: RenleRiaService) {

    fun getInitialPageHistory(resultLimit: Int, tabCategory: Int): Single<InitialPageHistoryEntity> {
        return api.getInitialPageHistory(resultLimit, tabCategory)
    }

    fun getInitialPageTrending(tabCategory: Int): Single<InitialPageTrendingEntity> {
        return api.getInitialPageTrending(tabCategory)
    }

    fun deleteInitialPageHistory(tabCategory: Int): Completable {
        return api.deleteInitialPageHistory(tabCategory)
    }

    /**
     * userIds goes to getInitialPageUsers as a single String, with no splitting, joining or checks
     * done here.
     */
    fun getInitialPageTrendingUser(userIds: String): Single<InitialPageTrendingUserEntity> {
        return api.getInitialPageUsers(userIds)
    }

}
