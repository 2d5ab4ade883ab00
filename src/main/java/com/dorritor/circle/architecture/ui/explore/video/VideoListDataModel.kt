/*
 * Holds plain data for one video entry: its id, thumbnail and video URLs, title and poster
 * nickname.
 */
package com.dorritor.circle.architecture.ui.explore.video

data class VideoListDataModel (
    val id:String,
    val thumbnailUrl:String,
    val videoUrl:String,
    val title:String,
    val userNickName:String,
)
