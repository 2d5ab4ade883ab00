/*
 * Holds the single process-wide UserCardStore, whose trackingEvent is written by card taps so it
 * can be read after navigation.
 */
package com.dorritor.circle.architecture.widget.usercard

import user.follow.UserCardInteractionModel

class UserCardStore private constructor() {

    var trackingEvent: UserCardInteractionModel? = null

    companion object {

        // Created on first access
        private var store: UserCardStore? = null
            get() {
                if (field == null) {
                    field = UserCardStore()
                }
                return field
            }

        /**
         * Reading store runs its getter, which creates the instance when it is missing, so the
         * non-null assertion here never fails.
         */
        val instance: UserCardStore
            get() = store!!
    }
}
