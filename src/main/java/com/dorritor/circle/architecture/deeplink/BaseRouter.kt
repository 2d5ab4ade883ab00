/*
 * Declares the routing contract: integer-coded enums that pick how a user profile is looked up and
 * which profile view opens, plus profile edit and user id change actions.
 */
package com.dorritor.circle.architecture.deeplink

interface BaseRouter {
    enum class UserProfileParamType(val type: Int) {
        USER_ID(1),
        USER_NAME(2);

        fun isUserId(): Boolean {
            return this.type == USER_ID.type
        }
    }

    enum class OpenUserProfileType(val type: Int) {
        USER_SELF(1),
        SAVE_ITEM(2),
        MY_CLOSET(3)
    }

    fun changeUserId()
    fun editProfile()
}
