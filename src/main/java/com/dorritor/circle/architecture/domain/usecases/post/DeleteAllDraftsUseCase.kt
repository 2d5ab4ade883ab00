/*
 * Deletes every stored draft whose userId equals the given string in one Realm transaction, and
 * reports the result through a Completable. The work runs eagerly inside execute rather than on
 * subscription. The returned CompletableSubject keeps its completion, so a subscriber that arrives
 * later still receives it.
 */
package com.dorritor.circle.architecture.domain.usecases.post

import com.dorritor.circle.architecture.data.db.entities.Draft
import com.dorritor.circle.architecture.domain.common.AsyncCompletableTransformer
import com.dorritor.circle.architecture.domain.common.CompletableUseCase
import io.reactivex.Completable
import io.reactivex.subjects.CompletableSubject
import io.realm.Realm
import javax.inject.Inject

class DeleteAllDraftsUseCase @Inject constructor() : CompletableUseCase<String>(AsyncCompletableTransformer()) {

    override fun execute(parameter: String): Completable {

        val completableSubject = CompletableSubject.create()
        Realm.getDefaultInstance().use { realm ->
            val drafts = realm.where(Draft::class.java).equalTo("userId", parameter).findAll()
            realm.executeTransaction {
                drafts.deleteAllFromRealm()
                // Completion is signalled inside the transaction block, so it fires before
                // executeTransaction returns and before use closes the instance.
                completableSubject.onComplete()
            }
        }
        return completableSubject
    }
}
