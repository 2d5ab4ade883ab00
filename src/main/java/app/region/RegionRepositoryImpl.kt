/*
 * Implements RegionRepository by sending a region change to the server through putRegion. It
 * passes the request's region id, region name and user id, and returns that call's Completable
 * unchanged.
 */
package app.region

import android.content.Context

import app.style.repo.ChangeRegionRequest

import com.dorritor.circle.architecture.data.api.RenleRiaService
import com.dorritor.circle.data.source.LocalRepository

import io.reactivex.Completable

class RegionRepositoryImpl(
    context: Context,
    private val api: RenleRiaService
) : RegionRepository {
    private val localRepository: LocalRepository = LocalRepository(context)

    override fun updateRegion(changeRegionRemoteModel: ChangeRegionRequest): Completable {
        return api.putRegion(
            changeRegionRemoteModel.regionId,
            changeRegionRemoteModel.regionName,
            changeRegionRemoteModel.userId
        )
    }
}
