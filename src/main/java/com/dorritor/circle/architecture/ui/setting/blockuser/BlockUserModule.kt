/*
 * Wires the blocked-users settings screen into Dagger. It generates an injector for
 * BlockUserFragment, registers BlockUserViewModel in the ViewModel multibinding map, and supplies
 * a BlockUserRepository backed by RenleRiaService.
 */
package com.dorritor.circle.architecture.ui.setting.blockuser

import androidx.lifecycle.ViewModel

import com.dorritor.circle.architecture.data.api.RenleRiaService
import com.dorritor.circle.architecture.data.repositories.blockuser.BlockUserRepository
import com.dorritor.circle.architecture.data.repositories.blockuser.DefaultBlockUserRepository
import com.dorritor.circle.architecture.di.FragmentScoped
import com.dorritor.circle.architecture.di.ViewModelKey

import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.android.ContributesAndroidInjector
import dagger.multibindings.IntoMap

import kotlin.jvm.JvmStatic

@Module
abstract class BlockUserModule {

    @FragmentScoped
    @ContributesAndroidInjector
    internal abstract fun contributeBlockUserFragment(): BlockUserFragment

    /**
     * A factory reading the map can create BlockUserViewModel when asked for that class.
     */
    @Binds
    @IntoMap
    @ViewModelKey(BlockUserViewModel::class)
    abstract fun bindBlockUserViewModel(blockUserViewModel: BlockUserViewModel): ViewModel

    @Module
    companion object {
        /**
         * This provider has no scope, so each injection gets a new repository instance.
         */
        @Provides
        @JvmStatic
        fun provideBlockRepository(api: RenleRiaService): BlockUserRepository {
            return DefaultBlockUserRepository(api)
        }
    }
}
