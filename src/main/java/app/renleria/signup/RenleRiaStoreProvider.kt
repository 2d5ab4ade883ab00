/*
 * Factory that returns a UserRepository2 backed by SignUpRepositoryImpl, built from the given
 * service and application.
 */
package app.renleria.signup

import app.renleria.data.SignUpRepositoryImpl
import app.renleria.data.UserRepository2
import com.dorritor.circle.architecture.MainApplication
import com.dorritor.circle.architecture.data.api.RenleRiaService

abstract class RenleRiaStoreProvider {

    companion object {

        @JvmStatic
        fun createRenleRiaStore(
            api: RenleRiaService,
            application: MainApplication
        ): UserRepository2 {
            return SignUpRepositoryImpl(api, application)
        }
    }
}
