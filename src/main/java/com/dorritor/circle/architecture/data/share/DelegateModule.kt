/*
 * Dagger module binding each data-sync delegate interface to its implementation. Every provider is
 * @Singleton, so all injectors in one component share a single instance, and a value set through a
 * delegate reaches observers of that same instance elsewhere. @JvmStatic lets Dagger call these
 * object methods as statics.
 */
package com.dorritor.circle.architecture.data.share

import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import kotlin.jvm.JvmStatic

@Module
object DelegateModule {

    @Provides
    @Singleton
    @JvmStatic
    fun provideShareViewModelDelegate(): OutfitDataSyncViewModelDelegate {
        return OutfitDataSyncViewModelDelegateImp()
    }

    @Provides
    @Singleton
    @JvmStatic
    fun provideUserDataSyncDelegate(): UserDataSyncDelegate {
        return UserDataSyncDelegateImpl()
    }

    @Provides
    @Singleton
    @JvmStatic
    fun provideItemDataSyncDelegate(): ItemDataSyncDelegate {
        return ItemDataSyncDelegateImpl()
    }

    @Provides
    @Singleton
    @JvmStatic
    fun providePostDataSyncDelegate(): PostDataSyncDelegate {
        return PostDataSyncDelegateImpl()
    }

    @Provides
    @Singleton
    @JvmStatic
    fun provideDeleteDataSyncDelegate(): DeleteOutfitDataSyncDelegate {
        return DeleteOutfitDataSyncDelegateImpl()
    }

    @Provides
    @Singleton
    @JvmStatic
    fun provideForYouSyncDelegate(): ExploreSyncDelegate {
        return ExploreSyncDelegateImpl()
    }

    @Provides
    @Singleton
    @JvmStatic
    fun provideOOTDSyncDelegate(): OOTDSyncDelegate {
        // OOTDSyncDelegateImp has an @Inject constructor, but the instance is still built here by
        // hand.
        return OOTDSyncDelegateImp()
    }

    @Provides
    @Singleton
    @JvmStatic
    fun provideTipsDataSyncDelegate(): TipsDataSyncDelegate {
        return TipsDataSyncDelegateImpl()
    }
}
