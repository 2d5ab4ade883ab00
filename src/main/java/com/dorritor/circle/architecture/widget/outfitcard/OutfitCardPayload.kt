/*
 * Bundles an outfit card model with its list position, which defaults to 0.
 */
package com.dorritor.circle.architecture.widget.outfitcard

data class OutfitCardPayload(val outfitCardModel: OutfitCardModel,val position:Int=0)
