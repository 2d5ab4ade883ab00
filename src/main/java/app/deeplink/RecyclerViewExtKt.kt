/*
 * RecyclerView helpers: one adds a vertical divider decoration drawn with a given drawable, the
 * other makes item add, change and remove updates appear without animation.
 */
package app.deeplink

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import app.ui.list.DividerItemDecoration
import com.fastretailing.renleria.R
import androidx.core.content.res.ResourcesCompat

internal fun RecyclerView.addDividerDecoration(showLastDivider: Boolean = true, drawableId: Int = R.drawable.bg_dot_line_margin_16) {
    val decoration =
        DividerItemDecoration(
            context,
            LinearLayoutManager.VERTICAL,
            showLastDivider,
        ).apply { ResourcesCompat.getDrawable(resources, drawableId, null)?.let { setDivider(it) } }
    addItemDecoration(decoration)
}

fun RecyclerView.disableItemAnimations() {
    // zero out the animator durations and turn off change animations
    itemAnimator?.run {
        setAddDuration(0)
        setChangeDuration(0)
        setRemoveDuration(0)
        if (this is SimpleItemAnimator) {
            setSupportsChangeAnimations(false)
        }
    }
}
