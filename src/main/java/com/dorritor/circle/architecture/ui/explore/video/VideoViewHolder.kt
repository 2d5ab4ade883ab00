/*
 * Sealed base for video rows; it holds the row view and the LifecycleOwner for its subclasses.
 */
package com.dorritor.circle.architecture.ui.explore.video

import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView

sealed class VideoViewHolder(
    view: View,
    lifecycleOwner: LifecycleOwner
) : RecyclerView.ViewHolder(view) {

    val itemView = view

    val lifecycleOwner = lifecycleOwner

}
