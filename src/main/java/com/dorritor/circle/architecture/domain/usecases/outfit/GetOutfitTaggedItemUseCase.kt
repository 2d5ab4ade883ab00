/*
 * Loads an outfit's tagged items from the repository and turns each into a TaggedItem carrying
 * display flags. The feature-flag map is read once per execute call, before the Single is built,
 * and shared by every item. The isFiredTutorial local is captured by the map lambda, so across all
 * emissions of the returned Single at most one item gets the tutorial view.
 */
package com.dorritor.circle.architecture.domain.usecases.outfit

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.dorritor.circle.architecture.data.prefs.SharedPreferenceStorage
import com.dorritor.circle.architecture.domain.common.SingleUseCase
import com.dorritor.circle.ui.explore.detail.businessmodel.TaggedItem
import com.dorritor.circle.ui.explore.detail.businessmodel.TaggedItems
import com.dorritor.circle.architecture.data.repositories.outfit.OutfitRepository
import io.reactivex.Single
import com.dorritor.circle.architecture.domain.common.ComputationScheduler

class GetOutfitTaggedItemUseCase constructor(private val outfitRepository: OutfitRepository,
private val preferenceStorage: SharedPreferenceStorage)
    : SingleUseCase<Int, TaggedItems>(ComputationScheduler()) {
    override fun execute(parameters: Int): Single<TaggedItems> {
        // Feature flags come from remote config; if they cannot be read the match-it button stays off
        val featureFlagSafe: Map<String, Boolean> = try {
            val remoteConfig = FirebaseRemoteConfig.getInstance()
            val jsonString = remoteConfig.getString("feature_flag")
            // An empty config string yields an empty map, so flag lookups fall back to false; the
            // parameterized TypeToken with Boolean's object type gives Gson the key and value
            // types to parse into.
            if (jsonString.isNotEmpty()) Gson().fromJson<HashMap<String, Boolean>>(jsonString, TypeToken.getParameterized(HashMap::class.java, String::class.java, Boolean::class.javaObjectType).type) else emptyMap()
        } catch (e: Exception) {
            // Any exception from the config read or the JSON parse ends here, with the S2S flag
            // explicitly false.
            mapOf("outfit_detail_s2s_enabled" to false)
        }
        // The match-it tutorial is shown only on the first item that has an image
        var isFiredTutorial = false
        return outfitRepository.getGalroLioTagged(parameters)
                .map {
                    val taggedItemCount = it.taggedItemCount
                    val taggedItems = it.taggedItems.map { item ->
                        TaggedItem(
                                idPfItem = item.idPfItem,
                                itemId = item.idItem,
                                brandName = item.brandName,
                                imageName = item.imageName,
                                productName = item.productName,
                                imageUrl = item.sourceImageUrl,
                                brandPageUrl = item.brandPageUrl,
                                price = item.currentPrice,
                                objectBoxes = item.objectBox,
                                gender = item.gender,
                                size = item.size,
                                manualColorCode = item.manualColorCode,
                                colorName = item.colorName,
                                colorChip = item.colorChip,
                                colorCode = item.colorCode
                        ).apply {
                            showMatchItButton = featureFlagSafe["outfit_detail_s2s_enabled"] ?: false
                            // Example: the tutorial preference is on and three items have an
                            // empty, a non-empty and a non-empty imageName; only the second item
                            // gets showTutorialView, and the flag then blocks the third.
                            if (preferenceStorage.isShowMatchItTutorial && !isFiredTutorial && item.imageName.isNotEmpty()) {
                                showTutorialView.set(true)
                                isFiredTutorial = true
                            }
                            showColorChip = !colorChip.isNullOrEmpty()
                        }
                    }
                    // The count is taken from the response as is, not from the size of the mapped
                    // list.
                    TaggedItems(taggedItemCount, taggedItems.toMutableList())
                }
    }
}
