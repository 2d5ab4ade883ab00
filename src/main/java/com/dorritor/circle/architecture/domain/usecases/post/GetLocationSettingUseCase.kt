/*
 * Asks GoogleLocationService for the location settings and returns the resulting Single of
 * LocationSettingsResult unchanged. The Unit parameter only satisfies the SingleUseCase signature,
 * and AsyncSingleTransformer is handed to the base class.
 */
package com.dorritor.circle.architecture.domain.usecases.post

import com.google.android.gms.location.LocationSettingsResult
import com.dorritor.circle.architecture.data.repositories.post.GoogleLocationService
import com.dorritor.circle.architecture.domain.common.AsyncSingleTransformer
import com.dorritor.circle.architecture.domain.common.SingleUseCase
import io.reactivex.Single
import javax.inject.Inject

class GetLocationSettingUseCase @Inject constructor(private val locationService: GoogleLocationService) :
        SingleUseCase<Unit, LocationSettingsResult>(AsyncSingleTransformer()) {

    override fun execute(parameters: Unit): Single<LocationSettingsResult> = locationService.getLocationSetting()
}
