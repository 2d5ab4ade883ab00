package app.outfit2

import androidx.recyclerview.widget.DiffUtil
import com.dorritor.circle.data.model.Outfit

object OutfitDiffCallback : DiffUtil.ItemCallback<Outfit>() {
    /**
     * Because like, star and comment fields are compared here, a change in any of them makes
     * DiffUtil treat the row as a different item rather than a changed one.
     */
    override fun areItemsTheSame(
        oldItem: Outfit,
        newItem: Outfit
    ) = oldItem.idOutFit == newItem.idOutFit
            && oldItem.isLikeShow == newItem.isLikeShow
            && oldItem.starCount == newItem.starCount
            && oldItem.starFlag == newItem.starFlag
            && oldItem.commentCount == newItem.commentCount

    /**
     * Called only when areItemsTheSame holds, so starFlag and commentCount are already equal and
     * only commentCountString can differ.
     */
    override fun areContentsTheSame(
        oldItem: Outfit,
        newItem: Outfit
    ) = oldItem.starFlag == newItem.starFlag
            && oldItem.commentCount == newItem.commentCount
            && oldItem.commentCountString == newItem.commentCountString
}
