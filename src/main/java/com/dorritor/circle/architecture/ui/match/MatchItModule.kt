/*
 * Dagger module for the Match It screens: it adds three view models to the class-keyed ViewModel
 * map and generates injectors for the Match It, edit and colour picker fragments.
 */
package com.dorritor.circle.architecture.ui.match

import androidx.lifecycle.ViewModel

import com.dorritor.circle.architecture.di.FragmentScoped
import com.dorritor.circle.architecture.di.ViewModelKey
import com.dorritor.circle.architecture.ui.match.edit.EditItemFragment
import com.dorritor.circle.architecture.ui.match.edit.EditItemViewModel
import com.dorritor.circle.architecture.ui.match.edit.EditMyClosetContainerFragment
import app.itemedit.ItemDataViewModel

import dagger.Binds
import dagger.Module
import dagger.android.ContributesAndroidInjector
import dagger.multibindings.IntoMap

@Module
abstract class MatchItModule {
    @Binds
    @IntoMap
    @ViewModelKey(MatchItViewModel::class)
    abstract fun bindMatchItViewModel(viewModel: MatchItViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(EditItemViewModel::class)
    abstract fun bindEditItemViewModel(viewModel: EditItemViewModel): ViewModel

    /**
     * The key, not the method name, decides lookup: a request for ItemDataViewModel gets this
     * binding.
     */
    @Binds
    @IntoMap
    @ViewModelKey(ItemDataViewModel::class)
    abstract fun bindEditMyClosetContainerViewModel(
        viewModel: ItemDataViewModel
    ): ViewModel


    @FragmentScoped
    @ContributesAndroidInjector
    abstract fun contributeMatchItFragment(): MatchItFragment


    @FragmentScoped
    @ContributesAndroidInjector
    abstract fun contributeEditItemFragment(): EditItemFragment

    @FragmentScoped
    @ContributesAndroidInjector
    abstract fun contributeEditMyClosetContainerFragment(): EditMyClosetContainerFragment

    /**
     * The picker MatchItFragment shows as a child dialog is injected through this subcomponent.
     */
    @FragmentScoped
    @ContributesAndroidInjector
    abstract fun contributeColorPickerBottomDialogFragment(): ColorPickerBottomDialogFragment

}
