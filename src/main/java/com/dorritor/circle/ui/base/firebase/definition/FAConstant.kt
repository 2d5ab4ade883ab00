/*
 * Collects string names for analytics screens, buttons, content lists and UTM sources, plus a
 * lookup that turns a class into its screen name. Both getFAScreenName overloads read the same
 * private map, keyed by fully qualified JVM class name. When a class is absent they log an error
 * through Timber and return an empty string. The const values are compile-time constants and are
 * inlined at each use site.
 */
package com.dorritor.circle.ui.base.firebase.definition

import kotlin.reflect.KClass
import timber.log.Timber

/**
 * Because the whole object is deprecated, every reference to it or to its members raises a
 * deprecation warning at compile time.
 */
@Deprecated("move the constants into mapped class method!")
object FAConstant {
    private const val TAG = "FANaming"

    /**
     * Looks up clazz.java.name, the JVM binary name, so a nested class is looked up as Outer$Inner
     * and not Outer.Inner. A miss never returns null: it logs under the FANaming tag and falls
     * back to an empty string.
     */
    internal fun getFAScreenName(clazz: KClass<*>): String {
        return screenMapping[clazz.java.name] ?: run {
            Timber.tag(TAG).e("The class ${clazz.java.name} did not defined in screen mapping.")
            ""
        }
    }

    /**
     * Does the same lookup for callers that already hold the class name, which must match the map
     * key exactly, including the package and any $ for nested classes.
     */
    internal fun getFAScreenName(className: String): String {
        return screenMapping[className] ?: run {
            Timber.tag(TAG).e("The class $className did not defined in screen mapping.")
            ""
        }
    }

    /**
     * Maps the fully qualified class name to the screen name. It is set when the object is
     * initialised, so both lookups above can read it even though it is declared after them.
     */
    private val screenMapping = mapOf<String, String>()

    /**
     * Content list names share a "Ctn" prefix. CONTENT_ITEM_SEARCH_RESULT and
     * CONTENT_LIST_ITEM_SEARCH_RESULT differ only by the trailing "s", so they are distinct
     * values.
     */
    const val CONTENT_LIST_TAGGED_ITEM = "CtnTaggedItemList"
    const val CONTENT_HASH_TAG = "CtnHashtag"
    const val CONTENT_ALBUM_LIST = "CtnAlbumList"
    const val CONTENT_IMAGE_LIST = "CtnImageList"
    const val CONTENT_OUTFIT_SEARCH_RESULT = "CtnOutfitSearchResult"
    const val CONTENT_ITEM_SEARCH_RESULT = "CtnItemSearchResults"
    const val CONTENT_SIMILAR_ITEM_LIST = "CtnSimilarItemList"
    const val CONTENT_SIMILAR_OUTFIT_LIST = "CtnSimilarOutfitList"
    const val CONTENT_LIST_ITEM_SEARCH_RESULT = "CtnItemSearchResult"

