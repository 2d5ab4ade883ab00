/*
 * Builds the SocialApi by wrapping the given RenleRiaService in a new SocialRemoteDataSource on
 * every call.
 */
package app.notification

import com.dorritor.circle.architecture.data.api.RenleRiaService

import app.social.SocialApi
import app.social.SocialRemoteDataSource

abstract class RenleRiaRepositoryFactory {
    companion object {
        /**
         * Lets Java callers invoke this as a static method on the class.
         */
        @JvmStatic
        fun createRenleRiaRepository(api: RenleRiaService): SocialApi =
            SocialRemoteDataSource(api)
    }
}
