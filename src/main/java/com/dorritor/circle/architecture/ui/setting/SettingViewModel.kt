/*
 * Backs the settings screen by turning one-shot requests into LiveData results. Each public
 * trigger method sets a private MutableLiveData, and a switchMap over it calls the matching use
 * case and exposes that use case's LiveData. Settings rows come from four use-case sources
 * combined into combinedBasicItemsResult. The help URL is collected from a Flow in viewModelScope,
 * and the push token or installation id arrives through Firebase task callbacks. User profile
 * calls are delegated to the injected UserProfileController.
 */
package com.dorritor.circle.architecture.ui.setting

import com.dorritor.circle.architecture.domain.usecases.setting.SettingGetLanguageUseCase
import com.dorritor.circle.architecture.domain.usecases.setting.GetMeasurementSystemSettingItemUseCase
import com.dorritor.circle.architecture.domain.usecases.setting.SettingGetRegionUseCase
import com.dorritor.circle.architecture.domain.usecases.setting.SettingBasicItemListUseCase
import com.dorritor.circle.architecture.domain.usecases.setting.SettingGetUUIDUseCase
import com.dorritor.circle.architecture.domain.usecases.setting.SettingGetVersionUseCase
import com.dorritor.circle.architecture.domain.usecases.setting.SettingLogOutUseCase
import com.dorritor.circle.architecture.domain.usecases.setting.SettingLogoutLocalUserInfoUseCase
import com.dorritor.circle.architecture.domain.usecases.user.GetIsCurrentAnonymousUser
import app.deeplink.observeAllResources
import app.extensions.extractUserIdFromJwt
import app.outfit.DeleteDraftsUseCase
import com.dorritor.circle.architecture.data.prefs.PreferenceStorage
import com.dorritor.circle.architecture.common.ErrorResource as Error
import com.dorritor.circle.architecture.common.Event
import com.dorritor.circle.architecture.common.LoadingResource as Loading
import com.dorritor.circle.architecture.common.Resource
import com.dorritor.circle.architecture.common.SuccessResource as Success
import com.dorritor.circle.architecture.data.entities.SettingItem
import app.viewmodel.UserProfileController
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import com.google.firebase.installations.FirebaseInstallations
import com.google.firebase.messaging.FirebaseMessaging
import com.dorritor.circle.architecture.ui.hybrid.GetWebUrlUseCase
import io.reactivex.subjects.PublishSubject
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

