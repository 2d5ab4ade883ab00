/*
 * Contract for finding a region's video collection group key and for tracking which outfits, keyed
 * by Int id, and which items, keyed by String id, have a linked video.
 */
package com.dorritor.circle.architecture.ui.video

import com.dorritor.circle.architecture.ui.explore.video.VideoListDataModel

interface VideoService {

    fun getVideoCollectionGroupKey(): String

    fun addOutfitIntoMap(outfitId: Int, video: VideoListDataModel)
    fun addItemIntoMap(idPfItem: String, video: VideoListDataModel)

    fun isOutfitLinkedVideo(outfitId: Int): Boolean
    fun isItemLinkedVideo(idPfItem: String): Boolean

    fun getOutfitRelatedVideo(outfitId: Int): VideoListDataModel?
    fun getItemRelatedVideo(idPfItem: String): VideoListDataModel?

    fun clearData()
}
