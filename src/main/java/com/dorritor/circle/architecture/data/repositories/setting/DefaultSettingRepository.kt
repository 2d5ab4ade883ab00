/*
 * Builds the settings screen's data: a fixed list of rows, plus single rows for version, region
 * and language, each wrapped in a Single that emits once. Stored values come from a
 * LocalRepository created from the injected Context. Of the two logout paths, logOutSNS goes to
 * RenleRiaService with a UUID, while logout goes to the local repository. Because Single.create
 * bodies run on each subscription, region, language and UUID are read fresh every time instead of
 * being cached in this class.
 */
package com.dorritor.circle.architecture.data.repositories.setting

import android.content.Context
import com.dorritor.circle.R
import com.dorritor.circle.architecture.data.api.RenleRiaService
import com.dorritor.circle.architecture.data.entities.SettingItem
import com.dorritor.circle.data.source.LocalRepository
import com.dorritor.circle.ui.setting.language.findLanguageTypeByLanguageCode
import com.dorritor.circle.ui.setting.region.RegionType
import com.dorritor.circle.ui.setting.region.findRegionTypeByRegionCode
import io.reactivex.Completable
import io.reactivex.Single
import javax.inject.Inject

class DefaultSettingRepository @Inject constructor(context: Context, private val api: RenleRiaService) : SettingRepository {

    /**
     * Constructed here from the Context rather than injected, so each DefaultSettingRepository
     * instance owns its own LocalRepository.
     */
    private val localRepository: LocalRepository = LocalRepository(context)

    override fun logOutSNS(uuid: String): Completable {
        return api.logOutSNSUser(uuid)
    }

    override fun getVersionName(): Single<SettingItem> {
        return Single.create {
            // For example, with currentBuildVersion returning 24763, the row's right-hand text
            // becomes "3.20.0 (24763)".
            val versionName = "3.20.0 ($currentBuildVersion)"
            it.onSuccess(SettingItem(R.string.setting_about_version, false,
                type = SettingItem.SettingItemType.VERSION, rightValue = versionName))
        }
    }

    override fun getRegion(): Single<SettingItem> {
        return Single.create {
            // A lookup result that is null or not a RegionType makes this cast throw, and
            // Single.create passes that on to the subscriber as an error. rightValue holds the
            // string form of wordingRes rather than resolved wording, and the RegionType itself
            // rides along in regionType.
            val regionType = findRegionTypeByRegionCode(regionOfApp) as RegionType
            it.onSuccess(SettingItem(R.string.setting_mySetting_country, false,
                type = SettingItem.SettingItemType.COUNTRY, rightValue = "${regionType.wordingRes}", regionType = regionType))
        }
    }

    override fun getLanguage(): Single<SettingItem> {
        return Single.create {
            // Despite its name, this variable holds the language lookup result. Only its
            // languageName is shown, and unlike getRegion no type object is attached to the row.
            val regionType = findLanguageTypeByLanguageCode(languageOfApp)
            it.onSuccess(SettingItem(R.string.setting_mySetting_language, false,
                type = SettingItem.SettingItemType.LANGUAGE, rightValue = regionType.languageName))
        }
    }

    /**
     * Reads the stored UUID from LocalRepository on each subscription.
     */
    override fun getUUID(): Single<String> {
        return Single.create {
            it.onSuccess(getUUIDString())
        }
    }

    private fun getUUIDString() = localRepository.getUUID()

    /**
     * The app's chosen language code wins when set; otherwise the device language code is used, so
     * a null appLanguageCode still yields a code.
     */
    val languageOfApp: String
        get() = localRepository.appLanguageCode ?: localRepository.deviceLanguageCode

    private val regionOfApp
        get() = localRepository.getRegionOfApp()

    /**
     * Only the local session is cleared here; the SNS logout is the separate logOutSNS call.
     */
    override fun logout(): Single<Boolean> = localRepository.logout()

