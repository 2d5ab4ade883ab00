/*
 * Keeps the app's settings and one-time UI flags in two private SharedPreferences files and
 * exposes them as PreferenceStorage properties. Most properties are delegated to
 * BooleanPreference, IntPreference, StringPreference or NullableStringPreference, each bound to a
 * store, a key and a default. A few members use the editor directly: string sets, JSON-encoded
 * location filters, and the per-user list kept in veldeNixResult. Some defaults are computed from
 * the device locale while the instance is being constructed, and measurementSystem's default reads
 * currentAppRegion, so the order in which properties are declared matters. The block at the end
 * maps the interface's names onto the local properties.
 */
package com.dorritor.circle.architecture.data.prefs

import android.content.Context
import android.content.SharedPreferences

import androidx.core.content.edit

import com.google.gson.Gson
import com.dorritor.circle.architecture.data.entities.Recency
import com.dorritor.circle.data.model.AccountType
import com.dorritor.circle.data.model.Gender
import com.dorritor.circle.data.model.LocationFilter
import com.dorritor.circle.ui.setting.region.RegionType

import java.util.Locale

import language.LanguageLookup
import ol.MeasurementSystemMapper
import com.dorritor.circle.ui.setting.region.findRegionTypeByLocale
import app.feed.model.getDefaultGenderSet
import com.dorritor.circle.architecture.data.prefs.BooleanPreference
import com.dorritor.circle.architecture.data.prefs.IntPreference
import com.dorritor.circle.architecture.data.prefs.NullableStringPreference
import com.dorritor.circle.architecture.data.prefs.PreferenceStorage
import com.dorritor.circle.architecture.data.prefs.StringPreference

/**
 * These are the names of the two preference files: the first backs prefs and the second backs
 * persistPrefs.
 */
private const val KEY_DEFAULT_PREF = "com.fastretailing.renleria"
private const val KEY_DEFAULT_PERSIST_PREF = "renleria_persist"
private const val ENABLE_TRACKING_KEY = "enable_tracking"


// Tutorial keys
private const val KEY_MATCH_IT_TUTORIAL = "key_match_it_tutorial"
private const val KEY_COLOR_IT_TUTORIAL = "key_color_it_tutorial"
private const val KEY_TIPS_DRAG_MSG = "key_tips_drag_msg"
private const val KEY_TUTORIAL_FASHION_TIPS = "KEY_TUTORIAL_FASHION_TIPS"
private const val KEY_MY_CLOSET_TUTORIAL = "key_my_closet_turorial"
private const val KEY_CLOSET_TUTORIAL = "key_closet_tutorial"
private const val KEY_TUTORIAL_VISUAL_SEARCH = "KEY_TUTORIAL_VISUAL_SEARCH"
//end

private const val KEY_ENTER_ADD_NEW_ITEM = "key_enter_add_new_item"
private const val KEY_IS_GET_START = "KEY_IS_GET_START"
private const val KEY_DRAFT_DOT = "KEY_DRAFT_DOT"
private const val KEY_TAG_TOAST = "KEY_TAG_TOAST"
private const val KEY_USER_ID = "KEY_USER_ID"
private const val KEY_FIRST_OPEN_APP = "KEY_FIRST_OPEN_APP"
private const val KEY_POST_TIPS_OPEN = "PREF_IS_POST_TIPS_OPEN"
private const val KEY_CHECK_GOT_IT_BADGE = "key_check_push_permission"
private const val KEY_LIST_GUEST_OUTFIT_GENDERS = "KEY_GUEST_OUTFIT_GENDERS"
private const val KEY_HAS_SHOWN_TIP_TUTORIAL = "KEY_HAS_SHOWN_TIP_TUTORIAL"
private const val KEY_ANONYMOUS_USER = "KEY_ANONYMOUS_USER"
private const val KEY_ACCOUNT_LOGIN_TYPE = "KEY_ACCOUNT_LOGIN_TYPE"
private const val KEY_LAST_LOGIN_ACCOUNT_TYPE = "KEY_LAST_LOGIN_ACCOUNT_TYPE"
private const val KEY_FIRST_OPEN_CAMERA_VISUAL_SEARCH = "KEY_FIRST_OPEN_CAMERA_VISUAL_SEARCH"
private const val KEY_LANGUAGE = "KEY_LANGUAGE"
private const val KEY_REGION = "KEY_REGION"
private const val KEY_OUTFIT_FILTER_REGIONS = "KEY_OUTFIT_FILTER_REGIONS"
private const val KEY_RECOMMEND_USER_REGIONS = "KEY_RECOMMEND_USER_REGIONS"
private const val KEY_API_TOKEN = "KEY_API_TOKEN"

