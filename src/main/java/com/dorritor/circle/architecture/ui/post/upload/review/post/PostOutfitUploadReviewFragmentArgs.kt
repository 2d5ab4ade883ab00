/*
 * Carries four optional arguments for the upload review screen and moves them into and out of a
 * Bundle or a SavedStateHandle under the same four string keys. toBundle pairs with fromBundle,
 * and toSavedStateHandle pairs with fromSavedStateHandle, so a key renamed in a writer must be
 * renamed in its reader too. Each reader checks whether a key is present before reading it. When a
 * key is absent, the reader falls back to null for the strings and false for the flag.
 */
package com.dorritor.circle.architecture.ui.post.upload.review.post

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

/**
 * The constructor defaults are the same values the readers use for missing keys. An empty Bundle
 * therefore yields the same object as PostOutfitUploadReviewFragmentArgs().
 */
data class PostOutfitUploadReviewFragmentArgs(
    val imagePath: String? = null,
    val sourceImageFileName: String? = null,
    val caption: String? = null,
    val isStartFromUploadScreen: Boolean = false
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        // Null strings are stored as well, so the key is present after this call even when the
        // value is null.
        result.putString("imagePath", this.imagePath)
        result.putString("sourceImageFileName", this.sourceImageFileName)
        result.putString("caption", this.caption)
        result.putBoolean("isStartFromUploadScreen", this.isStartFromUploadScreen)
        return result
    }

    /**
     * Writes the same keys as toBundle, so fromSavedStateHandle can read back what this produces.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result["imagePath"] = this.imagePath
        result["sourceImageFileName"] = this.sourceImageFileName
        result["caption"] = this.caption
        result["isStartFromUploadScreen"] = this.isStartFromUploadScreen
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PostOutfitUploadReviewFragmentArgs {
            // Assigns this class's loader to the bundle before any value is read from it.
            bundle.classLoader = PostOutfitUploadReviewFragmentArgs::class.java.classLoader
            val __imagePath : String?
            if (bundle.containsKey("imagePath")) {
                // Bundle.getString gives null if the stored value is not a String, so a key of the
                // wrong type becomes null here rather than failing.
                __imagePath = bundle.getString("imagePath")
            } else {
                __imagePath = null
            }
            val __sourceImageFileName : String?
            if (bundle.containsKey("sourceImageFileName")) {
                __sourceImageFileName = bundle.getString("sourceImageFileName")
            } else {
                __sourceImageFileName = null
            }
            val __caption : String?
            if (bundle.containsKey("caption")) {
                __caption = bundle.getString("caption")
            } else {
                __caption = null
            }
            val __isStartFromUploadScreen : Boolean
            if (bundle.containsKey("isStartFromUploadScreen")) {
                // getBoolean gives false when the stored value is not a Boolean.
                __isStartFromUploadScreen = bundle.getBoolean("isStartFromUploadScreen")
            } else {
                __isStartFromUploadScreen = false
            }
            return PostOutfitUploadReviewFragmentArgs(__imagePath, __sourceImageFileName, __caption, __isStartFromUploadScreen)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                PostOutfitUploadReviewFragmentArgs {
            val __imagePath : String?
            if (savedStateHandle.contains("imagePath")) {
                __imagePath = savedStateHandle["imagePath"]
            } else {
                __imagePath = null
            }
            val __sourceImageFileName : String?
            if (savedStateHandle.contains("sourceImageFileName")) {
                __sourceImageFileName = savedStateHandle["sourceImageFileName"]
            } else {
                __sourceImageFileName = null
            }
            val __caption : String?
            if (savedStateHandle.contains("caption")) {
                __caption = savedStateHandle["caption"]
            } else {
                __caption = null
            }
            // This is nullable because a present key can still hold null. Unlike the strings, a
            // null flag is rejected: a handle holding "isStartFromUploadScreen" = null throws,
            // while a handle without that key yields false.
            val __isStartFromUploadScreen : Boolean?
            if (savedStateHandle.contains("isStartFromUploadScreen")) {
                __isStartFromUploadScreen = savedStateHandle["isStartFromUploadScreen"]
                if (__isStartFromUploadScreen == null) {
                    throw IllegalArgumentException("Argument \"isStartFromUploadScreen\" of type boolean does not support null values")
                }
            } else {
                __isStartFromUploadScreen = false
            }
            return PostOutfitUploadReviewFragmentArgs(__imagePath, __sourceImageFileName, __caption, __isStartFromUploadScreen)
        }
    }
}
