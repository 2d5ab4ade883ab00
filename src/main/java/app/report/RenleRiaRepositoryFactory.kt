/*
 * Builds a tips repository around the given service; @JvmStatic lets Java call createRepository on
 * the class, and every call makes a new instance.
 */
package app.report

import app.tips.TipsRepository
import app.tips.TipsRepositoryImpl
import com.dorritor.circle.architecture.data.api.RenleRiaService

abstract class RenleRiaRepositoryFactory {
    companion object {
        @JvmStatic
        fun createRepository(api: RenleRiaService): TipsRepository {
            return TipsRepositoryImpl(api)
        }
    }
}
