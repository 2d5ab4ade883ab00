/*
 * Wires the user-side screens by hand rather than through an annotation-driven container. Each
 * function returns an array of pairs: a view model class mapped to a lambda that builds it, or a
 * fragment or activity class mapped to a lambda that fills its injected fields. View model arrays
 * go through viewModels to make an ActivityGraph's factory. Fragment arrays, which need that graph
 * for its factory, are wrapped by dispatching and stored back into graph.fragments. MainActivity
 * uses userViewModels and userFragments, while UserActivity, EditProfileActivity and
 * EditLocationActivity each get a fresh graph from injectUser or injectEditProfile. Objects built
 * at the top of a function are shared by every lambda in its array, while calls inside a lambda
 * run again for each instance made.
 */
package di

import app.account.DeleteAccountUseCase
import app.coupon.domain.CouponFetchUseCase
import app.coupon.domain.CouponUseCase
import app.coupon.domain.DropInsMigrationUseCase
import app.follow.GetFollowBusinessUseCase
import app.follow.GetFollowersUseCase
import app.follow.GetFollowingsUseCase
import app.follow.SetFollowBusinessUseCase
import app.itemedit.ItemDataViewModel
import app.login.LoginHkAccountUseCase
import app.preference.usecase.GetLoggedInState
import app.profile.ProfileViewModel
import app.region3.RegionViewModel
import app.storage.SettingsSourceImpl
import app.usecase.GetCurrentUserProfileUseCase
import app.user.LoginApi
import app.user.UserProfileApi
import com.dorritor.circle.architecture.base.NewBaseActivity
import com.dorritor.circle.architecture.data.repositories.item.ItemRepository
import com.dorritor.circle.architecture.data.repositories.main.CouponRepository
import com.dorritor.circle.architecture.data.repositories.notification.DefaultNotificationRepository
import com.dorritor.circle.architecture.data.repositories.notification.activity.DefaultNotificationActivityRepository
import com.dorritor.circle.architecture.data.repositories.notification.announcement.DefaultAnnouncementInformationRepository
import com.dorritor.circle.architecture.data.repositories.outfit.OutfitRepository
import com.dorritor.circle.architecture.data.repositories.tips.ImageUploadRepository
import com.dorritor.circle.architecture.data.repositories.user.LoginRepository
import com.dorritor.circle.architecture.data.repositories.user.profile.edit.DefaultEditLocationRepository
import com.dorritor.circle.architecture.data.repositories.user.profile.edit.DefaultEditprofileRepository
import com.dorritor.circle.architecture.data.repositories.user.profile.info.UserProfileRepository
import com.dorritor.circle.architecture.data.repositories.user.signup.DefaultSignUpRepository
import com.dorritor.circle.architecture.domain.usecases.coupon.FetchTwCouponUseCase
import com.dorritor.circle.architecture.domain.usecases.item.EditItemUseCase
import com.dorritor.circle.architecture.domain.usecases.media.GetAllAlbumsUseCase
import com.dorritor.circle.architecture.domain.usecases.media.GetGalleryImagesByAlbumUseCase
import com.dorritor.circle.architecture.domain.usecases.notification.GetApiNotificationBadgeUseCase
import com.dorritor.circle.architecture.domain.usecases.notification.activity.GetLanguageOfAppUseCase
import com.dorritor.circle.architecture.domain.usecases.notification.activity.GetNotificationsUseCase
import com.dorritor.circle.architecture.domain.usecases.notification.activity.NotificationFollowUseCase
import com.dorritor.circle.architecture.domain.usecases.notification.activity.NotificationUnDeleteUseCase
import com.dorritor.circle.architecture.domain.usecases.notification.activity.NotificationUnFollowUseCase
import com.dorritor.circle.architecture.domain.usecases.notification.announcement.AnnouncementDirectMessageUseCase
import com.dorritor.circle.architecture.domain.usecases.notification.announcement.AnnouncementUseCase
import com.dorritor.circle.architecture.domain.usecases.notification.announcement.CommonAnnouncementDetailUseCase
import com.dorritor.circle.architecture.domain.usecases.outfit.GetColorPaletteUseCase
import com.dorritor.circle.architecture.domain.usecases.preference.GetAppRegionUseCase
import com.dorritor.circle.architecture.domain.usecases.preference.GetCurrentUserAccessTokenUseCase
import com.dorritor.circle.architecture.domain.usecases.preference.IsUserLoginUseCase
import com.dorritor.circle.architecture.domain.usecases.preference.GetUserIdUseCase
import com.dorritor.circle.architecture.domain.usecases.preference.PutShowRecommendationFlagUseCase
import com.dorritor.circle.architecture.domain.usecases.remoteconfig.GetAgeLimitUseCase
import com.dorritor.circle.architecture.domain.usecases.setting.measurementsystem.GetLocalMeasurementSystemUseCase
import com.dorritor.circle.architecture.domain.usecases.start.GetAppLanguageUseCase
import com.dorritor.circle.architecture.domain.usecases.start.GetTermVersionUseCase
import com.dorritor.circle.architecture.domain.usecases.start.PutAppRegionUseCase
import com.dorritor.circle.architecture.domain.usecases.user.GetCurrentUserAccessToken
import com.dorritor.circle.architecture.domain.usecases.user.GetIsCurrentAnonymousUser
import com.dorritor.circle.architecture.domain.usecases.user.PushDeviceTokenUseCase
import com.dorritor.circle.architecture.domain.usecases.user.login.GetCurrentUserDataUseCase
import com.dorritor.circle.architecture.domain.usecases.user.terms.GetTermsOfUseUseCase
import com.dorritor.circle.architecture.data.repositories.user.terms.DefaultTermsOfUseRepository
import com.dorritor.circle.architecture.domain.usecases.user.login.GetLoginAvailabilityCase
import com.dorritor.circle.architecture.domain.usecases.user.login.LoginInstagramUseCase
import com.dorritor.circle.architecture.domain.usecases.user.login.LoginTwAccountUseCase
import com.dorritor.circle.architecture.domain.usecases.user.profile.edit.TransformImagePathToFileUseCase
import com.dorritor.circle.architecture.domain.usecases.user.profile.edit.UpdateUserProfileUseCase
import com.dorritor.circle.architecture.domain.usecases.user.profile.edit.UserInformationUseCase
import com.dorritor.circle.architecture.domain.usecases.user.profile.info.BlockUserUseCase
import com.dorritor.circle.architecture.domain.usecases.user.profile.info.FollowUseCase
import com.dorritor.circle.architecture.domain.usecases.user.profile.info.GetUserIDUseCase
import com.dorritor.circle.architecture.domain.usecases.user.profile.info.GetUserInfoUseCase
import com.dorritor.circle.architecture.domain.usecases.user.profile.info.GetEcCollectionsUseCase
import com.dorritor.circle.architecture.domain.usecases.user.profile.info.GetUserSaveItemsUseCase
import com.dorritor.circle.architecture.domain.usecases.user.profile.info.PostMyClosetUseCase
import com.dorritor.circle.architecture.domain.usecases.user.profile.info.UnBlockUserUseCase
import com.dorritor.circle.architecture.domain.usecases.user.profile.info.UnFollowUseCase
import com.dorritor.circle.architecture.domain.usecases.user.profile.location.EditLocationUsecase
import com.dorritor.circle.architecture.domain.usecases.user.signup.SignUpAcceptTermsOfUseUserCase
import com.dorritor.circle.architecture.domain.usecases.user.signup.SignUpGetSignUpUseNameUseCase
import com.dorritor.circle.architecture.domain.usecases.user.signup.SignUpPushDeviceTokenUseCase
import com.dorritor.circle.architecture.domain.usecases.user.signup.SignUpPutTermPolicyUseCase
import com.dorritor.circle.architecture.domain.usecases.user.signup.SignUpSaveAccessTokenUseCase
import com.dorritor.circle.architecture.domain.usecases.user.signup.SignUpSaveDataUseCase
import com.dorritor.circle.architecture.ui.hybrid.CouponResultFragment
import com.dorritor.circle.architecture.ui.hybrid.GetWebUrlUseCase
import com.dorritor.circle.architecture.ui.hybrid.NewCouponFragment
import com.dorritor.circle.architecture.ui.hybrid.NewWebSchemeFragment
import com.dorritor.circle.architecture.ui.hybrid.SettingWebFragment
import com.dorritor.circle.architecture.ui.hybrid.TWCouponViewModel
import com.dorritor.circle.architecture.ui.hybrid.WebViewViewModel
import com.dorritor.circle.architecture.ui.krTerms.KrTermsAndPolicyFragment
import com.dorritor.circle.architecture.ui.media.GalleryStateViewModel
import com.dorritor.circle.architecture.ui.notification.NotificationHomeFragment
import com.dorritor.circle.architecture.ui.notification.NotificationViewModel
import com.dorritor.circle.architecture.ui.notification.activity.NotificationActivityFragment
import com.dorritor.circle.architecture.ui.notification.activity.NotificationActivityViewModel
import com.dorritor.circle.architecture.ui.notification.announcement.NotificationAnnouncementFragment
import com.dorritor.circle.architecture.ui.notification.announcement.NotificationAnnouncementViewModel
import com.dorritor.circle.architecture.ui.notification.announcement.detail.AnnouncementBottomSheetFragment
import com.dorritor.circle.architecture.ui.notification.announcement.detail.AnnouncementDetailFragment
import com.dorritor.circle.architecture.ui.notification.announcement.detail.AnnouncementDetailViewModel
import com.dorritor.circle.architecture.ui.tag.detail.manual.base.BaseSolmeRixSharedViewModel
import com.dorritor.circle.architecture.ui.tag.detail.manual.closet.ClosetSolmeRixFragment
import com.dorritor.circle.architecture.ui.tag.detail.manual.closet.ClosetSolmeRixFromLocalViewModel
import com.dorritor.circle.architecture.ui.tag.detail.manual.closet.ClosetSolmeRixImageFromLocalFragment
import com.dorritor.circle.architecture.ui.tag.detail.manual.closet.ClosetSolmeRixViewModel
import com.dorritor.circle.architecture.ui.terms.TermsAndPolicyFragment
import com.dorritor.circle.architecture.ui.terms.TermsPolicyViewModel
import com.dorritor.circle.architecture.ui.user.terms.TermsOfUseFragment
import com.dorritor.circle.architecture.ui.user.terms.TermsOfUseViewModel
import com.dorritor.circle.architecture.ui.user.ChangeRegionKrConfirmFragment
import com.dorritor.circle.architecture.ui.user.ChangeRegionKrConfirmViewModel
import com.dorritor.circle.architecture.ui.user.ChangeRegionPolicyConfirmFragment
import com.dorritor.circle.architecture.ui.user.ChangeRegionPolicyConfirmViewModel
import com.dorritor.circle.architecture.ui.user.LoginRegionListFragment
import com.dorritor.circle.architecture.ui.user.UserActivityViewModel
import com.dorritor.circle.architecture.ui.user.login.InstagramLoginFragment
import com.dorritor.circle.architecture.ui.user.login.InstagramLoginViewModel
import com.dorritor.circle.architecture.ui.user.profile.addbio.UserProfileAddBioFragment
import com.dorritor.circle.architecture.ui.user.profile.addbio.UserProfileAddBioViewModel
import com.dorritor.circle.architecture.ui.user.profile.edit.EditProfileActivity
import com.dorritor.circle.architecture.ui.user.profile.edit.EditProfileFragment
import com.dorritor.circle.architecture.ui.user.profile.edit.EditProfileViewModel
import com.dorritor.circle.architecture.ui.user.profile.edit.cameraroll.EditProfileCameraRollFragment
import com.dorritor.circle.architecture.ui.user.profile.edit.cameraroll.EditProfileCameraRollViewModel
import com.dorritor.circle.architecture.ui.user.profile.info.UserProfileFragment
import com.dorritor.circle.architecture.ui.user.profile.info.UserProfileViewModel
import com.dorritor.circle.architecture.domain.usecases.user.profile.info.GetFavoriteTipsUseCase
import com.dorritor.circle.architecture.domain.usecases.user.profile.info.GetUserFavoriteOutfitUseCase
import com.dorritor.circle.architecture.ui.user.profile.info.favorites.FavoritesOutfitsFragment
import com.dorritor.circle.architecture.ui.user.profile.info.favorites.FavoritesTipsFragment
import com.dorritor.circle.architecture.ui.user.profile.info.favorites.FavoritesTipsViewModel
import com.dorritor.circle.architecture.ui.user.profile.info.favorites.FavoritesViewModel
import com.dorritor.circle.architecture.ui.user.profile.info.favorites.ProfileFavoritesHomeFragment
import com.dorritor.circle.architecture.ui.user.profile.info.favorites.ProfileFavoritesHomeViewModel
import com.dorritor.circle.architecture.widget.tipscard.TipsCardViewModelDelegateImpl
import com.dorritor.circle.architecture.ui.user.profile.info.followers.FollowViewModel
import com.dorritor.circle.architecture.ui.user.profile.info.followers.FollowersFragment
import com.dorritor.circle.architecture.ui.user.profile.info.followers.FollowingFragment
import com.dorritor.circle.architecture.ui.user.profile.info.outfits.ProfilePostHomeViewModel
import com.dorritor.circle.architecture.ui.user.profile.info.saves.EcWishListFragment
import com.dorritor.circle.architecture.ui.user.profile.info.saves.EcWishListViewModel
import com.dorritor.circle.architecture.ui.user.profile.info.saves.PinnedFragment
import com.dorritor.circle.architecture.ui.user.profile.info.saves.PinnedViewModel
import com.dorritor.circle.architecture.ui.user.profile.info.saves.SaveHomeFragment
import com.dorritor.circle.architecture.ui.user.profile.info.saves.SaveHomeViewModel
import com.dorritor.circle.architecture.domain.usecases.user.profile.info.GetOwnerOutfitsUseCase
import com.dorritor.circle.architecture.domain.usecases.user.profile.info.GetOwnerTipsUseCase
import com.dorritor.circle.architecture.domain.usecases.user.profile.info.UnDeleteOutfitUseCase
import com.dorritor.circle.architecture.ui.user.profile.info.outfits.OutfitsFragment
import com.dorritor.circle.architecture.ui.user.profile.info.outfits.OutfitsViewModel
import com.dorritor.circle.architecture.ui.user.profile.info.outfits.ProfilePostHomeFragment
import com.dorritor.circle.architecture.ui.user.profile.info.outfits.TipsFragment
import com.dorritor.circle.architecture.ui.user.profile.info.outfits.TipsViewModel
import com.dorritor.circle.architecture.ui.user.profile.location.EditLocationActivity
import com.dorritor.circle.architecture.ui.user.profile.location.EditLocationFragment
import com.dorritor.circle.architecture.ui.user.profile.location.EditLocationViewModel
import com.dorritor.circle.architecture.ui.user.signup.SignUpGenderFragment
import com.dorritor.circle.architecture.ui.user.signup.SignUpViewModel
import com.dorritor.circle.architecture.ui.user.signupkr.SignUpKRFragment
import com.dorritor.circle.ui.setting.delete.china.hk.DeleteHkFragment
import com.dorritor.circle.ui.user.UserActivity
import com.dorritor.circle.ui.user.login.LoginFragment
import com.dorritor.circle.ui.user.login.LoginNewViewModel
import com.dorritor.circle.ui.user.login.china.hk.LoginHkFragment
import com.dorritor.circle.ui.user.login.china.hk.LoginHkViewModel
import com.dorritor.circle.ui.user.login.dropins.DropInsTipsBottomSheet
import com.dorritor.circle.ui.user.login.globalaccountpflogin.GlobalAccountPFLoginFragment
import com.dorritor.circle.ui.user.login.instagram.webview.LoginInstagramHybridFragment
import com.dorritor.circle.ui.user.login.plst.LoginUqPlstWebViewFragment
import com.dorritor.circle.ui.user.login.tw.LoginTwFragment
import com.dorritor.circle.ui.user.login.tw.LoginTwViewModel
import com.dorritor.circle.ui.user.login.twitter.webview.LoginTwitterHybridFragment
import com.dorritor.circle.ui.user.login.uniqlo.LoginUqOtherHybridFragment
import com.dorritor.circle.ui.user.login.uqjp.LoginUqJpHybridFragment
import com.dorritor.circle.ui.user.login.uqus.LoginUqUsHybridFragment
import delete.account.DeleteAccountApi
import hkdelete.HkDeleteViewModel
import kotlinx.coroutines.Dispatchers
import measurement.MeasurementRepositoryImpl
import notification.settings.NotificationSettingUpdateUseCase
import preference.AppPreferences
import promotion.DropInsMigrationService
import promotion.PromotionCouponService
import viewmodels.LoginRegionViewModel