    override fun getSettingItemList(): Single<List<SettingItem>> {
        return Single.create {
            it.onSuccess(initSettingItemList())
        }
    }

    /**
     * Row order here is the screen order: three SEPARATE rows head the my settings, about and
     * account sections. Every row starts with false and an empty rightValue, so version, region
     * and language text must come from their own getters. A new list is built on each call.
     */
    private fun initSettingItemList(): MutableList<SettingItem> {
        val list = mutableListOf<SettingItem>()
        list.add(SettingItem(R.string.setting_sectionHeader_mySetting, false, type = SettingItem.SettingItemType.SEPARATE, rightValue = ""))
        list.add(SettingItem(R.string.setting_mySetting_editProfile, false, type = SettingItem.SettingItemType.EDIT_PROFILE, rightValue = ""))
        list.add(SettingItem(R.string.setting_mySetting_blockedUser, false, type = SettingItem.SettingItemType.BLOCKED_USERS, rightValue = ""))
        list.add(SettingItem(R.string.setting_mySetting_pushNotificationSetting, false, type = SettingItem.SettingItemType.PUSH_NOTIFICATION_SETTING, rightValue = ""))
        list.add(SettingItem(R.string.setting_mySetting_country, false, type = SettingItem.SettingItemType.COUNTRY, rightValue = ""))
        list.add(SettingItem(R.string.setting_mySetting_language, false, type = SettingItem.SettingItemType.LANGUAGE, rightValue = ""))
        list.add(SettingItem(R.string.setting_mySetting_measurement, false, type = SettingItem.SettingItemType.MEASUREMENT_SYSTEM, rightValue = ""))
        list.add(SettingItem(R.string.setting_sectionHeader_about, false, type = SettingItem.SettingItemType.SEPARATE, rightValue = ""))
        list.add(SettingItem(R.string.setting_about_feedback, false, type = SettingItem.SettingItemType.FEEDBACK, rightValue = ""))
        list.add(SettingItem(R.string.setting_about_help, false, type = SettingItem.SettingItemType.CONTACT_US, rightValue = ""))
        list.add(SettingItem(R.string.setting_about_termOfUse, false, type = SettingItem.SettingItemType.TERMS_OF_USE, rightValue = ""))
        list.add(SettingItem(R.string.setting_about_privacyPolicy, false, type = SettingItem.SettingItemType.PRIVACY_POLICY, rightValue = ""))
        list.add(SettingItem(R.string.setting_about_openSourceLibraries, false, type = SettingItem.SettingItemType.OPEN_SOURCE_LIBRARIES, rightValue = ""))
        list.add(SettingItem(R.string.setting_about_version, false, type = SettingItem.SettingItemType.VERSION, rightValue = ""))
        list.add(SettingItem(R.string.setting_sectionHeader_account, false, type = SettingItem.SettingItemType.SEPARATE, rightValue = ""))
        list.add(SettingItem(R.string.setting_account_accountInformation, false, type = SettingItem.SettingItemType.ACCOUNT_INFORMATION, rightValue = ""))
        list.add(SettingItem(R.string.setting_account_privacySettings, false, type = SettingItem.SettingItemType.PRIVACY_SETTING, rightValue = ""))
        list.add(SettingItem(R.string.setting_account_dataDownload, false, type = SettingItem.SettingItemType.DATA_DOWNLOAD, rightValue = ""))
        list.add(SettingItem(R.string.setting_account_logOut, false, type = SettingItem.SettingItemType.LOGOUT, rightValue = ""))
        list.add(SettingItem(R.string.setting_account_deleteAccount, false, type = SettingItem.SettingItemType.DELETE_ACCOUNT, rightValue = ""))
        return list
    }

    /**
     * This is a fixed string, so the version row always shows this build number regardless of how
     * the app was built.
     */
    private val currentBuildVersion: String
        get() = "24763"
}
