/*
 * Wraps a single outfit id as a business model.
 */
package com.dorritor.circle.architecture.ui.user.profile.info.businessmodel

data class UnDeleteOutfitBusinessModel(
    val outfitId:Int
)
