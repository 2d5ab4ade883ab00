/*
 * Builds Navigation NavDirections for the add-tag screen. One action goes to the tag item detail
 * destination and carries an AddTagItem and a boolean flag. The other goes to upload review with
 * no arguments. Callers get instances only through the companion functions, because the outer
 * constructor and the action class are private.
 */
package com.dorritor.circle.architecture.ui.tips.addtags

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.fastretailing.renleria.R
import java.io.Serializable

class AddTagDirections private constructor() {
    companion object {
        fun toTagItemDetail(addTagData: AddTagItem, isOpenFromPost: Boolean = true): NavDirections =
            ToTagItemDetailAction(addTagData, isOpenFromPost)

        fun toUploadReview(): NavDirections = ActionOnlyNavDirections(R.id.to_tips_up_load_review)
    }

    private class ToTagItemDetailAction(
        private val addTagData: AddTagItem,
        private val isOpenFromPost: Boolean
    ) : NavDirections {
        override fun getActionId(): Int = R.id.to_tag_item_detail

        /**
         * The keys "addTagData" and "isOpenFromPost" are the argument names that the destination
         * reads back from the Bundle. AddTagItem implements Parcelable, so the first branch is the
         * one taken.
         */
        override fun getArguments(): Bundle {
                return Bundle().apply {
                    if (Parcelable::class.java.isAssignableFrom(AddTagItem::class.java)) {
                        putParcelable("addTagData", addTagData as Parcelable)
                    } else if (Serializable::class.java.isAssignableFrom(AddTagItem::class.java)) {
                        putSerializable("addTagData", addTagData as Serializable)
                    } else {
                        throw UnsupportedOperationException(AddTagItem::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                    }
                    putBoolean("isOpenFromPost", isOpenFromPost)
                }
            }

        /**
         * Two actions are equal when both the item and the flag match, which lets Navigation
         * compare repeated directions by value.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ToTagItemDetailAction) return false
            if (addTagData != other.addTagData) return false
            if (isOpenFromPost != other.isOpenFromPost) return false

            return true
        }

        /**
         * The hash mixes both arguments. For example, an item hash of 10 with a flag of true gives
         * 31 * 10 + 1231 = 1541.
         */
        override fun hashCode(): Int {
            var result = addTagData.hashCode()
            result = 31 * result + isOpenFromPost.hashCode()
            return result
        }

        override fun toString(): String {
            return "ToTagItemDetail(addTagData=$addTagData, isOpenFromPost=$isOpenFromPost)"
        }
    }
}
