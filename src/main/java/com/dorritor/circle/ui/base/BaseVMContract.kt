/*
 * Interface for shared view-model operations: Rx logout, version and token handling, a
 * notification badge fetch, and read-only user and gender-option properties.
 */
package com.dorritor.circle.ui.base

import io.reactivex.Completable
import io.reactivex.Single

interface BaseVMContract {
    fun logOut(): Single<Boolean>
    fun logOutSNS(): Completable
    fun checkForceUpdate()
    fun getLatestVersion(): String?
    fun saveLatestVersion(latestVersion: String)
    fun reInitApiToken()
    val isAnonymousUser: Boolean
    val isLoginEmail: Boolean
    val peopleOptionGender: String
    val exploreOptionGender: String
    fun getNotificationBadgeFromServer()
    fun refreshToken()
}
