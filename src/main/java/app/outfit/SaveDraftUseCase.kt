/*
 * Saves a draft to the default Realm on subscription and emits its uuid, which
 * DeleteDraftImagesUseCase can later use to find the draft.
 */
package app.outfit

import com.dorritor.circle.internal.DefaultScheduler
import com.dorritor.circle.architecture.domain.common.UseCase
import com.dorritor.circle.architecture.data.db.entities.Draft
import io.reactivex.Single
import io.realm.Realm

class SaveDraftUseCase : UseCase<Draft, String>(DefaultScheduler()) {

    override fun buildUseCaseSingle(parameters: Draft?): Single<String> {
        return saveDraft(parameters!!)
    }

    fun saveDraft(draft: Draft): Single<String> {
        return Single.fromCallable { saveDraftToRealm(draft) }
    }

    private fun saveDraftToRealm(draft: Draft): String {
        Realm.getDefaultInstance().use { realm ->
            realm.executeTransaction {
                copyDraftToRealm(draft, it)
            }
            return draft.uuid
        }
    }

    private fun copyDraftToRealm(draft: Draft, realm: Realm) {
        // copyToRealmOrUpdate inserts the draft or overwrites the stored object with the same
        // primary key, so saving again updates the draft rather than duplicating it.
        realm.copyToRealmOrUpdate(draft)
    }
}
