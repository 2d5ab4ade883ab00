/*
 * Loads an outfit's tagged items and maps each one to a TaggedItem for the UI, adding display
 * flags: whether the match-it button shows comes from a remote config flag, whether the color chip
 * shows comes from the item itself, and the tutorial view is shown on at most one item per call.
 */
package app.di.factory2

import app.outfit.api.OutfitApiClient
import com.dorritor.circle.architecture.data.prefs.PreferenceStorage as RenleriaPreferences
import com.dorritor.circle.internal.DefaultScheduler
import com.dorritor.circle.architecture.domain.common.UseCase
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.dorritor.circle.ui.explore.detail.businessmodel.TaggedItem
import com.dorritor.circle.ui.explore.detail.businessmodel.TaggedItems

import io.reactivex.Single

import java.util.HashMap

/**
 * UseCase responsible for getting outfit tagged items from api and map to businessModel which is used by UI
 */

class GetTaggedItemsUseCase(private val outfitRepository: OutfitApiClient,
                                 private val preferenceStorage: RenleriaPreferences
) : UseCase(DefaultScheduler()) {

    fun getTaggedItems(outfitId: Int): Single<com.dorritor.circle.ui.explore.detail.businessmodel.TaggedItems> {
        // Check feature flag for S2S functionality from remote config
        val featureFlags = try {
            // Remote config is read when getTaggedItems is called, before the request is made, so
            // a flag change after this point does not reach this Single.
            val remoteConfig = FirebaseRemoteConfig.getInstance()
            val featureFlagJson = remoteConfig.getString("feature_flag")
            if (featureFlagJson.isNotEmpty()) {
                // Parsed as a map of String to boxed Boolean; JSON that decodes to null trips the
                // !! and lands in the catch below.
                Gson().fromJson<Map<String, Boolean>>(featureFlagJson, TypeToken.getParameterized(HashMap::class.java, String::class.java, Boolean::class.javaObjectType).type)!!
            } else {
                emptyMap()
            }
        } catch (e: Exception) {
            // Every fallback path, whether an empty string, a parse failure or a missing key,
            // leaves showMatchItButton false.
            mapOf("outfit_detail_s2s_enabled" to false)
        }

        // Shared by the mapping lambda across every item, so the tutorial is triggered on only the
        // first qualifying item.
        var tutoralViewShown = false

        return outfitRepository.getGalroLioTagged(outfitId).map { response ->

            // Map TaggedItems to businessModel
            com.dorritor.circle.ui.explore.detail.businessmodel.TaggedItems(
                taggedItemCount = response.taggedItemCount,
                taggedItems = response.taggedItems.map { taggedItem ->
                    val item = TaggedItem(
                        idPfItem = taggedItem.idPfItem,
                        idItem = taggedItem.idItem,
                        brandName = taggedItem.brandName,
                        imageName = taggedItem.imageName,
                        productName = taggedItem.productName,
                        sourceImageUrl = taggedItem.sourceImageUrl,
                        brandPageUrl = taggedItem.brandPageUrl,
                        currentPrice = taggedItem.currentPrice,
                        objectBox = taggedItem.objectBox,
                        gender = taggedItem.gender,
                        manualColorCode = taggedItem.manualColorCode,
                        colorName = taggedItem.colorName,
                        size = taggedItem.size,
                        colorChip = taggedItem.colorChip,
                        colorCode = taggedItem.colorCode
                    ).apply {
                        // Set showMatchItButton based on the remote config feature flag
                        showMatchItButton = featureFlags["outfit_detail_s2s_enabled"] ?: false
                        // Example: with the tutorial preference on and items whose imageName is
                        // empty, then non-empty, then non-empty, only the second item gets
                        // show(true).
                        if (preferenceStorage.isMatchItTutorial && !tutoralViewShown && taggedItem.imageName.isNotEmpty()) {
                            showTutorialView.show(true)
                            tutoralViewShown = true
                        }
                        // A null or empty colorChip hides the chip.
                        showColorChip = !(colorChip.isNullOrEmpty())
                    }
                    item
                }
            )
        }
    }

    override fun execute(parameter: Any?): Single<TaggedItems> {
        return getTaggedItems(parameter as Int)
    }
}
