/*
 * Operations the push service needs from its view model.
 */
package com.dorritor.circle.ui.base.firebase.fcm

interface CircleFirebaseVMContract {

    fun getNotificationBadgeFromServer()

    fun handleOotdPush()

    fun getApiToken(): String

}
