/*
 * Builds a full-screen layout with a container frame and, above it, an overlay that starts hidden
 * and holds a centred indeterminate progress bar. The overlay is kept in progressOverlay so that
 * other code can show or hide it.
 */
package app.instagram

import org.jetbrains.anko.AnkoContext
import android.graphics.Color
import android.view.View
import android.widget.RelativeLayout
import app.dialog2.AnkoBackground
import app.dialog2.AnkoSizes
import app.dialog2.DimenUtils
import app.dialog2.ViewFactory
import com.fastretailing.renleria.R
import me.zhanghai.android.materialprogressbar.MaterialProgressBar
import org.jetbrains.anko.custom.ankoView
import org.jetbrains.anko.frameLayout
import org.jetbrains.anko.relativeLayout

class ProgressOverlayUi : ViewFactory {
    /**
     * Null until createView has run.
     */
    var progressOverlay: RelativeLayout? = null
        private set

    override fun createView(ui: AnkoContext<*>): RelativeLayout = ui.relativeLayout {
        frameLayout {
            // The id lets other code find this container in the view tree.
            id = R.id.instagramOutfitActivityContainer
            lparams(width = AnkoSizes.matchParent(), height = AnkoSizes.matchParent())
        }

        // Added after the container, so it lies on top; being clickable, when visible it takes
        // touches that would otherwise reach the views below.
        progressOverlay = relativeLayout {
            lparams(width = AnkoSizes.matchParent(), height = AnkoSizes.matchParent())
            AnkoBackground.setBackgroundColor(this, Color.TRANSPARENT)
            isClickable = true
            visibility = View.GONE

            // A theme of 0 means the bar uses the parent's context without an extra theme.
            ankoView({ MaterialProgressBar(it) }, theme = 0) {
                isIndeterminate = true
                indeterminateTintList =
                    resources.getColorStateList(R.color.colorUndoButton)
            }.lparams(
                width = DimenUtils.dimenPx(context, R.dimen.progressbarSize),
                height = RelativeLayout.LayoutParams.WRAP_CONTENT
            ) {
                addRule(RelativeLayout.CENTER_IN_PARENT)
            }
        }
    }
}
