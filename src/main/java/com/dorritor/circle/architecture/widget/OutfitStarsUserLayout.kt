/*
 * Shows who starred an outfit: up to three non-owner users as overlapping avatars, plus a sentence
 * naming them with each name styled. setOutfitStarUsers filters the list and hides the container
 * when nobody is left. It then hands the avatar URLs to the avatars view and builds a spanned
 * title from a string chosen by user count.
 */
package com.dorritor.circle.architecture.widget

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.style.TextAppearanceSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import app.databinding.MultiAvatarsBinding
import app.feed.model.OutfitStarUser
import com.fastretailing.renleria.R

class OutfitStarsUserLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) :
    FrameLayout(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * Inflated and attached to this FrameLayout at construction. The binding exposes container,
     * avatars and title.
     */
    private val binding: MultiAvatarsBinding =
        DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.layout_outfit_star_users, this, true)

    fun setOutfitStarUsers(users: List<OutfitStarUser>) {

        // Owners are dropped before the limit, so up to three other users are kept, in list order.
        val filteredUsers = users.filterNot { it.isOwner }.take(3)

        binding.container.visibility = if (filteredUsers.isEmpty()) {
            GONE
        } else {
            VISIBLE
        }

        // A null image URL becomes an empty string, so each kept user still gets one avatar view.
        binding.avatars.setAvatarUrls(filteredUsers.map { it.userProfileImageUrl.orEmpty() })

        // The string resource is chosen by count, with three users using the "more than two"
        // string. An empty list gives an empty title.
        val likeText = when (filteredUsers.size) {
            1 -> String.format(
                resources.getString(R.string.userLikeList_user_likeOne),
                filteredUsers[0].nickname
            )
            2 -> String.format(
                resources.getString(R.string.userLikeList_user_likeTwo),
                filteredUsers[0].nickname,
                filteredUsers[1].nickname
            )
            3 -> String.format(
                resources.getString(R.string.userLikeList_user_likeMoreThanTwo),
                filteredUsers[0].nickname,
                filteredUsers[1].nickname,
                filteredUsers[2].nickname
            )
            else -> ""
        }

        val text = SpannableString(likeText)
        filteredUsers.forEach {
            // indexOf finds only the first occurrence, so if two users share a nickname, or a name
            // appears earlier in the sentence, the span goes on that first match.
            val index = likeText.indexOf(it.nickname)
            if (index != -1) {
                val endIndex = index + it.nickname.length
                // Exclusive-exclusive flags keep text inserted at either end of a name from taking
                // its style.
                text.setSpan(
                    TextAppearanceSpan(context, R.style.TextAppearance_RenleRia_Body2_Midtones_Primary),
                    index,
                    endIndex,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        }

        binding.title.text = text
    }
}
