/*
 * Lays out the Instagram connecting screen: a white full-size relative layout with a square
 * loading animation at its center and a connecting label centered horizontally just below it.
 */
package com.dorritor.circle.ui.user.connect.instagram

import android.graphics.Color
import androidx.core.content.ContextCompat
import com.dorritor.circle.R
import com.dorritor.circle.extension.fontKarlaRegular
import com.dorritor.circle.ui.base.widget.CustomLoadingView
import com.dorritor.circle.ui.base.widget.CustomToolbarZeplin as CustomToolBar
import org.jetbrains.anko.AnkoComponent
import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko.backgroundColor
import org.jetbrains.anko.below
import org.jetbrains.anko.centerHorizontally
import org.jetbrains.anko.centerInParent
import org.jetbrains.anko.custom.ankoView
import org.jetbrains.anko.dimen
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.relativeLayout
import org.jetbrains.anko.textColor
import org.jetbrains.anko.textSizeDimen
import org.jetbrains.anko.textView
import org.jetbrains.anko.wrapContent

class ConnectingInstagramFragmentUI: AnkoComponent<ConnectingInstagramFragment> {
    internal lateinit var toolbar:CustomToolBar
    override fun createView(ui: AnkoContext<ConnectingInstagramFragment>)= with(ui){
        relativeLayout{
            backgroundColor=Color.WHITE
            lparams{
                width=matchParent
                height= matchParent
            }
            ankoView({ CustomLoadingView(it) }, theme = 0) {
                // The label's below() rule refers to this id; without it the label would not be
                // placed under the animation.
                id=R.id.connectingInstagramFragmentAnimation
            }.lparams{
                // Width and height both read the same dimension, so the animation stays square.
                width=dimen(R.dimen.connectInstagramFragmentLoadingViewWidth)
                height=dimen(R.dimen.connectInstagramFragmentLoadingViewWidth)
                centerInParent()
            }
            textView(R.string.instagramLibrary_connecting_text){
                // The size comes from a dimension resource rather than a literal and is applied in
                // pixels.
                textSizeDimen= R.dimen.connectInstagramFragmentConnectingTextSize
                                textColor= ContextCompat.getColor(ctx, R.color.colorWarmGray)
                fontKarlaRegular()
            }.lparams{
                width= wrapContent
                height= wrapContent
                // Because of the below() rule, this margin is measured from the animation's bottom
                // edge.
                topMargin=dimen(R.dimen.connectInstagramFragmentTextTopMargin)
                // Both views are centered horizontally in the parent, so the label lines up under
                // the animation's center.
                centerHorizontally()
                below(R.id.connectingInstagramFragmentAnimation)
            }



        }
    }
}
