/*
 * Fetches a feed list by passing the limit and maxFeedDateTime of GetFeedListParams to the data
 * source and returning its Single unchanged. The base UseCase is given a new DefaultScheduler.
 */
package app.feed.usecase

import app.feed.data.RenleRiaDataSource
import com.dorritor.circle.internal.DefaultScheduler
import com.dorritor.circle.architecture.domain.common.UseCase
import io.reactivex.Single

class GetFeedListUseCase constructor(private val feedRepository: RenleRiaDataSource) :
    UseCase<GetFeedListParams, Feeds>(DefaultScheduler()) {

  override fun execute(parameter: GetFeedListParams): Single<Feeds> {
    return getFeedList(parameter)
  }

  fun getFeedList(parameters: GetFeedListParams): Single<Feeds> {
    return feedRepository.getFeedList(parameters.limit, parameters.maxFeedDateTime)
  }
}
