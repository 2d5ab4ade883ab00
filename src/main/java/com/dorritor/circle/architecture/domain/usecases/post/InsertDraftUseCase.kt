/*
 * Saves a Draft to the default Realm inside a transaction and returns its uuid through a Single.
 */
package com.dorritor.circle.architecture.domain.usecases.post

import com.dorritor.circle.architecture.data.db.entities.Draft
import com.dorritor.circle.architecture.domain.common.AsyncSingleTransformer
import com.dorritor.circle.architecture.domain.common.SingleUseCase
import io.reactivex.Single
import io.reactivex.subjects.SingleSubject
import io.realm.Realm
import javax.inject.Inject

class InsertDraftUseCase @Inject constructor() : SingleUseCase<Draft, String>(AsyncSingleTransformer()) {
  override fun execute(parameter: Draft): Single<String> {
    val subject = SingleSubject.create<String>()
    Realm.getDefaultInstance().use { realm ->
      realm.executeTransaction {
        it.copyToRealmOrUpdate(parameter)
        // The write runs during execute, before anyone subscribes; SingleSubject keeps the value,
        // so a later subscriber still receives the uuid.
        subject.onSuccess(parameter.uuid)
      }
    }
    return subject
  }
}
