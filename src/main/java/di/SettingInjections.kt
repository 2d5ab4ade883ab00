/*
 * Wires the settings, account deletion, coupon and web page, and report screens into the injector.
 * settingViewModels pairs each view model class with a lambda, so nothing is built until that
 * lambda runs. Each run makes new use cases and repositories around what the injector's get()
 * calls return. settingFragments pairs each fragment class with a lambda. Most of these call
 * injectFragment with the given graph and then store graph.factory in the field that fragment
 * declares (vmp, viewModelProvider or viewModelFactory); the hybrid delete and license fragments
 * get injectFragment only. ReportActivity gets its own graph from injectReport instead.
 */
package di

import almerio.AlmeRioSelectionViewModel
import app.account.DeleteAccountUseCase
import app.coupon.HkCouponViewModel
import app.coupon.domain.HkCouponUseCase
import app.coupon.domain.TwCouponUseCase
import app.coupon.inject.TwCouponViewModel
import app.provider2.TwDeleteViewModel
import com.dorritor.circle.architecture.ui.hybrid.NewDropInsMigrationFragment
import com.dorritor.circle.architecture.ui.hybrid.chinacoupon.hk.HKCouponFragment
import com.dorritor.circle.ui.setting.delete.china.hk.DeleteHkFragment
import com.dorritor.circle.ui.setting.delete.china.tw.DeleteTwFragment
import com.dorritor.circle.ui.setting.delete.uqus.DeleteLoginUqUsWave2HybridFragment
import delete.account.DeleteAccountApi
import hkdelete.HkDeleteViewModel
import app.coupon.domain.CouponFetchUseCase
import app.coupon.domain.CouponUseCase
import app.coupon.domain.DropInsMigrationUseCase
import app.factory.usecase.GetTipsItemsUseCase
import app.follow.GetUserIdUseCase
import app.outfit.DeleteDraftsUseCase
import app.preference.usecase.GetLoggedInState
import app.profile.ProfileViewModel
import app.renleria.user.ChangeUserIdViewModel
import app.report.ReportViewModel
import app.storage.SettingsSourceImpl
import app.usecase.GetCurrentUserProfileUseCase
import app.usecase.GetIsCurrentAnonymousUserUseCase
import app.user.UserProfileApi
import app.user.usecase.SetPreferenceFlagUseCase
import com.dorritor.circle.architecture.data.repositories.blockuser.DefaultBlockUserRepository
import com.dorritor.circle.architecture.data.repositories.main.CouponRepository
import com.dorritor.circle.architecture.data.repositories.outfit.OutfitRepository
import com.dorritor.circle.architecture.data.repositories.report.DefaultReportRepository
import com.dorritor.circle.architecture.data.repositories.setting.DefaultPrivacySettingRepository
import com.dorritor.circle.architecture.data.repositories.setting.DefaultSettingRepository
import com.dorritor.circle.architecture.data.repositories.setting.account.DefaultAccountRepository
import com.dorritor.circle.architecture.data.repositories.setting.change.DefaultChangeUserIDRepository
import com.dorritor.circle.architecture.data.repositories.setting.datadownload.DefaultDataDownLoadRepository
import com.dorritor.circle.architecture.data.repositories.setting.delete.DeleteRepository
import com.dorritor.circle.architecture.data.repositories.setting.language.DefaultLanguageRepository
import com.dorritor.circle.architecture.data.repositories.setting.region.DefaultRegionRepository
import com.dorritor.circle.architecture.data.repositories.user.profile.info.UserProfileRepository
import com.dorritor.circle.architecture.domain.usecases.coupon.FetchTwCouponUseCase
import com.dorritor.circle.architecture.domain.usecases.dataDownload.DataDownLoadUseCase
import com.dorritor.circle.architecture.domain.usecases.outfit.GetColorPaletteUseCase
import com.dorritor.circle.architecture.domain.usecases.preference.GetAppRegionUseCase
import com.dorritor.circle.architecture.domain.usecases.remoteconfig.GetAgeLimitUseCase
import com.dorritor.circle.architecture.domain.usecases.report.GetReportCommentSelectionUseCase
import com.dorritor.circle.architecture.domain.usecases.report.GetReportSelectionsUseCase
import com.dorritor.circle.architecture.domain.usecases.report.ReportGalroLioUseCase
import com.dorritor.circle.architecture.domain.usecases.report.ReportItemCommentUseCase
import com.dorritor.circle.architecture.domain.usecases.report.ReportOutfitCommentUseCase
import com.dorritor.circle.architecture.domain.usecases.report.ReportUserUseCase
import com.dorritor.circle.architecture.domain.usecases.setting.GetMeasurementSystemSettingItemUseCase
import com.dorritor.circle.architecture.domain.usecases.setting.SettingBasicItemListUseCase
import com.dorritor.circle.architecture.domain.usecases.setting.SettingGetLanguageUseCase
import com.dorritor.circle.architecture.domain.usecases.setting.SettingGetRegionUseCase
import com.dorritor.circle.architecture.domain.usecases.setting.SettingGetUUIDUseCase
import com.dorritor.circle.architecture.domain.usecases.setting.SettingGetVersionUseCase
import com.dorritor.circle.architecture.domain.usecases.setting.SettingLogOutUseCase
import com.dorritor.circle.architecture.domain.usecases.setting.SettingLogoutLocalUserInfoUseCase
import com.dorritor.circle.architecture.domain.usecases.setting.account.ChangeUserImportUseCase
import com.dorritor.circle.architecture.domain.usecases.setting.account.GetUUIDUseCase
import com.dorritor.circle.architecture.domain.usecases.setting.account.SettingAccountUseCase
import com.dorritor.circle.architecture.domain.usecases.setting.blockuser.GetBlockUsersUseCase
import com.dorritor.circle.architecture.domain.usecases.setting.blockuser.UnBlockUserUseCase
import com.dorritor.circle.architecture.domain.usecases.setting.change.ChangeUseIDPatchUseCase
import com.dorritor.circle.architecture.domain.usecases.setting.change.ChangeUserIDUseCase
import com.dorritor.circle.architecture.domain.usecases.setting.delete.DeleteAccountReasonUseCase
import com.dorritor.circle.architecture.domain.usecases.setting.delete.DeleteTwUseCase
import com.dorritor.circle.architecture.domain.usecases.setting.language.PutLanguageUseCase
import com.dorritor.circle.architecture.domain.usecases.setting.measurementsystem.PatchMeasurementSystemUseCase
import com.dorritor.circle.architecture.domain.usecases.setting.privacy.GetPrivacySettingUseCase
import com.dorritor.circle.architecture.domain.usecases.setting.privacy.SetPrivacySettingUseCase
import com.dorritor.circle.architecture.domain.usecases.setting.region.ChangeRegionRemoteSourceUseCase
import com.dorritor.circle.architecture.domain.usecases.start.GetAppLanguageUseCase
import com.dorritor.circle.architecture.domain.usecases.start.PutAppRegionUseCase
import com.dorritor.circle.architecture.domain.usecases.user.GetIsCurrentAnonymousUser
import com.dorritor.circle.architecture.domain.usecases.user.PushDeviceTokenUseCase
import com.dorritor.circle.architecture.ui.hybrid.CouponResultFragment
import com.dorritor.circle.architecture.ui.hybrid.GetWebUrlUseCase
import com.dorritor.circle.architecture.ui.hybrid.NewCouponFragment
import com.dorritor.circle.architecture.ui.hybrid.NewWebSchemeFragment
import com.dorritor.circle.architecture.ui.hybrid.SettingWebFragment
import com.dorritor.circle.architecture.ui.hybrid.TWCouponViewModel
import com.dorritor.circle.architecture.ui.hybrid.WebViewViewModel
import com.dorritor.circle.architecture.ui.report.ReportFragment
import com.dorritor.circle.architecture.ui.report.tip.AlmeRioFragment
import com.dorritor.circle.architecture.ui.setting.SettingFragment
import com.dorritor.circle.architecture.ui.setting.SettingViewModel
import com.dorritor.circle.architecture.ui.setting.account.SettingAccountInformationFragment
import com.dorritor.circle.architecture.ui.setting.account.SettingAccountInformationViewModel
import com.dorritor.circle.architecture.ui.setting.blockuser.BlockUserFragment
import com.dorritor.circle.architecture.ui.setting.blockuser.BlockUserViewModel
import com.dorritor.circle.architecture.ui.setting.change.ChangeUserIDFragment
import com.dorritor.circle.architecture.ui.setting.dataDownload.DataDownLoadFragment
import com.dorritor.circle.architecture.ui.setting.dataDownload.DataDownLoadViewModel
import com.dorritor.circle.architecture.ui.setting.delete.DeleteAccountReasonFragment
import com.dorritor.circle.architecture.ui.setting.delete.DeleteReasonViewModel
import com.dorritor.circle.architecture.ui.setting.delete.complete.DeleteAccountCompleteFragment
import com.dorritor.circle.architecture.ui.setting.delete.complete.DeleteCompleteViewModel
import com.dorritor.circle.architecture.ui.setting.krPush.PushNotificationKrBottomSheet
import com.dorritor.circle.architecture.ui.setting.krPush.PushNotificationKrConfirmBottomSheet
import com.dorritor.circle.architecture.ui.setting.krPush.PushNotificationSettingKrFragment
import com.dorritor.circle.architecture.ui.setting.krPush.PushNotificationSettingKrViewModel
import com.dorritor.circle.architecture.ui.setting.language.LanguageFragment
import com.dorritor.circle.architecture.ui.setting.language.LanguageViewModel
import com.dorritor.circle.architecture.ui.setting.measurementSystem.MeasurementSystemFragment
import com.dorritor.circle.architecture.ui.setting.measurementSystem.MeasurementSystemViewModel
import com.dorritor.circle.architecture.ui.setting.privacy.PrivacySettingFragment
import com.dorritor.circle.architecture.ui.setting.privacy.PrivacySettingViewModel
import com.dorritor.circle.architecture.ui.setting.push.PushNotificationSettingFragment
import com.dorritor.circle.architecture.ui.setting.push.PushNotificationSettingViewModel
import com.dorritor.circle.architecture.ui.setting.region.RegionFragment
import com.dorritor.circle.architecture.ui.setting.region.dialogConfirm.ChangeCountryConfirmFragment
import com.dorritor.circle.architecture.ui.setting.region.dialogConfirm.ChangeCountryConfirmViewModel
import com.dorritor.circle.architecture.ui.setting.region.dialogKrConfirm.ChangeCountryKrConfirmFragment
import com.dorritor.circle.architecture.ui.setting.region.dialogKrConfirm.ChangeCountryKrConfirmViewModel
import com.dorritor.circle.ui.report.ReportActivity
import com.dorritor.circle.ui.report.ReportActivityViewModel
import com.dorritor.circle.ui.setting.delete.globalaccountpf.DeleteGlobalAccountPFLoginFragment
import com.dorritor.circle.ui.setting.delete.globalaccountpf.DeleteGlobalAccountPFLoginViewModel
import com.dorritor.circle.ui.setting.delete.instagram.DeleteConfirmLoginInsHybridFragment
import com.dorritor.circle.ui.setting.delete.plst.DeletePlstLoginHybridFragment
import com.dorritor.circle.ui.setting.delete.tw.DeleteTWFragment
import com.dorritor.circle.ui.setting.delete.tw.DeleteTwViewModel
import com.dorritor.circle.ui.setting.delete.twitter.DeleteConfirmLoginTwitterHybridFragment
import com.dorritor.circle.ui.setting.delete.uniqlo.DeleteConfirmLoginUqHybridFragment
import com.dorritor.circle.ui.setting.delete.uqjp.DeleteUqJpLoginHybridFragment
import com.dorritor.circle.ui.setting.delete.uqus.DeleteUqUsLoginHybridFragment
import com.dorritor.circle.ui.setting.license.LicenseFragment
import kotlinx.coroutines.Dispatchers
import measurement.MeasurementRepositoryImpl
import notification.settings.KrNotificationSettingUpdateUseCase
import notification.settings.NotificationSettingUpdateUseCase
import notification.settings.NotificationSettingsMapUseCase
import notification.settings.NotificationSettingsWithOotdUseCase
import promotion.DropInsMigrationService
import promotion.PromotionCouponService
import region.RegionSettingViewModel

