/*
 * Base RecyclerView list adapter in which subclasses create a data-binding layout and fill it for
 * each item, while ListAdapter diffs the submitted lists.
 */
package com.dorritor.circle.architecture.base.adapter

import android.view.ViewGroup

import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter

abstract class DataBoundListAdapter<T, V : ViewDataBinding>(private val lifecycleOwner: LifecycleOwner,
                                                            diffCallback: DiffUtil.ItemCallback<T>) :
        ListAdapter<T, DataBoundViewHolder<V>>(diffCallback) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DataBoundViewHolder<V> {
        return DataBoundViewHolder(createBinding(parent))
    }

    override fun onBindViewHolder(holder: DataBoundViewHolder<V>, position: Int) {
        val binding = holder.binding
        bind(binding, getItem(position), position)
        // This is set after bind so that LiveData expressions in the layout observe the adapter's
        // lifecycle owner.
        holder.binding.lifecycleOwner = lifecycleOwner
        // Applies bound values immediately rather than on the next frame, so a recycled row never
        // shows the previous item's data.
        holder.binding.executePendingBindings()
    }

    /**
     * Create DataBinding
     *
     * @param parent ViewGroup
     */
    abstract fun createBinding(parent: ViewGroup): V

    /**
     * Bind DataBinding
     *
     * @param binding DataBinding
     * @param item Data binding
     * @param position RecyclerView position
     */
    abstract fun bind(binding: V, item: T, position: Int)
}
