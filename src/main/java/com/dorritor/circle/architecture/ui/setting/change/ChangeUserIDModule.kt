/*
 * Registers the change-user-ID screen with Dagger. The companion builds a ChangeUserIDRepository
 * from RenleRiaService, and the ViewModel is bound into a class-keyed ViewModel map. An injector
 * is generated for ChangeUserIDFragment with fragment scope.
 */
package com.dorritor.circle.architecture.ui.setting.change

import androidx.lifecycle.ViewModel

import com.dorritor.circle.architecture.data.api.RenleRiaService
import com.dorritor.circle.architecture.data.repositories.setting.change.ChangeUserIDRepository
import com.dorritor.circle.architecture.data.repositories.setting.change.DefaultChangeUserIDRepository
import com.dorritor.circle.architecture.di.FragmentScoped
import com.dorritor.circle.architecture.di.ViewModelKey
import app.renleria.user.ChangeUserIdViewModel as ChangeUserIDViewModel

import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.android.ContributesAndroidInjector
import dagger.multibindings.IntoMap

import kotlin.jvm.JvmStatic

@Module
abstract class ChangeUserIDModule {

    @Module
    companion object {
        /**
         * JvmStatic lets Dagger call this without an instance of the abstract module. Because the
         * method has no scope annotation, each request builds a new DefaultChangeUserIDRepository.
         */
        @Provides
        @JvmStatic
        fun provideChangeUserIDRepository(
            api: RenleRiaService,
        ): ChangeUserIDRepository = DefaultChangeUserIDRepository(api)
    }

    /**
     * The key is the aliased app.renleria.user class, so lookups must use that class and not a
     * local one.
     */
    @Binds
    @IntoMap
    @ViewModelKey(ChangeUserIDViewModel::class)
    abstract fun bindChangeUserIDViewModel(viewModel: ChangeUserIDViewModel): ViewModel


    /**
     * Instances created by this injector live as long as the fragment scope.
     */
    @FragmentScoped
    @ContributesAndroidInjector
    internal abstract fun contributeChangeUserIDFragment(): ChangeUserIDFragment
}
