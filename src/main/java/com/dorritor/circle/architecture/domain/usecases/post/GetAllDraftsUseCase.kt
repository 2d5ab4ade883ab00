/*
 * Loads one page of a user's drafts, newest updateTime first, ten per page, and emits detached
 * copies through a Single. The page is cut with subList. If the full page runs past the end of the
 * results, the tail from the page start is used instead. If even that fails, the list stays empty
 * and is still emitted as success.
 */
package com.dorritor.circle.architecture.domain.usecases.post

import com.dorritor.circle.architecture.data.db.entities.Draft
import com.dorritor.circle.architecture.domain.common.AsyncSingleTransformer
import com.dorritor.circle.architecture.domain.common.SingleUseCase
import io.reactivex.Single
import io.reactivex.subjects.SingleSubject
import io.realm.Realm
import io.realm.Sort
import javax.inject.Inject

class GetAllDraftsUseCase @Inject constructor() : SingleUseCase<GetAllDraftsParameter, List<Draft>>(AsyncSingleTransformer()) {

    companion object {
        /**
         * Page size, so page n covers indexes (n-1)*10 up to, but not including, n*10.
         */
        private const val LIMIT: Int = 10
    }

    override fun execute(parameter: GetAllDraftsParameter): Single<List<Draft>> {

        val singleSubject = SingleSubject.create<List<Draft>>()
        Realm.getDefaultInstance().use { realm ->
            val drafts = realm.where(Draft::class.java).equalTo("userId", parameter.userId).sort("updateTime",
                    Sort.DESCENDING).findAll()
            val listResult = mutableListOf<Draft>()
            try {
                // Example with 23 drafts: page 3 asks for 20..30, which throws, and the fallback
                // gives 20..23, which is three drafts. Page 4 falls back to 30..23, which throws
                // again and gives an empty list. Page 0 starts at -10 and also ends up empty.
                val resultListOfPage = drafts.subList((parameter.page - 1) * LIMIT, parameter.page * LIMIT)
                listResult.addAll(resultListOfPage)
            } catch (e: IndexOutOfBoundsException) {
                try {
                    listResult.clear()
                    val resultListOfLastPage = drafts.subList((parameter.page - 1) * LIMIT, drafts.size)
                    listResult.addAll(resultListOfLastPage)
                } catch (e: IndexOutOfBoundsException) {
                    listResult.addAll(listOf())
                } catch (e: IllegalArgumentException) {
                    listResult.addAll(listOf())
                }
            }
            // copyFromRealm detaches the drafts so they stay readable after use closes the Realm
            // instance.
            singleSubject.onSuccess(realm.copyFromRealm(listResult))
        }
        return singleSubject
    }
}