private const val KEY_OOTD_TOOLTIPS = "key_ootd_tooltips"

private const val KEY_PEOPLE_GENDER = "KEY_PEOPLE_GENDER"
private const val KEY_PEOPLE_LOCATION = "KEY_PEOPLE_LOCATION"
private const val KEY_PEOPLE_REGION = "KEY_PEOPLE_REGION"
private const val KEY_PEOPLE_RECENCY = "KEY_PEOPLE_RECENCY"
private const val UUID = "UUID"
private const val PREF_OUTFIT_FILTER_RECENCY = "PREF_OUTFIT_FILTER_RECENCY"
private const val KEY_OUTFIT_LOCATION = "KEY_OUTFIT_LOCATION"
private const val KEY_FIRST_PIN_FLAG = "KEY_FIRST_PIN_FLAG"

/**
 * Unlike the keys above, these are public, so code outside this file can use the same key names.
 */
const val KEY_NOTIFICATION = "key_information_badge"
const val KEY_MEASUREMENT_SYSTEM = "key_measurement_system"
const val KEY_OUTFIT_FILTER_HEIGHT = "KEY_OUTFIT_FILTER_HEIGHT"
const val KEY_FIRST_OUTFIT_TUTORIAL_FLAG = "KEY_FIRST_OUTFIT_TUTORIAL_FLAG"

const val KEY_FOLLOWING_USER_POST_OUTFIT = "key_following_user_post_outfit"

const val KEY_FILTER_GENDER_USER_ID = "KEY_FILTER_GENDER_USER_ID"
const val KEY_EC_DATA_STATUS = "key_ec_data_status"

