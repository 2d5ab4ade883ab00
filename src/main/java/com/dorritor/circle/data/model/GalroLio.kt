/*
 * Holds one outfit post mapped from a JSON payload, plus client-side display flags. Constructor
 * properties carry the payload fields and are part of the data class's generated equals, hashCode,
 * copy and toString. Properties declared in the body are not, so two posts that differ only in
 * those flags compare equal, and copy resets the flags to their initial values.
 */
package com.dorritor.circle.data.model

import com.google.gson.annotations.SerializedName
import app.extensions.DisplayFormatter

/**
 * Fields tagged with SerializedName map to the payload key given in the annotation; comments has no tag, so
 * it keeps its default empty list unless set elsewhere.
 */
data class GalroLio(
	@SerializedName("id_user_app") val id: Int,
	@SerializedName("source_image") var sourceImage: OutfitSourceImage,
	@SerializedName("is_own_outfit") var isOwnOutfit: Boolean,
	@SerializedName("current_time") var currentTime: Long,
	@SerializedName("outfit_post_datetime") var outfitPostDatetime: Long,
	@SerializedName("comment_count") var commentCount: Long,
	@SerializedName("star_flag") var starFlag: Boolean,
	@SerializedName("star_count") var starCount: Long,
	@SerializedName("caption") var caption: String,
	@SerializedName("user_app") var user: UserGalroLio?,
	@SerializedName("tagged_item_list") var taggedItems: List<TaggedItem>,
	@SerializedName("style_gender") var styleGender: Int,
	@SerializedName("height") var height: Int,
	@SerializedName("unit") var unit: Int,
	@SerializedName("place_id") var placeId: String,
	@SerializedName("place_main_text") var placeMainText: String,
	@SerializedName("width") var width: Int = 0,
	@SerializedName("tagged_item_count") var tagItemCount: Int = 0,
	@SerializedName("detection_information_list") var informationDetections: List<DetectInformation>? = null,
	@SerializedName("post_tag") var postTag: String? = null,
	@SerializedName("hide_comment") var hideComment: Boolean = false,
	@SerializedName("hide_star") var hideStar: Boolean = false,
	var comments: List<Comment>? = listOf()
) {
	/**
	 * Tag data kept outside the constructor, null until assigned.
	 */
	var tagOutfit: List<TagOutfit>? = null
	var tagOutfitBoxes: List<TagOutfitBox>? = null
	/**
	 * These UI toggles start false on every new instance, copies included.
	 */
	var isHangerClicked: Boolean = false
	var isLikeShow: Boolean = false
	var isShowTag: Boolean = false

	/**
	 * Reads commentCount at call time, so a later change to the var shows in the next call.
	 */
	fun getCommentCountString(): String = DisplayFormatter.format(commentCount)
	/**
	 * Formats starCount the same way, also read at call time.
	 */
	fun getStarCountString(): String = DisplayFormatter.format(starCount)
}
