/*
 * Turns a list of outfits into outfit card models by joining each outfit with its author's profile
 * and with the star lookup for the current user. getOutfitCards collects outfit and author ids and
 * reads the user id from the stored access token. It then zips the profile request and the star
 * request, so buildOutfitCards runs only after both have succeeded. The cards keep the input
 * order, one per outfit.
 */
package app.di.factory

import app.extensions.extractUserIdFromJwt
import com.dorritor.circle.data.model.OutfitItem as OutfitItem2
import app.feed.model.OutfitStar
import app.feed.model.OutfitStarsResponse
import app.feed.model.UsersProfileResponse
import app.outfit.api.OutfitApiClient
import com.dorritor.circle.architecture.data.prefs.PreferenceStorage
import com.dorritor.circle.architecture.domain.common.UseCase
import app.user.UserProfileApi
import com.dorritor.circle.architecture.widget.outfitcard.OutfitCardModel
import com.dorritor.circle.data.model.User
import io.reactivex.Single
import io.reactivex.functions.BiFunction

/**
 * The use case to prepare list of Outfit Cards
 */

class OutfitCardsUseCase(
  private val userRepository: UserProfileApi,
  private val outfitRepository: OutfitApiClient,
  private val preferenceStorage: PreferenceStorage
) : UseCase() {

  override fun execute(parameter: Any) = getOutfitCards(parameter as List<OutfitItem2>)


  fun getOutfitCards(parameter: List<OutfitItem2>): Single<ArrayList<OutfitCardModel>> {
    val outfitIdList: ArrayList<Int> = arrayListOf()
    val userIdList: ArrayList<Int> = arrayListOf()
    parameter.let {
      for (outfit in it) {
        outfitIdList.add(outfit.outfitId)
        userIdList.add(outfit.idUserApp)
      }
    }
    // Duplicates are kept: outfits by users 7, 7 and 9 give "7,7,9".
    val userIds = userIdList.joinToString(",")
    // The user id for the star lookup comes from the stored access token, not from the outfits.
    val userId = extractUserIdFromJwt(token = preferenceStorage.getAccessToken())
    // Single.zip emits once both requests succeed; if either fails, the whole Single fails and no
    // cards are built.
    return Single.zip(
        userRepository.getUserProfiles(userIds = userIds),
        outfitRepository.getOutfitStars(outfitIds = outfitIdList, userId = userId),
        BiFunction { it1, it2 ->
          buildOutfitCards(parameter, usersProfileResponse = it1, outfitStarsResponse = it2)
        }
    )
  }

  private fun buildOutfitCards(
    list: List<OutfitItem2>, usersProfileResponse: UsersProfileResponse,
    outfitStarsResponse: OutfitStarsResponse): ArrayList<OutfitCardModel> {

    val outfitCardArray = ArrayList<OutfitCardModel>()
    val userRecords = usersProfileResponse.results
    val usersMap: MutableMap<Int, User> = mutableMapOf()
    // A later record with the same id overwrites an earlier one; lookups below go by id, so
    // response order does not matter.
    for (user in userRecords) {
      usersMap[user.id] = user
    }
    val outfitStars = outfitStarsResponse.results
    val outfitStarsMap: MutableMap<Int, OutfitStar> = mutableMapOf()
    for (track in outfitStars) {
      outfitStarsMap[track.idOutfit] = track
    }

    for (outfit in list) {
      // An author missing from the profile response leaves nickname null rather than dropping the
      // card.
      val user = usersMap[outfit.idUserApp]
      val outfitStar = outfitStarsMap[outfit.outfitId]
      // stared is true when the star response holds a record for this outfit id; counts and hide
      // flags come from the outfit itself.
      val itemCard = OutfitCardModel(
          outfitId = outfit.outfitId,
          imageUrl = outfit.imageUrl,
          nickname = user?.nickname,
          caption = outfit.caption,
          commentCount = outfit.commentCount,
          starCount = outfit.starCount,
          stared = (outfitStar != null),
          hideComment = outfit.hideComment,
          hideStar = outfit.hideStar
      )
      outfitCardArray.add(itemCard)
    }
    return outfitCardArray
  }

}