/** The entries of profiles, follows, edit profile, notifications (MainActivity) and the log-in and sign-up activity. */

/** View models of these screens, made by MainActivity's factory. */
internal fun MainActvityInjector.userViewModels(): Array<ViewModelCreator> {
    // The service is fetched once, when the array is built, not when a view model is requested. It
    // and the three repositories below are captured by the lambdas, so every view model made from
    // one array reuses these same repository instances.
    val api = apiService.get()
    // One repository serves the follow lists, posts, saves, favourites and profile header below.
    // The closet's view model builds its own UserProfileRepository in closetViewModels, so it does
    // not share this one.
    val userProfileRepository = UserProfileRepository(api)
    val notificationActivityRepository = DefaultNotificationActivityRepository(api)
    val announcementRepository = DefaultAnnouncementInformationRepository(api)
    // The spread calls insert the edit-profile and closet entries in the middle of the array, so
    // those entries are built, with their own service fetch, every time this function runs.
    return arrayOf(
        // UserProfileModule: follow lists, bio, the profile's home tabs, the closet's manual tagging
        ProfileViewModel::class.java to {
            // Each get() and each constructor in the lambda runs only when the factory asks for a
            // ProfileViewModel, so every new instance gets freshly built use cases. This view
            // model gets its own OutfitRepository and the imported GetColorPaletteUseCase, not the
            // one the closet tagging screen uses.
            ProfileViewModel(
                GetCurrentUserProfileUseCase(UserProfileApi(api), MeasurementRepositoryImpl(api, preferenceStorage.get()), preferenceStorage.get()),
                GetIsCurrentAnonymousUser(preferenceStorage.get()),
                NotificationSettingUpdateUseCase(utilityRepository.get()),
                PushDeviceTokenUseCase(userRepository.get(), preferenceStorage.get()),
                remoteConfigDataManager.get(),
                GetColorPaletteUseCase(OutfitRepository(api)),
                preferenceStorage.get(),
                userDataSyncDelegate.get()
            )
        },
        FollowViewModel::class.java to {
            // Four of the follow use cases wrap the shared userProfileRepository. Only the login
            // state comes from preferences and the controller from the injector.
            FollowViewModel(
                GetFollowersUseCase(userProfileRepository),
                GetFollowingsUseCase(userProfileRepository),
                GetLoggedInState(preferenceStorage.get()),
                SetFollowBusinessUseCase(userProfileRepository),
                GetFollowBusinessUseCase(userProfileRepository),
                userProfileController.get()
            )
        },
        ProfilePostHomeViewModel::class.java to { ProfilePostHomeViewModel() },
        // The profile's posts tab: the user's outfits and tips
        OutfitsViewModel::class.java to {
            // outfitCardDelegate() is a call on the injector made each time the lambda runs,
            // unlike the captured repositories. The outfit list gets three separate sync delegates
            // (post, deleted outfit, item) so it can react to changes made on other screens.
            OutfitsViewModel(
                GetOwnerOutfitsUseCase(userProfileRepository),
                UnDeleteOutfitUseCase(userProfileRepository),
                outfitCardDelegate(),
                postDataSyncDelegate.get(),
                deleteOutfitDataSyncDelegate.get(),
                itemDataSyncDelegate.get(),
                preferenceStorage.get()
            )
        },
        TipsViewModel::class.java to {
            // The tips sync delegate is wrapped in a new TipsCardViewModelDelegateImpl for each
            // instance. The deleted-outfit delegate is passed as is, the same one the outfits tab
            // gets.
            TipsViewModel(
                GetOwnerTipsUseCase(userProfileRepository),
                TipsCardViewModelDelegateImpl(tipsDataSyncDelegate.get()),
                deleteOutfitDataSyncDelegate.get()
            )
        },
        ProfileFavoritesHomeViewModel::class.java to { ProfileFavoritesHomeViewModel() },
        // The profile's saved-items tab: its home (pinned and EC wish list sub-tabs)
        SaveHomeViewModel::class.java to { SaveHomeViewModel(preferenceStorage.get()) },
        PinnedViewModel::class.java to {
            // The pinned and EC wish list tabs are built the same way and differ only in the use
            // case that fetches their items. Both get the item sync delegate and an item card
            // delegate made per instance.
            PinnedViewModel(GetUserSaveItemsUseCase(userProfileRepository), itemDataSyncDelegate.get(), itemCardDelegate())
        },
        EcWishListViewModel::class.java to {
            // GetEcCollectionsUseCase also reads through the shared userProfileRepository, so both
            // saved-items sub-tabs query the same repository object.
            EcWishListViewModel(GetEcCollectionsUseCase(userProfileRepository), itemDataSyncDelegate.get(), itemCardDelegate())
        },
        // The profile's favourites: starred outfits and favourite tips
        FavoritesViewModel::class.java to {
            // The outfit-side favourites use the outfit card delegate and the outfit sync
            // delegate, while the tips side below uses the tips sync delegate.
            FavoritesViewModel(GetUserFavoriteOutfitUseCase(userProfileRepository), outfitCardDelegate(), preferenceStorage.get(), outfitDataSyncDelegate.get())
        },
        FavoritesTipsViewModel::class.java to {
            // tipsDataSyncDelegate.get() is evaluated twice here: once wrapped in the card
            // delegate and once passed on its own.
            FavoritesTipsViewModel(GetFavoriteTipsUseCase(userProfileRepository), TipsCardViewModelDelegateImpl(tipsDataSyncDelegate.get()), tipsDataSyncDelegate.get())
        },
        ClosetSolmeRixViewModel::class.java to {
            // The fully qualified app.outfit.GetColorPaletteUseCase is a different class from the
            // imported one used for ProfileViewModel; it is built from the remote config manager
            // and the raw service. PostMyClosetUseCase also takes the service directly, and
            // EditItemUseCase gets a new ItemRepository per instance.
            ClosetSolmeRixViewModel(
                app.outfit.GetColorPaletteUseCase(remoteConfigDataManager.get(), api),
                PostMyClosetUseCase(api),
                EditItemUseCase(ItemRepository(api)),
                itemDataSyncDelegate.get(),
                analyticsHelper.get()
            )
        },
        ClosetSolmeRixFromLocalViewModel::class.java to {
            // These use cases take no arguments, and the same pair is built again for
            // EditProfileCameraRollViewModel, so both gallery pickers read albums the same way but
            // hold separate instances.
            ClosetSolmeRixFromLocalViewModel(GetAllAlbumsUseCase(), GetGalleryImagesByAlbumUseCase(), analyticsHelper.get())
        },
        GalleryStateViewModel::class.java to { GalleryStateViewModel() },
        BaseSolmeRixSharedViewModel::class.java to { BaseSolmeRixSharedViewModel() },
        ItemDataViewModel::class.java to { ItemDataViewModel(itemDataSyncDelegate.get()) },
        *editProfileViewModels(),
        // UserProfileModule: the profile screen (the user tab's first screen) and its header
        UserProfileViewModel::class.java to {
            // Follow, unfollow, block, unblock and the two lookups all share the captured
            // userProfileRepository. The language use case here is the fully qualified preference
            // variant, not the imported start.GetAppLanguageUseCase that the region confirmation
            // screens use.
            UserProfileViewModel(
                FollowUseCase(userProfileRepository),
                UnFollowUseCase(userProfileRepository),
                BlockUserUseCase(userProfileRepository),
                UnBlockUserUseCase(userProfileRepository),
                GetUserIDUseCase(userProfileRepository),
                GetUserInfoUseCase(userProfileRepository),
                GetCurrentUserAccessTokenUseCase(preferenceStorage.get()),
                GetAppRegionUseCase(preferenceStorage.get()),
                com.dorritor.circle.architecture.domain.usecases.preference.GetAppLanguageUseCase(preferenceStorage.get()),
                IsUserLoginUseCase(preferenceStorage.get()),
                preferenceStorage.get(),
                userDataSyncDelegate.get(),
                postDataSyncDelegate.get()
            )
        },
        *closetViewModels(),
        // NotificationModule, NotificationActivityModule, NotificationAnnouncementModule
        NotificationViewModel::class.java to {
            // Unlike the other notification view models, this one builds its own
            // DefaultNotificationRepository from the captured service each time it is created.
            NotificationViewModel(GetCurrentUserAccessToken(preferenceStorage.get()), GetApiNotificationBadgeUseCase(DefaultNotificationRepository(api)))
        },
        NotificationActivityViewModel::class.java to {
            // Four of these use cases wrap the same notificationActivityRepository captured above.
            // The two sync delegates let the activity list follow user and deleted-outfit changes
            // made elsewhere.
            NotificationActivityViewModel(
                GetNotificationsUseCase(notificationActivityRepository),
                GetLanguageOfAppUseCase(preferenceStorage.get()),
                NotificationFollowUseCase(notificationActivityRepository),
                NotificationUnFollowUseCase(notificationActivityRepository),
                NotificationUnDeleteUseCase(notificationActivityRepository),
                userDataSyncDelegate.get(),
                deleteOutfitDataSyncDelegate.get()
            )
        },
        NotificationAnnouncementViewModel::class.java to { NotificationAnnouncementViewModel(AnnouncementUseCase(announcementRepository)) },
        AnnouncementDetailViewModel::class.java to {
            // The announcement list and its detail share the announcementRepository captured at
            // the top, so both read through one repository instance per array.
            AnnouncementDetailViewModel(AnnouncementDirectMessageUseCase(announcementRepository), CommonAnnouncementDetailUseCase(announcementRepository))
        },
        // TermsOfUseModule: the terms of use page, in the language the app uses
        TermsOfUseViewModel::class.java to { TermsOfUseViewModel(GetTermsOfUseUseCase(DefaultTermsOfUseRepository(context.get()))) },
        // In no Dagger module: the HK account deletion that the tab containers open
        HkDeleteViewModel::class.java to { HkDeleteViewModel(DeleteAccountUseCase(DeleteAccountApi(api)), preferenceStorage.get()) }
    )
}

