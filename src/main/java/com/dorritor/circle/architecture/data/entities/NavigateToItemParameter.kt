/*
 * Bundles a SimilarItem with an Int position into one parameter object.
 */
package com.dorritor.circle.architecture.data.entities

import com.dorritor.circle.data.model.SimilarItem

class NavigateToItemParameter (
    val item: SimilarItem,
    val position: Int
)
