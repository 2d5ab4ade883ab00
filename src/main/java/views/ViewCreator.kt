package views

import android.view.View
import android.widget.FrameLayout
import com.fastretailing.renleria.R
import org.jetbrains.anko.AnkoComponent
import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko.frameLayout
import org.jetbrains.anko.matchParent

/**
 * The search tab's root: the frame its screens are stacked in.
 */
class ViewCreator : AnkoComponent<Any> {
    override fun createView(ui: AnkoContext<Any>): View = with(ui) {
        frameLayout {
            id = R.id.searchContainer
            layoutParams = FrameLayout.LayoutParams(matchParent, matchParent)
        }
    }
}
