/*
 * Contract for saving the region remotely and reading the current region.
 */
package com.dorritor.circle.architecture.data.repositories.setting.region

import io.reactivex.Completable
import io.reactivex.Single

interface RegionRepository {
    fun putRegion(region: String): Completable
    fun getRegion(): Single<String>
}