/** Injections of these screens' fragments, hosted by MainActivity. */
internal fun MainActvityInjector.userFragments(graph: ActivityGraph): Array<Injection> {
    // The factory is read once and captured, so every fragment injected through this array gets
    // the view model factory of this graph.
    val factory = graph.factory
    return arrayOf(
        FollowersFragment::class.java to { f: FollowersFragment -> injectFragment(f, graph); f.vpm = factory },
        FollowingFragment::class.java to { f: FollowingFragment -> injectFragment(f, graph); f.vpm = factory },
        // The profile's saved-items tab
        SaveHomeFragment::class.java to { f: SaveHomeFragment -> injectFragment(f, graph); f.vpm = factory },
        PinnedFragment::class.java to { f: PinnedFragment -> injectFragment(f, graph); f.vpm = factory },
        EcWishListFragment::class.java to { f: EcWishListFragment -> injectFragment(f, graph); f.vpm = factory },
        // The profile's favourites tab and its sub-tabs
        ProfileFavoritesHomeFragment::class.java to { f: ProfileFavoritesHomeFragment -> injectFragment(f, graph); f.vpm = factory },
        FavoritesOutfitsFragment::class.java to { f: FavoritesOutfitsFragment -> injectFragment(f, graph); f.vpm = factory },
        FavoritesTipsFragment::class.java to { f: FavoritesTipsFragment -> injectFragment(f, graph); f.vpm = factory },
        // The profile's posts tab
        ProfilePostHomeFragment::class.java to { f: ProfilePostHomeFragment -> injectFragment(f, graph); f.vpm = factory },
        OutfitsFragment::class.java to { f: OutfitsFragment -> injectFragment(f, graph); f.vpm = factory },
        TipsFragment::class.java to { f: TipsFragment -> injectFragment(f, graph); f.vpm = factory },
        ClosetSolmeRixFragment::class.java to { f: ClosetSolmeRixFragment ->
            f.androidInjector = graph.fragments
            // This fragment and the ones below that set androidInjector directly skip
            // injectFragment and get their fields assigned here instead. graph.fragments is read
            // when the fragment is injected, so it must have been assigned by then.
            f.viewModelFactory = factory
            f.analyticsHelper = analyticsHelper.get()
            // A new ImageUploadRepository is built from a freshly fetched service for each
            // fragment injection, so it is not shared with any view model.
            f.imageUploadRepository = ImageUploadRepository(apiService.get())
        },
        ClosetSolmeRixImageFromLocalFragment::class.java to { f: ClosetSolmeRixImageFromLocalFragment ->
            f.androidInjector = graph.fragments
            // This fragment gets the same fields as the one above except the upload repository.
            f.viewModelFactory = factory
            f.analyticsHelper = analyticsHelper.get()
        },
        *editProfileFragments(graph),
        UserProfileFragment::class.java to { f: UserProfileFragment -> injectFragment(f, graph); f.viewModelProvider = factory },
        *closetFragments(graph),
        NotificationHomeFragment::class.java to { f: NotificationHomeFragment -> injectFragment(f, graph) },
        NotificationActivityFragment::class.java to { f: NotificationActivityFragment -> injectFragment(f, graph); f.viewModelFactory = factory },
        NotificationAnnouncementFragment::class.java to { f: NotificationAnnouncementFragment -> injectFragment(f, graph); f.viewModelFactory = factory },
        AnnouncementDetailFragment::class.java to { f: AnnouncementDetailFragment -> injectFragment(f, graph); f.viewModelFactory = factory },
        AnnouncementBottomSheetFragment::class.java to { f: AnnouncementBottomSheetFragment ->
            f.androidInjector = graph.fragments
            // The bottom sheet is wired by hand like the closet tagging fragments and receives the
            // analytics helper besides the factory.
            f.viewModelFactory = factory
            f.analyticsHelper = analyticsHelper.get()
        },
        DeleteHkFragment::class.java to { f: DeleteHkFragment -> injectFragment(f, graph); f.viewModelProvider = factory },
        TermsOfUseFragment::class.java to { f: TermsOfUseFragment -> injectFragment(f, graph); f.vmp = factory }
    )
}