/** The entries of settings, account deletion, web pages (MainActivity) and the report activity. */

/** View models of these screens, made by MainActivity's factory. */
internal fun MainActvityInjector.settingViewModels(): Array<ViewModelCreator> = arrayOf(
    // The screens read the activity's profile model under this name (requireActivity().viewModelStore).
    ProfileViewModel::class.java to {
        // The profile use case is built from UserProfileApi and MeasurementRepositoryImpl, each
        // over apiService.get(), plus preference storage. Every call of this lambda creates that
        // chain anew, so two profile models share only what the get() calls return.
        ProfileViewModel(
            GetCurrentUserProfileUseCase(
                UserProfileApi(apiService.get()),
                MeasurementRepositoryImpl(apiService.get(), preferenceStorage.get()),
                preferenceStorage.get()
            ),
            GetIsCurrentAnonymousUser(preferenceStorage.get()),
            NotificationSettingUpdateUseCase(utilityRepository.get()),
            PushDeviceTokenUseCase(userRepository.get(), preferenceStorage.get()),
            remoteConfigDataManager.get(),
            GetColorPaletteUseCase(OutfitRepository(apiService.get())),
            preferenceStorage.get(),
            userDataSyncDelegate.get()
        )
    },
    SettingViewModel::class.java to {
        // One repository built from the context and the API service backs all seven Setting* use
        // cases below. Within one SettingViewModel they all work through the same object, and each
        // new SettingViewModel gets its own.
        val repository = DefaultSettingRepository(context.get(), apiService.get())
        // Arguments are positional. The measurement item comes from measurementSystemRepository
        // rather than the setting repository. GetWebUrlUseCase gets Dispatchers.IO first, the same
        // way hybridWebViewModel below builds it.
        SettingViewModel(
            SettingGetVersionUseCase(repository),
            SettingGetRegionUseCase(repository),
            SettingGetLanguageUseCase(repository),
            SettingLogOutUseCase(repository),
            SettingGetUUIDUseCase(repository),
            SettingLogoutLocalUserInfoUseCase(repository),
            SettingBasicItemListUseCase(repository),
            GetMeasurementSystemSettingItemUseCase(measurementSystemRepository.get()),
            GetIsCurrentAnonymousUser(preferenceStorage.get()),
            DeleteDraftsUseCase(),
            GetWebUrlUseCase(Dispatchers.IO, utilityRepository.get()),
            preferenceStorage.get(),
            userProfileController.get()
        )
    },
    PushNotificationSettingViewModel::class.java to {
        // The non-Kr screen reads through NotificationSettingsWithOotdUseCase and writes through
        // the same kind of update use case that ProfileViewModel receives. Each one wraps its own
        // utilityRepository.get() call.
        PushNotificationSettingViewModel(
            NotificationSettingsWithOotdUseCase(utilityRepository.get()),
            NotificationSettingUpdateUseCase(utilityRepository.get()),
            GetLoggedInState(preferenceStorage.get()),
            analyticsHelper.get()
        )
    },
    PushNotificationSettingKrViewModel::class.java to {
        // The Kr screen takes three use cases over utilityRepository.get(), in this order: a
        // map-shaped read, a Kr-specific update and the generic update that
        // PushNotificationSettingViewModel also uses.
        PushNotificationSettingKrViewModel(
            NotificationSettingsMapUseCase(utilityRepository.get()),
            KrNotificationSettingUpdateUseCase(utilityRepository.get()),
            NotificationSettingUpdateUseCase(utilityRepository.get()),
            GetLoggedInState(preferenceStorage.get()),
            analyticsHelper.get()
        )
    },
    BlockUserViewModel::class.java to {
        // Listing blocked users and unblocking them share this single repository, which is created
        // once per view model.
        val repository = DefaultBlockUserRepository(apiService.get())
        BlockUserViewModel(GetBlockUsersUseCase(repository), UnBlockUserUseCase(repository))
    },
    // RegionModule binds architecture RegionViewModel; RegionFragment and the confirm screens use this one.
    RegionSettingViewModel::class.java to { RegionSettingViewModel(preferenceStorage.get(), analyticsHelper.get()) },
    ChangeCountryConfirmViewModel::class.java to {
        // The region change goes to the server through a DefaultRegionRepository built from the
        // context and the API service. PutAppRegionUseCase and SettingsSourceImpl both work over
        // preference storage. GetAgeLimitUseCase is given Dispatchers.IO and utilityRepository.
        ChangeCountryConfirmViewModel(
            ChangeRegionRemoteSourceUseCase(DefaultRegionRepository(context.get(), apiService.get())),
            PutAppRegionUseCase(preferenceStorage.get()),
            GetAgeLimitUseCase(Dispatchers.IO, utilityRepository.get()),
            SettingsSourceImpl(preferenceStorage.get())
        )
    },
    ChangeCountryKrConfirmViewModel::class.java to {
        // This takes the same four dependencies, built the same way and in the same order, as
        // ChangeCountryConfirmViewModel above.
        ChangeCountryKrConfirmViewModel(
            ChangeRegionRemoteSourceUseCase(DefaultRegionRepository(context.get(), apiService.get())),
            PutAppRegionUseCase(preferenceStorage.get()),
            GetAgeLimitUseCase(Dispatchers.IO, utilityRepository.get()),
            SettingsSourceImpl(preferenceStorage.get())
        )
    },
    LanguageViewModel::class.java to {
        // DefaultLanguageRepository takes the API service first and the context second. That is
        // the reverse of DefaultSettingRepository and DefaultRegionRepository above.
        LanguageViewModel(PutLanguageUseCase(DefaultLanguageRepository(apiService.get(), context.get())), preferenceStorage.get())
    },
    MeasurementSystemViewModel::class.java to {
        // The patch use case wraps the same measurementSystemRepository provider from which
        // SettingViewModel reads its measurement item.
        MeasurementSystemViewModel(PatchMeasurementSystemUseCase(measurementSystemRepository.get()))
    },
    SettingAccountInformationViewModel::class.java to {
        // This screen uses GetIsCurrentAnonymousUserUseCase from app.usecase, while
        // SettingViewModel and ProfileViewModel use GetIsCurrentAnonymousUser from the
        // architecture package. Both are built over preference storage, which also reaches this
        // view model directly and through GetUUIDUseCase and SetPreferenceFlagUseCase.
        SettingAccountInformationViewModel(
            GetIsCurrentAnonymousUserUseCase(preferenceStorage.get()),
            SettingAccountUseCase(userRepository.get()),
            ChangeUserImportUseCase(DefaultAccountRepository(apiService.get())),
            GetUserIdUseCase(UserProfileRepository(apiService.get())),
            GetUUIDUseCase(preferenceStorage.get()),
            userProfileController.get(),
            preferenceStorage.get(),
            SetPreferenceFlagUseCase(preferenceStorage.get())
        )
    },
    // ChangeUserIDModule binds architecture ChangeUserIDViewModel; ChangeUserIDFragment uses this one.
    ChangeUserIdViewModel::class.java to {
        // One DefaultChangeUserIDRepository backs both the ID use case and the patch use case of a
        // single view model.
        val repository = DefaultChangeUserIDRepository(apiService.get())
        // SettingAccountUseCase over userRepository and the userProfileController also go to the
        // account information screen above. Here they come from separate get() calls.
        ChangeUserIdViewModel(
            ChangeUserIDUseCase(repository),
            ChangeUseIDPatchUseCase(repository),
            SettingAccountUseCase(userRepository.get()),
            userProfileController.get()
        )
    },
    PrivacySettingViewModel::class.java to {
        // Reading and writing the privacy settings both go through this one repository.
        val repository = DefaultPrivacySettingRepository(apiService.get())
        // Besides the read and write pair, the view model gets the logged-in state and the app
        // language, both built over preference storage.
        PrivacySettingViewModel(
            GetPrivacySettingUseCase(repository),
            SetPrivacySettingUseCase(repository),
            GetLoggedInState(preferenceStorage.get()),
            GetAppLanguageUseCase(preferenceStorage.get())
        )
    },
    DataDownLoadViewModel::class.java to {
        // This is one straight chain of API service, data download repository, use case and view
        // model, and it shares no object with other entries.
        DataDownLoadViewModel(DataDownLoadUseCase(DefaultDataDownLoadRepository(apiService.get())))
    },
    DeleteReasonViewModel::class.java to {
        // The reason use case works through userRepository.get(). The region is read through
        // GetAppRegionUseCase, and raw preference storage is passed as the last argument as well.
        DeleteReasonViewModel(
            DeleteAccountReasonUseCase(userRepository.get()),
            GetAppRegionUseCase(preferenceStorage.get()),
            preferenceStorage.get()
        )
    },
    DeleteCompleteViewModel::class.java to { DeleteCompleteViewModel() },
    DeleteTwViewModel::class.java to { DeleteTwViewModel(DeleteTwUseCase(DeleteRepository(apiService.get()))) },
    DeleteGlobalAccountPFLoginViewModel::class.java to { DeleteGlobalAccountPFLoginViewModel(preferenceStorage.get()) },
    TWCouponViewModel::class.java to { TWCouponViewModel(FetchTwCouponUseCase(CouponRepository(apiService.get()))) },
    WebViewViewModel::class.java to { hybridWebViewModel() },
    HkCouponViewModel::class.java to { HkCouponViewModel(HkCouponUseCase(PromotionCouponService(apiService.get())), preferenceStorage.get()) },
    TwCouponViewModel::class.java to { TwCouponViewModel(TwCouponUseCase(PromotionCouponService(apiService.get()))) },
    HkDeleteViewModel::class.java to { HkDeleteViewModel(DeleteAccountUseCase(DeleteAccountApi(apiService.get())), preferenceStorage.get()) },
    TwDeleteViewModel::class.java to { TwDeleteViewModel(DeleteAccountUseCase(DeleteAccountApi(apiService.get()))) }
)

