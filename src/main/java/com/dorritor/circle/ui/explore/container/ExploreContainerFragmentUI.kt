/*
 * Builds the explore container layout in code with Anko: a single FrameLayout that fills its
 * parent and carries the fixed id exploreMainContainer, so it can be found by that id.
 */
package com.dorritor.circle.ui.explore.container

import android.widget.FrameLayout
import com.dorritor.circle.R
import org.jetbrains.anko.AnkoComponent
import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko.frameLayout
import org.jetbrains.anko.matchParent

class ExploreContainerFragmentUI :
    AnkoComponent<ExploreContainerFragment>{
    override fun createView(ui: AnkoContext<ExploreContainerFragment>): FrameLayout =
            with(ui) {
            frameLayout {
                id = R.id.exploreMainContainer
                lparams(matchParent, matchParent)
            }
        }
    }
