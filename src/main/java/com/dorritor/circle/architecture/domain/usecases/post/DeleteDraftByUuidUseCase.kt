/*
 * Removes the stored drafts that share the given draft's uuid. It first deletes each draft's local
 * image file, then deletes the records in one Realm transaction, and the Single emits that uuid.
 * The work happens during execute, and the SingleSubject holds the result for whoever subscribes.
 */
package com.dorritor.circle.architecture.domain.usecases.post

import com.dorritor.circle.architecture.data.db.entities.Draft
import com.dorritor.circle.architecture.domain.common.AsyncSingleTransformer
import com.dorritor.circle.architecture.domain.common.SingleUseCase
import io.reactivex.Single
import io.reactivex.subjects.SingleSubject
import io.realm.Realm
import timber.log.Timber
import java.io.File
import javax.inject.Inject

class DeleteDraftByUuidUseCase @Inject constructor() : SingleUseCase<Draft, String>(AsyncSingleTransformer()) {

    override fun execute(parameter: Draft): Single<String> {

        val singleSubject = SingleSubject.create<String>()
        Realm.getDefaultInstance().use { realm ->
            val drafts = realm.where(Draft::class.java).equalTo("uuid", parameter.uuid).findAll()
            // File cleanup runs before and outside the transaction, so a failed file delete is
            // only logged and never stops the records from being removed.
            drafts.forEach { draft ->
                if (!draft.imageUrl.isNullOrEmpty()) {
                    try {
                        // The boolean from delete is ignored, so a file that is already gone does
                        // not count as an error.
                        File(draft.imageUrl!!).delete()
                    } catch (e: Exception) {
                        Timber.d("delete draft image exception: $e")
                    }
                }
            }
            realm.executeTransaction {
                drafts.deleteAllFromRealm()
                singleSubject.onSuccess(parameter.uuid)
            }
        }
        return singleSubject
    }
}
