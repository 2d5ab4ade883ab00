package com.dorritor.circle.ui.user.login

/**
 * Response get to region
 *
 * @property RegionMap region list to login
 * @property message message from server
 */
data class LoginRegionResponse(
    val RegionMap: Map<String, Boolean>,
    val message: String
)
