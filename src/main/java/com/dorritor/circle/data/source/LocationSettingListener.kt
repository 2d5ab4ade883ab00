/*
 * Acts as the Play services callback for a settings check. onResult completes the SingleSubject
 * given at construction, so the subscribers of that Single receive the LocationSettingsResult.
 */
package com.dorritor.circle.data.source

import com.google.android.gms.location.LocationSettingsResult
import io.reactivex.subjects.SingleSubject
import com.google.android.gms.common.api.Result as ApiResult
import com.google.android.gms.common.api.ResultCallback as ApiResultCallback

// Forwards the result of the location settings check to the subject
internal class LocationSettingListener<R : ApiResult>(private val subject: SingleSubject<LocationSettingsResult>) : ApiResultCallback<LocationSettingsResult> {

    override fun onResult(result: LocationSettingsResult) {
        subject.onSuccess(result)
    }

}