/** Injections of the activities of this part, each with its own [ActivityGraph]. */
internal fun MainActvityInjector.userActivities(): Array<Injection> = arrayOf(
    UserActivity::class.java to { a: UserActivity -> injectUser(a) },
    EditProfileActivity::class.java to { a: EditProfileActivity -> injectEditProfile(a) },
    EditLocationActivity::class.java to { a: EditLocationActivity -> injectEditProfile(a) }
)

/** EditProfileModule's view models (and the bio screen it opens), for MainActivity and EditProfileActivity. */
private fun MainActvityInjector.editProfileViewModels(): Array<ViewModelCreator> {
    val api = apiService.get()
    return arrayOf(
        EditProfileViewModel::class.java to {
            EditProfileViewModel(
                UserInformationUseCase(userRepository.get()),
                UpdateUserProfileUseCase(api),
                TransformImagePathToFileUseCase(DefaultEditprofileRepository(api, mainApplication.get())),
                mainApplication.get(),
                userDataSyncDelegate.get(),
                GetLocalMeasurementSystemUseCase(measurementSystemRepository.get()),
                remoteConfigDataManager.get()
            )
        },
        EditProfileCameraRollViewModel::class.java to {
            EditProfileCameraRollViewModel(GetAllAlbumsUseCase(), GetGalleryImagesByAlbumUseCase(), analyticsHelper.get())
        },
        EditLocationViewModel::class.java to { EditLocationViewModel(EditLocationUsecase(DefaultEditLocationRepository(api, mainApplication.get()))) },
        UserProfileAddBioViewModel::class.java to { UserProfileAddBioViewModel(UpdateUserProfileUseCase(api), userDataSyncDelegate.get()) }
    )
}

