/*
 * Gson fills only the id_user_app key here and skips any other JSON keys.
 */
package com.dorritor.circle.architecture.data.entities

import com.google.gson.annotations.SerializedName

data class CommentOutfit(@SerializedName("id_user_app") val IdUserApp: Int)
