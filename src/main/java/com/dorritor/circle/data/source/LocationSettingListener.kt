package com.dorritor.circle.data.source

import com.google.android.gms.location.LocationSettingsResult
import io.reactivex.subjects.SingleSubject
import playservices.ApiResult
import playservices.ApiResultCallback

// Forwards the result of the location settings check to the subject
internal class LocationSettingListener<R : ApiResult>(private val subject: SingleSubject<LocationSettingsResult>) : ApiResultCallback<LocationSettingsResult> {

    /**
     * Every result, including ones that need user action, is delivered as success; callers inspect
     * its status.
     */
    override fun onResult(result: LocationSettingsResult) {
        subject.onSuccess(result)
    }

}