    /**
     * These are mixed names: lowercase snake_case keys, Btn-prefixed button labels, and field
     * names such as Gender and User_ID.
     */
    const val PARAM_ACTION = "action"
    const val EVENT_USER_INTERACTION = "user_interaction"
    const val TXT_USER_NAME = "TxtUsername"
    const val GENDER = "Gender"
    const val USER_ID = "User_ID"
    const val TERMS = "Terms"
    const val USER_NICKNAME = "User_Nickname"
    const val REGISTER = "Register"
    /**
     * The push switch states are the strings "1" and "0", not booleans or ints.
     */
    const val TURN_ON_PUSH = "1"
    const val TURN_OFF_PUSH = "0"
    const val BUTTON_NOTIFICATION = "BtnNotification"
    const val BUTTON_TERM_USE = "BtnTermsOfUse"
    const val BUTTON_PRIVACY_POLICY = "BtnPrivacyPolicy"
    const val BUTTON_CHANGE = "BtnChange"
    const val BUTTON_CHANGE_PHOTO = "BtnChangePhoto"
    const val BUTTON_CHANGE_LOCATION = "BtnChangeLocation"
    const val BUTTON_DEVICE_BACK = "BtnDeviceBack"
    const val BUTTON_SKIP_LOGIN = "SkipLogin"
    const val BUTTON_CLOSE = "BtnClose"
    const val BUTTON_BACK = "BtnReturn"
    const val BUTTON_OK = "BtnOk"
    const val BUTTON_LOGOUT = "BtnLogout"
    const val BUTTON_FEEDBACK = "BtnFeedback"
    const val BUTTON_LANGUAGE = "BtnLanguage"
    const val BUTTON_CANCEL = "BtnCancel"
    const val BUTTON_FOLLOW = "BtnFollow"
    const val BUTTON_UN_FOLLOW = "BtnUnfollow"
    const val BUTTON_FOLLOWERS_PROFILE = "BtnFollowersProfile"
    const val BUTTON_FOLLOWING_PROFILE = "BtnFollowingProfile"
    const val BUTTON_DISCOVER = "BtnDiscover"
    const val BUTTON_OPTION = "BtnOption"
    /**
     * This label uses an underscore style instead of the Btn prefix, as do the outfit detail
     * labels below.
     */
    const val BUTTON_OPTION_CLOSE = "Options_Close_Icon"
    const val OUTFIT_DETAIL_CoMMENT_POST = "Comment_Post"
    const val OUTFIT_DETAIL_TAGGED_ITEM_MATCH_IT = "Tagged_Item_MatchIt"
    const val OUTFIT_DETAIL_COMMENT_VIEW_ALL = "Comment_ViewAll"
    const val BUTTON_EDIT_PROFILE = "BtnEditProfile"
    /**
     * This has the same string as BUTTON_BACK, just as BUTTON_TERMS_OF_USE matches
     * BUTTON_TERM_USE, so values logged with either name cannot be told apart.
     */
    const val BUTTON_RETURN = "BtnReturn"
    const val BUTTON_BLOCKED_USERS = "BtnBlockedUsers"
    const val BUTTON_UNBLOCK = "BtnUnblock"
    const val BUTTON_HELP = "BtnHelp"
    const val BUTTON_TERMS_OF_USE = "BtnTermsOfUse"
    const val BUTTON_LOCATION_SUGGESTION = "BtnLocationSuggestion"
    const val BUTTON_LOCATION_SEARCH_CANCEL = "BtnLocationSearchCancel"
    const val BUTTON_OUTFIT_EDIT = "BtnOutfitEdit"
    const val BUTTON_OUTFIT_DELETE = "BtnOutfitDelete"
    const val BUTTON_EXPLORE = "BtnExplore"
    const val BUTTON_FEED = "BtnFeed"
    const val BUTTON_PROFILE = "BtnProfile"
    const val BUTTON_COMMENT = "BtnComment"
    const val BUTTON_FOR_YOU = "BtnForYou"

    /**
     * These are the login provider buttons, one label per sign-in option.
     */
    const val BUTTON_LOGIN_UQGUJP = "BtnUQGUJP"
    const val BUTTON_LOGIN_TWITTER = "BtnTwitter"
    const val BUTTON_LOGIN_INSTAGRAM = "BtnInstagram"

    const val BUTTON_PUSH_SETTING = "BtnPushSetting"

    const val BUTTON_COUNTRY = "BtnCountry"

    const val BUTTON_SWITCH_CAMERA = "BtnSwitchCamera"
    const val BUTTON_FLASH = "BtnFlash"
    const val BUTTON_SHUTTER = "BtnShutter"
    const val BUTTON_POINT_CROP = "BtnPointCrop"
    const val BUTTON_DONE = "BtnDone"
    const val BUTTON_FINISH = "BtnFinish"
    const val BUTTON_LICENSES = "BtnLicenses"
    /**
     * This holds the same string as BUTTON_FINISH.
     */
    const val BUTTON_TERMS_AND_POLICY_FINISH = "BtnFinish"
    const val BUTTON_REPORT = "BtnReport"
    const val BUTTON_REPORT_COMMENT = "BtnReportComments"
    const val BUTTON_REPORT_ITEM_COMMENT = "BtnReportItemComment"
    const val BUTTON_REPORT_OUTFIT = "BtnReportOutfit"
    const val BUTTON_REPORT_USER = "BtnReportUser"
    const val BUTTON_REPORT_TIPS = "BtnReportTips"
    const val BUTTON_REPORT_TIPS_COMMENTS = "BtnReportTipsComments"

