/*
 * Carries an optional list of gender codes for a pick-up items request.
 */
package com.dorritor.circle.architecture.domain.usecases.explore

data class GetPickUpItemsParams(val genders: List<Int>?)
