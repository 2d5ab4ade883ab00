/*
 * Declares the contract for the app's persisted settings: one-time tutorial and badge flags,
 * language and region choices, login and account state, and feed filter choices. Most state is
 * exposed as var properties, but a few operations take a key chosen by the caller, so callers must
 * agree on those key strings among themselves.
 */
package com.dorritor.circle.architecture.data.prefs

import com.dorritor.circle.data.model.AccountType
import com.dorritor.circle.data.model.LocationFilter
import com.dorritor.circle.ui.setting.region.RegionType

interface PreferenceStorage {
    var uuid: String
    var getLanguage: String
    /**
     * Declared val, so callers can read it but never assign it, unlike the writable
     * getAppLanguageCode.
     */
    val deviceLanguageCode: String
    var getAppLanguageCode: String
    var getUserId: String
    var isCheckGotIt : Boolean
    var showMatchItTutorial : Boolean
    var showColorItTutorial : Boolean
    var closetTutorial: Boolean
    var isShowOutfitTutorial: Boolean
    var isAppFirst: Boolean
    var isGetStart: Boolean
    var isFirstOpenVeldeNix: Boolean
    var isTrackingEnabled: Boolean
    /**
     * The only nullable Int here, so an implementation can return null instead of a sentinel
     * number when nothing is stored.
     */
    var ecDataStatus : Int?
    var enterAddNewItemPageShowTutorial : Boolean
    var hasShownTipTutorial : Boolean
    var showedInformationBadge: Boolean
    fun resetGuestOutfitGenders()
    /**
     * Set-valued entries are addressed by a string the caller passes, outside the typed
     * properties; saveStringSet writes under the same key.
     */
    fun getStringSet(key: String): Set<String>
    fun saveStringSet(key: String, outfitGenders: Set<String>)
    var showedOotdNewMsg : Boolean
    var showedTutorialFashionTips : Boolean
    var isPostTipsOpen : Boolean
    var showedTipsDragMsg : Boolean
    var showDraftRedDot : Boolean
    /**
     * Also keyed by the caller, so each recommendation flag lives under its own key instead of a
     * fixed property.
     */
    fun putShowRecommendationFlag(key: String, value: Boolean)
    var followingRedDotFlag: Boolean
    var showMyCloseTutorial: Boolean
    var showedTagToast : Boolean
    var isFirstPinFlag : Boolean
    var lastLoginTypeValue : Int
    var ootdToolTips : Int
    var loginAccountTypeValue : Int
    var isAnonymousUser : Boolean
    /** Null when no account type is stored (a guest, or nobody signed in yet). */
    var accountType: AccountType?
    var measurementSystemValue : Int
    var currentAppRegion : String
    /**
     * Nullable string flag, queried separately as a Boolean through
     * isFirstOpenVeldeNixResultForCurrentUser.
     */
    var isFirstOpenVeldeNixResult : String?
    var outfitFilterRegions : Set<String>
    /**
     * Read-only and typed as RegionType, next to the writable String currentAppRegion.
     */
    val currentAppRegionType : RegionType
    var recommendUserRegions :  Set<String>

    // User filter settings
    var userFilterLocation: LocationFilter
    var userFilterGender: Int
    var userFilterRecency: Int
    var userFilterRegion: String // Filter Region by User
    
    // Store User Id in SharedPreference
    var userId: String
    
    var currentUserToken: String
    
    fun isFirstOpenVeldeNixResultForCurrentUser() : Boolean
    
    // Outfit filter settings
    var outfitFilterLocation: LocationFilter
    var filterGenderUserId: String
    var outfitFilterHeight: String
    var outfitFilterRecency: Int
}