class SettingViewModel(
    private val settingGetVersionUseCase: SettingGetVersionUseCase,
    private val getRegionUseCase: SettingGetRegionUseCase,
    private val getLanguageUseCase: SettingGetLanguageUseCase,
    private val settingLogOutUseCase: SettingLogOutUseCase,
    private val settingGetUUIDUseCase: SettingGetUUIDUseCase,
    private val settingLogoutLocalUserInfoUseCase: SettingLogoutLocalUserInfoUseCase,
    private val settingBasicItemListUseCase: SettingBasicItemListUseCase,
    private val getMeasurementSystemSettingItemUserCase: GetMeasurementSystemSettingItemUseCase,
    getIsCurrentAnonymousUser: GetIsCurrentAnonymousUser,
    private val deleteAllDraftsUseCase: DeleteDraftsUseCase,
    private val getWebUrlUseCase: GetWebUrlUseCase,
    private val preferenceStorage: PreferenceStorage,
    userDataSyncDelegate: UserProfileController
) : ViewModel(), UserProfileController by userDataSyncDelegate {

    /**
     * As a PublishSubject, it gives subscribers only the values emitted after they subscribe.
     */
    val progressBarStatusSubject = PublishSubject.create<Boolean>()

    private val postAnonymous = MutableLiveData<Boolean>()
    private val logOutSubject = MutableLiveData<Boolean>()
    private val postUuid = MutableLiveData<String>()
    val combinedBasicItemsResult = MediatorLiveData<Resource<SettingItem>>()
    private val basicItemsSubject = MutableLiveData<Event<Unit>>()
    /**
     * Each switchMap calls its use case again on every new trigger value and drops the LiveData
     * from the previous call. Nothing runs while the result has no active observer.
     */
    val basicItems: LiveData<Resource<List<SettingItem>>> = basicItemsSubject.switchMap { settingBasicItemListUseCase(Unit) }
    val logoutLocalResult: LiveData<Resource<Boolean>> =
        logOutSubject.switchMap { settingLogoutLocalUserInfoUseCase(Unit) }
    val logOutResult: LiveData<Resource<Boolean>> =
        postUuid.switchMap { settingLogOutUseCase(it) }

    private val _postAnonymous = MutableLiveData<Event<Unit>>()
    val anonymousResult: LiveData<Resource<Boolean>> =
        _postAnonymous.switchMap { getIsCurrentAnonymousUser(Unit) }

    val errorEvent = MutableLiveData<SettingItem>()
    private val _postUserId = MutableLiveData<String>()
    val deleteDraftsResult: LiveData<Resource<Boolean>> =
        _postUserId.switchMap { deleteAllDraftsUseCase(it) }

    /**
     * Runs after the properties declared above it, so _postAnonymous already exists. As a result,
     * anonymousResult fetches once as soon as it is observed.
     */
    init {
        postAnonymousCheck()
    }

    private val _pushToken = MediatorLiveData<String>()
    val pushTokenLiveData: LiveData<String> = _pushToken

    private val _helpSuccessEvent = MutableLiveData<Resource<String>>()
    val helpSuccessEvent: MutableLiveData<Resource<String>> = _helpSuccessEvent

    private val _helpErrorEvent = MutableLiveData<Event<Throwable>>()
    val helpErrorEvent: MutableLiveData<Event<Throwable>> = _helpErrorEvent

    val uuidResult: LiveData<Resource<String>> = postAnonymous.switchMap { settingGetUUIDUseCase(Unit) }

    val userId: String
        get() = preferenceStorage.currentUserToken.extractUserIdFromJwt().toString()

    /**
     * Guest outfit genders are reset before the local logout is triggered. logOutResult is driven
     * separately, by postUuid.
     */
    fun logOut() {
        preferenceStorage.resetGuestOutfitGenders()
        logOutSubject.setValue(true)
    }

    private fun postAnonymousCheck() {
        _postAnonymous.setValue(Event(Unit))
    }

    /**
     * True only for an anonymous user who has not yet seen the information badge, so a signed-in
     * user is never prompted.
     */
    fun shouldPromptLogin(isAnonymous: Boolean): Boolean =
        isAnonymous && !preferenceStorage.showedInformationBadge

    fun postUserId() {
        _postUserId.setValue(userId)
    }

    fun loadBasicItems() {
        basicItemsSubject.setValue(Event(Unit))
    }

    fun registerPushToken() {
        FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
            if(!task.isSuccessful) {
                _pushToken.setValue("")
                return@addOnCompleteListener
            }
            task.result?.let {
                _pushToken.setValue(it)
            }
        }
    }

    // Posts the installation id into the same LiveData as the push token.
    fun fetchInstallationId() {
        FirebaseInstallations.getInstance().id.addOnCompleteListener { task ->
            if(!task.isSuccessful) {
                _pushToken.setValue("")
                return@addOnCompleteListener
            }
            task.result?.let {
                _pushToken.setValue(it)
            }
        }
    }

    fun requestUuid() {
        postAnonymous.setValue(true)
    }

    fun postUuid(uuid: String) {
        postUuid.setValue(uuid)
    }

    fun getSavedUuid(): String =
        preferenceStorage.getAppLanguageCode.ifEmpty { preferenceStorage.deviceLanguageCode }

    fun loadSettingItems() {
        val sources = arrayOf(
            settingGetVersionUseCase(Unit),
            getRegionUseCase(Unit),
            getLanguageUseCase(Unit),
            getMeasurementSystemSettingItemUserCase(Unit)
        )

        // The four use-case LiveData go to observeAllResources. Loading and Error results are
        // ignored, and each Success posts its SettingItem to errorEvent.
        combinedBasicItemsResult.observeAllResources(sources) { result ->
            when (result) {
                is Loading -> {}
                is Error -> {}
                is Success -> {
                    errorEvent.setValue(result.data)
                }
            }
        }
    }

    companion object

    fun fetchHelpUrl() {
        // viewModelScope cancels the collection when the view model is cleared and runs the
        // collector on the main thread, so setValue is allowed inside it.
        viewModelScope.launch {
            val pageId = "setting_about_help"
            val result = getWebUrlUseCase(pageId)

            result.collect(object : FlowCollector<Resource<String>> {
                override suspend fun emit(value: Resource<String>) {
                    handleEvent(value)
                }

                private fun handleEvent(event: Resource<String>) {
                    // A Success is posted as the whole Resource, an Error only as its throwable
                    // wrapped in an Event, and Loading is dropped.
                    if (event is Success<*>) _helpSuccessEvent.setValue(event)
                    if (event is Error) _helpErrorEvent.setValue(Event(event.throwable))
                }
            })
        }
    }
}
