/*
 * Holds a single ApiException, carried as the payload of an unauthorized event.
 */
package com.dorritor.circle.data.model

import com.dorritor.circle.data.source.remote.network.ApiException

class UnAuthorizeEvent(
    val apiException: ApiException
)
