/*
 * Declares what a user-flow view model exposes to its screens: sign-up and profile fields,
 * credentials, pins and tokens, a location, a Twitter request token delivered as a Single, and
 * per-permission request flags.
 */
package com.dorritor.circle.ui.user

import com.dorritor.circle.architecture.data.entities.Location
import io.reactivex.Single

interface UserActivityVMContract {
    var urlScheme: String
    var webSchemeParam: List<String>
    var passWord: String
    val emailRegistered: String
    var location: Location
    val twitterRequestToken: Single<String>
    var genderRegister: Int
    var pin: String
    var profileImageUrl: String
    var userName: String
    var nickName: String
    var idUserApp: String
    var updateEmailPin:String
    var resetPasswordToken:String

    fun markPermissionBeenRequested(permission: String, isRequest: Boolean)
    fun hasPermissionBeenRequested(permission: String): Boolean
}
