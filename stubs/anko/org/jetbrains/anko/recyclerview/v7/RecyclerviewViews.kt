// Stand-in for anko-recyclerview-v7: recyclerView { } building a real androidx RecyclerView.
package org.jetbrains.anko.recyclerview.v7

import android.view.ViewManager
import androidx.recyclerview.widget.RecyclerView
import org.jetbrains.anko.custom.ankoView

inline fun ViewManager.recyclerView(init: RecyclerView.() -> Unit = {}): RecyclerView =
    ankoView({ RecyclerView(it) }, 0, init)
