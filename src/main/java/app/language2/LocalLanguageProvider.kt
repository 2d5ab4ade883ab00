package app.language2

import android.content.Context
import com.dorritor.circle.data.source.LocalRepository
import io.reactivex.Single
import io.reactivex.SingleEmitter

/**
 * A [LanguageProvider] which returns the app language code stored in the [LocalRepository],
 * falling back to the device language code.
 */
class LocalLanguageProvider(context: Context) : LanguageProvider {
  private val localRepository: LocalRepository = LocalRepository(context)

  override val language: Single<String>
    get() {
      // The stored app language takes precedence over the device language, and it is read when the
      // getter runs, not when the Single is subscribed.
      val language = localRepository.appLanguageCode ?: localRepository.deviceLanguageCode
      // Each access builds a new Single that emits that captured value.
      return Single.create<String> { emitter -> emitLanguage(language, emitter) }
    }

  private fun emitLanguage(language: String, emitter: SingleEmitter<String>) {
    emitter.onSuccess(language)
  }
}