    const val BUTTON_OUTFIT_VIEW_MORE = "BtnOutfitViewMore"
    const val BUTTON_OUTFIT_STAR = "BtnOutfitStar"
    const val BUTTON_OUTFIT_UN_STAR = "BtnOutfitUnstar"
    const val BUTTON_OUTFIT_UN_TAG = "BtnUnTag"
    const val BUTTON_OUTFIT_TAG = "BtnTag"
    const val BUTTON_OUTFIT_UPLOAD = "BtnUpload"
    /**
     * This screen name sits among the button labels, while the other screen names follow under the
     * screen name heading.
     */
    const val SCR_NAME_LOGIN_TWITTER_WEBVIEW = "LogIn-TwitterWebview"
    
    const val BUTTON_DELETE_ACCOUNT = "BtnDeleteAccount"
    const val BUTTON_DELETE_ACCOUNT_REASON = "BtnDeleteReason"
    const val BUTTON_DELETE_ACCOUNT_CONFIRMED = "BtnDeleteConfirmed"
    const val BUTTON_DELETE_ACCOUNT_CANCEL = "BtnDeleteCancel"

    // screen name
    const val SCR_NAME_SIGN_UP_CHOOSE_GENDER = "Signup-ChooseGender"
    /**
     * Screen names use an Area-Detail form joined by a hyphen, and Explore is the only single-word
     * name.
     */
    const val SCR_NAME_EXPLORE = "Explore"
    const val SCR_NAME_PROFILE_OWNER = "Profile-Owner"
    const val SCR_NAME_NOTIFICATION = "Notifications-Notifications"
    const val SCR_NAME_SETTING_TERMS_OF_USE = "Settings-TermsOfUse"
    const val SCR_NAME_SETTING_PRIVACY_POLICY = "Settings-PrivacyPolicy"
    const val SCR_NAME_SETTING_FeedBack = "Settings-FeedBack"
    const val SCR_NAME_OUTFIT_SEARCH_RESULT = "VeldeNix-OutfitSearchResult"
    const val SCR_NAME_ITEM_SEARCH_RESULT = "VeldeNix-ItemSearchResult"
    const val SCR_NAME_LOGIN_INSTAGRAM_WEBVIEW = "LogIn-InstagramWebview"

    // UTM_PARAMS
    const val UTM_TEXT_SEARCH_URL = "TextSearch"
    /**
     * UTM values either are plain words or take an Area_Suffix form such as Profile_SI or Feed_TB,
     * with the suffix kept as it stands.
     */
    const val UTM_VISUAL_SEARCH_URL = "VeldeNix"
    const val UTM_NOTIFICATION_ACTIVITY_URL = "NotificationActivity"
    const val UTM_DEEPLINK_URL = "Deeplink"
    const val UTM_PROFILE_SAVED_ITEM_URL = "Profile_SI"
    const val UTM_OUTFIT_DETAIL_TAGGED_ITEM_URL = "GalroLio_TI"
    const val UTM_OUTFIT_DETAIL_SIMILAR_ITEM_URL = "GalroLio_SI"
    const val UTM_OUTFIT_DETAIL_TAGGED_BALLOON_URL = "GalroLio_TB"
    const val UTM_FEED_TAGGED_BALLOON_URL = "Feed_TB"
    const val UTM_TOP_RANKING_URL = "TopRanking_IL"

    const val BUTTON_TAG_BALLOON = "BtnTagBalloon"

    /**
     * This is the only non-String constant in the object; it is a Long.
     */
    const val REMOTE_CONFIG_FETCH_TIME = 3600L
}
