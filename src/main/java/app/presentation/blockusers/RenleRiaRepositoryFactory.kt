package app.presentation.blockusers

import app.pages.api.PageService
import app.pages.api.RenleRiaRepositoryImpl
import com.dorritor.circle.architecture.data.api.RenleRiaService

abstract class RenleRiaRepositoryFactory {
    companion object {
        /**
         * Static for Java callers; hides RenleRiaRepositoryImpl behind its PageService interface.
         */
        @JvmStatic
        fun create(api: RenleRiaService): PageService {
            return RenleRiaRepositoryImpl(api)
        }
    }
}
