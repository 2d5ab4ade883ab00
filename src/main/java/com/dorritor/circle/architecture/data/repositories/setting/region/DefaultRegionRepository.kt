/*
 * Implements RegionRepository: region writes go to the remote API, while reads come only from the
 * locally stored app region.
 */
package com.dorritor.circle.architecture.data.repositories.setting.region

import android.content.Context

import com.dorritor.circle.architecture.data.api.RenleRiaService
import com.dorritor.circle.data.source.LocalRepository

import io.reactivex.Completable
import io.reactivex.Single

import javax.inject.Inject

class DefaultRegionRepository @Inject constructor(
    context: Context,
    private val api: RenleRiaService
) : RegionRepository {

    private val localRepository: LocalRepository = LocalRepository(context)

    override fun putRegion(region: String): Completable {
        return api.putRegion(region)
    }

    override fun getRegion(): Single<String> {
        // Defers the read until subscription, so each subscriber sees the current stored value and
        // a thrown exception reaches onError.
        val observable = Single.create<String> { emitter ->
            emitter.onSuccess(getRegionOfApp())
        }
        return observable
    }

    private fun getRegionOfApp(): String = localRepository.regionOfApp

}