//Shared Preference for app data saved
class SharedPreferenceStorage(context: Context) :
    PreferenceStorage {

    /**
     * lazy defers getSharedPreferences until .value is first read; the delegates below receive the
     * Lazy itself rather than an opened file.
     */
    private val prefs = lazy {
        context.applicationContext.getSharedPreferences(KEY_DEFAULT_PREF, Context.MODE_PRIVATE)
    }

    private val persistPrefs = lazy {
        context.applicationContext.getSharedPreferences(
            KEY_DEFAULT_PERSIST_PREF,
            Context.MODE_PRIVATE
        )
    }


    /**
     * Tracking is enabled when this key has never been written.
     */
    override var isTrackingEnabled: Boolean by BooleanPreference(
        persistPrefs,
        ENABLE_TRACKING_KEY,
        true
    )

    /**
     * Replaces the guest gender set in persistPrefs with getDefaultGenderSet(); getStringSet with
     * the same key then returns that set.
     */
    override fun resetGuestOutfitGenders() {
        persistPrefs.value.edit {
            putStringSet(KEY_LIST_GUEST_OUTFIT_GENDERS, getDefaultGenderSet())
        }

    }

    override var showedTagToast: Boolean by BooleanPreference(
        persistPrefs,
        KEY_TAG_TOAST, false
    )
    override var isCheckGotIt: Boolean by BooleanPreference(persistPrefs, KEY_CHECK_GOT_IT_BADGE, false)
    override var isPostTipsOpen: Boolean by BooleanPreference(persistPrefs, KEY_POST_TIPS_OPEN, false)

    /**
     * Unlike most neighbouring flags, the draft dot is stored in prefs, not persistPrefs.
     */
    override var showDraftRedDot: Boolean by BooleanPreference(prefs, KEY_DRAFT_DOT, false)

    override var isFirstPinFlag: Boolean by BooleanPreference(persistPrefs, KEY_FIRST_PIN_FLAG, true)
    /**
     * getUserId and userId both use KEY_USER_ID in prefs, so writing either one changes what both
     * return.
     */
    override var getUserId: String by StringPreference(prefs, KEY_USER_ID, "")

    override var isAppFirst: Boolean by BooleanPreference(prefs, KEY_FIRST_OPEN_APP, true)
    /**
     * The Java setter is renamed because its default name, setShowMatchItTutorial, would clash on
     * the JVM with the setter of the showMatchItTutorial override further down.
     */
    @set:JvmName("setIsShowMatchItTutorial")
    var isShowMatchItTutorial: Boolean by BooleanPreference(
        persistPrefs, KEY_MATCH_IT_TUTORIAL, true
    )
    /**
     * Renamed for the same reason: the default setter name would clash with the
     * showColorItTutorial override's setter.
     */
    @set:JvmName("setIsShowColorItTutorial")
    var isShowColorItTutorial: Boolean by BooleanPreference(
        persistPrefs, KEY_COLOR_IT_TUTORIAL, true
    )
    override var showedTutorialFashionTips: Boolean by BooleanPreference(
        persistPrefs,
        KEY_TUTORIAL_FASHION_TIPS, false
    )
    /**
     * Renamed so the setter does not clash with the showedTipsDragMsg override's setter.
     */
    @set:JvmName("setIsShowedTipsDragMsg")
    var isShowedTipsDragMsg: Boolean by BooleanPreference(
        persistPrefs,
        KEY_TIPS_DRAG_MSG, true
    )

    override var isGetStart: Boolean by BooleanPreference(prefs, KEY_IS_GET_START, false)

    override var userId: String by StringPreference(prefs, KEY_USER_ID, "")


    /**
     * When the key was never written this returns the set {"0"}; the HashSet fallback only covers
     * a null returned by the platform call.
     */
    override fun getStringSet(key: String): Set<String> {
        return persistPrefs.value.getStringSet(key, setOf("0")) ?: HashSet()
    }

    /**
     * Writes any caller-chosen key in persistPrefs; the parameter name does not limit which set is
     * stored.
     */
    override fun saveStringSet(key: String, outfitGenders: Set<String>) {
        persistPrefs.value.edit {
            putStringSet(key, outfitGenders)
        }
    }

    override var hasShownTipTutorial: Boolean by BooleanPreference(
        persistPrefs,
        KEY_HAS_SHOWN_TIP_TUTORIAL, false
    )

    override var isAnonymousUser: Boolean by BooleanPreference(prefs, KEY_ANONYMOUS_USER, false)

    /**
     * Each key gets its own flag, stored under key + "_is_show_recommendation"; for example, key
     * "home" writes "home_is_show_recommendation".
     */
    override fun putShowRecommendationFlag(key: String, value: Boolean) {
        persistPrefs.value.edit {
            putBoolean("${key}_is_show_recommendation", value)
        }
    }

    /**
     * -1 is returned when nothing is stored, and the accountType setter writes -1 for null.
     */
    override var loginAccountTypeValue: Int by IntPreference(
        prefs,
        KEY_ACCOUNT_LOGIN_TYPE, -1
    )

    /**
     * Holds a JSON array of user IDs that isFirstOpenVeldeNixResult() reads and rewrites.
     */
    var veldeNixResult: String by StringPreference(prefs, KEY_TUTORIAL_VISUAL_SEARCH, "")

    // Records the current user in the stored JSON list; true only the first time for that user
    @JvmName("checkFirstOpenVeldeNixResult")
    fun isFirstOpenVeldeNixResult(): Boolean {
        // The JvmName above keeps this function from clashing with the getter of the
        // isFirstOpenVeldeNixResult property, which also compiles to isFirstOpenVeldeNixResult()
        // with no parameters.
        val gson = Gson()
        val currentUserId = getUserId
        val json = veldeNixResult
        @Suppress("UNCHECKED_CAST")
        val userIdList = if (json.isBlank()) {
            ArrayList<String>()
        } else {
            gson.fromJson(json, ArrayList::class.java) as ArrayList<String>
        }
        // For example, with ["a"] stored and current user "b", "b" is not found, the list becomes
        // ["a","b"] and is written back, and the call returns true; a second call for "b" returns
        // false.
        if (userIdList.contains(currentUserId)) {
            return false
        }
        userIdList.add(currentUserId)
        veldeNixResult = gson.toJson(userIdList)
        return true
    }

    override var lastLoginTypeValue: Int by IntPreference(
        prefs,
        KEY_LAST_LOGIN_ACCOUNT_TYPE, -1
    )

    override var isFirstOpenVeldeNix: Boolean by BooleanPreference(
        prefs,
        KEY_FIRST_OPEN_CAMERA_VISUAL_SEARCH, true
    )

    /**
     * The default is computed once, during construction, from the device locale via
     * findRegionTypeByLocale; later locale changes do not alter the default already handed to the
     * delegate.
     */
    override var currentAppRegion: String by StringPreference(
        persistPrefs,
        KEY_REGION,
        currentRegionCode()
    )

    /**
     * This default is likewise fixed at construction time from getDefaultLanguageCode().
     */
    override var getAppLanguageCode: String by StringPreference(
        persistPrefs,
        KEY_LANGUAGE,
        getDefaultLanguageCode()
    )

    override var currentUserToken: String by StringPreference(prefs, KEY_API_TOKEN, "")


    /**
     * Stores Gender's int value; Gender.ALL applies when the key is unset.
     */
    override var userFilterGender: Int by IntPreference(
        prefs, KEY_PEOPLE_GENDER, Gender.ALL.value
    )

    /**
     * Raw JSON behind userFilterLocation; its "" default makes readLocation return an empty
     * filter.
     */
    private var userFilterLocationJson: String? by NullableStringPreference(
        prefs, KEY_PEOPLE_LOCATION, ""
    )

    override var userFilterRegion: String by StringPreference(
        prefs, KEY_PEOPLE_REGION, null
    )

    override var userFilterRecency: Int by IntPreference(
        prefs, KEY_PEOPLE_RECENCY, Recency.DAILY.value
    )

    override var uuid: String by StringPreference(
        prefs, UUID, ""
    )

    override var outfitFilterRecency: Int by IntPreference(
        prefs, PREF_OUTFIT_FILTER_RECENCY, Recency.DAILY.value
    )

    private var outfitFilterLocationJson: String? by NullableStringPreference(
        prefs, KEY_OUTFIT_LOCATION, ""
    )


    override var outfitFilterHeight: String by StringPreference(
        prefs, KEY_OUTFIT_FILTER_HEIGHT, null
    )


    /**
     * Compares the stored region code with each RegionType's regionCode() in declaration order; a
     * code that matches none of them yields GLOBAL.
     */
    fun getRegionType(): RegionType {
        for (regionType in RegionType.values()) {
            if (currentAppRegion == regionType.regionCode()) {
                return regionType
            }
        }
        return RegionType.GLOBAL
    }

    /**
     * Stored in prefs, while getAppLanguageCode uses the same key in persistPrefs; because they
     * are separate files, the two values are independent.
     */
    var language: String by StringPreference(prefs, KEY_LANGUAGE, null)

    /**
     * Renamed so the setter does not clash with the showedInformationBadge override's setter.
     */
    @set:JvmName("setIsShowedInformationBadge")

    var isShowedInformationBadge: Boolean by BooleanPreference(
        persistPrefs, KEY_NOTIFICATION, false
    )
    /**
     * The default is resolved at construction through getRegionType(), which reads
     * currentAppRegion. This works only because currentAppRegion's delegate is assigned earlier in
     * declaration order; moving this property above it would read a delegate that is not yet set.
     * Later region changes do not change this default.
     */
    var measurementSystem: Int by IntPreference(
        prefs, KEY_MEASUREMENT_SYSTEM, MeasurementSystemMapper.forRegion(getRegionType()).measurementSystem
    )
    override var isShowOutfitTutorial: Boolean by BooleanPreference(
        persistPrefs,
        KEY_FIRST_OUTFIT_TUTORIAL_FLAG, true
    )
    /**
     * Renamed so the setter does not clash with the showedOotdNewMsg override's setter.
     */
    @set:JvmName("setIsShowedOotdNewMsg")
    var isShowedOotdNewMsg: Boolean by BooleanPreference(prefs, "key_ootd_new_msg", false)
    override var filterGenderUserId: String by StringPreference(prefs, KEY_USER_ID, KEY_FILTER_GENDER_USER_ID)
    /**
     * Reads 0 when the key is unset.
     */
    override var ootdToolTips: Int by IntPreference(
        prefs,
        KEY_OOTD_TOOLTIPS,
        0
    )
    /**
     * Renamed so the setter does not clash with the showMyCloseTutorial override's setter.
     */
    @set:JvmName("setIsShowMyCloseTutorial")
    var isShowMyCloseTutorial: Boolean by BooleanPreference(
        persistPrefs,
        KEY_MY_CLOSET_TUTORIAL, true
    )
    /**
     * No rename is needed here, because the closetTutorial override compiles to setClosetTutorial.
     */
    var isShowClosetTutorial: Boolean by BooleanPreference(
        persistPrefs,
        KEY_CLOSET_TUTORIAL, true
    )

    /**
     * Renamed so the setter does not clash with the enterAddNewItemPageShowTutorial override's
     * setter.
     */
    @set:JvmName("setIsEnterAddNewItemPageShowTutorial")

    var isEnterAddNewItemPageShowTutorial: Boolean by BooleanPreference(
        persistPrefs,
        KEY_ENTER_ADD_NEW_ITEM, false
    )

    var isFollowingRedDot: Boolean by BooleanPreference(prefs, KEY_FOLLOWING_USER_POST_OUTFIT, false)

    /**
     * Builds a language-plus-country Locale from the device default and asks LanguageLookup for
     * its language code. It runs during construction for getAppLanguageCode's default and again on
     * every read of deviceLanguageCode.
     */
    fun getDefaultLanguageCode(): String {
        return LanguageLookup.findLanguageByLocale(Locale(Locale.getDefault().language, Locale.getDefault().country))
            .languageCode
    }

    private fun currentLocale() = Locale(Locale.getDefault().language, Locale.getDefault().country)
    private fun currentRegionCode() = findRegionTypeByLocale(currentLocale()).regionCode()

    /**
     * The JvmName avoids a clash with the ecDataStatus property's setter, which also compiles to
     * setEcDataStatus. The Int is stored as its decimal string; for null, putString(key, null)
     * removes the entry, so the getter then returns null.
     */
    @JvmName("storeEcDataStatus")
    fun setEcDataStatus(ecDataStatus: Int?) {
        prefs.value.edit() {
            putString(KEY_EC_DATA_STATUS, ecDataStatus?.toString())
        }
    }

    @JvmName("findAccountType")
    fun getAccountType(): AccountType? {
        // The JvmName avoids a clash with the accountType getter. The method returns the first
        // AccountType whose value equals the stored int, or null if none matches.
        AccountType.values().forEach {
            if (loginAccountTypeValue == it.value) {
                return it
            }
        }
        return null
    }


    // The names PreferenceStorage gives the settings above.
    override var getLanguage: String
        get() = language
        set(value) { language = value }
    /**
     * Recomputed on every read, so it follows the current device locale, unlike
     * getAppLanguageCode's default, which is fixed at construction.
     */
    override val deviceLanguageCode: String get() = getDefaultLanguageCode()
    override var showMatchItTutorial: Boolean
        get() = isShowMatchItTutorial
        set(value) { isShowMatchItTutorial = value }
    override var showColorItTutorial: Boolean
        get() = isShowColorItTutorial
        set(value) { isShowColorItTutorial = value }
    override var closetTutorial: Boolean
        get() = isShowClosetTutorial
        set(value) { isShowClosetTutorial = value }
    /**
     * Reads the stored string and parses it; a missing or non-numeric value gives null.
     */
    override var ecDataStatus: Int?
        get() = prefs.value.getString(KEY_EC_DATA_STATUS, null)?.toIntOrNull()
        set(value) = setEcDataStatus(value)
    override var enterAddNewItemPageShowTutorial: Boolean
        get() = isEnterAddNewItemPageShowTutorial
        set(value) { isEnterAddNewItemPageShowTutorial = value }
    override var showedInformationBadge: Boolean
        get() = isShowedInformationBadge
        set(value) { isShowedInformationBadge = value }
    override var showedOotdNewMsg: Boolean
        get() = isShowedOotdNewMsg
        set(value) { isShowedOotdNewMsg = value }
    override var showedTipsDragMsg: Boolean
        get() = isShowedTipsDragMsg
        set(value) { isShowedTipsDragMsg = value }
    override var followingRedDotFlag: Boolean
        get() = isFollowingRedDot
        set(value) { isFollowingRedDot = value }
    override var showMyCloseTutorial: Boolean
        get() = isShowMyCloseTutorial
        set(value) { isShowMyCloseTutorial = value }

    /**
     * Writing null stores -1, the same value returned when nothing has been stored.
     */
    override var accountType: AccountType?
        get() = getAccountType()
        set(value) { loginAccountTypeValue = value?.value ?: -1 }
    override var measurementSystemValue: Int
        get() = measurementSystem
        set(value) { measurementSystem = value }
    /**
     * null is stored as an empty string, which isFirstOpenVeldeNixResult() treats as an empty
     * list.
     */
    override var isFirstOpenVeldeNixResult: String?
        get() = veldeNixResult
        set(value) { veldeNixResult = value.orEmpty() }
    override fun isFirstOpenVeldeNixResultForCurrentUser(): Boolean = isFirstOpenVeldeNixResult()
    override val currentAppRegionType: RegionType get() = getRegionType()
    /**
     * Unlike getStringSet, a missing key reads as an empty set here.
     */
    override var outfitFilterRegions: Set<String>
        get() = persistPrefs.value.getStringSet(KEY_OUTFIT_FILTER_REGIONS, emptySet()) ?: emptySet()
        set(value) = persistPrefs.value.edit { putStringSet(KEY_OUTFIT_FILTER_REGIONS, value) }
    override var recommendUserRegions: Set<String>
        get() = persistPrefs.value.getStringSet(KEY_RECOMMEND_USER_REGIONS, emptySet()) ?: emptySet()
        set(value) = persistPrefs.value.edit { putStringSet(KEY_RECOMMEND_USER_REGIONS, value) }

    /** Location filters are kept as JSON; nothing stored reads as an empty location. */
    override var userFilterLocation: LocationFilter
        get() = readLocation(userFilterLocationJson)
        set(value) { userFilterLocationJson = Gson().toJson(value) }
    /**
     * Uses the same JSON round-trip as userFilterLocation, under KEY_OUTFIT_LOCATION.
     */
    override var outfitFilterLocation: LocationFilter
        get() = readLocation(outfitFilterLocationJson)
        set(value) { outfitFilterLocationJson = Gson().toJson(value) }

    /**
     * Null or blank JSON yields LocationFilter("", "", ""); otherwise Gson parses the text, so
     * malformed stored JSON makes Gson throw from the getter.
     */
    private fun readLocation(json: String?): LocationFilter =
        if (json.isNullOrBlank()) LocationFilter("", "", "") else Gson().fromJson(json, LocationFilter::class.java)
}
