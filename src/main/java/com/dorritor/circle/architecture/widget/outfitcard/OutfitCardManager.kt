package com.dorritor.circle.architecture.widget.outfitcard

/**
 * The one outfit card of the screen lists that is active (its options or tags open); activating
 * another card or tapping elsewhere replaces it.
 */
class OutfitCardManager private constructor() {

    var activeCard: Any? = null
        private set

    fun setActiveCard(card: Any?) {
        activeCard = card
    }

    companion object {
        private val INSTANCE = OutfitCardManager()

        @JvmStatic
        fun instance(): OutfitCardManager = INSTANCE

        @JvmStatic
        fun getInstance(): OutfitCardManager = INSTANCE
    }
}
