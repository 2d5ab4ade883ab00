/*
 * Exposes a single factory that builds a LanguageRepositoryImpl from the service and the
 * application. @JvmStatic lets Java code call it on the class directly.
 */
package app.ui.language

import app.language.LanguageRepository
import app.language.LanguageRepositoryImpl
import com.dorritor.circle.architecture.MainApplication
import com.dorritor.circle.architecture.data.api.RenleRiaService

/**
 * レポジトリを提供するクラス.
 */
abstract class RenleRiaRepositoryProvider {

  companion object {

    /**
     * レポジトリを作成する.
     *
     * @param api APIへアクセスするリモートクラス
     * @param application アプリケーション
     */
    @JvmStatic
    fun createRepository(api: RenleRiaService, application: MainApplication): LanguageRepository =
      LanguageRepositoryImpl(api, application)
  }
}
