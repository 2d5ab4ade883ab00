/*
 * Holds the state of the push notification settings screen: it loads a remote map of setting types
 * to flags, splits it into activity and renleRia model lists, and writes toggles back. initData
 * must run first. It reads the logged-in state into pushEnabled, fills the type lists and then
 * starts the remote load into remoteSettingLoadTrigger. The mediator turns a load into a payload
 * event and an update result into a fresh model payload. notificationSettingMap is the shared
 * local copy that toggles edit and that update requests are built from.
 */
package com.dorritor.circle.architecture.ui.setting.push

import com.dorritor.circle.architecture.analytics.AnalyticsHelper
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dorritor.circle.architecture.analytics.interactions.UserInteraction
import com.dorritor.circle.architecture.extension.addResource
import app.preference.usecase.GetLoggedInState
import com.dorritor.circle.architecture.common.Event
import com.dorritor.circle.architecture.common.Resource
import com.dorritor.circle.architecture.common.dataOrDefault
import kotlinx.coroutines.launch
import notification.settings.NotificationSettingParam
import notification.settings.NotificationSettingUpdateUseCase
import notification.settings.NotificationSettingsWithOotdUseCase

class PushNotificationSettingViewModel(
    private val getRemoteNotificationSettingUseCase: NotificationSettingsWithOotdUseCase,
    private val putNotificationSettingUseCase: NotificationSettingUpdateUseCase,
    private val isUserLoginUseCase: GetLoggedInState,
    private val analyticsHelper: AnalyticsHelper,
) : ViewModel() {
    /**
     * Set from the logged-in state in initData and false until then; when it is false,
     * activityTypes stays empty and no activity rows are built.
     */
    var pushEnabled: Boolean = false
    data class NotificationSettingModelPayload(
        val activitySettingModels: List<NotificationSettingModel>,
        val renleRiaSettingModels: List<NotificationSettingModel>
    )

    /**
     * Null until the first remote load is handled, and toggles are skipped while it is null; it
     * holds the loaded values with nulls turned into false.
     */
    private var notificationSettingMap: MutableMap<NotificationSettingType, Boolean>? = null

    /**
     * Filled by initData, which appends to it; its order is the order of the activity rows.
     */
    private val activityTypes = mutableListOf<NotificationSettingType>()

    private val renleRiaTypes = mutableListOf<NotificationSettingType>()

    /**
     * Receives the remote load result, which the mediator handles in init.
     */
    private val remoteSettingLoadTrigger =
        MutableLiveData<Resource<Map<NotificationSettingType, Boolean?>>>()

    /**
     * Receives the update result; the mediator lambda ignores the value and rebuilds from the
     * local map.
     */
    private val pushToggleTrigger = MutableLiveData<Resource<Boolean>>()

    private val pushEnabledLiveData = MutableLiveData<Boolean>()
    val pushEnabledState: LiveData<Boolean> = pushEnabledLiveData

    private val settingModelsLiveData =
        MediatorLiveData<Resource<NotificationSettingModelPayload>>()
    val settingModelsState: LiveData<Resource<NotificationSettingModelPayload>> =
        settingModelsLiveData
    /**
     * The latest built lists, kept so that updateAllModels can change their isDisable flags in
     * place.
     */
    private var activitySettingModels = listOf<NotificationSettingModel>()
    private var renleRiaSettingModels = listOf<NotificationSettingModel>()


    /**
     * After a load the models are built but settingModelsLiveData is not set there; only this
     * event fires.
     */
    private val payloadTrigger = MutableLiveData<Event<Unit>>()
    val payloadLiveData: LiveData<Event<Unit>> = payloadTrigger

    private val navigationTrigger = MutableLiveData<Event<Unit>>()
    val navigationLiveData: LiveData<Event<Unit>> = navigationTrigger




    init {
        settingModelsLiveData.addResource(
            remoteSettingLoadTrigger
        ) { loadedMap ->
            val settingMap = loadedMap.mapValues { it.value ?: false }
            notificationSettingMap = settingMap.toMutableMap()
            activitySettingModels = buildActivityModels(settingMap)
            renleRiaSettingModels = buildRenleRiaModels(settingMap)
            payloadTrigger.value = Event(Unit)
        }

        settingModelsLiveData.addResource(
            pushToggleTrigger
        ) { _ ->
            notificationSettingMap?.let {
                activitySettingModels = buildActivityModels(it)
                renleRiaSettingModels = buildRenleRiaModels(it)
                settingModelsLiveData.value = Resource.success(
                    NotificationSettingModelPayload(
                        activitySettingModels,
                        renleRiaSettingModels
                    )
                )
            }

        }
    }

    /**
     * Rows follow the order of activityTypes, and types absent from the map show as off.
     */
    private fun buildActivityModels(settingMap: Map<NotificationSettingType, Boolean>): List<NotificationSettingModel> {
        return activityTypes.map { type ->
            NotificationSettingModel(type, settingMap[type] ?: false)
        }
    }

    private fun getDefaultActivityTypes(): List<NotificationSettingType> {
        return listOf(
            NotificationSettingType.NewFollowers,
            NotificationSettingType.Likes,
            NotificationSettingType.Comments,
            NotificationSettingType.CommentMention,
            NotificationSettingType.SavedItem,
            NotificationSettingType.FollowedUser,
        )
    }

    /**
     * Keys absent from the map give null fields, for example ootd when OOTD was not in the loaded
     * map.
     */
    private fun buildPutPayload(settingMap: Map<NotificationSettingType, Boolean>): NotificationSettingParam {
        return NotificationSettingParam(
            follow = settingMap[NotificationSettingType.NewFollowers],
            likes = settingMap[NotificationSettingType.Likes],
            comment = settingMap[NotificationSettingType.Comments],
            mention = settingMap[NotificationSettingType.CommentMention],
            savedItems = settingMap[NotificationSettingType.SavedItem],
            followingUsersPosts = settingMap[NotificationSettingType.FollowedUser],
            news = settingMap[NotificationSettingType.News],
            ootd = settingMap[NotificationSettingType.OOTD]
        )
    }

    private fun buildRenleRiaModels(settingMap: Map<NotificationSettingType, Boolean>): List<NotificationSettingModel> {
        return renleRiaTypes.map { type ->
            NotificationSettingModel(type, settingMap[type] ?: false)
        }
    }

    /**
     * With OOTD the section is OOTD then News; without it, the section holds only News.
     */
    private fun getRenleRiaTypesFor(withOotd: Boolean): List<NotificationSettingType> {
        return if (withOotd) {
            listOf(NotificationSettingType.OOTD, NotificationSettingType.News)
        } else {
            listOf(NotificationSettingType.News)
        }
    }

    /**
     * Order matters here: the type lists are filled before the remote load starts, so the mediator
     * builds models from the filled lists.
     */
    fun initData(withOotd: Boolean) {
        viewModelScope.launch {
            // The logged-in flag, false by default, sets both pushEnabled and whether activity
            // rows exist.
            pushEnabled = isUserLoginUseCase(Unit).dataOrDefault(false)
            pushEnabledLiveData.value = pushEnabled
            if (pushEnabled) {
                activityTypes.addAll(getDefaultActivityTypes())
            }
            renleRiaTypes.addAll(getRenleRiaTypesFor(withOotd))
            getRemoteNotificationSettingUseCase.executeWithResult(Unit, remoteSettingLoadTrigger)
        }
    }

    /**
     * Changes isDisable on the existing model objects and republishes the same lists;
     * enabled=false makes every row show a disabled switch and ignore taps.
     */
    fun updateAllModels(enabled: Boolean){
        activitySettingModels.forEach {
            it.isDisable = !enabled
        }
        renleRiaSettingModels.forEach {
            it.isDisable = !enabled
        }
        settingModelsLiveData.value = Resource.success(
            NotificationSettingModelPayload(
                activitySettingModels,
                renleRiaSettingModels
            )
        )
    }

    /**
     * Analytics records the new state: a selected model logs traceValueOff and an unselected one
     * logs traceValueOn.
     */
    fun onNotificationSettingToggled(notificationSettingModel: NotificationSettingModel) {
        val settingType = notificationSettingModel.type
        analyticsHelper.track(
            UserInteraction(
                source = settingType.traceKey,
                actionOn = if (notificationSettingModel.isSelected) {
                    settingType.traceValueOff
                } else {
                    settingType.traceValueOn
                },
            )
        )
        if (NotificationSettingType.News == notificationSettingModel.type) {
            // For News a user property is also set: "0" when turning it off and "1" when turning
            // it on.
            analyticsHelper.trackUserPropertyPush(if (notificationSettingModel.isSelected) "0" else "1")
        }
        notificationSettingMap?.let {
            // The local map is flipped before the request and the whole map is sent, so a
            // successful update rebuilds the rows with the new value.
            it[settingType] = !notificationSettingModel.isSelected
            putNotificationSettingUseCase.executeWithResult(buildPutPayload(it), pushToggleTrigger)
        }

    }

    fun onNavigateToSettings() {
        navigationTrigger.value = Event(Unit)
    }

}
