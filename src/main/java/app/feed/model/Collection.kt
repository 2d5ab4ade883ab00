package app.feed.model

import com.google.gson.annotations.SerializedName

/**
 * コーディネート集
 *
 * @property outfitCollectionId コーディネート集ID
 * @property title             タイトル
 * @property videoId           動画ID
 * @property body              本文
 * @property createdAt         作成日時
 * @property updatedAt         更新日時
 * @property outfitIds         コーディネートIDリスト
 * @property thumbnailUrl      サムネイル画像URL
 *
 */
data class Collection(
    @field:SerializedName("id_outfit_collection")
    val outfitCollectionId: Int = 0,
    @field:SerializedName("title")
    val title: String = "",
    @field:SerializedName("key")
    val videoId: String = "",
    @field:SerializedName("body")
    val body: String = "",
    @field:SerializedName("created_at")
    val createdAt: Long = 0,
    @field:SerializedName("updated_at")
    val updatedAt: Long = 0,
    @field:SerializedName("outfit_ids")
    val outfitIds: List<Int> = listOf(),
    @field:SerializedName("thumbnail_url")
    val thumbnailUrl: String = ""
)
