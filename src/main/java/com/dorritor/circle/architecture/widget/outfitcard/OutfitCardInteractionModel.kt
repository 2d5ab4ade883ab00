/*
 * Mutable holder for a nullable search id and condition, both defaulting to empty.
 */
package com.dorritor.circle.architecture.widget.outfitcard

data class OutfitCardInteractionModel(var searchId:String?="",var condition:String?="")
