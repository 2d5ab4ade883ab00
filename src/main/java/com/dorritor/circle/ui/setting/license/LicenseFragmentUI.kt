/*
 * Builds the license screen's view tree in code with Anko: a vertical layout holding a custom
 * toolbar whose left area sends the user back, above a vertically scrolling list filled by the
 * adapter given to the constructor.
 */
package com.dorritor.circle.ui.setting.license

import android.view.View
import android.widget.LinearLayout

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager

import com.fastretailing.renleria.R
import com.dorritor.circle.extension.applyClickEffect
import com.dorritor.circle.extension.setOnClickAction
import com.dorritor.circle.ui.base.widget.CustomToolbarZeplin

import org.jetbrains.anko.AnkoComponent
import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko.backgroundColor
import org.jetbrains.anko.custom.ankoView
import org.jetbrains.anko.dimen
import org.jetbrains.anko.horizontalMargin
import org.jetbrains.anko.imageResource
import org.jetbrains.anko.recyclerview.v7.recyclerView
import org.jetbrains.anko.verticalLayout

class LicenseFragmentUI(private val licenseAdapter: LicenseAdapter) : AnkoComponent<LicenseFragment> {

  override fun createView(ui: AnkoContext<LicenseFragment>): LinearLayout = with(ui) {
    verticalLayout {
      // A clickable root takes in touches, so taps on empty areas do not reach views lying
      // underneath this screen.
      isClickable = true
      backgroundColor = ContextCompat.getColor(ui.ctx, R.color.colorPrimary)
      // The second argument is the Anko theme resource, and 0 applies no extra theme.
      ankoView({ CustomToolbarZeplin(it, R.string.emptyString, true, false) }, 0) {
        rlLeft.visibility = View.VISIBLE
        // The click handler sits on the whole left container, so the area around the icon also
        // triggers back navigation through the owning fragment.
        rlLeft.apply {
          applyClickEffect()
          setOnClickAction { ui.owner.onBackPressed() }
        }
        btnLeft.visibility = View.VISIBLE
        btnLeft.apply {
          // The icon is sized square from one dimension resource, so height and width stay equal.
          layoutParams.height = dimen(R.dimen.l_spacing)
          layoutParams.width = dimen(R.dimen.l_spacing)
          imageResource = R.drawable.ic_toolbar_back
        }
      }
      recyclerView {
        layoutManager = LinearLayoutManager(ui.ctx)
        adapter = licenseAdapter
      }.lparams {
        horizontalMargin = dimen(R.dimen.licensesFragmentLeftRightMargin)
        bottomMargin = dimen(R.dimen.licensesFragmentBodyBottomMargin)
      }
    }
  }
}
