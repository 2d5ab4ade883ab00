/*
 * Keeps two in-memory lookups, from outfit ids and from item ids to their linked video, and reads
 * a region-specific collection group key from Firebase Remote Config. Callers fill the maps with
 * the add methods, query them with the is and get methods, and empty both with clearData.
 */
package com.dorritor.circle.architecture.ui.video

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.dorritor.circle.architecture.data.prefs.SharedPreferenceStorage
import com.dorritor.circle.architecture.ui.explore.video.VideoListDataModel
import javax.inject.Inject
import org.json.JSONArray
import timber.log.Timber

class VideoManager @Inject constructor(
    private val preferenceStorage: SharedPreferenceStorage
) : VideoService {
    //<outfit id, list.video>
    private val outfitsMap = mutableMapOf<Int, VideoListDataModel>()
    //<item id, list.video>
    private val itemsMap = mutableMapOf<String, VideoListDataModel>()

    override fun getVideoCollectionGroupKey(): String {
        //get current region
        val currentRegion = preferenceStorage.currentAppRegion
        //get firebase remoteConfig
        val instance = FirebaseRemoteConfig.getInstance()
        try {
            // Expects a JSON array of objects, each with a region and a collection_group array;
            // any parse error, including a missing region in an earlier entry, lands in the catch
            // and yields an empty key.
            val array = JSONArray(instance.getString("video_feature_config"))
            for (i in 0 until array.length()) {
                val videoConfig = array.getJSONObject(i)
                val region = videoConfig.get("region")
                // Region match ignores case, and a non-string region value is compared as null.
                if (currentRegion.equals(
                        if (region is String?) region else null,
                        true
                    )
                ) {
                    //region match
                    val collectionsGroup = videoConfig.optJSONArray(
                        "collection_group"
                    )
                    // Only the first collection_group entry is read: for
                    // [{"region":"US","collection_group":[{"key":"k1"}]}] and region "us" the
                    // result is "k1", while a missing array gives "".
                    val key = collectionsGroup?.getJSONObject(0)
                        ?.get("key")
                    return (if (key is String?) key else null) ?: ""
                }
            }
            return ""
        } catch (e: Exception) {
            Timber.e("config JSON exception!")
            return ""
        }
    }

    override fun addOutfitIntoMap(outfitId: Int, video: VideoListDataModel) {
        // A later add for the same id replaces the earlier video.
        outfitsMap[outfitId] = video
    }

    override fun addItemIntoMap(idPfItem: String, video: VideoListDataModel) {
        itemsMap[idPfItem] = video
    }

    override fun isOutfitLinkedVideo(outfitId: Int): Boolean = outfitsMap.containsKey(outfitId)

    override fun isItemLinkedVideo(idPfItem: String): Boolean = itemsMap.containsKey(idPfItem)

    override fun getOutfitRelatedVideo(outfitId: Int): VideoListDataModel? = outfitsMap[outfitId]

    override fun getItemRelatedVideo(idPfItem: String): VideoListDataModel? = itemsMap[idPfItem]

    override fun clearData() {
        outfitsMap.clear()
        itemsMap.clear()
    }
}
