/*
 * Dialog callback that accepts a DialogInterface and does nothing with it.
 */
package com.dorritor.circle.ui.explore.detail

import android.content.DialogInterface

internal object ExploreGalroLioDialogIgnorer : (DialogInterface) -> Unit {
    override fun invoke(p1: DialogInterface) {}
}
