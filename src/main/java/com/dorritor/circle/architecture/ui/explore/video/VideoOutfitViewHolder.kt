/*
 * Sealed base for the outfit rows of VideoOutfitsAdapter; it holds the row view and the
 * LifecycleOwner that a row binds against.
 */
package com.dorritor.circle.architecture.ui.explore.video

import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView

sealed class VideoOutfitViewHolder(
    view: View,
    lifecycleOwner: LifecycleOwner
) : RecyclerView.ViewHolder(view) {

    val itemView = view

    val lifecycleOwner = lifecycleOwner

}
