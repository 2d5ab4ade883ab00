/*
 * Reads the tag item detail screen's navigation arguments from a Bundle. addTagData is required
 * and must not be null, and isOpenFromPost defaults to true when absent.
 */
package app.tips.detail

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.dorritor.circle.architecture.ui.tips.addtags.AddTagItem
import java.io.Serializable

data class TipsTagItemDetailFragmentArgs(
  val addTagData: AddTagItem,
  val isOpenFromPost: Boolean = true
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): TipsTagItemDetailFragmentArgs {
      // Uses this class's loader so that the Bundle can unparcel AddTagItem.
      bundle.classLoader = TipsTagItemDetailFragmentArgs::class.java.classLoader
      if (!bundle.containsKey("addTagData")) {
        throw IllegalArgumentException("Required argument \"addTagData\" is missing and does not have an android:defaultValue")
      } else {
        if (!Parcelable::class.java.isAssignableFrom(AddTagItem::class.java) && !Serializable::class.java.isAssignableFrom(AddTagItem::class.java)) {
          throw UnsupportedOperationException("${AddTagItem::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
        } else {
          // containsKey has already passed, so null here means a null value was stored under the
          // key.
          val addTagData = bundle.get("addTagData") as AddTagItem?
          if (addTagData == null) {
            throw IllegalArgumentException("Argument \"addTagData\" is marked as non-null but was passed a null value.")
          } else {
            // A bundle without "isOpenFromPost" yields true, and one holding false yields false.
            return TipsTagItemDetailFragmentArgs(addTagData, if (bundle.containsKey("isOpenFromPost")) bundle.getBoolean("isOpenFromPost") else true)
          }
        }
      }
    }
  }
}
