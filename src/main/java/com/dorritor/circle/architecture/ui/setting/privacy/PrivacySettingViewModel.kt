/*
 * Loads privacy settings, splits them into two lists of row models, and applies toggles. initData
 * must run first: it fills the type lists according to login state, then fetches the settings map
 * into _settingsResult. Sources on the MediatorLiveData behind combinedSettings turn that map, and
 * each update response, into a PrivacySettingListModel; a mediator only forwards while
 * combinedSettings has an active observer. updatePrivacySetting records the request and sends it,
 * and the response goes through _updateResponse, which writes the new value into settingMap and
 * rebuilds both lists. Clicks from rows reach the screen through switchClickLive and
 * oneTrustClickLive.
 */
package com.dorritor.circle.architecture.ui.setting.privacy

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dorritor.circle.architecture.extension.addResource
import com.dorritor.circle.architecture.data.entities.PrivacySettingRequest
import app.preference.usecase.GetLoggedInState
import com.dorritor.circle.architecture.common.Event
import com.dorritor.circle.architecture.common.Resource
import com.dorritor.circle.architecture.common.dataOrDefault
import com.dorritor.circle.architecture.data.entities.response.PrivacySettingPatchResponse
import com.dorritor.circle.architecture.domain.usecases.setting.privacy.GetPrivacySettingUseCase
import com.dorritor.circle.architecture.domain.usecases.setting.privacy.SetPrivacySettingUseCase
import kotlinx.coroutines.launch
import com.dorritor.circle.architecture.domain.usecases.start.GetAppLanguageUseCase

