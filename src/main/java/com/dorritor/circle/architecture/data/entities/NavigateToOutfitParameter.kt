/*
 * Bundles a data.model Outfit, not this package's Outfit, with an Int position.
 */
package com.dorritor.circle.architecture.data.entities

import com.dorritor.circle.data.model.Outfit

class NavigateToOutfitParameter (
    val outfit: Outfit,
    val position: Int
)
