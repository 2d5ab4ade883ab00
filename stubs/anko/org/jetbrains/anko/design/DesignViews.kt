// Stand-in for anko-design: coordinatorLayout { } and tabLayout { } building the real material / androidx views.
package org.jetbrains.anko.design

import android.content.Context
import android.view.View
import android.view.ViewManager
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.tabs.TabLayout
import org.jetbrains.anko.custom.ankoView
import org.jetbrains.anko.wrapContent

open class _CoordinatorLayout(ctx: Context) : CoordinatorLayout(ctx) {
    fun <T : View> T.lparams(
        width: Int = wrapContent,
        height: Int = wrapContent,
        init: CoordinatorLayout.LayoutParams.() -> Unit = {}
    ): T {
        val layoutParams = CoordinatorLayout.LayoutParams(width, height)
        layoutParams.init()
        this.layoutParams = layoutParams
        return this
    }
}

inline fun ViewManager.coordinatorLayout(init: _CoordinatorLayout.() -> Unit = {}): CoordinatorLayout =
    ankoView({ _CoordinatorLayout(it) }, 0, init)

/**
 * The init block runs on a plain TabLayout, so its children get no lparams helper, unlike Anko's
 * _TabLayout receiver.
 */
inline fun ViewManager.tabLayout(init: TabLayout.() -> Unit = {}): TabLayout = ankoView({ TabLayout(it) }, 0, init)
