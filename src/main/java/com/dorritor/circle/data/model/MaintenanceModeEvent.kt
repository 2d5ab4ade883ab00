/*
 * Pairs an optional API failure with an optional maintenance status.
 */
package com.dorritor.circle.data.model

import com.dorritor.circle.data.source.remote.network.ApiException

class MaintenanceModeEvent(
    val apiException: ApiException? = null,
    val maintenance: Maintenance? = null
)
