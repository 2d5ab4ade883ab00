/*
 * Pairs an outfit id with a position for a star-count request, and both fields are mutable.
 */
package com.dorritor.circle.architecture.domain.usecases.search.outfit

data class StarCountRequest(var outfitId: Int,var position: Int)
