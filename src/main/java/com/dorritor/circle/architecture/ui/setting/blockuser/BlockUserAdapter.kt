/*
 * Shows a list of User rows, each with an unblock button and a clickable profile area, and passes
 * both taps with the row's position to one listener that the host sets.
 */
package com.dorritor.circle.architecture.ui.setting.blockuser

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.AbstractProfileBinding
import com.dorritor.circle.architecture.data.entities.User
import com.fastretailing.renleria.R

class BlockUserAdapter(data: List<User>) : RecyclerView.Adapter<BlockUserAdapter.BlockUserViewHolder>() {

    /**
     * The host replaces this list as a whole, and the adapter does not notify itself, so each
     * change must be followed by a notify call from the caller.
     */
    var items = data

    inner class BlockUserViewHolder(val binding: AbstractProfileBinding) : RecyclerView.ViewHolder(binding.root)

    override fun getItemCount(): Int = if (items.isEmpty()) 0 else items.size

    /**
     * The tap lambdas read this only when a row is tapped, so it must be set before the first tap
     * or they throw UninitializedPropertyAccessException.
     */
    private lateinit var onItemClick: OnItemClickListener

    fun setOnItemClickListener(onItemClick: OnItemClickListener) {
        this.onItemClick = onItemClick
    }

    interface OnItemClickListener {
        fun onUnblock(view: View, position: Int)
        fun onProfileClick(view: View, position: Int)
    }

    private fun bind(holder: BlockUserViewHolder, position: Int) {
        holder.binding.run {
            // The position is captured when the row is bound, so after a removal the shifted rows
            // must be rebound to report their new index.
            button.setOnClickListener { view -> onItemClick.onUnblock(view, position) }
            contentLayout.setOnClickListener { view -> onItemClick.onProfileClick(view, position) }
            // binding variable holding the row's user
            setVariable(145, items[position])
            executePendingBindings()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BlockUserViewHolder {
        val binding = DataBindingUtil.inflate<AbstractProfileBinding>(
            LayoutInflater.from(parent.context),
            R.layout.item_block_user,
            parent,
            false
        )
        // Applied once per inflated holder rather than on every bind, because it does not depend
        // on the row's user.
        binding.avatar.setRadius(400)
        return BlockUserViewHolder(binding)
    }

    override fun onBindViewHolder(holder: BlockUserViewHolder, position: Int) {
        bind(holder, position)
    }
}