/** EditProfileModule's fragments (and the bio screen), for MainActivity and EditProfileActivity. */
private fun MainActvityInjector.editProfileFragments(graph: ActivityGraph): Array<Injection> {
    val factory = graph.factory
    return arrayOf(
        UserProfileAddBioFragment::class.java to { f: UserProfileAddBioFragment -> injectFragment(f, graph); f.vpm = factory },
        EditProfileFragment::class.java to { f: EditProfileFragment -> injectFragment(f, graph); f.vpm = factory },
        EditLocationFragment::class.java to { f: EditLocationFragment -> injectFragment(f, graph); f.vpm = factory },
        EditProfileCameraRollFragment::class.java to { f: EditProfileCameraRollFragment ->
            f.androidInjector = graph.fragments
            // The camera roll fragment gets only the child injector and the factory; nothing else
            // is set.
            f.viewModelFactory = factory
        }
    )
}

/** EditProfileActivity (`<scheme>://account/edit-profile`) and EditLocationActivity, outside MainActivity. */
private fun MainActvityInjector.injectEditProfile(activity: NewBaseActivity) {
    // The graph holds only the edit-profile view models, so these activities can create nothing
    // from userViewModels. The factory must exist before editProfileFragments runs, because that
    // function reads graph.factory at its start.
    val graph = ActivityGraph(viewModels(*editProfileViewModels()))
    // graph.fragments is assigned after the graph exists, because the fragment lambdas need the
    // graph, and before injectActivity, so the activity receives the finished dispatcher.
    graph.fragments = dispatching(*editProfileFragments(graph))
    // Both activities in userActivities come here, so EditLocationActivity gets the same view
    // models and fragments as EditProfileActivity.
    injectActivity(activity, graph.fragments)
}

