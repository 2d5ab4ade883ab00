/*
 * Sends a language change to the remote service and stores that language in LocalRepository only
 * once the remote call completes.
 */
package app.language

import android.content.Context
import com.dorritor.circle.architecture.data.api.RenleRiaService
import com.dorritor.circle.data.source.LocalRepository
import io.reactivex.Completable

class LanguageRepositoryImpl(private val api: RenleRiaService, context: Context) :
    LanguageRepository {

    private val localRepository: LocalRepository = LocalRepository(context)

    fun setLanguage(language: String) {
        localRepository.setLanguageForApp(language)
    }

    override fun putLanguage(language: String): Completable {
        // On error, doOnComplete never runs, so the locally stored language keeps its previous
        // value; nothing happens at all until the Completable is subscribed.
        return api.putLanguage(language).doOnComplete {
            setLanguage(language)
        }
    }
}
