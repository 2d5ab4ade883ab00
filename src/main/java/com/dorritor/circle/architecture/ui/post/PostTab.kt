/*
 * Lists the post screen's tab kinds, each with a label string resource and a fixed index, and maps
 * an index to an analytics button name.
 */
package com.dorritor.circle.architecture.ui.post

import androidx.annotation.StringRes
import com.fastretailing.renleria.R

enum class PostTab(@StringRes val text: Int, val index: Int) {
    PHOTO_LIBRARY(R.string.photoLibrary_tabBar_text, 0),
    INSTAGRAM(R.string.instagramLibrary_tabBar_text, 1),
    CAMERA(R.string.camera_tabBar_text, 2),
    DRAFT(R.string.draft_tabBar_text, 3);

    companion object {

        private const val UBT_BTN_LIBRARY = "BtnLibrary"
        private const val UBT_BTN_INSTAGRAM = "BtnInstagram"
        private const val UBT_BTN_CAMERA = "BtnCamera"
        private const val UBT_BTN_DRAFT = "BtnDraft"

        /**
         * Compares against the enum's own fixed indexes, not a position in a shortened tab list.
         * Any index other than 0, 1 or 2 falls through to the draft name.
         */
        fun getTrackingName(index: Int): String {
            return when (index) {
                PHOTO_LIBRARY.index -> UBT_BTN_LIBRARY
                INSTAGRAM.index -> UBT_BTN_INSTAGRAM
                CAMERA.index -> UBT_BTN_CAMERA
                else -> UBT_BTN_DRAFT
            }
        }
    }
}
