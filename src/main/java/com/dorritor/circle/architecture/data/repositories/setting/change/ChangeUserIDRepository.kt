/*
 * Contract for looking up a user name and for submitting a user ID change, each as a separate
 * reactive call.
 */
package com.dorritor.circle.architecture.data.repositories.setting.change

import com.dorritor.circle.architecture.data.entities.SignUpUserNameResponse
import io.reactivex.Completable
import io.reactivex.Single

interface ChangeUserIDRepository {
    fun getChangeUserID(userName:String): Single<SignUpUserNameResponse>
    fun patchChangUserId(userName:String): Completable
}
