/*
 * Carries the navigation arguments for TipsTagItemDetailFragment and converts them to and from
 * Bundle and SavedStateHandle. addTagData is required and must be non-null, and isOpenFromPost
 * defaults to true when absent. The writers store addTagData as Parcelable or Serializable, chosen
 * by checking AddTagItem's class at runtime, and the readers reverse this. toBundle therefore
 * pairs with fromBundle, and toSavedStateHandle with fromSavedStateHandle, both using the same two
 * keys.
 */
package com.dorritor.circle.architecture.ui.tips.detail

import android.os.Bundle
import android.os.Parcelable

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

import com.dorritor.circle.architecture.ui.tips.addtags.AddTagItem

import java.io.Serializable

data class TipsTagItemDetailFragmentArgs(
  val addTagData: AddTagItem,
  val isOpenFromPost: Boolean = true
) : NavArgs {
  /**
   * The suppression silences the compiler's cast warning, since each cast is reached only after
   * the runtime type check for that interface.
   */
  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toBundle(): Bundle {
    val result = Bundle()
    // Parcelable is tried first, so a type implementing both interfaces is written with
    // putParcelable. A type implementing neither throws instead of producing a bundle without
    // addTagData.
    if (Parcelable::class.java.isAssignableFrom(AddTagItem::class.java)) {
      result.putParcelable("addTagData", this.addTagData as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(AddTagItem::class.java)) {
      result.putSerializable("addTagData", this.addTagData as Serializable)
    } else {
      throw UnsupportedOperationException(AddTagItem::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    result.putBoolean("isOpenFromPost", this.isOpenFromPost)
    return result
  }

  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(AddTagItem::class.java)) {
      result.set("addTagData", this.addTagData as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(AddTagItem::class.java)) {
      result.set("addTagData", this.addTagData as Serializable)
    } else {
      throw UnsupportedOperationException(AddTagItem::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    result.set("isOpenFromPost", this.isOpenFromPost)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): TipsTagItemDetailFragmentArgs {
      // Setting the class loader lets the stored AddTagItem be rebuilt with this app's classes
      // when the bundle is read.
      bundle.classLoader = TipsTagItemDetailFragmentArgs::class.java.classLoader
      val __addTagData : AddTagItem?
      if (bundle.containsKey("addTagData")) {
        if (Parcelable::class.java.isAssignableFrom(AddTagItem::class.java) ||
            Serializable::class.java.isAssignableFrom(AddTagItem::class.java)) {
          // The cast to a nullable type lets a stored null through so the explicit check below can
          // report it as a non-null violation.
          __addTagData = bundle.get("addTagData") as AddTagItem?
        } else {
          throw UnsupportedOperationException(AddTagItem::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__addTagData == null) {
          throw IllegalArgumentException("Argument \"addTagData\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"addTagData\" is missing and does not have an android:defaultValue")
      }
      val __isOpenFromPost : Boolean
      // A missing key falls back to true. For example, a bundle holding only addTagData yields
      // isOpenFromPost = true.
      if (bundle.containsKey("isOpenFromPost")) {
        __isOpenFromPost = bundle.getBoolean("isOpenFromPost")
      } else {
        __isOpenFromPost = true
      }
      return TipsTagItemDetailFragmentArgs(__addTagData, __isOpenFromPost)
    }

    /**
     * Mirrors fromBundle but reads from a SavedStateHandle, which needs no class loader setup
     * here.
     */
    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        TipsTagItemDetailFragmentArgs {
      val __addTagData : AddTagItem?
      if (savedStateHandle.contains("addTagData")) {
        if (Parcelable::class.java.isAssignableFrom(AddTagItem::class.java) ||
            Serializable::class.java.isAssignableFrom(AddTagItem::class.java)) {
          __addTagData = savedStateHandle.get<AddTagItem?>("addTagData")
        } else {
          throw UnsupportedOperationException(AddTagItem::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__addTagData == null) {
          throw IllegalArgumentException("Argument \"addTagData\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"addTagData\" is missing and does not have an android:defaultValue")
      }
      // Unlike fromBundle, this path rejects a key that is present but holds null. A
      // SavedStateHandle can store null, while getBoolean would silently return false.
      val __isOpenFromPost : Boolean?
      if (savedStateHandle.contains("isOpenFromPost")) {
        __isOpenFromPost = savedStateHandle["isOpenFromPost"]
        if (__isOpenFromPost == null) {
          throw IllegalArgumentException("Argument \"isOpenFromPost\" of type boolean does not support null values")
        }
      } else {
        __isOpenFromPost = true
      }
      return TipsTagItemDetailFragmentArgs(__addTagData, __isOpenFromPost)
    }
  }
}
