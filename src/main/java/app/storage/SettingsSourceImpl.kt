/*
 * Two in-memory ProductInfo caches, one keyed by integer and one by string id, are emptied
 * together by clear(). getSessionId reads a key from remote config for the region kept in
 * preference storage. Nothing else here is persisted.
 */
package app.storage

import com.dorritor.circle.architecture.data.prefs.PreferenceStorage
import app.explore3.ProductInfo
import logging.Logger
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import org.json.JSONArray

class SettingsSourceImpl(private val preferenceStorage: PreferenceStorage) : LocalStore {

    /**
     * Only setItem fills this map and only putItem fills the id map below, so an entry in one need
     * not exist in the other.
     */
    private val videosByPfItem = mutableMapOf<Int, ProductInfo>()
    private val videosById = mutableMapOf<String, ProductInfo>()

    override fun clear() {
        videosByPfItem.clear()
        videosById.clear()
    }

    // The item detail binding asks before its detail has come (a null key): nothing is kept for it yet.
    override fun hasKey(idPfItem: String?): Boolean {
        return idPfItem != null && videosById.containsKey(idPfItem)
    }

    override fun contains(i: Int): Boolean {
        return videosByPfItem.containsKey(i)
    }

    override fun getItem(i: Int): ProductInfo? {
        return videosByPfItem[i]
    }

    override fun getItemByName(idPfItem: String): ProductInfo? {
        return videosById[idPfItem]
    }

    /**
     * Scans the JSON array under video_feature_config for the first entry whose region matches
     * case-insensitively, so stored "us" matches "US", and returns the key of its first
     * collection_group object.
     */
    override fun getSessionId(): String {
        val region = preferenceStorage.currentAppRegion
        val remoteConfig = FirebaseRemoteConfig.getInstance()

        try {
            val configString = remoteConfig.getString("video_feature_config")
            val configArray = JSONArray(configString)
            for (i in 0 until configArray.length()) {
                val dataObject = configArray.getJSONObject(i)

                if (region
                        .equals(dataObject.get("region") as? String, true)
                ) {
                    // A missing collection_group or a non-string key returns an empty string at
                    // once; later entries are not tried.
                    return dataObject.optJSONArray("collection_group")
                        ?.getJSONObject(0)?.get("key") as? String ?: ""
                }
            }
        } catch (e: Exception) {
            Logger.d("config JSON exception!")
        }

        return ""
    }

    override fun setItem(i: Int, video: ProductInfo) {
        videosByPfItem[i] = video
    }

    override fun putItem(idPfItem: String, video: ProductInfo) {
        videosById[idPfItem] = video
    }
}
