/*
 * Deletes every stored Draft belonging to one user id. The query and deletion run when the
 * Completable is subscribed, inside one Realm transaction, and the Realm instance is closed
 * afterwards. Image files are not touched.
 */
package app.outfit

import com.dorritor.circle.architecture.domain.common.CompletableUseCase
import app.usecase.CompletableUseCaseParams
import com.dorritor.circle.architecture.data.db.entities.Draft
import io.reactivex.Completable
import io.realm.Realm
import io.realm.RealmResults

class DeleteDraftsUseCase : CompletableUseCase<String>(CompletableUseCaseParams()) {
    override fun execute(parameters: String): Completable {
        return deleteDrafts(parameters)
    }

    fun deleteDrafts(userId: String): Completable {
        return Completable.fromAction { deleteUserDrafts(userId) }
    }

    private fun deleteUserDrafts(userId: String) {
        Realm.getDefaultInstance().use { realm ->
            val results = realm.where(Draft::class.java)
                .equalTo("userId", userId).findAll()
            // If no rows match, the result is empty, and the transaction deletes nothing and
            // completes normally.
            realm.executeTransaction { deleteResults(results, it) }
        }
    }

    private fun deleteResults(results: RealmResults<Draft>, realm: Realm) {
        results.deleteAllFromRealm()
    }
}
