package com.dorritor.circle.architecture.widget.usercard

/**
 * [UserCardFireBaseTracer]
 * responsible for tracing user card event input and output
 */
class UserCardFireBaseTracer private constructor() {
    /**
     * Holds the search ID and condition of the latest user card interaction, shared across callers
     * because the tracer is a single instance.
     */
    var userCardFireBaseTracer: UserCardInteractionModel? = null

    companion object {
        private var instance: UserCardFireBaseTracer? = null

        /**
         * get Instance
         */
        private fun getInstance(): UserCardFireBaseTracer? {
            // The lazy creation is not synchronized, so concurrent first calls from different
            // threads could each build an instance.
            if (instance == null) {
                instance = UserCardFireBaseTracer()
            }
            return instance
        }

        /**
         * return the shared instance, creating it on first use
         */
        fun newInstance(): UserCardFireBaseTracer {
            // Never null here, since getInstance assigns the instance before returning it.
            return getInstance()!!
        }
    }

}
