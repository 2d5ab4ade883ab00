/*
 * Zero-argument action that returns Unit and has no effect.
 */
package com.dorritor.circle.ui.explore.detail.edit

internal object EditOutfitFragmentNoOpAction : Function0<Unit> {
  override fun invoke() {
    // do nothing
  }

}