/**
 * Each call builds a new GetAgeLimitUseCase on the IO dispatcher, so every view model that calls
 * this holds its own instance.
 */
private fun MainActvityInjector.ageLimitUseCase() = GetAgeLimitUseCase(Dispatchers.IO, utilityRepository.get())

/** The web pages (terms, coupons, brand-account link) that HybridModule gives an activity. */
internal fun MainActvityInjector.webViewViewModel() = WebViewViewModel(
    DropInsMigrationUseCase(DropInsMigrationService(apiService.get())),
    CouponUseCase(PromotionCouponService(apiService.get())),
    CouponFetchUseCase(PromotionCouponService(apiService.get())),
    GetWebUrlUseCase(Dispatchers.IO, utilityRepository.get()),
    preferenceStorage.get()
)

/**
 * These lambdas read graph.factory when a fragment is injected instead of capturing it up front.
 * This list is added to UserActivity's fragment dispatcher through the spread at its end.
 */
private fun MainActvityInjector.hybridFragments(graph: ActivityGraph): Array<Injection> = arrayOf(
    SettingWebFragment::class.java to { f: SettingWebFragment -> injectFragment(f, graph); f.viewModelFactory = graph.factory },
    NewWebSchemeFragment::class.java to { f: NewWebSchemeFragment -> injectFragment(f, graph); f.viewModelFactory = graph.factory },
    CouponResultFragment::class.java to { f: CouponResultFragment -> injectFragment(f, graph); f.viewModelFactory = graph.factory },
    NewCouponFragment::class.java to { f: NewCouponFragment -> injectFragment(f, graph); f.viewModelFactory = graph.factory }
)

