/*
 * Dagger wiring for the ootd screens. It generates injectors for the home, today, tomorrow and
 * change-location fragments and adds four view models to a map keyed by view model class. It also
 * provides an OotdRepository built from RenleRiaService, which the enclosing component must
 * supply.
 */
package com.dorritor.circle.architecture.ui.ootd

import androidx.lifecycle.ViewModel

import com.dorritor.circle.architecture.data.api.RenleRiaService
import com.dorritor.circle.architecture.data.repositories.ootd.OotdRepository
import com.dorritor.circle.architecture.di.FragmentScoped
import com.dorritor.circle.architecture.di.ViewModelKey
import com.dorritor.circle.architecture.ui.ootd.changelocation.ChangeLocationFragment
import com.dorritor.circle.architecture.ui.ootd.changelocation.ChangeLocationViewModel
import com.dorritor.circle.architecture.ui.ootd.today.TodayFragment
import com.dorritor.circle.architecture.ui.ootd.today.TodayViewModel
import com.dorritor.circle.architecture.ui.ootd.tomorrow.TomorrowFragment
import com.dorritor.circle.architecture.ui.ootd.tomorrow.TomorrowViewModel

import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.android.ContributesAndroidInjector
import dagger.multibindings.IntoMap

import kotlin.jvm.JvmStatic

@Module
abstract class OotdModule {
    /**
     * Each injector gets its own subcomponent; the scope makes scoped bindings single per injected
     * fragment.
     */
    @FragmentScoped
    @ContributesAndroidInjector
    internal abstract fun contributeOotdHomeFragment(): OotdHomeFragment

    @FragmentScoped
    @ContributesAndroidInjector
    internal abstract fun contributeTodayFragment(): TodayFragment

    @FragmentScoped
    @ContributesAndroidInjector
    internal abstract fun contributeTomorrowFragment(): TomorrowFragment

    @FragmentScoped
    @ContributesAndroidInjector
    internal abstract fun contributeChangeLocationFragment(): ChangeLocationFragment

    /**
     * The bound concrete type must itself be injectable, and Dagger rejects a duplicate map key at
     * compile time.
     */
    @Binds
    @IntoMap
    @ViewModelKey(OotdViewModel::class)
    abstract fun bindOotdViewModel(viewModel: OotdViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(TodayViewModel::class)
    abstract fun bindTodayViewModel(viewModel: TodayViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(TomorrowViewModel::class)
    abstract fun bindTomorrowViewModel(viewModel: TomorrowViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(ChangeLocationViewModel::class)
    abstract fun bindChangeLocationViewModel(viewModel: ChangeLocationViewModel): ViewModel

    @Module
    companion object {

        /**
         * Unscoped, so each request builds a new repository.
         */
        @Provides
        @JvmStatic
        fun provideOotdRepository(api: RenleRiaService) = OotdRepository(api)
    }
}
