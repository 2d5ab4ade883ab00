/*
 * Binds ItemDetailApi to RenleRiaRepositoryImpl, which wraps the injected RenleRiaService.
 */
package app.di

import app.itemdetail.ItemDetailApi
import data.renleRia.RenleRiaRepositoryImpl
import com.dorritor.circle.architecture.data.api.RenleRiaService
import dagger.Module
import dagger.Provides

@Module
class RenleRiaRepositoryModule {
    /**
     * Unscoped, so each injection gets a new repository instance.
     */
    @Provides
    fun provideRenleRiaRepository(api: RenleRiaService): ItemDetailApi =
        RenleRiaRepositoryImpl(api)
}
