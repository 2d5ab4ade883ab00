/*
 * Builds the TipsDetailModel for one tip from two chained requests. TipsRepository.getTipsDetail
 * supplies the tip, its images and its author, and getTaggedItems supplies the products tagged on
 * those images. The first step turns each image into a TipsDetailImage and assembles the info,
 * author and model objects. The second step mutates that same model: it fills each image's tagged
 * list, sets the total tag count and appends a deduplicated flat list of tagged items. Because the
 * second request runs inside flatMap, the model is emitted only after both requests succeed, and
 * an error from either ends the Single with that error.
 */
package com.dorritor.circle.architecture.domain.usecases.tipsdetail

import com.dorritor.circle.architecture.domain.common.SingleUseCase
import com.dorritor.circle.ui.explore.detail.businessmodel.TaggedItem as BusinessTaggedItem
import entity.TipsDetail
import model.TipsDetailAuthor
import model.TipsDetailImage
import model.TipsDetailInfo
import com.dorritor.circle.architecture.ui.tips.tipsdetail.TipsDetailModel
import io.reactivex.Single
import com.dorritor.circle.architecture.domain.common.ComputationScheduler
import com.dorritor.circle.architecture.data.prefs.PreferenceStorage
import tips.TipsRepository
import util.toUserId

/**
 * Description: This use case is used to get the tips detail information together with its tagged items.
 * Parameter: Int is the tips id.
 * Return: TipsDetailModel to show the tips detail view.
 */