/** UserActivity: UserActivityModule, InstagramLoginModule, SignUpModule, TermsPolicyModule, HybridModule. */
private fun MainActvityInjector.injectUser(activity: UserActivity) {
    // Service and sign-up repository are made once per injectUser call, so each UserActivity gets
    // its own repository, shared by that activity's view models.
    val api = apiService.get()
    // The sign-up repository is built from the service and the context; SignUpViewModel and its
    // use cases all share it within one UserActivity.
    val signUpRepository = DefaultSignUpRepository(api, context.get())
    // This graph is separate from MainActivity's and holds the login, region, sign-up, terms and
    // web-page view models; any view model not listed here cannot be made by this factory.
    val graph = ActivityGraph(viewModels(
        RegionViewModel::class.java to { RegionViewModel(preferenceStorage.get()) },
        UserActivityViewModel::class.java to { UserActivityViewModel() },
        LoginNewViewModel::class.java to {
            // Login availability is read through the utility repository on the IO dispatcher, and
            // preferences reach this view model three times: as login state, as settings source
            // and directly.
            LoginNewViewModel(
                GetLoggedInState(preferenceStorage.get()),
                GetLoginAvailabilityCase(Dispatchers.IO, utilityRepository.get()),
                SettingsSourceImpl(preferenceStorage.get()),
                preferenceStorage.get()
            )
        },
        LoginRegionViewModel::class.java to { LoginRegionViewModel() },
        LoginTwViewModel::class.java to { LoginTwViewModel(LoginTwAccountUseCase(LoginRepository(api))) },
        LoginHkViewModel::class.java to { LoginHkViewModel(LoginHkAccountUseCase(LoginApi(api)), preferenceStorage.get()) },
        InstagramLoginViewModel::class.java to { InstagramLoginViewModel(LoginInstagramUseCase(LoginRepository(api))) },
        ChangeRegionPolicyConfirmViewModel::class.java to {
            // Both region confirmation view models take the same three arguments, each with its
            // own age limit use case and a fresh region writer.
            ChangeRegionPolicyConfirmViewModel(PutAppRegionUseCase(preferenceStorage.get()), ageLimitUseCase(), GetAppLanguageUseCase(preferenceStorage.get()))
        },
        ChangeRegionKrConfirmViewModel::class.java to {
            // The same wiring as the policy confirmation view model above.
            ChangeRegionKrConfirmViewModel(PutAppRegionUseCase(preferenceStorage.get()), ageLimitUseCase(), GetAppLanguageUseCase(preferenceStorage.get()))
        },
        SignUpViewModel::class.java to {
            // Seven use cases share the activity's signUpRepository, and GetCurrentUserDataUseCase
            // also combines it with the user and measurement repositories. AppPreferences is built
            // anew from the context each time the view model is created.
            SignUpViewModel(
                SignUpGetSignUpUseNameUseCase(signUpRepository),
                SignUpPutTermPolicyUseCase(signUpRepository),
                SignUpAcceptTermsOfUseUserCase(signUpRepository),
                GetCurrentUserDataUseCase(userRepository.get(), signUpRepository, measurementSystemRepository.get(), preferenceStorage.get()),
                SignUpSaveAccessTokenUseCase(signUpRepository),
                SignUpPushDeviceTokenUseCase(signUpRepository),
                SignUpSaveDataUseCase(signUpRepository),
                GetTermVersionUseCase(api),
                ageLimitUseCase(),
                GetAppRegionUseCase(preferenceStorage.get()),
                GetUserIdUseCase(preferenceStorage.get()),
                PutShowRecommendationFlagUseCase(preferenceStorage.get()),
                userProfileController.get(),
                AppPreferences(context.get())
            )
        },
        TermsPolicyViewModel::class.java to { TermsPolicyViewModel(ageLimitUseCase(), preferenceStorage.get()) },
        WebViewViewModel::class.java to { webViewViewModel() },
        TWCouponViewModel::class.java to { TWCouponViewModel(FetchTwCouponUseCase(CouponRepository(api))) }
    ))
    // Read after the graph is built and captured for the fragment lambdas below and for the
    // activity itself.
    val factory = graph.factory
    graph.fragments = dispatching(
        LoginFragment::class.java to { f: LoginFragment ->
            injectFragment(f, graph)
            // The login fragment is the only one here that also gets the consent SDK, besides the
            // attribution service and the factory.
            f.afService = appsFlyer.get()
            f.viewModelFactory = factory
            f.otPublishersHeadlessSDK = otPublishersSdk.get()
        },
        DropInsTipsBottomSheet::class.java to { f: DropInsTipsBottomSheet ->
            f.androidInjector = graph.fragments
            f.viewModelFactory = factory
            // Like the other hand-wired fragments, this sheet skips injectFragment and gets its
            // three fields set directly.
            f.analyticsHelper = analyticsHelper.get()
        },
        LoginInstagramHybridFragment::class.java to { f: LoginInstagramHybridFragment -> injectFragment(f, graph) },
        LoginTwitterHybridFragment::class.java to { f: LoginTwitterHybridFragment -> injectFragment(f, graph) },
        LoginUqJpHybridFragment::class.java to { f: LoginUqJpHybridFragment -> injectFragment(f, graph) },
        LoginUqUsHybridFragment::class.java to { f: LoginUqUsHybridFragment -> injectFragment(f, graph) },
        GlobalAccountPFLoginFragment::class.java to { f: GlobalAccountPFLoginFragment -> injectFragment(f, graph) },
        LoginUqOtherHybridFragment::class.java to { f: LoginUqOtherHybridFragment -> injectFragment(f, graph) },
        LoginUqPlstWebViewFragment::class.java to { f: LoginUqPlstWebViewFragment -> injectFragment(f, graph) },
        LoginTwFragment::class.java to { f: LoginTwFragment -> injectFragment(f, graph); f.viewModelProvider = factory },
        LoginHkFragment::class.java to { f: LoginHkFragment -> injectFragment(f, graph); f.viewModelProvider = factory },
        InstagramLoginFragment::class.java to { f: InstagramLoginFragment -> injectFragment(f, graph); f.viewModelFactory = factory },
        LoginRegionListFragment::class.java to { f: LoginRegionListFragment -> injectFragment(f, graph); f.viewModelProvider = factory },
        ChangeRegionPolicyConfirmFragment::class.java to { f: ChangeRegionPolicyConfirmFragment -> injectFragment(f, graph); f.vmp = factory },
        ChangeRegionKrConfirmFragment::class.java to { f: ChangeRegionKrConfirmFragment -> injectFragment(f, graph); f.vmp = factory },
        SignUpGenderFragment::class.java to { f: SignUpGenderFragment -> injectFragment(f, graph); f.vmp = factory; f.afService = appsFlyer.get() },
        SignUpKRFragment::class.java to { f: SignUpKRFragment -> injectFragment(f, graph); f.vmp = factory; f.afService = appsFlyer.get() },
        TermsAndPolicyFragment::class.java to { f: TermsAndPolicyFragment ->
            injectFragment(f, graph)
            // The preference storage is handed to this fragment under the name fragmentHelper, and
            // to the KR fragment below as sessionHelper.
            f.viewModelFactory = factory
            f.fragmentHelper = preferenceStorage.get()
        },
        KrTermsAndPolicyFragment::class.java to { f: KrTermsAndPolicyFragment ->
            injectFragment(f, graph)
            f.viewModelFactory = factory
            f.sessionHelper = preferenceStorage.get()
        },
        *hybridFragments(graph)
    )
    // The dispatcher is stored in graph.fragments before this call, so the activity's child
    // injector is complete when injection happens.
    injectActivity(activity, graph.fragments)
    // The activity gets the same factory as its fragments, so both ask the one graph built above
    // for their view models.
    activity.viewModelFactory = factory
}

