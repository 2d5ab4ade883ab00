/*
 * Keeps the app's settings and one-off flags in two private SharedPreferences files, each property
 * read and written through a delegate bound to a key in one of them. Both files are opened lazily,
 * so constructing the class touches no storage. Some defaults are computed from the device locale
 * while the object is built, and the measurement default depends on the region property already
 * being set up. A few helpers write sets or keyed booleans directly through an editor instead of a
 * delegate.
 */
package preference

import android.content.Context
import android.content.SharedPreferences
import com.google.gson.Gson
import com.dorritor.circle.architecture.data.entities.Recency
import com.dorritor.circle.data.model.AccountType
import com.dorritor.circle.data.model.Gender
import com.dorritor.circle.ui.setting.region.RegionType
import app.feed.model.getDefaultGenderSet
import language.LanguageLookup
import com.dorritor.circle.architecture.data.prefs.BooleanPreference
import com.dorritor.circle.architecture.data.prefs.IntPreference
import com.dorritor.circle.architecture.data.prefs.NullableStringPreference
import com.dorritor.circle.architecture.data.prefs.StringPreference
import com.dorritor.circle.ui.setting.measurement.MeasurementType
import app.region4.RegionUtils
import java.util.Locale

class AppPreferences(context: Context) {

	/**
	 * Both holders are passed to the delegates unevaluated, so each file is only fetched from the
	 * application context on its first read or write.
	 */
	private val appPrefs = lazy { getAppPrefs(context) }
	private val persistPrefs = lazy { getPersistPrefs(context) }

	// JSON list of the user ids that have already seen the visual search result
	var isFirstOpenVeldeNixResult by StringPreference(appPrefs, "KEY_TUTORIAL_VISUAL_SEARCH", "")
	var isTrackingEnabled by BooleanPreference(persistPrefs, "enable_tracking", true)
	var showedTagToast by BooleanPreference(persistPrefs, "KEY_TAG_TOAST", false)
	var showDraftRedDot by BooleanPreference(appPrefs, "KEY_DRAFT_DOT", false)
	/**
	 * Shares the "KEY_USER_ID" key with userId, so both properties read and write the same stored
	 * value.
	 */
	var getUserId by StringPreference(appPrefs, "KEY_USER_ID", "")

	var isAppFirst by BooleanPreference(appPrefs, "KEY_FIRST_OPEN_APP", true)

	var showMatchItTutorial by BooleanPreference(persistPrefs, "key_match_it_tutorial", true)
	var showColorItTutorial by BooleanPreference(persistPrefs, "key_color_it_tutorial", true)
	var showedTipsDragMsg by BooleanPreference(persistPrefs, "key_tips_drag_msg", true)
	var showedTutorialFashionTips by BooleanPreference(persistPrefs, "KEY_TUTORIAL_FASHION_TIPS", false)
	var isGetStart by BooleanPreference(appPrefs, "KEY_IS_GET_START", false)
	var isPostTipsOpen by BooleanPreference(persistPrefs, "PREF_IS_POST_TIPS_OPEN", false)
	var isCheckGotIt by BooleanPreference(persistPrefs, "key_check_push_permission", false)
	var hasShownTipTutorial by BooleanPreference(persistPrefs, "KEY_HAS_SHOWN_TIP_TUTORIAL", false)
	/**
	 * The default comes from the device locale at construction time, and is only used while
	 * nothing is stored under the key.
	 */
	var getAppLanguageCode by StringPreference(persistPrefs, "KEY_LANGUAGE", language)
	/**
	 * The default is computed once from the device locale by getRegionCode, so a later locale
	 * change does not alter it.
	 */
	var currentAppRegion by StringPreference(persistPrefs, "KEY_REGION", getRegionCode())
	var loginAccountTypeValue by IntPreference(appPrefs, "KEY_ACCOUNT_LOGIN_TYPE", -1)
	var lastLoginTypeValue by IntPreference(appPrefs, "KEY_LAST_LOGIN_ACCOUNT_TYPE", -1)
	var isFirstOpenVeldeNix by BooleanPreference(appPrefs, "KEY_FIRST_OPEN_CAMERA_VISUAL_SEARCH", true)
	var isAnonymousUser by BooleanPreference(appPrefs, "KEY_ANONYMOUS_USER", false)
	var currentUserToken by StringPreference(appPrefs, "KEY_API_TOKEN", "")
	private var userFilterGender by IntPreference(appPrefs, "KEY_PEOPLE_GENDER", Gender.ALL.value)
	private var userFilterRecency by IntPreference(appPrefs, "KEY_PEOPLE_RECENCY", Recency.DAILY.value)
	private var userFilterLocationString by NullableStringPreference(appPrefs, "KEY_PEOPLE_LOCATION", "")
	private var userFilterRegion by StringPreference(appPrefs, "KEY_PEOPLE_REGION", null)
	var userId by StringPreference(appPrefs, "KEY_USER_ID", "")
	var uuid by StringPreference(appPrefs, "UUID", "")
	var outfitFilterRecency by IntPreference(appPrefs, "PREF_OUTFIT_FILTER_RECENCY", Recency.DAILY.value)
	private var outfitFilterLocationString by NullableStringPreference(appPrefs, "KEY_OUTFIT_LOCATION", "")
	private var outfitFilterHeight by NullableStringPreference(appPrefs, "KEY_OUTFIT_FILTER_HEIGHT", null)
	var isFirstPinFlag by BooleanPreference(persistPrefs, "KEY_FIRST_PIN_FLAG", true)
	var getLanguage by StringPreference(appPrefs, "KEY_LANGUAGE", null)
	var showedInformationBadge by BooleanPreference(persistPrefs, "key_information_badge", false)
    /**
     * This initializer calls getRegionType, which reads currentAppRegion, so it must stay below
     * that property; moved above it, the region delegate would not yet be initialized.
     */
    var measurementSystemValue by IntPreference(appPrefs, "key_measurement_system", defaultMeasurementType().measurementSystem)
	var isShowOutfitTutorial by BooleanPreference(persistPrefs, "KEY_FIRST_OUTFIT_TUTORIAL_FLAG", true)
	var showedOotdNewMsg by BooleanPreference(appPrefs, "key_ootd_new_msg", false)
	var filterGenderUserId by StringPreference(appPrefs, "KEY_USER_ID", "KEY_FILTER_GENDER_USER_ID")
	var ootdToolTips by IntPreference(appPrefs, "key_ootd_tooltips", 0)
	var showMyCloseTutorial by BooleanPreference(persistPrefs, "key_my_closet_turorial", true)
	var closetTutorial by BooleanPreference(persistPrefs, "key_closet_tutorial", true)
	var enterAddNewItemPageShowTutorial  by BooleanPreference(persistPrefs, "key_enter_add_new_item", false)
    var followingRedDotFlag  by BooleanPreference(appPrefs, "key_following_user_post_outfit", false)