class GetTipsDetailUseCase constructor(
    val repository: TipsRepository,
    val preferenceStorage: PreferenceStorage
) : SingleUseCase<Int, TipsDetailModel>(ComputationScheduler()) {
    override fun execute(parameter: Int): Single<TipsDetailModel> {
        // flatMap rather than map, because the tagged items come from a second Single that is
        // keyed by the same tips id.
        return this.repository.getTipsDetail(parameter).flatMap { tipsDetail: TipsDetail ->
            val imageList = ArrayList<TipsDetailImage>()
            // Images keep the order of tipsDetail.items(); sortOrder is copied but not used for
            // sorting here.
            tipsDetail.items().forEach {
                val tipsDetailImage = TipsDetailImage(
                    it.imageId(),
                    it.imageUrl(),
                    it.caption(),
                    it.sortOrder()
                )
                imageList.add(tipsDetailImage)
            }
            // The last argument is true when the tip's ownerId equals the stored current user
            // converted with toUserId.
            val tipsDetailInfo = TipsDetailInfo(
                tipsDetail.id(),
                tipsDetail.title(),
                tipsDetail.ownerId(),
                tipsDetail.subtitle(),
                tipsDetail.description(),
                tipsDetail.brand(),
                tipsDetail.authorName(),
                tipsDetail.count(),
                tipsDetail.followers(),
                tipsDetail.avatarUrl(),
                tipsDetail.coverUrl(),
                tipsDetail.position(),
                tipsDetail.isLiked(),
                tipsDetail.ownerId() == preferenceStorage.currentUser().toUserId()
            )
            // The second value is the current time in whole seconds; integer division drops the
            // milliseconds, so 12,345 ms gives 12.
            val tipsDetailAuthor =
                TipsDetailAuthor(tipsDetail.authorId(), System.currentTimeMillis() / 1000, tipsDetail.authorDetail())
            // imageList.toList() copies the list, but the TipsDetailImage objects in it are the
            // same ones, so the tags added to them later also show up in this model.
            val tipsDetailModel = TipsDetailModel(
                tipsDetail.id(),
                tipsDetailInfo,
                tipsDetailAuthor,
                tipsDetail.createdAt(),
                tipsDetail.updatedAt(),
                tipsDetail.isSaved(),
                tipsDetail.isFollowed(),
                0,
                imageList.toList()
            )
            repository.getTaggedItems(parameter).flatMap {
                // Counts every raw tagged item, including the duplicates that the flat list below
                // drops, so it can be larger than that list.
                tipsDetailModel.totalTaggedItems = it.taggedItems.size
                // Each image gets every tag whose imageId matches its id. A tag that matches no
                // image is attached to no image but still enters the flat list. All tags are
                // scanned once per image.
                imageList.forEach { info ->
                    it.taggedItems.filter { item -> item.imageId == info.id }
                        .forEach { taggedItem ->
                            info.taggedItems.add(
                                BusinessTaggedItem(
                                    taggedItem.imageId,
                                    taggedItem.idPfItem,
                                    taggedItem.idItem,
                                    taggedItem.brandName,
                                    taggedItem.imageName,
                                    taggedItem.productName,
                                    taggedItem.sourceImageUrl,
                                    taggedItem.brandPageUrl,
                                    taggedItem.currentPrice,
                                    taggedItem.objectBox,
                                    taggedItem.gender,
                                    taggedItem.size,
                                    taggedItem.manualColorCode,
                                    taggedItem.colorName,
                                    taggedItem.colorChip,
                                    taggedItem.colorCode
                                )
                            )
                        }
                }

                // With tags A (idPfItem 5), B (5), C (0) and D (0), the flat list becomes A, C, D,
                // because only the first tag for each nonzero product id is kept.
                val items = ArrayList<BusinessTaggedItem>()
                it.taggedItems.forEach { taggedItem ->
                    // one entry per product; items without a product id are always added
                    if (taggedItem.idPfItem != 0) {
                        // Linear search over the tags added so far, so this step grows
                        // quadratically with the number of tags.
                        if (!items.any { tagItem -> tagItem.idPfItem == taggedItem.idPfItem }) {
                            items.add(
                                BusinessTaggedItem(
                                    taggedItem.imageId,
                                    taggedItem.idPfItem,
                                    taggedItem.idItem,
                                    taggedItem.brandName,
                                    taggedItem.imageName,
                                    taggedItem.productName,
                                    taggedItem.sourceImageUrl,
                                    taggedItem.brandPageUrl,
                                    taggedItem.currentPrice,
                                    taggedItem.objectBox,
                                    taggedItem.gender,
                                    taggedItem.size,
                                    taggedItem.manualColorCode,
                                    taggedItem.colorName,
                                    taggedItem.colorChip,
                                    taggedItem.colorCode
                                )
                            )
                        }
                    } else {
                        // The 0 written here is the same value taggedItem.idPfItem has in this
                        // branch.
                        items.add(
                            BusinessTaggedItem(
                                taggedItem.imageId,
                                0,
                                taggedItem.idItem,
                                taggedItem.brandName,
                                taggedItem.imageName,
                                taggedItem.productName,
                                taggedItem.sourceImageUrl,
                                taggedItem.brandPageUrl,
                                taggedItem.currentPrice,
                                taggedItem.objectBox,
                                taggedItem.gender,
                                taggedItem.size,
                                taggedItem.manualColorCode,
                                taggedItem.colorName,
                                taggedItem.colorChip,
                                taggedItem.colorCode
                            )
                        )
                    }
                }
                // items without an image url fall back to the image of the tip they are tagged on
                items.forEach { tagItem ->
                    if (tagItem.imageUrl.isNullOrEmpty()) {
                        // If several tip images share the matching id, the last one's URL wins; if
                        // none match, originalImageUrl keeps its previous value.
                        tipsDetail.items().forEach { tipImage ->
                            if (tagItem.tipsImageId == tipImage.imageId()) {
                                tagItem.originalImageUrl = tipImage.imageUrl()
                            }
                        }
                    }
                }
                // addAll appends to whatever the model's taggedItems list already holds.
                tipsDetailModel.taggedItems.addAll(items)
                // The mutated model is wrapped back into a Single, so the inner flatMap emits it
                // as the use case result.
                Single.just(tipsDetailModel)
            }
        }
    }
}
