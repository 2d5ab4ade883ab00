/*
 * Shows item search results in a RecyclerView list and reports taps on them. Rows are inflated
 * through data binding and filled on bind, with ItemSearchResultDiff deciding list updates. Each
 * holder registers one click listener when created and looks up the current callback only when
 * tapped, so setOnItemSearchClick also reaches holders that already exist.
 */
package com.dorritor.circle.architecture.ui.veldenix.searchresult.itemsearchresult

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.fastretailing.renleria.R
import com.dorritor.circle.data.model.ItemSearchResult
import org.jetbrains.anko.sdk25.coroutines.onClick

import com.dorritor.circle.databinding.ItemVeldenixItemSearchresultBinding as ItemVisualsearchItemSearchresultBinding

class ItemsSearchResultAdapter(
    private val ctx: Context,
    private val lifecycleOwner: LifecycleOwner
) : ListAdapter<ItemSearchResult, ItemsSearchResultAdapter.ItemResultHolder>(ItemSearchResultDiff) {
    /**
     * No-op default, so taps before setOnItemSearchClick are ignored.
     */
    private var onItemSearchClick: ((Int, ItemSearchResult) -> Unit) = { _, _ -> }

    fun getOnItemSearchClick(): (Int, ItemSearchResult) -> Unit {
        return onItemSearchClick
    }

    override fun onBindViewHolder(holder: ItemResultHolder, position: Int) {
        val resultItem = getItem(position)
        holder.bind(resultItem)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemResultHolder {
        val ui =
            DataBindingUtil.inflate<ItemVisualsearchItemSearchresultBinding>(
                LayoutInflater.from(parent.context),
                R.layout.item_veldenix_item_searchresult,
                parent,
                false
            )
        return ItemResultHolder(
            ui,
            lifecycleOwner
        )
    }

    fun setOnItemSearchClick(onItemSearchClick: (Int, ItemSearchResult) -> Unit) {
        this.onItemSearchClick = onItemSearchClick
    }

    /**
     * Inner so the click handler can reach the adapter's getItem and current callback.
     */
    inner class ItemResultHolder(
        private val ui: ItemVisualsearchItemSearchresultBinding,
        private val lifecycleOwner: LifecycleOwner
    ) : RecyclerView.ViewHolder(ui.root) {
        private var item: ItemSearchResult? = null
        fun bind(itemSearchResult: ItemSearchResult) {
            item = itemSearchResult
            ui.setItemSearchResult(itemSearchResult)
            // Lets LiveData used in the row layout update the row while the owner is active.
            ui.setLifecycleOwner(lifecycleOwner)
            // Applies the binding now, so a recycled row is not drawn with the previous item's
            // data.
            ui.executePendingBindings()
        }

        init {
            ui.root.onClick {
                // NO_POSITION occurs after the row is removed or while an update is pending, and
                // getItem would then fail.
                if (adapterPosition != RecyclerView.NO_POSITION) {
                    getOnItemSearchClick().invoke(adapterPosition, getItem(adapterPosition))
                }
            }
        }
    }
}