	private fun getAppPrefs(context: Context): SharedPreferences {
		return context.applicationContext.getSharedPreferences("com.fastretailing.renleria", Context.MODE_PRIVATE)
	}

	private fun getPersistPrefs(context: Context): SharedPreferences {
		return context.applicationContext.getSharedPreferences("renleria_persist", Context.MODE_PRIVATE)
	}

	// True the first time the current user opens the visual search result; the user is then recorded
	fun isFirstOpenVeldeNixResult(): Boolean {
		val gson = Gson()
		val userId = getUserId
		val firstOpenVisualJSon = isFirstOpenVeldeNixResult
		if (!firstOpenVisualJSon.isBlank()) {
			// Gson reads a JSON string array into a raw ArrayList whose elements are strings, so
			// contains compares ids by string equality.
			val userList = gson.fromJson(firstOpenVisualJSon, ArrayList::class.java) as ArrayList<String?>
			if (userList.contains(userId)) {
				return false
			}
			if (userId != null) {
				userList.add(userId)
				isFirstOpenVeldeNixResult = gson.toJson(userList)
			}
			return true
		}
		if (userId != null) {
			val userList = arrayListOf(userId)
			isFirstOpenVeldeNixResult = gson.toJson(userList)
		}
		return true
	}

	val language: String
		get() {
			// The lookup uses only the language and country of the default locale, dropping any
			// variant or script.
			return LanguageLookup[Locale(Locale.getDefault().language, Locale.getDefault().country)].languageCode
		}

	/**
	 * Each call scans the enum for a constant whose value equals the stored number, and returns
	 * null when none matches.
	 */
	val loginAccountType: AccountType?
		get() {
			val accountTypeArray = AccountType.values()
			for (accountTypeSelect in accountTypeArray) {
				if (accountTypeSelect.value == loginAccountTypeValue) return accountTypeSelect
			}
			return null
		}

	/**
	 * The caller's key gets a fixed suffix, giving one boolean per key in the persist file; apply
	 * writes it asynchronously.
	 */
	fun setShowRecommendation(key: String, isShow: Boolean) {
		persistPrefs.value.edit().run {
			putBoolean("${key}_is_show_recommendation", isShow)
			apply()
		}
	}

	private fun getRegionCode(): String {
		val regionByLocale = RegionUtils.findRegionByLocale(getLocale())
		return regionByLocale.regionCode()
	}

	private fun getLocale(): Locale {
		return Locale(Locale.getDefault().language, Locale.getDefault().country)
	}

    fun getStringSet(key : String):Set<String>{
        // A key that was never written returns a set holding only "0", and the elvis operator
        // turns a null result into an empty set.
        return persistPrefs.value.getStringSet(key, setOf("0")) ?: HashSet<String>()
    }

    fun saveStringSet(key : String, outfitGenders : Set<String>){
        // run returns the Editor from putStringSet, so the trailing apply saves that same edit.
        persistPrefs.value.edit().run {
            putStringSet(key, outfitGenders)
        }.apply()
    }

    fun resetGuestOutfitGenders(){
        persistPrefs.value.edit().run {
            putStringSet("KEY_GUEST_OUTFIT_GENDERS", getDefaultGenderSet())
        }.apply()
    }

    fun setEcDataStatus(ecDataStatus : Int?){
        appPrefs.value.edit().run {
            // A null status is written as a null string, which SharedPreferences treats the same
            // as removing the key.
            putString("key_ec_data_status", ecDataStatus?.toString())
        }.apply()
    }

    /**
     * Compares the stored region code with each RegionType's code in enum order and falls back to
     * GLOBAL when none matches, for example for a code stored by a region no longer listed.
     */
    fun getRegionType():RegionType {
        RegionType.values().forEach {
            if(currentAppRegion == it.regionCode()) return it
        }
        return RegionType.GLOBAL
     }

    /**
     * Heights default to inches in the United States and to centimetres everywhere else.
     */
    private fun defaultMeasurementType() =
        if (getRegionType() == RegionType.US) MeasurementType.IMPERIAL else MeasurementType.METRIC

    /**
     * Returns the stored int, which until first written is the region-based default fixed when the
     * object was built.
     */
    fun getMeasurementSystem() = measurementSystemValue

    val currentAppRegion2 get() = currentAppRegion

	companion object
}
