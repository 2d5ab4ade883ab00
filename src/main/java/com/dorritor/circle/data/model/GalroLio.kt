package com.dorritor.circle.data.model

import F5.c_2
import app.extensions.DisplayFormatter

/**
 * Fields tagged with c_2 map to the payload key given in the annotation; comments has no tag, so
 * it keeps its default empty list unless set elsewhere.
 */
data class GalroLio(
	@c_2("id_user_app") val id: Int,
	@c_2("source_image") var sourceImage: OutfitSourceImage,
	@c_2("is_own_outfit") var isOwnOutfit: Boolean,
	@c_2("current_time") var currentTime: Long,
	@c_2("outfit_post_datetime") var outfitPostDatetime: Long,
	@c_2("comment_count") var commentCount: Long,
	@c_2("star_flag") var starFlag: Boolean,
	@c_2("star_count") var starCount: Long,
	@c_2("caption") var caption: String,
	@c_2("user_app") var user: UserGalroLio?,
	@c_2("tagged_item_list") var taggedItems: List<TaggedItem>,
	@c_2("style_gender") var styleGender: Int,
	@c_2("height") var height: Int,
	@c_2("unit") var unit: Int,
	@c_2("place_id") var placeId: String,
	@c_2("place_main_text") var placeMainText: String,
	@c_2("width") var width: Int = 0,
	@c_2("tagged_item_count") var tagItemCount: Int = 0,
	@c_2("detection_information_list") var informationDetections: List<DetectInformation>? = null,
	@c_2("post_tag") var postTag: String? = null,
	@c_2("hide_comment") var hideComment: Boolean = false,
	@c_2("hide_star") var hideStar: Boolean = false,
	var comments: List<Comment>? = listOf()
) {
	/**
	 * These body properties sit outside the constructor, so equals, hashCode, copy and toString
	 * ignore them and copy() resets them.
	 */
	var tagOutfit: List<TagOutfit>? = null
	var tagOutfitBoxes: List<TagOutfitBox>? = null
	var isHangerClicked: Boolean = false
	var isLikeShow: Boolean = false
	var isShowTag: Boolean = false

	/**
	 * The count is kept as a Long and only formatted for display here.
	 */
	fun getCommentCountString(): String = DisplayFormatter.format(commentCount)
	fun getStarCountString(): String = DisplayFormatter.format(starCount)
}