/** The profile's closet tab (UserProfileModule's ClosetFragment and the view model it asks for). */
private fun MainActvityInjector.closetViewModels(): Array<ViewModelCreator> {
    // Each lambda builds its own UserProfileRepository and ItemRepository from this service,
    // separate from the repositories captured in userViewModels.
    val api = apiService.get()
    return arrayOf(
        com.dorritor.circle.architecture.ui.user.profile.info.closet.ClosetViewModel::class.java to {
            // The item sync delegate is fetched twice: once passed directly and once wrapped in a
            // new UpdateClosetSyncDelegateImpl.
            com.dorritor.circle.architecture.ui.user.profile.info.closet.ClosetViewModel(
                com.dorritor.circle.architecture.domain.usecases.user.profile.info.GetMyClosetUseCase(UserProfileRepository(api)),
                com.dorritor.circle.architecture.domain.usecases.item.DeleteMyClosetUseCase(ItemRepository(api)),
                itemDataSyncDelegate.get(),
                itemCardDelegate(),
                com.dorritor.circle.architecture.data.share.UpdateClosetSyncDelegateImpl(itemDataSyncDelegate.get()),
                preferenceStorage.get()
            )
        }
    )
}

/**
 * The closet fragment reads graph.factory when it is injected and is added to MainActivity's
 * fragments through the spread in userFragments.
 */
private fun MainActvityInjector.closetFragments(graph: ActivityGraph): Array<Injection> = arrayOf(
    com.dorritor.circle.architecture.ui.user.profile.info.closet.ClosetFragment::class.java to
        { f: com.dorritor.circle.architecture.ui.user.profile.info.closet.ClosetFragment -> injectFragment(f, graph); f.vpm = graph.factory }
)
