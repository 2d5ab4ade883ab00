/*
 * Wraps one ForceUpdateResponse in an event object that has no other state.
 */
package com.dorritor.circle.data.model

import com.dorritor.circle.data.source.remote.response.ForceUpdateResponse

class ForceUpdateApiEvent(val forceUpdateResponse: ForceUpdateResponse)