/** The web pages' view model (HybridModule). */
private fun MainActvityInjector.hybridWebViewModel() = WebViewViewModel(
    DropInsMigrationUseCase(DropInsMigrationService(apiService.get())),
    CouponUseCase(PromotionCouponService(apiService.get())),
    CouponFetchUseCase(PromotionCouponService(apiService.get())),
    GetWebUrlUseCase(Dispatchers.IO, utilityRepository.get()),
    preferenceStorage.get()
)

/** Injections of these screens' fragments, hosted by MainActivity. */
internal fun MainActvityInjector.settingFragments(graph: ActivityGraph): Array<Injection> = arrayOf(
    SettingFragment::class.java to { f: SettingFragment -> injectFragment(f, graph); f.vmp = graph.factory },
    SettingAccountInformationFragment::class.java to { f: SettingAccountInformationFragment -> injectFragment(f, graph); f.vmp = graph.factory },
    PushNotificationSettingFragment::class.java to { f: PushNotificationSettingFragment -> injectFragment(f, graph); f.viewModelProvider = graph.factory },
    PushNotificationSettingKrFragment::class.java to { f: PushNotificationSettingKrFragment -> injectFragment(f, graph); f.viewModelProvider = graph.factory },
    PushNotificationKrBottomSheet::class.java to { f: PushNotificationKrBottomSheet ->
        f.androidInjector = graph.fragments
        // This sheet does not go through injectFragment. It is filled by direct assignments: the
        // graph's fragment dispatcher above, the graph's factory here and the analytics helper
        // below.
        f.viewModelFactory = graph.factory
        // The analytics helper comes from the injector, not from the graph.
        f.analyticsHelper = analyticsHelper.get()
    },
    PushNotificationKrConfirmBottomSheet::class.java to { f: PushNotificationKrConfirmBottomSheet ->
        f.androidInjector = graph.fragments
        // The confirm sheet is filled exactly like PushNotificationKrBottomSheet, with the same
        // three assignments.
        f.viewModelFactory = graph.factory
        f.analyticsHelper = analyticsHelper.get()
    },
    BlockUserFragment::class.java to { f: BlockUserFragment -> injectFragment(f, graph); f.vmp = graph.factory },
    RegionFragment::class.java to { f: RegionFragment -> injectFragment(f, graph); f.viewModelProvider = graph.factory },
    ChangeCountryConfirmFragment::class.java to { f: ChangeCountryConfirmFragment -> injectFragment(f, graph); f.vmp = graph.factory },
    ChangeCountryKrConfirmFragment::class.java to { f: ChangeCountryKrConfirmFragment -> injectFragment(f, graph); f.vmp = graph.factory },
    LanguageFragment::class.java to { f: LanguageFragment -> injectFragment(f, graph); f.vmp = graph.factory },
    MeasurementSystemFragment::class.java to { f: MeasurementSystemFragment -> injectFragment(f, graph); f.vmp = graph.factory },
    PrivacySettingFragment::class.java to { f: PrivacySettingFragment ->
        injectFragment(f, graph)
        // Of the entries in this list, the privacy screen alone is given the appsFlyer wrapper. It
        // is one of three given otPublishersSdk.get(), along with the HK and TW coupon fragments.
        f.viewModelProvider = graph.factory
        f.appsFlyerWrapper = appsFlyer.get()
        // The same otPublishersSdk provider also feeds HKCouponFragment and the TW coupon fragment
        // below.
        f.otPublishersHeadlessSDK = otPublishersSdk.get()
    },
    DataDownLoadFragment::class.java to { f: DataDownLoadFragment -> injectFragment(f, graph); f.vmp = graph.factory },
    ChangeUserIDFragment::class.java to { f: ChangeUserIDFragment -> injectFragment(f, graph); f.vmp = graph.factory },
    DeleteAccountReasonFragment::class.java to { f: DeleteAccountReasonFragment -> injectFragment(f, graph); f.vmp = graph.factory },
    DeleteAccountCompleteFragment::class.java to { f: DeleteAccountCompleteFragment -> injectFragment(f, graph); f.vmp = graph.factory },
    DeleteTWFragment::class.java to { f: DeleteTWFragment -> injectFragment(f, graph); f.viewModelProvider = graph.factory },
    DeleteGlobalAccountPFLoginFragment::class.java to { f: DeleteGlobalAccountPFLoginFragment -> injectFragment(f, graph); f.vmp = graph.factory },
    DeleteUqJpLoginHybridFragment::class.java to { f: DeleteUqJpLoginHybridFragment -> injectFragment(f, graph) },
    DeleteUqUsLoginHybridFragment::class.java to { f: DeleteUqUsLoginHybridFragment -> injectFragment(f, graph) },
    DeletePlstLoginHybridFragment::class.java to { f: DeletePlstLoginHybridFragment -> injectFragment(f, graph) },
    DeleteConfirmLoginInsHybridFragment::class.java to { f: DeleteConfirmLoginInsHybridFragment -> injectFragment(f, graph) },
    DeleteConfirmLoginTwitterHybridFragment::class.java to { f: DeleteConfirmLoginTwitterHybridFragment -> injectFragment(f, graph) },
    DeleteConfirmLoginUqHybridFragment::class.java to { f: DeleteConfirmLoginUqHybridFragment -> injectFragment(f, graph) },
    LicenseFragment::class.java to { f: LicenseFragment -> injectFragment(f, graph) },
    NewWebSchemeFragment::class.java to { f: NewWebSchemeFragment -> injectFragment(f, graph); f.viewModelFactory = graph.factory },
    CouponResultFragment::class.java to { f: CouponResultFragment -> injectFragment(f, graph); f.viewModelFactory = graph.factory },
    SettingWebFragment::class.java to { f: SettingWebFragment -> injectFragment(f, graph); f.viewModelFactory = graph.factory },
    NewCouponFragment::class.java to { f: NewCouponFragment -> injectFragment(f, graph); f.viewModelFactory = graph.factory },
    NewDropInsMigrationFragment::class.java to { f: NewDropInsMigrationFragment -> injectFragment(f, graph); f.viewModelFactory = graph.factory },
    HKCouponFragment::class.java to { f: HKCouponFragment ->
        injectFragment(f, graph)
        // HKCouponFragment and the TW coupon fragment below are injected the same way:
        // injectFragment, then the factory into viewModelFactory, then the otPublishersSdk value.
        f.viewModelFactory = graph.factory
        f.otPublishersHeadlessSDK = otPublishersSdk.get()
    },
    com.dorritor.circle.architecture.ui.hybrid.chinacoupon.tw.TWCouponFragment::class.java to { f: com.dorritor.circle.architecture.ui.hybrid.chinacoupon.tw.TWCouponFragment ->
        injectFragment(f, graph)
        f.viewModelFactory = graph.factory
        f.otPublishersHeadlessSDK = otPublishersSdk.get()
    },
    DeleteHkFragment::class.java to { f: DeleteHkFragment -> injectFragment(f, graph); f.viewModelProvider = graph.factory },
    DeleteTwFragment::class.java to { f: DeleteTwFragment -> injectFragment(f, graph); f.viewModelProvider = graph.factory },
    DeleteLoginUqUsWave2HybridFragment::class.java to { f: DeleteLoginUqUsWave2HybridFragment -> injectFragment(f, graph) }
)

