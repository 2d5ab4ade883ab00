/*
 * Loads an outfit by its String id. It then writes that id, parsed as an Int, into the result's
 * selectedCount before the Single emits the result.
 */
package app.feed.usecase

import app.feed.data.RenleRiaDataSource
import app.notification.OutfitInfo
import com.dorritor.circle.internal.DefaultScheduler
import com.dorritor.circle.architecture.domain.common.UseCase
import io.reactivex.Single

class GetOutfitUseCase constructor(private val feedRepository: RenleRiaDataSource) :
    UseCase<String, OutfitInfo>(DefaultScheduler()) {

  override fun execute(parameter: String): Single<OutfitInfo> {
    return getOutfit(parameter)
  }

  fun getOutfit(parameters: String): Single<OutfitInfo> {
    return feedRepository.getOutfit(parameters).map<OutfitInfo> { this.withParsedId(parameters, it) }
  }

  private fun withParsedId(parameters: String, info: OutfitInfo): OutfitInfo {
    // For "42", selectedCount becomes 42. A non-numeric id makes parseInt throw
    // NumberFormatException inside map, which fails the Single.
    info.selectedCount = Integer.parseInt(parameters)
    return info
  }
}
