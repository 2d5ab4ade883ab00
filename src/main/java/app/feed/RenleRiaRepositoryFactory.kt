/*
 * Exposes one factory, static for Java callers through @JvmStatic, that wraps the service in
 * StyleHintRemoteDataSource and returns it as StyleHintDataSource.
 */
package app.feed

import com.dorritor.circle.architecture.data.api.RenleRiaService

import datasource.StyleHintDataSource
import datasource.StyleHintRemoteDataSource

abstract class RenleRiaRepositoryFactory {
    companion object {
        @JvmStatic
        fun createHintRepository(api: RenleRiaService): StyleHintDataSource {
            return StyleHintRemoteDataSource(api)
        }
    }
}
