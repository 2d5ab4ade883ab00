package app.outfit2

import androidx.recyclerview.widget.DiffUtil
import com.dorritor.circle.data.model.Outfit

object OutfitDiffCallback : DiffUtil.ItemCallback<Outfit>() {
    /**
     * Only the id is compared here, so a change in like, star or comment fields makes
     * DiffUtil treat the row as a changed item rather than a different one.
     */
    override fun areItemsTheSame(
        oldItem: Outfit,
        newItem: Outfit
    ) = oldItem.idOutFit == newItem.idOutFit

    /**
     * Called only when areItemsTheSame holds, so the ids are already equal and the like, star
     * and comment fields decide whether the row changed.
     */
    override fun areContentsTheSame(
        oldItem: Outfit,
        newItem: Outfit
    ) = oldItem.isLikeShow == newItem.isLikeShow
            && oldItem.starCount == newItem.starCount
            && oldItem.starFlag == newItem.starFlag
            && oldItem.commentCount == newItem.commentCount
            && oldItem.commentCountString == newItem.commentCountString
}
