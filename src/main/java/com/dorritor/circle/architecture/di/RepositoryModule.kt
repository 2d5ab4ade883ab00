/*
 * Binds the item detail repository interface to its default implementation over RenleRiaService.
 */
package com.dorritor.circle.architecture.di

import com.dorritor.circle.architecture.data.api.RenleRiaService
import com.dorritor.circle.architecture.data.repositories.explore.item.DefaultItemDetailRepository
import com.dorritor.circle.architecture.data.repositories.explore.item.ItemDetailRepository
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

/**
 * Declared as a class rather than an object, so Dagger creates an instance of it in order to call
 * the provider.
 */
@Module
class RepositoryModule {
    @Provides
    @Singleton
    fun provideItemDetailRepository(
        api: RenleRiaService,
    ): ItemDetailRepository = DefaultItemDetailRepository(api)

}
