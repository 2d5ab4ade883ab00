/*
 * Contract behind the settings screen: one-shot Singles for the row list, version, region,
 * language and stored UUID, plus a local logout and a Completable SNS logout that takes a UUID.
 */
package com.dorritor.circle.architecture.data.repositories.setting

import com.dorritor.circle.architecture.data.entities.SettingItem
import io.reactivex.Completable
import io.reactivex.Single

interface SettingRepository {

    fun logout(): Single<Boolean>

    fun getLanguage(): Single<SettingItem>

    fun getRegion(): Single<SettingItem>

    fun getUUID(): Single<String>

    fun getVersionName(): Single<SettingItem>

    fun getSettingItemList(): Single<List<SettingItem>>

    fun logOutSNS(uuid: String): Completable
}
