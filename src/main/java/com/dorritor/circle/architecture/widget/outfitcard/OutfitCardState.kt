/*
 * Holds one lazily created, process-wide OutfitCardState whose nullable card and untyped items
 * list any caller can read or change.
 */
package com.dorritor.circle.architecture.widget.outfitcard

import app.injection.usecases.OutfitCardInteractionModel

class OutfitCardState private constructor() {

    var card: OutfitCardInteractionModel? = null
    val items = mutableListOf<Any>()

    fun clear() {
        card = null
        items.clear()
    }

    companion object {
        private var instance: OutfitCardState? = null
        /**
         * Creates the instance on first call without any locking, so later calls return that same
         * object.
         */
        private fun ensureInstance(): OutfitCardState? {
            if (instance == null) {
                instance = OutfitCardState()
            }
            return instance
        }

        fun getInstance(): OutfitCardState {
            return ensureInstance()!!
        }
    }
}
