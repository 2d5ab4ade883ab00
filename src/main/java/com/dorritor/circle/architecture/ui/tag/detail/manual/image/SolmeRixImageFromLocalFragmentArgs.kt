/*
 * Holds the navigation arguments for the local image picker. It converts them to and from a Bundle
 * or a SavedStateHandle, both under the key isPostTips.
 */
package com.dorritor.circle.architecture.ui.tag.detail.manual.image

import android.os.Bundle
import androidx.navigation.NavArgs
import androidx.lifecycle.SavedStateHandle

data class SolmeRixImageFromLocalFragmentArgs(
    val isPostTips: Boolean = true
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putBoolean("isPostTips", this.isPostTips)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("isPostTips", this.isPostTips)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SolmeRixImageFromLocalFragmentArgs {
            // Points the bundle at this class's loader before it is read.
            bundle.classLoader = SolmeRixImageFromLocalFragmentArgs::class.java.classLoader
            val __isPostTips : Boolean
            // A missing key falls back to true, the same as the constructor default. For example,
            // an empty Bundle yields isPostTips = true.
            if (bundle.containsKey("isPostTips")) {
                __isPostTips = bundle.getBoolean("isPostTips")
            } else {
                __isPostTips = true
            }
            return SolmeRixImageFromLocalFragmentArgs(__isPostTips)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
            SolmeRixImageFromLocalFragmentArgs {
            val __isPostTips : Boolean?
            if (savedStateHandle.contains("isPostTips")) {
                // A key that is present but holds null throws instead of falling back to the
                // default.
                __isPostTips = savedStateHandle.get<Boolean>("isPostTips")
                if (__isPostTips == null) {
                    throw IllegalArgumentException("Argument \"isPostTips\" of type boolean does " +
                            "not support null values")
                }
            } else {
                // An absent key gives true, matching fromBundle.
                __isPostTips = true
            }
            return SolmeRixImageFromLocalFragmentArgs(__isPostTips)
        }
    }
}