/** Injections of the activities of this part, each with its own [ActivityGraph]. */
internal fun MainActvityInjector.settingActivities(): Array<Injection> = arrayOf(
    ReportActivity::class.java to { a: ReportActivity -> injectReport(a) }
)

/** ReportActivity (ReportActivityModule, ReportModule, AlmeRioModule): the report form and the tip report. */
private fun MainActvityInjector.injectReport(activity: ReportActivity) {
    // This repository is created once per injectReport call, so every report use case in both view
    // models of this activity shares it. ReportItemCommentUseCase is still built twice, once for
    // each view model.
    val repository = DefaultReportRepository(apiService.get())
    // The graph has to exist before the fragment entries below, because those lambdas refer to it.
    // Its view model entries belong to this graph alone.
    val graph = ActivityGraph(viewModels(
        ReportActivityViewModel::class.java to { ReportActivityViewModel() },
        // ReportModule binds architecture ReportViewModel; ReportFragment uses this one.
        ReportViewModel::class.java to {
            ReportViewModel(
                GetReportSelectionsUseCase(repository),
                GetReportCommentSelectionUseCase(repository),
                ReportUserUseCase(repository),
                ReportOutfitCommentUseCase(repository),
                ReportItemCommentUseCase(repository),
                ReportGalroLioUseCase(repository)
            )
        },
        // AlmeRioModule binds AlmeRioViewModel; AlmeRioFragment uses this one.
        AlmeRioSelectionViewModel::class.java to {
            // The tip report reuses the report repository for its tips items and its item comment
            // report, and it also takes the analytics helper.
            AlmeRioSelectionViewModel(GetTipsItemsUseCase(repository), ReportItemCommentUseCase(repository), analyticsHelper.get())
        }
    ))
    // This is assigned after construction. The fragment lambdas capture graph and read
    // graph.factory only when a fragment is injected, not when the lambdas are created.
    graph.fragments = dispatching(
        ReportFragment::class.java to { f: ReportFragment -> injectFragment(f, graph); f.viewModelFactory = graph.factory },
        AlmeRioFragment::class.java to { f: AlmeRioFragment -> injectFragment(f, graph); f.viewModelFactory = graph.factory }
    )
    // This must come after the assignment above, because graph.fragments is read here and handed
    // to the activity.
    injectActivity(activity, graph.fragments)
    // The activity gets the same factory its fragments receive, so both create view models from
    // this graph's entries.
    activity.viewModelFactory = graph.factory
}
