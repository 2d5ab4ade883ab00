/*
 * Declares a single call that delivers a ForceUpdateResponse as an Rx Single.
 */
package com.dorritor.circle.data.source.datasource

import com.dorritor.circle.data.source.remote.response.ForceUpdateResponse
import io.reactivex.Single

interface CircleCommonDataSource {
    fun getVersionUpdate(): Single<ForceUpdateResponse>
}
