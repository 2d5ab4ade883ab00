/*
 * Loads a user's drafts from the default Realm, newest updateTime first, and cuts out one page of
 * 10. The page is emitted through a SingleSubject that has already succeeded by the time execute
 * returns.
 */
package app.outfit

import com.dorritor.circle.internal.DefaultScheduler
import com.dorritor.circle.architecture.domain.common.UseCase
import com.dorritor.circle.architecture.data.db.entities.Draft
import io.reactivex.Single
import io.reactivex.subjects.SingleSubject
import io.realm.Realm
import io.realm.Sort

class GetAllDraftsUseCase : UseCase<GetAllDraftsParameter, List<Draft>>(DefaultScheduler()) {
  override fun execute(parameter: GetAllDraftsParameter): Single<List<Draft>> {
    val noteLiveData = SingleSubject.create<List<Draft>>()
    Realm.getDefaultInstance().use { realm ->
      val drafts = realm.where(Draft::class.java)
          .equalTo("userId", parameter.userId)
          .sort("updateTime", Sort.DESCENDING).findAll()
      // Example: page 2 with 15 drafts asks for subList(10, 20), which throws. The fallback then
      // returns subList(10, 15), which holds the last 5 drafts.
      val listDrafts = mutableListOf<Draft>()
      // Pages hold 10 drafts; a short last page falls back to the remaining drafts
      try {
        listDrafts.addAll(
            drafts.subList((parameter.page - 1) * 10, parameter.page * 10))
      } catch (exception: IndexOutOfBoundsException) {
        try {
          listDrafts.clear()
          listDrafts.addAll(
              drafts.subList((parameter.page - 1) * 10, drafts.size))
        } catch (exception: IndexOutOfBoundsException) {
          // Adds nothing, so the result is an empty list.
          listDrafts.addAll(emptyList<Draft>())
        }
      }
      // Copies are made before use closes the Realm, so subscribers get detached objects.
      noteLiveData.onSuccess(realm.copyFromRealm(listDrafts))
    }
    return noteLiveData
  }

  companion object
}
