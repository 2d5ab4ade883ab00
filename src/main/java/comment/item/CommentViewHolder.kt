/*
 * Groupie view holder that keeps the inflated data binding for items to cast.
 */
package comment.item

import androidx.databinding.ViewDataBinding
import com.xwray.groupie.GroupieViewHolder

class CommentViewHolder(val binding: ViewDataBinding) : GroupieViewHolder(binding.root)
