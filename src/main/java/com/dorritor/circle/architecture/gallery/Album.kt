/*
 * Parcelable gallery album record, where the id "-1" marks the all album, shown under a localized
 * string instead of albumName.
 */
package com.dorritor.circle.architecture.gallery

import android.content.Context
import android.os.Parcelable
import com.fastretailing.renleria.R
import kotlinx.parcelize.Parcelize

@Parcelize
data class Album(
    val id: String,
    val coverPath: String,
    val albumName: String,
    val count: Long = 0,
    var isSelected: Boolean = false
) : Parcelable {

    companion object

    fun isAllAlbum() = "-1" == id

    fun getDisplayName(context: Context) =
        if (this.isAllAlbum()) {
            context.getString(R.string.photoLibrary_albumName_defaultAll)
        } else {
            albumName
        }
}
