/*
 * Dagger module for the tip detail screen: it puts TipsDetailViewModel into the ViewModel map
 * under its class key and generates injectors for TipsDetailFragment and TipsOptionFragment.
 */
package com.dorritor.circle.architecture.ui.tips.tipsdetail

import androidx.lifecycle.ViewModel
import com.dorritor.circle.architecture.di.FragmentScoped
import com.dorritor.circle.architecture.di.ViewModelKey
import com.dorritor.circle.architecture.ui.tips.tipsdetail.option.TipsOptionFragment
import dagger.Binds
import dagger.Module
import dagger.android.ContributesAndroidInjector
import dagger.multibindings.IntoMap

@Module
abstract class TipsDetailModule {

    /**
     * The map key is this class, so a lookup by TipsDetailViewModel::class returns this binding as
     * a ViewModel.
     */
    @ViewModelKey(TipsDetailViewModel::class)
    @Binds
    @IntoMap
    abstract fun bindTipsDetailViewModel(tipsDetailViewModel: TipsDetailViewModel): ViewModel

    /**
     * Each fragment gets its own generated subcomponent, and FragmentScoped bindings are shared
     * within that fragment.
     */
    @FragmentScoped
    @ContributesAndroidInjector
    internal abstract fun contributeTipsDetailFragment(): TipsDetailFragment

    @FragmentScoped
    @ContributesAndroidInjector
    abstract fun contributeTipsOptionFragment(): TipsOptionFragment

}
