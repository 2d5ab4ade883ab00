/*
 * Loads one feed item by its Int id; execute and getFeedItem both return the data source's Single
 * unchanged.
 */
package app.feed.usecase

import app.feed.data.RenleRiaDataSource
import com.dorritor.circle.architecture.domain.common.UseCase
import io.reactivex.Single

class GetFeedItemUseCase constructor(private val feedRepository: RenleRiaDataSource) :
    UseCase<Int, FeedDetail>() {

  override fun execute(parameter: Int): Single<FeedDetail> {
    return getFeedItem(parameter)
  }

  fun getFeedItem(id: Int): Single<FeedDetail> {
    return feedRepository.getFeedItem(id)
  }
}
