/*
 * Holds the state of the KR push notification settings screen. It reads the login state and the
 * remote settings map, keeps a snapshot of confirmed values, and turns that snapshot into
 * activity, renleRia and parent models published through displayedSettingsData.
 * setupViewModelSetting must run first, since it fills the type lists that every rebuild maps
 * over. Toggles go through handleNotificationSettingToggle, which tracks analytics and then does
 * one of three things: sends the full map through the old update use case into toggleAllData,
 * posts a confirmation sheet payload, or queues a KR request via pendingPutRequest. Results come
 * back into the snapshot through the mediator sources registered in init or through
 * applyRemoteResponse.
 */
package com.dorritor.circle.architecture.ui.setting.krPush

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import com.dorritor.circle.architecture.analytics.AnalyticsHelper
import com.dorritor.circle.architecture.analytics.interactions.UserInteraction
import com.dorritor.circle.architecture.extension.addResource
import app.preference.usecase.GetLoggedInState
import com.dorritor.circle.architecture.common.ErrorResource
import com.dorritor.circle.architecture.common.Event
import com.dorritor.circle.architecture.common.Resource
import com.dorritor.circle.architecture.common.SuccessResource
import com.dorritor.circle.architecture.common.dataOrDefault
import com.dorritor.circle.architecture.domain.usecases.setting.push.KrNotificationSettingResponse
import com.dorritor.circle.architecture.ui.setting.push.NotificationSettingModel
import com.dorritor.circle.architecture.ui.setting.push.NotificationSettingType
import kotlinx.coroutines.launch
import notification.settings.KrNotificationSettingParam
import notification.settings.KrNotificationSettingUpdateUseCase
import notification.settings.NotificationSettingParam
import notification.settings.NotificationSettingUpdateUseCase
import notification.settings.NotificationSettingsMapUseCase

/**
 * Both update use cases are held. The old one writes the whole map for single toggles, and the KR
 * one writes requests that also carry adsConsent.
 */
