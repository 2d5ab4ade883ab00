package app.injection.usecases

import com.dorritor.circle.architecture.widget.outfitcard.OutfitCardModel

/**
 * position records where the card sits in the list.
 */
data class OutfitCardPayload(
    val outfitCardModel: OutfitCardModel,
    val position: Int
)
