/*
 * Wraps one ApiException in an event object that has no other state.
 */
package com.dorritor.circle.data.model

import com.dorritor.circle.data.source.remote.network.ApiException

class ForceUpdateEvent(val apiException: ApiException)
