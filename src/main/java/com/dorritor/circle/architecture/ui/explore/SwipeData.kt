/*
 * Holds an outfit id and an owner hash code, defaulting to -1.
 */
package com.dorritor.circle.architecture.ui.explore

data class SwipeData(val outfitId: String, val fragmentHashCode: Int = -1)
