/*
 * Supplies the settings menu data as Rx types, built mostly from local storage. A LocalRepository
 * answers language, region, UUID and logout, while the remote service handles SNS logout.
 * getSettingItems returns the fixed menu with empty values. getVersion, getLanguage and getRegion
 * each build a separate item of the matching type with its value filled in. Every Single.create
 * lambda runs again on each subscription, so values are read fresh each time and never cached.
 */
package app.setting

import android.content.Context

import com.fastretailing.renleria.R
import com.dorritor.circle.architecture.data.api.RenleRiaService
import com.dorritor.circle.architecture.data.entities.SettingItem
import com.dorritor.circle.data.source.LocalRepository
import com.dorritor.circle.ui.setting.region.RegionType

import app.region4.RegionUtils
import app.language.LanguageLookup

import io.reactivex.Completable
import io.reactivex.Single

class SettingRepositoryImpl(
    context: Context,
    private val api: RenleRiaService
) : SettingRepository {

    /**
     * Built once per repository instance from the constructor's context, which is not kept as a
     * field.
     */
    private val localRepository = LocalRepository(context)

    override fun getVersion(): Single<SettingItem> {
        return Single.create<SettingItem> { emitter ->
            val version = "3.44.1"
            val buildNumber = getBuildNumber()
            // Joins the fixed version and build number: "3.44.1" and "25553" give "3.44.1 (25553)"
            // as the item's value string.
            val displayVersion = "$version ($buildNumber)"
            val item = SettingItem(
                R.string.setting_about_version,
                false,
                SettingItem.SettingItemType.VERSION,
                displayVersion
            )
            emitter.onSuccess(item)
        }
    }

    override fun logOutSnsUser(uuid: String): Completable {
        return api.logOutSNSUser(uuid)
    }

    /**
     * The list is rebuilt on every subscription, so each subscriber gets its own new list.
     */
    override fun getSettingItems(): Single<List<SettingItem>> {
        return Single.create { emitter ->
            emitter.onSuccess(buildSettingItems())
        }
    }

    override fun getLanguage(): Single<SettingItem> {
        return Single.create { emitter ->
            //get app language
            val currentLanguageCode = getLanguageCode()
            // The code comes from getLanguageCode, so a stored app language wins over the device
            // language. The item's value is the matched language's name.
            val currentLanguage = LanguageLookup.findLanguageByCode(currentLanguageCode)
            emitter.onSuccess(
                SettingItem(
                    R.string.setting_mySetting_language,
                    false,
                    SettingItem.SettingItemType.LANGUAGE,
                    currentLanguage.languageName
                )
            )
        }
    }

    override fun getRegion(): Single<SettingItem> {
        return Single.create { emitter ->
            //get app region
            val regionCode = getAppRegion()
            // If the lookup result is not a RegionType, this cast throws. Inside Single.create,
            // RxJava delivers that exception to subscribers as onError instead of letting it
            // escape.
            val regionValue = RegionUtils.findRegionByCode(regionCode) as RegionType
            // Unlike the other items, this one also carries the RegionType itself as an extra
            // argument. Its value string is the toString form of wordingRes.
            emitter.onSuccess(
                SettingItem(
                    R.string.setting_mySetting_country,
                    false,
                    SettingItem.SettingItemType.COUNTRY,
                    regionValue.wordingRes.toString(),
                    regionValue
                )
            )
        }
    }

    /**
     * Reads the device UUID from local storage each time the Single is subscribed.
     */
    override fun getUUID(): Single<String> {
        return Single.create { emitter ->
            //get uuid
            val uuid = getDeviceUuid()
            emitter.onSuccess(uuid)
        }
    }

    /**
     * Public, unlike the other local readers. It returns the stored app language code when one
     * exists and otherwise falls back to the device language code.
     */
    fun getLanguageCode(): String {
        val storeLanguageCode = localRepository.getAppLanguageCode()
        return storeLanguageCode ?: localRepository.getDeviceLanguageCode()
    }

    private fun getAppRegion(): String {
        return localRepository.getRegionOfApp()
    }

    private fun getDeviceUuid(): String {
        return localRepository.getUUID()
    }

    /**
     * Returns the local repository's Single directly. Unlike logOutSnsUser, this method makes no
     * call on the remote service.
     */
    override fun logout(): Single<Any> {
        return localRepository.logout()
    }

    /**
     * Produces 19 entries, and their order is the order of the add calls. Three SEPARATE header
     * items each open a section: 6 personal entries, 5 about entries and 5 account entries. Every
     * entry passes false for the flag and an empty value string. Entries that show a value, such
     * as version, language and country, get it only from their dedicated getters.
     */
    private fun buildSettingItems(): List<SettingItem> {
        val items = mutableListOf<SettingItem>()

        // My setting section
        items.add(
            SettingItem(
                R.string.setting_sectionHeader_mySetting,
                false,
                SettingItem.SettingItemType.SEPARATE,
                ""
            )
        )
        items.add(
            SettingItem(
                R.string.setting_mySetting_editProfile,
                false,
                SettingItem.SettingItemType.EDIT_PROFILE,
                ""
            )
        )
        items.add(
            SettingItem(
                R.string.setting_mySetting_blockedUser,
                false,
                SettingItem.SettingItemType.BLOCKED_USERS,
                ""
            )
        )
        items.add(
            SettingItem(
                R.string.setting_mySetting_pushNotificationSetting,
                false,
                SettingItem.SettingItemType.PUSH_NOTIFICATION_SETTING,
                ""
            )
        )
        items.add(
            SettingItem(
                R.string.setting_mySetting_country,
                false,
                SettingItem.SettingItemType.COUNTRY,
                ""
            )
        )
        items.add(
            SettingItem(
                R.string.setting_mySetting_language,
                false,
                SettingItem.SettingItemType.LANGUAGE,
                ""
            )
        )
        items.add(
            SettingItem(
                R.string.setting_mySetting_measurement,
                false,
                SettingItem.SettingItemType.MEASUREMENT_SYSTEM,
                ""
            )
        )

        // About section
        items.add(
            SettingItem(
                R.string.setting_sectionHeader_about,
                false,
                SettingItem.SettingItemType.SEPARATE,
                ""
            )
        )
        items.add(
            SettingItem(
                R.string.setting_about_help,
                false,
                SettingItem.SettingItemType.CONTACT_US,
                ""
            )
        )
        items.add(
            SettingItem(
                R.string.setting_about_termOfUse,
                false,
                SettingItem.SettingItemType.TERMS_OF_USE,
                ""
            )
        )
        items.add(
            SettingItem(
                R.string.setting_about_privacyPolicy,
                false,
                SettingItem.SettingItemType.PRIVACY_POLICY,
                ""
            )
        )
        items.add(
            SettingItem(
                R.string.setting_about_openSourceLibraries,
                false,
                SettingItem.SettingItemType.OPEN_SOURCE_LIBRARIES,
                ""
            )
        )
        items.add(
            SettingItem(
                R.string.setting_about_version,
                false,
                SettingItem.SettingItemType.VERSION,
                ""
            )
        )

        // Account section
        items.add(
            SettingItem(
                R.string.setting_sectionHeader_account,
                false,
                SettingItem.SettingItemType.SEPARATE,
                ""
            )
        )
        items.add(
            SettingItem(
                R.string.setting_account_accountInformation,
                false,
                SettingItem.SettingItemType.ACCOUNT_INFORMATION,
                ""
            )
        )
        items.add(
            SettingItem(
                R.string.setting_account_privacySettings,
                false,
                SettingItem.SettingItemType.PRIVACY_SETTING,
                ""
            )
        )
        items.add(
            SettingItem(
                R.string.setting_account_dataDownload,
                false,
                SettingItem.SettingItemType.DATA_DOWNLOAD,
                ""
            )
        )
        items.add(
            SettingItem(
                R.string.setting_account_logOut,
                false,
                SettingItem.SettingItemType.LOGOUT,
                ""
            )
        )
        items.add(
            SettingItem(
                R.string.setting_account_deleteAccount,
                false,
                SettingItem.SettingItemType.DELETE_ACCOUNT,
                ""
            )
        )

        // Returned through the List type, so callers get a read-only view of what was built as a
        // MutableList.
        return items
    }

    /**
     * Fixed build number, which getVersion appends in parentheses after the version string.
     */
    private fun getBuildNumber(): String {
        return "25553"
    }
}
