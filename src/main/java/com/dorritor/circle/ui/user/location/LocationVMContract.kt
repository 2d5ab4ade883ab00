/*
 * Declares location search by keyword, optionally forced, its cancellation, and a subject emitting
 * each result wrapped in Notification.
 */
package com.dorritor.circle.ui.user.location

import com.dorritor.circle.data.source.remote.response.LocationResponse
import io.reactivex.Notification
import io.reactivex.subjects.PublishSubject

interface LocationVMContract {
    fun searchLocation(locationKeyWord: String, forceCall: Boolean = false)
    fun cancelSearch()
    fun searchLocationTrigger(): PublishSubject<Notification<LocationResponse>>
}
