/*
 * Declares abstract members with no bodies, which provide the tag item detail fragment and its
 * view model.
 */
package com.dorritor.circle.architecture.ui.tag.detail

import androidx.lifecycle.ViewModel

abstract class ItemDetailModule {
    internal abstract fun contributeTagItemDetailFragment(): TagItemDetailFragment

    /**
     * The signature pairs the concrete TagItemDetailViewModel with the base ViewModel type it is
     * exposed as.
     */
    internal abstract fun bindTagItemDetailViewModel(viewModel: TagItemDetailViewModel): ViewModel
}