class PushNotificationSettingKrViewModel constructor(
    private val getRemoteNotificationSettingUseCase: NotificationSettingsMapUseCase,
    private val putNotificationSettingUseCase: KrNotificationSettingUpdateUseCase,
    private val putNotificationSettingOldUseCase: NotificationSettingUpdateUseCase,
    private val isUserLoginUseCase: GetLoggedInState,
    private val analyticsHelper: AnalyticsHelper
) : ViewModel() {
    /**
     * These are the models last built from the snapshot. Each rebuild replaces these lists, while
     * updateAllParentSetting mutates their instances in place.
     */
    private var activitySettingModels: List<NotificationSettingModel> = emptyList()
    private var renleRiaSettingModels: List<NotificationSettingModel> = emptyList()
    private var parentModels: List<NotificationSettingModel> = emptyList()
    /**
     * Loaded from GetLoggedInState in setupViewModelSetting or overwritten by setLoginState. It
     * decides whether activity types count toward the parent switch and are sent in KR requests.
     */
    private var isUserLoggedIn = false
    /**
     * Filled only by setupViewModelSetting, and both lists stay empty until then. A rebuild before
     * that call yields empty models.
     */
    private val activityConfigs = mutableListOf<NotificationSettingType>()
    private val renleRiaConfigs = mutableListOf<NotificationSettingType>()
    /**
     * Target of the remote load; its values may be null and are read as false.
     */
    private val remoteSettingsMapData = MutableLiveData<Resource<Map<NotificationSettingType, Boolean?>>>()
    private val krSettingsData = MutableLiveData<Resource<KrNotificationSettingResponse>>()
    /**
     * Result of the old update use case for one toggle. The handler ignores its value, so only its
     * arrival matters.
     */
    private val toggleAllData = MutableLiveData<Resource<Boolean>>()
    /**
     * The settings map this view model treats as confirmed, null until the first load arrives.
     * While it is null, toggles return without sending and KR requests fall back to false values.
     */
    private var remoteSettingsSnapshot: MutableMap<NotificationSettingType, Boolean>? = null
    /**
     * A copy of the snapshot with one toggle applied, held until toggleAllData reports back. It is
     * then adopted as the snapshot and cleared.
     */
    private var pendingToggleSnapshot: MutableMap<NotificationSettingType, Boolean>? = null
    private val _loginStateData = MutableLiveData<Boolean>()
    val loginStateData: LiveData<Boolean> = _loginStateData
    /**
     * Mediator over the three sources registered in init. applyRemoteResponse and
     * updateAllParentSetting also set it directly.
     */
    private val _settingsDisplayData =
        MediatorLiveData<Resource<NotificationSettingModelKrPayload>>()
    val displayedSettingsData: LiveData<Resource<NotificationSettingModelKrPayload>> =
        _settingsDisplayData

    /**
     * Fired after a remote load has rebuilt the models; that path publishes no payload on the
     * mediator.
     */
    private val _setNewSettingsData = MutableLiveData<Event<Unit>>()
    val setNewSettingsData: LiveData<Event<Unit>> =
        _setNewSettingsData
    /**
     * Starts true and is changed only through setInitialValue and read through getInitialValue.
     */
    private var initialized = true

    init {
        // The block receives the unwrapped map. Example: {Likes: true, News: null} becomes the
        // snapshot {Likes: true, News: false}. Unlike the other sources it does not set a payload
        // and only fires setNewSettingsData.
        _settingsDisplayData.addResource(remoteSettingsMapData) { result ->
            remoteSettingsSnapshot = result.mapValues { it.value ?: false }.toMutableMap()
            // Each configured type gets a model, and a type missing from the map is off.
            activitySettingModels =
                activityConfigs.map { type -> NotificationSettingModel(type, result[type] ?: false) }
            renleRiaSettingModels =
                renleRiaConfigs.map { type -> NotificationSettingModel(type, result[type] ?: false) }
            parentModels = updateParentModels()
            _setNewSettingsData.setValue(Event(Unit))
        }

        // Rebuilds from the current snapshot rather than from the response. Before the first
        // remote load has set a snapshot it does nothing.
        _settingsDisplayData.addResource(krSettingsData) { result ->
            val snapshot = remoteSettingsSnapshot ?: return@addResource
            activitySettingModels =
                activityConfigs.map { type -> NotificationSettingModel(type, snapshot[type] ?: false) }
            renleRiaSettingModels =
                renleRiaConfigs.map { type -> NotificationSettingModel(type, snapshot[type] ?: false) }
            parentModels = updateParentModels()
            _settingsDisplayData.setValue(
                Resource.success(
                    NotificationSettingModelKrPayload(activitySettingModels, renleRiaSettingModels, parentModels)
                )
            )
        }

        // The toggle result carries no settings; the models are rebuilt from the snapshot, which
        // takes the pending toggle copy on success.
        _settingsDisplayData.addResource(toggleAllData) {
            pendingToggleSnapshot?.let { remoteSettingsSnapshot = it }
            // Clearing here means a later result on this source with no new toggle just rebuilds
            // from the unchanged snapshot.
            pendingToggleSnapshot = null
            val snapshot = remoteSettingsSnapshot ?: return@addResource
            activitySettingModels =
                activityConfigs.map { type -> NotificationSettingModel(type, snapshot[type] ?: false) }
            renleRiaSettingModels =
                renleRiaConfigs.map { type -> NotificationSettingModel(type, snapshot[type] ?: false) }
            parentModels = updateParentModels()
            _settingsDisplayData.setValue(
                Resource.success(
                    NotificationSettingModelKrPayload(activitySettingModels, renleRiaSettingModels, parentModels)
                )
            )
        }
    }

    private val _onReloadSettingsData = MutableLiveData<Event<Unit>>()
    val onReloadSettingsData: LiveData<Event<Unit>> =
        _onReloadSettingsData
    val notificationSheetAllParentData = MutableLiveData<Event<Unit>>()
    val notificationSheetAllParentDataLiveData: MutableLiveData<Event<Unit>> =
        notificationSheetAllParentData
    val notificationSheetData = MutableLiveData<Event<NotificationSheetPayload>>()
    val displaydSheetData: MutableLiveData<Event<NotificationSheetPayload>> = notificationSheetData
    private val onResumeAppLiveData = MutableLiveData<Event<Unit>>()
    val onResumeAppData: MutableLiveData<Event<Unit>> = onResumeAppLiveData
    private val onDialogConfirmLiveData = MutableLiveData<Event<NotificationSheetPayload>>()
    val onDialogConfirmData: MutableLiveData<Event<NotificationSheetPayload>> = onDialogConfirmLiveData
    private val onNotificationSheetLiveData = MutableLiveData<Event<NotificationSheetPayload>>()
    val onNotificationSheetData: MutableLiveData<Event<NotificationSheetPayload>> =
        onNotificationSheetLiveData
    /**
     * Each new param restarts the KR update through switchMap. A previous call still running is no
     * longer observed, and nothing runs unless pendingUpdateState has an active observer.
     */
    private val pendingPutRequest = MutableLiveData<KrNotificationSettingParam>()
    // The update answers with no body, so a success carries the settings that were sent.
    val pendingUpdateState: LiveData<Resource<KrNotificationSettingResponse>> =
        pendingPutRequest.switchMap { p ->
            putNotificationSettingUseCase(p).map { result ->
                when (result) {
                    is SuccessResource -> Resource.success(KrNotificationSettingResponse(p.follow, p.likes,
                        p.comment, p.mention, p.news, p.savedItems, p.followingUsersPosts, p.adsConsent))
                    is ErrorResource -> Resource.error(result.throwable)
                    else -> Resource.loading()
                }
            }
        }
    val mutableParentToggleEventState = MutableLiveData<Event<PushNotificationKrBottomSheetBusinessModel>>()
    val parentToggleEventState: LiveData<Event<PushNotificationKrBottomSheetBusinessModel>> =
        mutableParentToggleEventState

    /**
     * These are the activity types shown to logged-in users, in display order; OOTD and News are
     * handled in the renleRia list.
     */
    private fun buildDefaultActivityConfig(): MutableList<NotificationSettingType> {
        return mutableListOf(
            NotificationSettingType.NewFollowers,
            NotificationSettingType.Likes,
            NotificationSettingType.Comments,
            NotificationSettingType.CommentMention,
            NotificationSettingType.SavedItem,
            NotificationSettingType.FollowedUser,
        )
    }

    /**
     * With the flag on, OOTD is listed before News; otherwise only News is listed.
     */
    private fun buildRenleRiaConfig(isReleaseNewsOokd: Boolean): MutableList<NotificationSettingType> {
        return if (isReleaseNewsOokd) {
            mutableListOf(
                NotificationSettingType.OOTD,
                NotificationSettingType.News
            )
        } else {
            mutableListOf(
                NotificationSettingType.News,

                )
        }
    }

    /**
     * Builds a KR request for one switch change. For the parent switch, every key in the snapshot
     * takes isEnableParent. For any other type, a copy of the snapshot gets that type set to
     * isEnableParent. Example: snapshot {Likes: true, News: true}, model Likes and isEnableParent
     * false give likes=false and news=true.
     */
    private fun buildPutNotificationSettingRequest(
        isEnableParent: Boolean,
        marketingInfo: Boolean,
        notificationSettingModel: NotificationSettingModel
    ): KrNotificationSettingParam {
        var businessParam: KrNotificationSettingBusinessParam
        // Working on a copy keeps the caller's model unchanged when isSelected is set below.
        val copyOfSettingsModel = notificationSettingModel.copy()
        val updatedMap = if (copyOfSettingsModel.type == NotificationSettingType.PARENT_SETTING) {
            val map: MutableMap<NotificationSettingType, Boolean> = mutableMapOf()
            // With no snapshot the parent map stays empty, so every field below reads false.
            remoteSettingsSnapshot?.let { nonNullSnapshot ->
                for (keyValuePair in nonNullSnapshot) {
                    map[keyValuePair.key] = isEnableParent
                }
            }
            map
        } else {
            // If the snapshot is null this whole value is null, the safe calls skip the update,
            // and every field below reads false.
            remoteSettingsSnapshot?.toMutableMap().also {
                it?.remove(copyOfSettingsModel.type)
                copyOfSettingsModel.isSelected = isEnableParent
                it?.put(copyOfSettingsModel.type, copyOfSettingsModel.isSelected)
            }
        }
        // Logged-out requests fill only news, and the activity fields keep their null defaults.
        if (this.isUserLoggedIn) {
            businessParam = KrNotificationSettingBusinessParam(
                follow = updatedMap?.get(NotificationSettingType.NewFollowers) ?: false,
                likes = updatedMap?.get(NotificationSettingType.Likes) ?: false,
                comment = updatedMap?.get(NotificationSettingType.Comments) ?: false,
                mention = updatedMap?.get(NotificationSettingType.CommentMention) ?: false,
                savedItems = updatedMap?.get(NotificationSettingType.SavedItem) ?: false,
                followingUsersPosts = updatedMap?.get(NotificationSettingType.FollowedUser)
                    ?: false,
                news = updatedMap?.get(NotificationSettingType.News) ?: false
            )
        } else {
            businessParam = KrNotificationSettingBusinessParam(
                news = updatedMap?.get(NotificationSettingType.News) ?: false

            )
        }
        // adsConsent comes from the marketingInfo argument, not from the business param.
        return KrNotificationSettingParam(
            follow = businessParam.follow,
            likes = businessParam.likes,
            comment = businessParam.comment,
            mention = businessParam.mention,
            savedItems = businessParam.savedItems,
            followingUsersPosts = businessParam.followingUsersPosts,
            news = businessParam.news,
            adsConsent = marketingInfo
        )
    }

    /**
     * Overwrites the login flag without rebuilding the config lists or emitting on loginStateData.
     */
    fun setLoginState(login: Boolean) {
        this.isUserLoggedIn = login
    }

    fun setInitialValue(initialValue: Boolean) {
        this.initialized = initialValue
    }

    /**
     * Must run before settings arrive, because every rebuild maps over the configs filled here. A
     * second call appends the same types again, so each would get two models.
     */
    fun setupViewModelSetting(isReleaseNewsRenleRia: Boolean) {
        viewModelScope.launch {
            // The login state is read before the configs are built, so a logged-out user gets no
            // activity types at all.
            isUserLoggedIn = isUserLoginUseCase(Unit).dataOrDefault(false)
            _loginStateData.setValue(isUserLoggedIn)
            if (isUserLoggedIn) {
                activityConfigs.addAll(buildDefaultActivityConfig())
            }
            renleRiaConfigs.addAll(buildRenleRiaConfig(isReleaseNewsRenleRia))
            // The result lands in remoteSettingsMapData, which the first mediator source turns
            // into the snapshot and models.
            getRemoteNotificationSettingUseCase.executeWithResult(Unit, remoteSettingsMapData)
        }
    }

    /**
     * Derives the single parent switch. It is on when any renleRia setting is on, or, for a
     * logged-in user, when any activity setting is on. Example: News off and Likes on gives true
     * when logged in and false when logged out.
     */
    fun updateParentModels(): List<NotificationSettingModel> {
        val models: MutableList<NotificationSettingModel> = mutableListOf()
        var isParentEnable = false
        for (renleRiaSettingModel in renleRiaSettingModels) {
            if (renleRiaSettingModel.isSelected) {
                isParentEnable = true
            }
        }
        if (isUserLoggedIn) {
            for (setting in activitySettingModels) {
                if (setting.isSelected) {
                    isParentEnable = true
                }
            }
        }
        models.add(
            NotificationSettingModel(
                NotificationSettingType.PARENT_SETTING,
                isParentEnable
            )
        )
        return models

    }

    /**
     * Types missing from the map become null fields. OOTD and PARENT_SETTING have no field here,
     * so their values are not sent.
     */
    private fun mapToOldPutRequest(
        settings: MutableMap<NotificationSettingType, Boolean>
    ): NotificationSettingParam {
        return NotificationSettingParam(
            follow = settings[NotificationSettingType.NewFollowers],
            likes = settings[NotificationSettingType.Likes],
            comment = settings[NotificationSettingType.Comments],
            mention = settings[NotificationSettingType.CommentMention],
            savedItems = settings[NotificationSettingType.SavedItem],
            followingUsersPosts = settings[NotificationSettingType.FollowedUser],
            news = settings[NotificationSettingType.News]
        )
    }

    fun showNotificationSheet(notificationSettingModel: NotificationSheetPayload) {
        onNotificationSheetLiveData.setValue(Event(notificationSettingModel))
    }

    fun showDialogNotifySheet(notificationSettingModel: NotificationSheetPayload) {
        onDialogConfirmLiveData.setValue(Event(notificationSettingModel))
    }

    /**
     * Only emits a reload event and fetches nothing itself.
     */
    fun onReload() {
        _onReloadSettingsData.setValue(Event(Unit))
    }

    // Rebuilds the snapshot and the displayed models from the KR settings response
    fun applyRemoteResponse(data: KrNotificationSettingResponse) {
        // Null fields read as false. The map has no OOTD key, so an OOTD model built from it is
        // always off.
        val settings = mapOf(
            NotificationSettingType.NewFollowers to (data.follow ?: false),
            NotificationSettingType.Likes to (data.likes ?: false),
            NotificationSettingType.Comments to (data.comment ?: false),
            NotificationSettingType.CommentMention to (data.mention ?: false),
            NotificationSettingType.News to (data.news ?: false),
            NotificationSettingType.SavedItem to (data.savedItems ?: false),
            NotificationSettingType.FollowedUser to (data.followingUsersPosts ?: false)
        ).toMutableMap()
        // Replaces the snapshot directly and leaves pendingToggleSnapshot as it is.
        remoteSettingsSnapshot = settings
        activitySettingModels =
            activityConfigs.map { type -> NotificationSettingModel(type, settings[type] ?: false) }
        renleRiaSettingModels =
            renleRiaConfigs.map { type -> NotificationSettingModel(type, settings[type] ?: false) }
        parentModels = updateParentModels()
        _settingsDisplayData.setValue(
            Resource.success(
                NotificationSettingModelKrPayload(activitySettingModels, renleRiaSettingModels, parentModels)
            )
        )
    }

    fun getInitialValue(): Boolean {
        return initialized
    }

    fun getLoginValue(): Boolean {
        return isUserLoggedIn
    }
    /**
     * Sets isDisable in place on every current model and republishes those same instances. The
     * next rebuild creates new instances, so the flags must be applied again after it.
     */
    fun updateAllParentSetting(isEnable: Boolean) {
        parentModels.forEach {
            it.isDisable = !isEnable
        }
        activitySettingModels.forEach {
            it.isDisable = !isEnable
        }
        renleRiaSettingModels.forEach {
            it.isDisable = !isEnable
        }
        _settingsDisplayData.setValue(
            Resource.success(
                NotificationSettingModelKrPayload(activitySettingModels, renleRiaSettingModels, parentModels)
            )
        )
    }
    fun onResumeApp() {
    }
    /**
     * Sends through the KR update use case by setting pendingPutRequest, which the switchMap in
     * pendingUpdateState picks up.
     */
    fun updatePutSettingOld(
        settings: NotificationSettingModel,
        isEnableParent: Boolean,
        marketingInfo: Boolean
    ) {
        pendingPutRequest.setValue(buildPutNotificationSettingRequest(isEnableParent,marketingInfo,settings))
    }

    /**
     * actionOn reports the state after the tap: a selected model logs traceValueOff, an unselected
     * one traceValueOn.
     */
    fun trackNotificationSetting(notificationSettingModel: NotificationSettingModel) {
        analyticsHelper.track(
            UserInteraction(
                source = notificationSettingModel.type.traceKey,
                actionOn = if (notificationSettingModel.isSelected) {
                    notificationSettingModel.type.traceValueOff
                } else {
                    notificationSettingModel.type.traceValueOn
                },
                condition = "region=kr"
            )
        )
    }

    /**
     * Handles a tap on one switch; the model carries its state before the tap. Logged-out users
     * always write straight through the old use case. For logged-in users the outcome depends on
     * the direction of the toggle and on whether any other setting stays on.
     */
    fun handleNotificationSettingToggle(notificationSettingModel: NotificationSettingModel) {
        if (!isUserLoggedIn) {
            analyticsHelper.track(
                UserInteraction(
                    source = notificationSettingModel.type.traceKey,
                    actionOn = if (notificationSettingModel.isSelected) {
                        notificationSettingModel.type.traceValueOff
                    } else {
                        notificationSettingModel.type.traceValueOn
                    },
                    condition = "region=kr"
                )
            )
            // The push user property is "0" when News is being turned off and "1" when it is
            // turned on.
            if (NotificationSettingType.News == notificationSettingModel.type) {
                analyticsHelper.trackUserPropertyPush(
                    if (notificationSettingModel.isSelected) {
                        "0"
                    } else {
                        "1"
                    }
                )
            }
            // The snapshot map is copied, so the cached state only takes this toggle once the
            // server call succeeds.
            val updatedMap = remoteSettingsSnapshot?.toMutableMap()?.apply {
                put(
                    notificationSettingModel.type,
                    !notificationSettingModel.isSelected
                )
            }
            // Stored before the request so the toggleAllData source can adopt it when the result
            // comes in.
            pendingToggleSnapshot = updatedMap
            // With no snapshot yet the method returns here and sends nothing.
            val updatedRequest = mapToOldPutRequest(
                updatedMap ?: return
            )
            putNotificationSettingOldUseCase.executeWithResult(updatedRequest, toggleAllData)
        } else {
            // This branch turns a selected setting off.
            if (notificationSettingModel.isSelected) {
                analyticsHelper.track(
                    UserInteraction(
                        source = notificationSettingModel.type.traceKey,
                        actionOn = if (notificationSettingModel.isSelected) {
                            notificationSettingModel.type.traceValueOff
                        } else {
                            notificationSettingModel.type.traceValueOn
                        },
                        condition = "region=kr"
                    )
                )
                if (NotificationSettingType.News == notificationSettingModel.type) {
                    analyticsHelper.trackUserPropertyPush(
                        if (notificationSettingModel.isSelected) {
                            "0"
                        } else {
                            "1"
                        }
                    )
                }
                // Checks whether another setting stays on, leaving out any model whose titleRes
                // matches the tapped one. Example: with News and Likes on, tapping Likes finds
                // News, so the full map is sent through the old use case.
                val isEnableParent = if (!isUserLoggedIn) {
                    renleRiaSettingModels.any {
                        it.isSelected && it.type.titleRes != notificationSettingModel.type.titleRes
                    }
                } else {
                    renleRiaSettingModels.any {
                        it.isSelected && it.type.titleRes != notificationSettingModel.type.titleRes
                    } || activitySettingModels.any {
                        it.isSelected && it.type.titleRes != notificationSettingModel.type.titleRes
                    }
                }
                // When this was the last setting on, the KR request is sent with this type set
                // false and adsConsent false.
                if (isEnableParent.not()) {
                    updatePutSettingOld(notificationSettingModel, false, false)
                } else {
                    val updatedMap = remoteSettingsSnapshot?.toMutableMap()?.apply {
                        put(
                            notificationSettingModel.type,
                            !notificationSettingModel.isSelected
                        )
                    }
                    pendingToggleSnapshot = updatedMap
                    val updatedRequest = mapToOldPutRequest(
                        updatedMap ?: return
                    )
                    putNotificationSettingOldUseCase.executeWithResult(
                        updatedRequest,
                        toggleAllData
                    )
                }
            } else {
                // This branch turns an unselected setting on.
                val isEnableParent = if (!isUserLoggedIn) {
                    renleRiaSettingModels.any {
                        it.isSelected && it.type.titleRes != notificationSettingModel.type.titleRes
                    }
                } else {
                    renleRiaSettingModels.any {
                        it.isSelected && it.type.titleRes != notificationSettingModel.type.titleRes
                    } || activitySettingModels.any {
                        it.isSelected && it.type.titleRes != notificationSettingModel.type.titleRes
                    }
                }
                // If no other setting is on, nothing is sent or tracked. A payload with showDialog
                // true is posted on notificationSheetData instead.
                if (isEnableParent.not()) {
                    val payload = NotificationSheetPayload(
                        notificationSettingModel = notificationSettingModel,
                        showDialog = true
                    )
                    notificationSheetData.setValue(Event(payload))
                } else {
                    analyticsHelper.track(
                        UserInteraction(
                            source = notificationSettingModel.type.traceKey,
                            actionOn = if (notificationSettingModel.isSelected) {
                                notificationSettingModel.type.traceValueOff
                            } else {
                                notificationSettingModel.type.traceValueOn
                            },
                            condition = "region=kr"
                        )
                    )
                    if (NotificationSettingType.News == notificationSettingModel.type) {
                        analyticsHelper.trackUserPropertyPush(
                            if (notificationSettingModel.isSelected) {
                                "0"
                            } else {
                                "1"
                            }
                        )
                    }
                    val updatedMap = remoteSettingsSnapshot?.toMutableMap()?.apply {
                        put(
                            notificationSettingModel.type,
                            !notificationSettingModel.isSelected
                        )
                    }
                    pendingToggleSnapshot = updatedMap
                    val updatedRequest = mapToOldPutRequest(
                        updatedMap ?: return
                    )
                    putNotificationSettingOldUseCase.executeWithResult(
                        updatedRequest,
                        toggleAllData
                    )
                }
            }
        }
    }

    /**
     * Carries the tapped model and whether a dialog is wanted to the sheet and dialog streams.
     */
    data class NotificationSheetPayload(
        val notificationSettingModel: NotificationSettingModel,
        val showDialog: Boolean
    )

    /**
     * parentModel holds the one-element list from updateParentModels.
     */
    data class NotificationSettingModelKrPayload(
        val activitySettingModels: List<NotificationSettingModel>,
        val renleRiaSettingModels: List<NotificationSettingModel>,
        val parentModel: List<NotificationSettingModel>
    )

    /**
     * Intermediate holder in buildPutNotificationSettingRequest, whose activity fields stay null
     * for a logged-out user. Its marketingInfo is not read when the request is built.
     */
    data class KrNotificationSettingBusinessParam(
        var follow: Boolean? = null,
        var likes: Boolean? = null,
        var comment: Boolean? = null,
        var mention: Boolean? = null,
        var savedItems: Boolean? = null,
        var followingUsersPosts: Boolean? = null,
        var news: Boolean? = null,
        var marketingInfo: Boolean? = null
    )
}
