package app.feed.model

import F5.c_2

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
    @field:c_2("id_outfit_collection")
    val outfitCollectionId: Int = 0,
    @field:c_2("title")
    val title: String = "",
    @field:c_2("key")
    val videoId: String = "",
    @field:c_2("body")
    val body: String = "",
    @field:c_2("created_at")
    val createdAt: Long = 0,
    @field:c_2("updated_at")
    val updatedAt: Long = 0,
    @field:c_2("outfit_ids")
    val outfitIds: List<Int> = listOf(),
    @field:c_2("thumbnail_url")
    val thumbnailUrl: String = ""
)
