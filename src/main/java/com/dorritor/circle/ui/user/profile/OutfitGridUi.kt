/*
 * Builds a three-column RecyclerView with Anko and keeps it in a property so
 * outfitImpressionTracker can attach an ImpressionTracker to the same view. The adapter reads the
 * list given at construction and has no way to replace it, so a different list needs a new
 * OutfitGridUi. The tracker treats entries with equal idOutFit as one item and sends one
 * ContentInteraction per reported item with its visible time and list position.
 */
package com.dorritor.circle.ui.user.profile

import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.dorritor.circle.architecture.MainApplication
import com.dorritor.circle.architecture.analytics.interactions.ContentInteraction
import com.dorritor.circle.data.model.Outfit
import com.dorritor.circle.ui.base.BaseFragment
import com.dorritor.circle.ui.base.firebase.definition.ObjectType
import com.dorritor.circle.util.ImpressionTracker
import org.jetbrains.anko.AnkoComponent
import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko.recyclerview.v7.recyclerView

/**
 * A profile tab's outfit grid, three photos a row; tapping a photo calls [onOutfitClick].
 */
class OutfitGridUi(private val outfits: List<Outfit>, private val onOutfitClick: (Outfit) -> Unit) : AnkoComponent<Any> {
    /**
     * Set in createView, so outfitImpressionTracker must run after the view is created.
     */
    lateinit var recyclerView: RecyclerView

    override fun createView(ui: AnkoContext<Any>) = with(ui) {
        recyclerView = recyclerView {
            layoutManager = GridLayoutManager(ctx, 3)
            adapter = OutfitGridAdapter()
        }
        recyclerView
    }

    private inner class OutfitGridAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            // Makes square cells. A parent 1080 px wide gives each cell a height of 360 px.
            val size = parent.width / 3
            val image = ImageView(parent.context).apply {
                scaleType = ImageView.ScaleType.CENTER_CROP
                layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, size)
            }
            return object : RecyclerView.ViewHolder(image) {}
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            // The item count is outfits.size, so the position always indexes inside the list.
            val outfit = outfits[position]
            val image = holder.itemView as ImageView
            // Loading into a recycled view through Glide replaces that view's earlier request, so
            // a cell never shows the previous outfit's photo once this load starts.
            Glide.with(image).load(outfit.sourceImageURL).into(image)
            // The listener is set again on every bind, so a recycled cell reports the outfit now
            // at its position.
            image.setOnClickListener { onOutfitClick(outfit) }
        }

        override fun getItemCount() = outfits.size
    }
}

/** Times how long each outfit of [outfits] stays on screen in [ui]'s grid and reports it under [contentName]. */
internal fun BaseFragment.outfitImpressionTracker(ui: OutfitGridUi, outfits: List<Outfit>, contentName: String) =
    ImpressionTracker(ui.recyclerView, outfits).apply {
        // Entries with the same idOutFit count as one item, even if they are different objects.
        setAreItemTheSame { first, second -> first.item.idOutFit == second.item.idOutFit }
        // Each reported item becomes one analytics event. The source is the fragment's current
        // screen name, and the object id is the outfit id as text.
        setProcessItem { shown ->
            MainApplication.getInstance().analyticsHelper.track(ContentInteraction(
                source = currentScreenFirebaseName, actionOn = contentName, duration = shown.showingTime,
                objectType = ObjectType.OUTFIT.type, objectId = shown.item.idOutFit.toString(),
                actionPosition = shown.positionOnList
            ))
        }
    }