class PrivacySettingViewModel(
    private val getPrivacySettingGetUseCase: GetPrivacySettingUseCase,
    private val setPrivacySettingUseCase: SetPrivacySettingUseCase,
    private val isUserLoginUseCase: GetLoggedInState,
    private val getLanguageUseCase: GetAppLanguageUseCase
) : ViewModel() {

    /**
     * Stays null until the first load arrives; an update response before then still emits
     * updateRequestLive but changes no list.
     */
    private var settingMap: MutableMap<PrivacySettingType, Boolean>? =
        null
    /**
     * Set by updatePrivacySetting before any response can arrive, and read by the _updateResponse
     * source.
     */
    private lateinit var privacySettingRequest: PrivacySettingRequest

    private var isLoggedIn = false
    private val _loginSettingsLive = MutableLiveData<Boolean>()
    val loginSettingsLive: LiveData<Boolean> = _loginSettingsLive

    private var language = ""
    private val _languageLive = MutableLiveData<String>()

    private val loginSettingsEnum = ArrayList<PrivacySettingType>()
    private val defaultSettingsEnum = ArrayList<PrivacySettingType>()

    private var loginSettings: List<PrivacySettingDataModel> = emptyList()
    private var defaultSettings: List<PrivacySettingDataModel> = emptyList()

    private val _settingsResult = MutableLiveData<Resource<Map<PrivacySettingType, Boolean>>>()
    private val _updateResponse = MutableLiveData<Resource<PrivacySettingPatchResponse>>()

    private val _combinedSettings = MediatorLiveData<Resource<PrivacySettingListModel>>()
    val combinedSettings: LiveData<Resource<PrivacySettingListModel>> = _combinedSettings

    private val _switchClickLive = MutableLiveData<PrivacySettingType>()
    val switchClickLive: LiveData<PrivacySettingType> = _switchClickLive
    /**
     * Called from the link in a row's description, not from the switch itself.
     */
    fun onSwitchClick(privacySettingType: PrivacySettingType) {
        _switchClickLive.value = privacySettingType
    }

    private val _updateRequestLive = MutableLiveData<PrivacySettingRequest>()
    val updateRequestLive: LiveData<PrivacySettingRequest> = _updateRequestLive
    private val _oneTrustClickLive = MutableLiveData<Event<Unit>>()
    val oneTrustClickLive: MutableLiveData<Event<Unit>> = _oneTrustClickLive
    fun onOneTrustClick() {
        _oneTrustClickLive.value = Event(Unit)
    }

    /**
     * initData adds this list to defaultSettingsEnum.
     */
    private fun loginSettingsType(): List<PrivacySettingType> {
        return listOf(
            PrivacySettingType.GeoLocation
        )
    }

    /**
     * initData adds this list to loginSettingsEnum, and only when the user is logged in.
     */
    private fun defaultSettingsType(): List<PrivacySettingType> {
        return listOf(
            PrivacySettingType.OutfitImage,
            PrivacySettingType.ProfileInformation
        )
    }

    init {
        // A mutable copy is kept so that later update responses can change single entries before
        // the lists are rebuilt.
        _combinedSettings.addResource(
            _settingsResult
        ) { settings ->
            settingMap = settings.toMutableMap()
            // For example, when logged in with a map of {OutfitImage: true}, the login list
            // becomes OutfitImage selected and ProfileInformation unselected.
            loginSettings = buildSettingModels(loginSettingsEnum, settings)
            defaultSettings = buildSettingModels(defaultSettingsEnum, settings)
            _combinedSettings.value = Resource.success(
                PrivacySettingListModel(
                    loginSettings,
                    defaultSettings
                )
            )
        }

        _combinedSettings.addResource(_updateResponse) {
            // Both observers run on the main thread, so this reads the request that the
            // updatePrivacySetting call's own response source saved just before forwarding it.
            val type = privacySettingRequest.type
            // settingMap is not written before this point, so the stored value changes only when a
            // response comes back.
            settingMap?.put(type, privacySettingRequest.isSelected)
            // Emitted even when settingMap is still null.
            _updateRequestLive.value = privacySettingRequest
            settingMap?.let { settings ->
                loginSettings = buildSettingModels(loginSettingsEnum, settings)
                defaultSettings = buildSettingModels(defaultSettingsEnum, settings)
                _combinedSettings.value = Resource.success(
                    PrivacySettingListModel(
                        loginSettings,
                        defaultSettings
                    )
                )
            }
        }
    }


    private fun buildSettingModels(
        enums: List<PrivacySettingType>,
        settings: Map<PrivacySettingType, Boolean>
    ): List<PrivacySettingDataModel> {
        // Types with either of these trace keys never get a row, even if the map holds a value for
        // them.
        return enums.filter {
            it.traceKey != "ActivityLogs_Switcher" && it.traceKey != "GeoLocation_Switcher"
        }.map { type ->
            PrivacySettingDataModel(
                type = type,
                isSelected = settings[type] ?: false
            )
        }
    }


    /**
     * For example, a model with isSelected true produces a request with isSelected false.
     */
    fun updatePrivacySetting(privacySettingDataModel: PrivacySettingDataModel) {
        val settingType = privacySettingDataModel.type

        val isCheckFlag = !privacySettingDataModel.isSelected
        privacySettingRequest = PrivacySettingRequest(settingType, isCheckFlag)
        val request = privacySettingRequest
        // Each call gets its own response LiveData, so its result is tied to the request captured
        // below.
        val response = MutableLiveData<Resource<PrivacySettingPatchResponse>>()
        // Restoring the captured request before forwarding means overlapping toggles each apply
        // their own type and value, even though a newer call has overwritten the field.
        _combinedSettings.addSource(response) { result ->
            privacySettingRequest = request
            _updateResponse.value = result
        }
        // The use case is given the response LiveData as the place where its result arrives.
        setPrivacySettingUseCase.executeWithResult(request, response)
    }

    fun getPrivacySettingGetUseCase(): GetPrivacySettingUseCase {
        return getPrivacySettingGetUseCase
    }

    fun initData() {
        // viewModelScope runs on the main thread, so the plain value assignments below are
        // allowed.
        viewModelScope.launch {
            // Falls back to false when the login state yields no data, so the user is then treated
            // as logged out.
            isLoggedIn = isUserLoginUseCase(Unit).dataOrDefault(false)
            _loginSettingsLive.value = isLoggedIn

            // When logged out, loginSettingsEnum stays empty and the login list has no rows.
            if (isLoggedIn) {
                loginSettingsEnum.addAll(defaultSettingsType())
            }
            defaultSettingsEnum.addAll(loginSettingsType())

            language = getLanguageUseCase(Unit).dataOrDefault("")
            _languageLive.value = language
            // The fetch starts only after both type lists are filled, so the first build already
            // sees them.
            getPrivacySettingGetUseCase().executeWithResult(Unit, _settingsResult)
        }
    }

    /**
     * Holds the two row lists the screen shows; as a data class it compares by their contents.
     */
    data class PrivacySettingListModel(
        val loginSettingModels: List<PrivacySettingDataModel>,
        val defaultSettingModels: List<PrivacySettingDataModel>
    )

}
