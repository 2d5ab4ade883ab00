/*
 * Loads one tips post by id and turns it into a TipsDetailModel. loadTipsDetail fetches the detail
 * response, then mapTipsDetail builds the images, user, caption and model before requesting the
 * post's tagged items. Those tags are written into the built model in three passes: attached to
 * matching images, collapsed into a deduplicated list, and given a fallback image URL. The model
 * is emitted only after both requests succeed; an error from either ends the Single.
 */
package app.tips3

import com.dorritor.circle.internal.DefaultScheduler
import com.dorritor.circle.architecture.domain.common.UseCase
import app.extensions.extractUserIdFromJwt
import com.dorritor.circle.architecture.data.prefs.PreferenceStorage
import com.dorritor.circle.ui.explore.detail.businessmodel.TaggedItem
import io.reactivex.Single
import ootd.detail.api.TipsDetailApi
import tips.detail.TipsCaption
import tips.detail.TipsDetailImageModel
import tips.detail.TipsDetailModel
import tips.detail.TipsUser

/**
 * Takes a tips id as its parameter and hands DefaultScheduler to the UseCase base.
 */
class TipsDetailUseCase(
    private val repository: TipsDetailApi,
    private val preferenceStorage: PreferenceStorage,
) : UseCase<Int, TipsDetailModel>(
    DefaultScheduler()
) {

    override fun execute(params: Int): Single<TipsDetailModel> {
        return loadTipsDetail(params)
    }

    /**
     * The tagged-items request is subscribed only after the detail response arrives, so the two
     * calls run one after the other.
     */
    fun loadTipsDetail(tipsId: Int): Single<TipsDetailModel> {
        return repository
            .getTipsDetail(tipsId)
            .flatMap { response ->
                mapTipsDetail(tipsId, response)
            }
    }

    private fun mapTipsDetail(tipsId: Int, tipsDetail: TipsDetailResponse): Single<TipsDetailModel> {
        val images = tipsDetail.images.map { image ->
            TipsDetailImageModel(
                tipsImageId = image.tipsImageId,
                tipsImageUrl = image.tipsImageUrl,
                width = image.width,
                height = image.height
            )
        }
        // isOwner below is true only when the poster's idUserApp equals the user id read from the
        // stored access token.
        val currentUserId = preferenceStorage.accessToken.extractUserIdFromJwt()
        // tipsDetail.tipsId is written out because inside with the bare name tipsId resolves to
        // the function parameter, not the response field.
        val tipsUser = with(tipsDetail) {
            TipsUser(
                tipsId = tipsDetail.tipsId,
                title = title,
                idUserApp = idUserApp,
                userProfileImageUrl = userImageUrl,
                nickname = nickName,
                username = username,
                badgeUrl = badgeUrl,
                styleGender = styleGender,
                height = height,
                placeId = placeId,
                placeMainText = placeText,
                unit = unit,
                isFollow = isFollow,
                isOwner = idUserApp == currentUserId
            )
        }
        // Integer division truncates to whole seconds, e.g. 12_345 ms becomes 12; the value is
        // captured when the response is mapped.
        val tipsCaption = with(tipsDetail) {
            TipsCaption(
                caption = caption,
                currentTimestamp = System.currentTimeMillis() / 1000,
                timeStamp = postTime
            )
        }
        // tagCount starts at 0 and imageTags at a copy of the local image-model list (the local
        // images shadows the receiver's TipsImage list); both are filled once the tagged items
        // arrive.
        val model = with(tipsDetail) {
            TipsDetailModel(
                tipsId = tipsDetail.tipsId,
                tipsUser = tipsUser,
                tipsCaption = tipsCaption,
                commentCount = commentCount,
                starCount = starCount,
                isLiked = starFlag,
                isPrivate = privateFlag,
                tagCount = 0,
                imageTags = images.toList()
            )
        }
        return repository
            .getGalroLioTagged(tipsId)
            .flatMap { taggedItems ->
                model.tagCount = taggedItems.taggedItems.size
                // Each image gets every tagged item with the same image id: for tag image ids [5,
                // 5, 7] and images 5 and 7, image 5 gets two tags and image 7 one. A tag whose id
                // matches no image is attached nowhere, though tagCount above still counts it.
                model.imageTags.forEach { item ->
                    taggedItems.taggedItems.filter { item.tipsImageId == it.imageId }.forEach { taggedItem ->
                        item.tipsImageTags.add(
                            TaggedItem(
                                tipsImageId = taggedItem.imageId,
                                idPfItem = taggedItem.idPfItem,
                                microId = taggedItem.idItem,
                                subImageUrl = taggedItem.imageName,
                                brandName = taggedItem.brandName,
                                itemName = taggedItem.productName,
                                sourceImageUrl = taggedItem.sourceImageUrl,
                                buyUrl = taggedItem.brandPageUrl,
                                colorInfos = taggedItem.objectBox,
                                gender = taggedItem.gender,
                                size = taggedItem.size,
                                manualColorCode = taggedItem.manualColorCode,
                                colorName = taggedItem.colorName,
                                colorImage = taggedItem.colorChip,
                                colorCode = taggedItem.colorCode,
                                priceL = taggedItem.currentPrice
                            )
                        )
                    }
                }
                // Items with a product id are listed once; items without one are always listed
                val items = mutableListOf<TaggedItem>()
                // The first tag for a given idPfItem wins and keeps its image id; for idPfItem
                // values [12, 0, 12, 0] the list ends with three entries: 12, 0, 0.
                taggedItems.taggedItems.forEach { taggedItem ->
                    if (taggedItem.idPfItem != 0) {
                        // Linear search over what has been kept so far; -1 means this product id
                        // has not been seen yet.
                        val positionIdx = items.indexOfFirst { it.idPfItem == taggedItem.idPfItem }
                        if (positionIdx == -1) {
                            items.add(
                                TaggedItem(
                                    tipsImageId = taggedItem.imageId,
                                    idPfItem = taggedItem.idPfItem,
                                    microId = taggedItem.idItem,
                                    subImageUrl = taggedItem.imageName,
                                    brandName = taggedItem.brandName,
                                    itemName = taggedItem.productName,
                                    sourceImageUrl = taggedItem.sourceImageUrl,
                                    buyUrl = taggedItem.brandPageUrl,
                                    colorInfos = taggedItem.objectBox,
                                    gender = taggedItem.gender,
                                    size = taggedItem.size,
                                    manualColorCode = taggedItem.manualColorCode,
                                    colorName = taggedItem.colorName,
                                    colorImage = taggedItem.colorChip,
                                    colorCode = taggedItem.colorCode,
                                    priceL = taggedItem.currentPrice
                                )
                            )
                        }
                    } else {
                        // idPfItem is 0 in this branch, so writing the literal leaves it
                        // unchanged.
                        items.add(
                            TaggedItem(
                                tipsImageId = taggedItem.imageId,
                                idPfItem = 0,
                                microId = taggedItem.idItem,
                                subImageUrl = taggedItem.imageName,
                                brandName = taggedItem.brandName,
                                itemName = taggedItem.productName,
                                sourceImageUrl = taggedItem.sourceImageUrl,
                                buyUrl = taggedItem.brandPageUrl,
                                colorInfos = taggedItem.objectBox,
                                gender = taggedItem.gender,
                                size = taggedItem.size,
                                manualColorCode = taggedItem.manualColorCode,
                                colorName = taggedItem.colorName,
                                colorImage = taggedItem.colorChip,
                                colorCode = taggedItem.colorCode,
                                priceL = taggedItem.currentPrice
                            )
                        )
                    }
                }
                // Items without an imageUrl get originalImageUrl from the response image whose id
                // equals their tipsImageId; if none matches it stays as it was, and if several do
                // the last one wins.
                items.forEach { taggedItem ->
                    if (taggedItem.imageUrl.isNullOrEmpty()) {
                        tipsDetail.images.forEach { image ->
                            if (taggedItem.tipsImageId == image.tipsImageId) {
                                taggedItem.originalImageUrl = image.tipsImageUrl
                            }
                        }
                    }
                }
                // These TaggedItem objects are separate instances from the per-image tags built
                // above, so the originalImageUrl set just before reaches only this list.
                model.tagList.addAll(items)
                Single.just(model)
            }
    }

}
