package app.presentation.blockusers

import app.pages.api.PageService
import data.renleRia.RenleRiaRepositoryImpl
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
