/*
 * Serves the version update check by handing each call to a remote data source that this
 * repository creates and owns, and returns that Single unchanged.
 */
package com.dorritor.circle.data.source

import com.dorritor.circle.data.source.datasource.CircleCommonDataSource
import com.dorritor.circle.data.source.remote.CircleCommonRemoteDataSource
import com.dorritor.circle.data.source.remote.response.ForceUpdateResponse
import io.reactivex.Single

class CircleCommonRepository : CircleCommonDataSource {

    private val circleCommonRemoteDataSource: CircleCommonRemoteDataSource = CircleCommonRemoteDataSource()

    override fun getVersionUpdate(): Single<ForceUpdateResponse> {
        return circleCommonRemoteDataSource.getVersionUpdate()
    }
}
