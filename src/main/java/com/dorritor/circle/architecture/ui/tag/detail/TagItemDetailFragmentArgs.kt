/*
 * Carries the tag item detail screen's one navigation argument, isOpenFromPost, and converts it to
 * and from a Bundle or a SavedStateHandle under the same key. Both readers fall back to true when
 * the key is absent, which matches the constructor default, so every source yields the same value
 * when the argument is unset.
 */
package com.dorritor.circle.architecture.ui.tag.detail

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class TagItemDetailFragmentArgs(
        val isOpenFromPost: Boolean = true
) : NavArgs {
    fun toBundle(): Bundle {
        val __outBundle = Bundle()
        __outBundle.putBoolean("isOpenFromPost", this.isOpenFromPost)
        return __outBundle
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val __outSavedStateHandle = SavedStateHandle()
        __outSavedStateHandle.set("isOpenFromPost", this.isOpenFromPost)
        return __outSavedStateHandle
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): TagItemDetailFragmentArgs {
            // The class loader is set before any read, so values in the bundle are unparcelled
            // with this class's loader.
            bundle.classLoader = TagItemDetailFragmentArgs::class.java.classLoader
            val __isOpenFromPost : Boolean
            // A missing key gives true, so an empty Bundle yields isOpenFromPost = true, the same
            // as the default constructor.
            if (bundle.containsKey("isOpenFromPost")) {
                __isOpenFromPost = bundle.getBoolean("isOpenFromPost")
            } else {
                __isOpenFromPost = true
            }
            return TagItemDetailFragmentArgs(__isOpenFromPost)
        }
        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                TagItemDetailFragmentArgs {
            val __isOpenFromPost : Boolean?
            if (savedStateHandle.contains("isOpenFromPost")) {
                __isOpenFromPost = savedStateHandle["isOpenFromPost"]
                // A key that is present but holds null is rejected, because the property is a
                // non-null Boolean; only an absent key falls back to true.
                if (__isOpenFromPost == null) {
                    throw IllegalArgumentException(
                            "Argument \"isOpenFromPost\" of type boolean does" +
                            " not support null values")
                }
            } else {
                __isOpenFromPost = true
            }
            return TagItemDetailFragmentArgs(__isOpenFromPost)
        }
    }
}
