/*
 * Contract for requesting a data download of a given numeric type.
 */
package com.dorritor.circle.architecture.data.repositories.setting.datadownload

import io.reactivex.Completable

interface DataDownLoadRepository {
    fun downLoad(type:Int): Completable
}
