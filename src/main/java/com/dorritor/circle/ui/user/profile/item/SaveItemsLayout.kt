/*
 * Builds the saved-items view in code: a frame holding a RecyclerView on a two-column grid and,
 * stacked above it, an empty-state text that starts hidden. The lateinit fields are set only when
 * createView runs, so reading them earlier throws.
 */
package com.dorritor.circle.ui.user.profile.item

import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fastretailing.renleria.R
import org.jetbrains.anko.AnkoComponent
import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko.frameLayout
import org.jetbrains.anko.recyclerview.v7.recyclerView
import org.jetbrains.anko.textView

/**
 * The saved-items tab: a two-column grid of [adapter]'s rows and, in its place when the user has
 * saved nothing, an empty-state text.
 */
class SaveItemsLayout(private val adapter: SavedItemsAdapter) : AnkoComponent<SaveItemsFragment> {
    lateinit var recyclerView: RecyclerView
    lateinit var emptyView: TextView
    lateinit var layoutManager: GridLayoutManager

    override fun createView(ui: AnkoContext<SaveItemsFragment>): View = with(ui) {
        frameLayout {
            layoutManager = GridLayoutManager(ctx, 2)
            recyclerView = recyclerView {
                // this@SaveItemsLayout is needed because, inside the recyclerView block,
                // layoutManager and adapter name the RecyclerView's own properties.
                layoutManager = this@SaveItemsLayout.layoutManager
                adapter = this@SaveItemsLayout.adapter
            }
            emptyView = textView(R.string.profile_savedItems_empty) {
                gravity = Gravity.CENTER
                visibility = View.GONE
            }
        }
    }
}
