/*
 * Deletes a draft together with its saved image files and emits its uuid. Nothing runs until
 * subscription, because the work is inside Single.fromCallable. It finds every stored Draft with
 * that uuid, deletes each image file, and then removes the rows in one Realm transaction.
 */
package app.outfit

import logging.Logger
import com.dorritor.circle.internal.DefaultScheduler
import com.dorritor.circle.architecture.domain.common.UseCase
import com.dorritor.circle.architecture.data.db.entities.Draft
import io.reactivex.Single
import io.realm.Realm
import io.realm.RealmResults
import java.io.File

class DeleteDraftImagesUseCase : UseCase<Draft, String>(DefaultScheduler()) {
    override fun buildUseCaseSingle(parameters: Draft?): Single<String> {
        // A null draft throws here, before any Single is built.
        return deleteDraft(parameters!!)
    }

    fun deleteDraft(draft: Draft): Single<String> {
        return Single.fromCallable { deleteDraftAndImages(draft) }
    }

    private fun deleteDraftAndImages(draft: Draft): String {
        Realm.getDefaultInstance().use { realm ->
            val results = realm.where(Draft::class.java)
                .equalTo("uuid", draft.uuid)
                .findAll()
            for (r in results) {
                if (r.imageUrl.isNullOrEmpty()) continue
                try {
                    // File.delete reports failure by returning false, which is ignored. Only
                    // thrown exceptions reach the log below, and neither case stops the row
                    // deletion.
                    File(r.imageUrl!!).delete()
                } catch (e: Exception) {
                    Logger.log("delete draft image exception: $e")
                }
            }
            realm.executeTransaction { deleteResults(results, it) }
            return draft.uuid
        }
    }

    private fun deleteResults(results: RealmResults<Draft>, realm: Realm) {
        results.deleteAllFromRealm()
    }
}
