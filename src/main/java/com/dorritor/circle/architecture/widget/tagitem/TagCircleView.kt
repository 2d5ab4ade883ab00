/*
 * Places circle markers for outfit tags inside a ConstraintLayout. Each marker inflates its circle
 * layout. createLayoutParams pins a marker to one horizontal and one vertical edge of the parent,
 * with margins. showTags clears the container and defers building the markers to
 * TagLayoutRunnable, which runs once just before the anchor next draws, when its size has been
 * measured. A newer call for the same container cancels a pending one.
 */
package com.dorritor.circle.architecture.widget.tagitem

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.OneShotPreDrawListener
import com.fastretailing.renleria.R
import com.dorritor.circle.data.model.TagOutfitBox
import java.lang.ref.WeakReference
import java.util.WeakHashMap

/**
 * View create for circle tag.
 */
class TagCircleView(context: Context) : FrameLayout(context) {
    /**
     * Position of the tag in its source list. TagLayoutRunnable sets it; it stays null until then.
     */
    var index: Int? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.layout_tag_item_circle, this, true)
    }

    /**
     * Only the chosen sides get constraints, so LEFT with BOTTOM leaves right and top unset. Each
     * margin is the distance from its parent edge.
     */
    fun createLayoutParams(
        horizontalDirection: HorizontalDirection,
        verticalDirection: VerticalDirection,
        parentId: Int,
        horizontalMargin: Int,
        verticalMargin: Int
    ): ConstraintLayout.LayoutParams {
        return ConstraintLayout.LayoutParams(
            ConstraintLayout.LayoutParams.WRAP_CONTENT,
            ConstraintLayout.LayoutParams.WRAP_CONTENT
        ).apply {
            when (horizontalDirection) {
                HorizontalDirection.LEFT -> {
                    leftToLeft = parentId
                    leftMargin = horizontalMargin
                }
                HorizontalDirection.RIGHT -> {
                    rightToRight = parentId
                    rightMargin = horizontalMargin
                }
            }

            when (verticalDirection) {
                VerticalDirection.TOP -> {
                    topToTop = parentId
                    topMargin = verticalMargin
                }
                VerticalDirection.BOTTOM -> {
                    bottomToBottom = parentId
                    bottomMargin = verticalMargin
                }
            }
        }
    }

    companion object {
        /**
         * The map holds containers as weak keys and listeners through weak references, so it does
         * not keep either alive.
         */
        private val pendingLayouts =
            WeakHashMap<ConstraintLayout, WeakReference<OneShotPreDrawListener>>()

        /**
         * Binds the given tags to the anchor view.
         *
         * @param anchorView The anchor view to bind event layout.
         * @param rlContainerTagItem The container to add the tag views to.
         * @param tags A list of tags to bind tag layout.
         * @param onTagClick A function to call when the tag is clicked.
         */
        fun showTags(
            anchorView: View,
            rlContainerTagItem: ConstraintLayout,
            tags: List<TagOutfitBox>?,
            onTagClick: (TagOutfitBox) -> Unit = { _ -> }
        ) {
            // A null list leaves any tags already in the container untouched.
            if (tags == null) return
            // Removes a listener from an earlier call that has not fired yet, so that earlier
            // runnable does not also add its tags.
            pendingLayouts.remove(rlContainerTagItem)?.get()?.removeListener()
            if (rlContainerTagItem.childCount != 0) {
                rlContainerTagItem.removeAllViews()
            }
            pendingLayouts[rlContainerTagItem] = WeakReference(
                OneShotPreDrawListener.add(
                    anchorView,
                    TagLayoutRunnable(anchorView, tags, anchorView, rlContainerTagItem, onTagClick)
                )
            )
        }
    }
}
