/*
 * Builds by hand the view model creators and fragment injections for MainActivity's visual search,
 * text search, media and tag-item screens. Each array entry pairs a class with a lambda. View
 * model lambdas construct a new instance from repositories and use cases wrapped around apiService
 * and the other providers. Fragment lambdas receive an existing fragment and fill its injector,
 * factory and analytics fields from the ActivityGraph passed in. searchViewModels and
 * searchFragments spread in the media and tag-item arrays, which in turn spread in the brand sheet
 * arrays, so a caller gets one flat array per kind. No lambda caches anything: each run builds
 * fresh repositories and use cases, and shared objects reach them only through a provider's get()
 * or the graph.
 */
package di

import app.closet.api.OutfitRestoreApi
import app.closet.model.HashTagsCountUseCase
import app.closet.model.ItemsCountUseCase
import app.closet.model.OutfitsCountUseCase
import app.closet.model.SearchByIdUseCase
import app.initialpage.data.InitialPageRepository
import app.initialpage.usecase.InitialPageDeleteUseCase
import app.initialpage.usecase.InitialPageHistoryUseCase
import app.initialpage.usecase.InitialPageTrendingUseCase
import app.outfit2.OutfitSearchResultViewModel2
import app.profile.ProfileViewModel
import app.search.KeywordHistoryUseCase
import app.search.SearchUsersUseCase
import app.search.SuggestionsUseCase
import app.search2.HashTagsFilterViewModel
import app.search2.OutfitsFilterViewModel
import app.search2.SearchSortingViewModel
import com.dorritor.circle.architecture.data.repositories.item.ItemRepository
import com.dorritor.circle.architecture.data.repositories.outfit.OutfitRepository
import com.dorritor.circle.architecture.data.repositories.search.DefaultPostAndProfileSearchRepository
import com.dorritor.circle.architecture.data.repositories.search.SearchRepository
import com.dorritor.circle.architecture.data.repositories.search.outfit.SearchOutFitRepository
import com.dorritor.circle.architecture.data.repositories.search.suggestion.SearchSuggestionRepository
import com.dorritor.circle.architecture.domain.usecases.search.suggestion.GetSuggestBrandUseCase
import com.dorritor.circle.architecture.data.repositories.tips.ImageUploadRepository
import com.dorritor.circle.architecture.data.repositories.veldenix.VeldeNixRepositoryDefault
import com.dorritor.circle.architecture.domain.usecases.explore.GetUserIdUseCase
import com.dorritor.circle.architecture.domain.usecases.media.GetAllAlbumsUseCase
import com.dorritor.circle.architecture.domain.usecases.media.GetGalleryImagesByAlbumUseCase
import com.dorritor.circle.architecture.domain.usecases.outfit.GetColorPaletteUseCase
import com.dorritor.circle.architecture.domain.usecases.outfit.IncreaseStarUseCase
import com.dorritor.circle.architecture.domain.usecases.post.DeleteDraftByUuidUseCase
import com.dorritor.circle.architecture.domain.usecases.post.GetShowedTagToastUseCase
import com.dorritor.circle.architecture.domain.usecases.post.InsertDraftUseCase
import com.dorritor.circle.architecture.domain.usecases.post.PutShowedTagToastUseCase
import com.dorritor.circle.architecture.domain.usecases.preference.GetAppRegionUseCase
import com.dorritor.circle.architecture.domain.usecases.preference.IsUserLoginUseCase
import com.dorritor.circle.architecture.domain.usecases.search.GetMyClosetUseCase
import com.dorritor.circle.architecture.domain.usecases.search.PostMyClosetUseCase
import com.dorritor.circle.architecture.domain.usecases.search.UnDeleteOutFitUseCase
import com.dorritor.circle.architecture.domain.usecases.search.outfit.OutfitSearchUseCase
import com.dorritor.circle.architecture.domain.usecases.search.outfit.StarCountUpUseCase
import com.dorritor.circle.architecture.domain.usecases.search.suggestion.GetSuggestItemUseCase
import com.dorritor.circle.architecture.domain.usecases.user.GetIsCurrentAnonymousUser
import com.dorritor.circle.architecture.domain.usecases.user.PushDeviceTokenUseCase
import com.dorritor.circle.architecture.domain.usecases.veldenix.FirstOpenVeldeNixResultUseCase
import com.dorritor.circle.architecture.domain.usecases.veldenix.GetIsFirstOpenVeldeNixUseCase
import com.dorritor.circle.architecture.domain.usecases.veldenix.GetOutfitVeldeNixUseCase
import com.dorritor.circle.architecture.domain.usecases.veldenix.SaveIsFirstOpenVeldeNixUseCase
import com.dorritor.circle.architecture.ui.explore.filter.ExploreFilterDialogFragment
import com.dorritor.circle.architecture.ui.media.BaseGallerySharedViewModel
import com.dorritor.circle.architecture.ui.media.GalleryStateViewModel
import com.dorritor.circle.architecture.ui.media.VeldeNixGalleryFragment
import com.dorritor.circle.architecture.ui.media.camera.CameraConfirmFragment
import com.dorritor.circle.architecture.ui.media.camera.CameraFragment
import com.dorritor.circle.architecture.ui.media.camera.CameraViewModel
import com.dorritor.circle.architecture.ui.media.PostGalleryFragment
import com.dorritor.circle.architecture.ui.newsearch.result.HashTagResultColorFilterDialogFragment
import com.dorritor.circle.architecture.ui.newsearch.result.ItemResultFilterDialogFragment
import com.dorritor.circle.architecture.ui.newsearch.result.OutfitResultColorFilterDialogFragment
import com.dorritor.circle.architecture.ui.post.gallery.PostGalleryViewModel
import com.dorritor.circle.architecture.ui.newsearch.result.filter.HashTagResultFilterDialogFragment
import com.dorritor.circle.architecture.ui.newsearch.result.filter.OutfitResultFilterDialogFragment
import com.dorritor.circle.architecture.ui.newsearch.result.filter.SortingDiaLogFragment
import com.dorritor.circle.architecture.ui.search.result.ItemSearchResultViewModel
import com.dorritor.circle.architecture.ui.search.result.OutfitSearchResultViewModel
import com.dorritor.circle.architecture.ui.search.result.PopularHashtagResultFragment
import com.dorritor.circle.architecture.ui.search.result.SearchResultFragment
import com.dorritor.circle.architecture.ui.search.suggestion.SearchSuggestionFragment
import com.dorritor.circle.architecture.ui.search.suggestion.searchSuggestionItem.SearchSuggestionItemFragment
import com.dorritor.circle.architecture.ui.tag.TagItemViewModel
import com.dorritor.circle.architecture.ui.tag.detail.TagItemDetailFragment
import com.dorritor.circle.architecture.ui.tag.detail.TagItemDetailViewModel
import com.dorritor.circle.architecture.ui.tag.detail.filter.PostFilterDialogFragment
import com.dorritor.circle.architecture.ui.tag.detail.filter.PostFilterViewModel
import com.dorritor.circle.architecture.ui.tag.detail.manual.SolmeRixFragment
import com.dorritor.circle.architecture.ui.tag.detail.manual.SolmeRixViewModel
import com.dorritor.circle.architecture.ui.tag.detail.manual.base.BaseSolmeRixSharedViewModel
import com.dorritor.circle.architecture.ui.tag.detail.manual.image.SolmeRixImageFromLocalFragment
import com.dorritor.circle.architecture.ui.tag.detail.manual.image.SolmeRixImageFromLocalViewModel
import com.dorritor.circle.architecture.ui.tag.detail.search.ItemDetailSearchFragment
import com.dorritor.circle.architecture.ui.tag.detail.search.TagItemDetailSearchViewModel
import com.dorritor.circle.architecture.ui.tag.detail.search.option.ProfileOptionViewModel
import com.dorritor.circle.architecture.ui.tag.detail.search.option.ProfileSearchBrandDialogFragment
import com.dorritor.circle.architecture.ui.tag.detail.search.brand.SearchBrandBottomSheetFragment
import com.dorritor.circle.architecture.ui.tag.detail.search.brand.SearchBrandBottomSheetViewModel
import com.dorritor.circle.architecture.ui.tag.detail.search.option.ProfileSearchGenderDiaLogFragment
import com.dorritor.circle.architecture.ui.veldenix.VeldeNixHomeFragment
import com.dorritor.circle.architecture.ui.veldenix.VeldeNixHomeViewModel
import com.dorritor.circle.architecture.ui.veldenix.camera.VeldeNixCameraConfirmFragment
import com.dorritor.circle.architecture.ui.veldenix.camera.VeldeNixCameraFragment
import com.dorritor.circle.architecture.ui.veldenix.camera.VeldeNixCameraViewModel
import com.dorritor.circle.architecture.ui.veldenix.gallery.VeldeNixGalleryViewModel
import com.dorritor.circle.architecture.ui.veldenix.process.VeldeNixProcessImageFragment
import com.dorritor.circle.architecture.ui.veldenix.process.VeldeNixProcessImageViewModel
import com.dorritor.circle.architecture.ui.veldenix.searchresult.VeldeNixResultFragment
import com.dorritor.circle.architecture.ui.veldenix.searchresult.itemsearchresult.ItemsSearchResultFragment
import com.dorritor.circle.architecture.ui.veldenix.searchresult.itemsearchresult.ItemsSearchResultViewModel
import com.dorritor.circle.architecture.ui.veldenix.searchresult.outfitsearchresult.OutfitsSearchResultFragment
import com.dorritor.circle.architecture.widget.itemcard.ItemCardDelegateImpl
import com.dorritor.circle.architecture.widget.outfitcard.OutfitCardViewModelDelegateImpl
import outfit.search.filter.ItemFilterViewModel
import outfit.search.filter.OutfitColorFilterViewModel
import outfit.search.filter.OutfitFilterViewModel
import searchsuggestion.SearchSuggestionViewModel

/** The entries of text and image search, media and tag screens (MainActivity). */

/** View models of these screens, made by MainActivity's factory. */
internal fun MainActvityInjector.searchViewModels(): Array<ViewModelCreator> = arrayOf(
    // visual search (VeldeNix home, camera, processing, results)
    VeldeNixHomeViewModel::class.java to {
        // The view model and each of its three use cases (anonymous user, first-open read,
        // first-open save) take preferenceStorage from its provider. A new set of use cases is
        // built every time this lambda runs.
        VeldeNixHomeViewModel(
            preferenceStorage.get(),
            GetIsCurrentAnonymousUser(preferenceStorage.get()),
            GetIsFirstOpenVeldeNixUseCase(preferenceStorage.get()),
            SaveIsFirstOpenVeldeNixUseCase(preferenceStorage.get())
        )
    },
    // the outfit results of the visual search ask for the home view model under this copy
    app.talritra.VeldeNixHomeViewModel::class.java to {
        // This entry differs from the one above in three ways. It takes a fifth argument,
        // preferenceStorage again. Its anonymous-user and first-open use cases come from
        // app.usecase and app.veldenix. The save use case is the same imported class. Because this
        // is a different class from the imported VeldeNixHomeViewModel, it gets a key of its own
        // in this array.
        app.talritra.VeldeNixHomeViewModel(
            preferenceStorage.get(),
            app.usecase.GetIsCurrentAnonymousUserUseCase(preferenceStorage.get()),
            app.veldenix.FirstOpenVeldeNixUseCase(preferenceStorage.get()),
            SaveIsFirstOpenVeldeNixUseCase(preferenceStorage.get()),
            preferenceStorage.get()
        )
    },
    VeldeNixProcessImageViewModel::class.java to { VeldeNixProcessImageViewModel(GetUserIdUseCase(preferenceStorage.get())) },
    VeldeNixCameraViewModel::class.java to { VeldeNixCameraViewModel() },
    // the result screens ask for the result view model of package veldenix
    veldenix.VeldeNixResultViewModel::class.java to {
        // A new SearchRepository over apiService backs the undelete use case, and the
        // first-open-result flag comes from preferenceStorage. The qualified name selects the
        // class in package veldenix, not any imported class.
        veldenix.VeldeNixResultViewModel(
            UnDeleteOutFitUseCase(SearchRepository(apiService.get())),
            FirstOpenVeldeNixResultUseCase(preferenceStorage.get())
        )
    },
    OutfitSearchResultViewModel2::class.java to {
        // Each data source gets its own new wrapper over the apiService provider: outfits come
        // through VeldeNixRepositoryDefault, star counting through SearchOutFitRepository, and
        // restore-by-id through OutfitRestoreApi. The two data sync delegates are taken from
        // providers rather than built here.
        OutfitSearchResultViewModel2(
            GetOutfitVeldeNixUseCase(VeldeNixRepositoryDefault(apiService.get())),
            StarCountUpUseCase(SearchOutFitRepository(apiService.get())),
            SearchByIdUseCase(OutfitRestoreApi(apiService.get())),
            outfitDataSyncDelegate.get(),
            deleteOutfitDataSyncDelegate.get()
        )
    },
    ItemsSearchResultViewModel::class.java to {
        // Uses the same VeldeNix outfit use case as OutfitSearchResultViewModel2, but over its own
        // repository instance, so nothing is shared between the two view models through this
        // repository.
        ItemsSearchResultViewModel(GetOutfitVeldeNixUseCase(VeldeNixRepositoryDefault(apiService.get())))
    },
    // the search result screens and their filter dialogs read the signed-in user from this one
    ProfileViewModel::class.java to { profileViewModel() },
    // text search: suggestions, results, filters and sorting
    search.SearchViewModel::class.java to { search.SearchViewModel() },
    SearchSuggestionViewModel::class.java to {
        // One suggestion repository is shared by the suggestion, user search and keyword history
        // use cases. One initial page repository, built on the next line, is shared by the
        // history, trending and delete use cases. Both are rebuilt for every view model this
        // lambda makes.
        val suggestions = SearchSuggestionRepository(apiService.get())
        val initialPage = InitialPageRepository(apiService.get())
        SearchSuggestionViewModel(
            SuggestionsUseCase(suggestions),
            SearchUsersUseCase(suggestions),
            KeywordHistoryUseCase(suggestions),
            InitialPageHistoryUseCase(initialPage),
            InitialPageTrendingUseCase(initialPage),
            InitialPageDeleteUseCase(initialPage)
        )
    },
    OutfitSearchResultViewModel::class.java to {
        // This single OutfitRepository feeds both OutfitSearchUseCase and SearchOutfitUseCase. The
        // latter also reads hashtags through a new HashtagSearchSource and takes
        // preferenceStorage.
        val outfits = OutfitRepository(apiService.get())
        // outfitCardDelegate() builds a new delegate on each call, so each
        // OutfitSearchResultViewModel owns its own card delegate. Deleting goes through a
        // DeleteOutfitUseCase over a new UserProfileRepository, alongside the provided
        // deleteOutfitDataSyncDelegate.
        OutfitSearchResultViewModel(
            OutfitSearchUseCase(outfits),
            app.factory.SearchOutfitUseCase(app.hashtag.HashtagSearchSource(apiService.get()), outfits, preferenceStorage.get()),
            GetAppRegionUseCase(preferenceStorage.get()),
            app.follow.DeleteOutfitUseCase(
                com.dorritor.circle.architecture.data.repositories.user.profile.info.UserProfileRepository(apiService.get())
            ),
            outfitCardDelegate(),
            preferenceStorage.get(),
            deleteOutfitDataSyncDelegate.get()
        )
    },
    ItemSearchResultViewModel::class.java to {
        // itemCardDelegate() likewise gives each ItemSearchResultViewModel its own item card
        // delegate, built over a new DefaultItemDetailRepository.
        ItemSearchResultViewModel(app.item.search.ItemSearchUseCase(ItemRepository(apiService.get())), itemCardDelegate())
    },
    ItemFilterViewModel::class.java to {
        // The three filter view models share one shape: a count use case over a fresh repository,
        // then preferenceStorage and remoteConfigDataManager. Only the count use case and its
        // repository differ between them.
        ItemFilterViewModel(ItemsCountUseCase(ItemRepository(apiService.get())), preferenceStorage.get(), remoteConfigDataManager.get())
    },
    OutfitsFilterViewModel::class.java to {
        OutfitsFilterViewModel(OutfitsCountUseCase(OutfitRepository(apiService.get())), preferenceStorage.get(), remoteConfigDataManager.get())
    },
    HashTagsFilterViewModel::class.java to {
        // Hashtag counts are read through OutfitRepository; no separate hashtag repository is used
        // by this entry.
        HashTagsFilterViewModel(HashTagsCountUseCase(OutfitRepository(apiService.get())), preferenceStorage.get(), remoteConfigDataManager.get())
    },
    SearchSortingViewModel::class.java to { SearchSortingViewModel() },
    // the colour filters of outfit and hashtag results
    OutfitFilterViewModel::class.java to {
        // OutfitFilterViewModel counts outfits, while OutfitColorFilterViewModel below counts
        // through HashTagsCountUseCase. Each lambda builds two separate OutfitRepository objects,
        // one for the count use case and one for GetOutfitTagsUseCase.
        OutfitFilterViewModel(OutfitsCountUseCase(OutfitRepository(apiService.get())), app.di.factory2.GetOutfitTagsUseCase(OutfitRepository(apiService.get())))
    },
    OutfitColorFilterViewModel::class.java to {
        OutfitColorFilterViewModel(HashTagsCountUseCase(OutfitRepository(apiService.get())), app.di.factory2.GetOutfitTagsUseCase(OutfitRepository(apiService.get())))
    },
    *mediaViewModels(),
    *tagItemViewModels()
)

/** Injections of these screens' fragments, hosted by MainActivity. */
internal fun MainActvityInjector.searchFragments(graph: ActivityGraph): Array<Injection> = arrayOf(
    VeldeNixHomeFragment::class.java to { f: VeldeNixHomeFragment ->
        injectFragment(f, graph)
        // In the visual search flow, only this fragment also receives preferenceStorage. Both
        // assignments run after injectFragment, so they replace whatever it may have put in these
        // two fields.
        f.preferenceStorage = preferenceStorage.get()
        f.viewModelFactory = graph.factory
    },
    VeldeNixProcessImageFragment::class.java to { f: VeldeNixProcessImageFragment -> injectFragment(f, graph); f.viewModelFactory = graph.factory },
    VeldeNixCameraFragment::class.java to { f: VeldeNixCameraFragment -> injectFragment(f, graph); f.viewModelFactory = graph.factory },
    VeldeNixCameraConfirmFragment::class.java to { f: VeldeNixCameraConfirmFragment -> injectFragment(f, graph) },
    VeldeNixResultFragment::class.java to { f: VeldeNixResultFragment -> injectFragment(f, graph); f.viewModelFactory = graph.factory },
    OutfitsSearchResultFragment::class.java to { f: OutfitsSearchResultFragment -> injectFragment(f, graph); f.viewModelFactory = graph.factory },
    ItemsSearchResultFragment::class.java to { f: ItemsSearchResultFragment -> injectFragment(f, graph); f.viewModelFactory = graph.factory },
    SearchResultFragment::class.java to { f: SearchResultFragment -> injectFragment(f, graph); f.viewModelFactory = graph.factory },
    PopularHashtagResultFragment::class.java to { f: PopularHashtagResultFragment -> injectFragment(f, graph); f.viewModelFactory = graph.factory },
    ItemResultFilterDialogFragment::class.java to { f: ItemResultFilterDialogFragment ->
        f.androidInjector = graph.fragments
        // The filter dialogs skip injectFragment. Each gets graph.fragments as its androidInjector
        // directly, plus analyticsHelper and graph.factory, and no other field is set here.
        f.analyticsHelper = analyticsHelper.get()
        f.viewModelFactory = graph.factory
    },
    OutfitResultFilterDialogFragment::class.java to { f: OutfitResultFilterDialogFragment ->
        f.androidInjector = graph.fragments
        f.analyticsHelper = analyticsHelper.get()
        f.viewModelFactory = graph.factory
    },
    HashTagResultFilterDialogFragment::class.java to { f: HashTagResultFilterDialogFragment ->
        f.androidInjector = graph.fragments
        f.analyticsHelper = analyticsHelper.get()
        f.viewModelFactory = graph.factory
    },
    OutfitResultColorFilterDialogFragment::class.java to { f: OutfitResultColorFilterDialogFragment ->
        f.androidInjector = graph.fragments
        // The colour filter dialogs are filled exactly like the plain result filter dialogs above.
        f.analyticsHelper = analyticsHelper.get()
        f.viewModelFactory = graph.factory
    },
    HashTagResultColorFilterDialogFragment::class.java to { f: HashTagResultColorFilterDialogFragment ->
        f.androidInjector = graph.fragments
        f.analyticsHelper = analyticsHelper.get()
        f.viewModelFactory = graph.factory
    },
    SortingDiaLogFragment::class.java to { f: SortingDiaLogFragment -> f.androidInjector = graph.fragments; f.viewModelFactory = graph.factory },
    SearchSuggestionFragment::class.java to { f: SearchSuggestionFragment -> injectFragment(f, graph); f.viewModelFactory = graph.factory },
    SearchSuggestionItemFragment::class.java to { f: SearchSuggestionItemFragment -> injectFragment(f, graph); f.viewModelFactory = graph.factory },
    // For You's filter dialog (a FilterDialogFragment: every tap logs through analyticsHelper)
    ExploreFilterDialogFragment::class.java to { f: ExploreFilterDialogFragment ->
        f.androidInjector = graph.fragments
        // Filled the same way as the search result filter dialogs, with the injector, the
        // analytics helper and the shared factory.
        f.analyticsHelper = analyticsHelper.get()
        f.viewModelFactory = graph.factory
    },
    *mediaFragments(graph),
    *tagItemFragments(graph)
)

/** The profile view model of the signed-in user, which the search screens read from the activity. */
internal fun MainActvityInjector.profileViewModel() = ProfileViewModel(
    app.usecase.GetCurrentUserProfileUseCase(
        app.user.UserProfileApi(apiService.get()),
        measurement.MeasurementRepositoryImpl(apiService.get(), preferenceStorage.get()),
        preferenceStorage.get()
    ),
    GetIsCurrentAnonymousUser(preferenceStorage.get()),
    notification.settings.NotificationSettingUpdateUseCase(utilityRepository.get()),
    PushDeviceTokenUseCase(userRepository.get(), preferenceStorage.get()),
    remoteConfigDataManager.get(),
    GetColorPaletteUseCase(OutfitRepository(apiService.get())),
    preferenceStorage.get(),
    userDataSyncDelegate.get()
)

/** A fresh outfit card delegate (ComponentDelegateModule binds it unscoped). */
internal fun MainActvityInjector.outfitCardDelegate() = OutfitCardViewModelDelegateImpl(
    IncreaseStarUseCase(OutfitRepository(apiService.get())),
    IsUserLoginUseCase(preferenceStorage.get()),
    outfitDataSyncDelegate.get()
)

/** A fresh item card delegate (ComponentDelegateModule binds it unscoped). */
internal fun MainActvityInjector.itemCardDelegate() = ItemCardDelegateImpl(
    com.dorritor.circle.architecture.domain.usecases.item.PinItemUseCase(
        com.dorritor.circle.architecture.data.repositories.explore.item.DefaultItemDetailRepository(apiService.get())
    ),
    IsUserLoginUseCase(preferenceStorage.get()),
    itemDataSyncDelegate.get()
)

/** MediaModule's view models (camera and galleries), installed in MainActivity and PostActivity. */
internal fun MainActvityInjector.mediaViewModels(): Array<ViewModelCreator> = arrayOf(
    VeldeNixGalleryViewModel::class.java to {
        // Each gallery view model gets its own argument-free album and image-by-album use cases.
        // This entry and the next differ only in the class they build.
        VeldeNixGalleryViewModel(analyticsHelper.get(), GetAllAlbumsUseCase(), GetGalleryImagesByAlbumUseCase())
    },
    PostGalleryViewModel::class.java to {
        PostGalleryViewModel(analyticsHelper.get(), GetAllAlbumsUseCase(), GetGalleryImagesByAlbumUseCase())
    },
    CameraViewModel::class.java to { CameraViewModel() },
    BaseGallerySharedViewModel::class.java to { BaseGallerySharedViewModel() },
    // the camera, camera-confirm and manual-tag screens share the picked image through this one
    GalleryStateViewModel::class.java to { GalleryStateViewModel() }
)

/** MediaModule's fragments. */
internal fun MainActvityInjector.mediaFragments(graph: ActivityGraph): Array<Injection> = arrayOf(
    CameraFragment::class.java to { f: CameraFragment ->
        f.androidInjector = graph.fragments
        // CameraFragment and CameraConfirmFragment set androidInjector, factory and analytics
        // helper themselves. By contrast, VeldeNixCameraConfirmFragment above only goes through
        // injectFragment and gets no factory.
        f.viewModelFactory = graph.factory
        f.analyticsHelper = analyticsHelper.get()
    },
    CameraConfirmFragment::class.java to { f: CameraConfirmFragment ->
        f.androidInjector = graph.fragments
        f.viewModelFactory = graph.factory
        f.analyticsHelper = analyticsHelper.get()
    },
    PostGalleryFragment::class.java to { f: PostGalleryFragment ->
        f.androidInjector = graph.fragments
        // PostGalleryFragment gets the same three fields as the camera fragments.
        f.viewModelFactory = graph.factory
        f.analyticsHelper = analyticsHelper.get()
    },
    VeldeNixGalleryFragment::class.java to { f: VeldeNixGalleryFragment ->
        f.androidInjector = graph.fragments
        f.viewModelFactory = graph.factory
        // This fragment's field is named analyticsTracker, but it receives the same
        // analyticsHelper provider as every other fragment here.
        f.analyticsTracker = analyticsHelper.get()
    }
)

/** TagItemModule's view models (tagging items on a photo), installed in MainActivity and PostActivity. */
internal fun MainActvityInjector.tagItemViewModels(): Array<ViewModelCreator> = arrayOf(
    TagItemViewModel::class.java to {
        // The draft insert and delete use cases take no arguments. The two toast use cases read
        // and write their flag through preferenceStorage, which the view model also receives along
        // with analyticsHelper.
        TagItemViewModel(
            GetShowedTagToastUseCase(preferenceStorage.get()),
            PutShowedTagToastUseCase(preferenceStorage.get()),
            InsertDraftUseCase(),
            DeleteDraftByUuidUseCase(),
            preferenceStorage.get(),
            analyticsHelper.get()
        )
    },
    TagItemDetailViewModel::class.java to {
        // ColorPaletteUseCase here is the app.outfit class, built from remote config and
        // apiService rather than from a repository.
        TagItemDetailViewModel(app.outfit.ColorPaletteUseCase(remoteConfigDataManager.get(), apiService.get()), preferenceStorage.get())
    },
    SolmeRixViewModel::class.java to {
        // The fully qualified app.outfit.GetColorPaletteUseCase is a different class from the
        // imported GetColorPaletteUseCase, which profileViewModel builds over OutfitRepository.
        SolmeRixViewModel(analyticsHelper.get(), app.outfit.GetColorPaletteUseCase(remoteConfigDataManager.get(), apiService.get()))
    },
    ProfileOptionViewModel::class.java to { ProfileOptionViewModel(preferenceStorage.get(), remoteConfigDataManager.get()) },
    PostFilterViewModel::class.java to {
        // Outfit genders are read and saved by two use cases over preferenceStorage. The outfit
        // preference use case also calls a new OutfitApiClient over apiService.
        PostFilterViewModel(
            app.preference.usecase.GetOutfitGenders(preferenceStorage.get()),
            app.preference.usecase.SaveOutfitGenders(preferenceStorage.get()),
            app.di.factory2.OutfitPreferenceUseCase(app.outfit.api.OutfitApiClient(apiService.get()), preferenceStorage.get()),
            preferenceStorage.get(),
            remoteConfigDataManager.get()
        )
    },
    TagItemDetailSearchViewModel::class.java to {
        // The suggestion repository backs both the keyword and item suggestion use cases. The
        // closet repository on the next line backs both posting and reading the user's closet.
        val suggestions = SearchSuggestionRepository(apiService.get())
        val closet = DefaultPostAndProfileSearchRepository(apiService.get())
        // Text search of outfit items goes through its own TextSearchApi over apiService, separate
        // from both repositories above. The view model also takes the provided
        // itemDataSyncDelegate.
        TagItemDetailSearchViewModel(
            preferenceStorage.get(),
            SuggestionsUseCase(suggestions),
            GetSuggestItemUseCase(suggestions),
            app.search3.SearchOutfitItemUseCase(di.styletHint.TextSearchApi(apiService.get())),
            PostMyClosetUseCase(closet),
            GetMyClosetUseCase(closet),
            remoteConfigDataManager.get(),
            itemDataSyncDelegate.get()
        )
    },
    SolmeRixImageFromLocalViewModel::class.java to {
        // Uses the same argument-free album use cases as the gallery view models, but takes
        // analyticsHelper as its last argument rather than its first.
        SolmeRixImageFromLocalViewModel(GetAllAlbumsUseCase(), GetGalleryImagesByAlbumUseCase(), analyticsHelper.get())
    },
    BaseSolmeRixSharedViewModel::class.java to { BaseSolmeRixSharedViewModel() },
    *brandSheetViewModels()
)

/** The brand sheet of the manual item screens (TagItemModule, PostTipsTagItemModule, the closet's). */
internal fun MainActvityInjector.brandSheetViewModels(): Array<ViewModelCreator> = arrayOf(
    SearchBrandBottomSheetViewModel::class.java to {
        // Brand suggestions come from a new SearchSuggestionRepository for each view model made,
        // so brand sheets opened from different screens share no repository object.
        SearchBrandBottomSheetViewModel(GetSuggestBrandUseCase(SearchSuggestionRepository(apiService.get())))
    }
)

/**
 * Unlike its neighbours, this function has no MainActvityInjector receiver, because it uses only
 * the graph it is given. tagItemFragments spreads it into its own array.
 */
internal fun brandSheetFragments(graph: ActivityGraph): Array<Injection> = arrayOf(
    SearchBrandBottomSheetFragment::class.java to { f: SearchBrandBottomSheetFragment ->
        f.androidInjector = graph.fragments
        // The brand sheet gets only the injector and the factory; no analytics helper is set.
        f.viewModelFactory = graph.factory
    }
)

/** TagItemModule's fragments. */
internal fun MainActvityInjector.tagItemFragments(graph: ActivityGraph): Array<Injection> = arrayOf(
    TagItemDetailFragment::class.java to { f: TagItemDetailFragment ->
        f.androidInjector = graph.fragments
        // Every tag-item fragment sets androidInjector, viewModelFactory and analyticsHelper
        // directly; none of them calls injectFragment.
        f.viewModelFactory = graph.factory
        f.analyticsHelper = analyticsHelper.get()
    },
    PostFilterDialogFragment::class.java to { f: PostFilterDialogFragment ->
        f.androidInjector = graph.fragments
        f.analyticsHelper = analyticsHelper.get()
        f.viewModelFactory = graph.factory
    },
    SolmeRixFragment::class.java to { f: SolmeRixFragment ->
        f.androidInjector = graph.fragments
        // A new ImageUploadRepository over apiService is made each time a SolmeRixFragment is
        // injected, rather than taken from a provider.
        f.imageUploadRepository = ImageUploadRepository(apiService.get())
        f.viewModelFactory = graph.factory
        f.analyticsHelper = analyticsHelper.get()
    },
    SolmeRixImageFromLocalFragment::class.java to { f: SolmeRixImageFromLocalFragment ->
        f.androidInjector = graph.fragments
        f.viewModelFactory = graph.factory
        f.analyticsHelper = analyticsHelper.get()
    },
    ItemDetailSearchFragment::class.java to { f: ItemDetailSearchFragment ->
        f.androidInjector = graph.fragments
        f.viewModelFactory = graph.factory
        f.analyticsHelper = analyticsHelper.get()
    },
    ProfileSearchBrandDialogFragment::class.java to { f: ProfileSearchBrandDialogFragment ->
        f.androidInjector = graph.fragments
        // Both profile search option dialogs are filled the same way as the post filter dialog
        // above.
        f.analyticsHelper = analyticsHelper.get()
        f.viewModelFactory = graph.factory
    },
    ProfileSearchGenderDiaLogFragment::class.java to { f: ProfileSearchGenderDiaLogFragment ->
        f.androidInjector = graph.fragments
        f.analyticsHelper = analyticsHelper.get()
        f.viewModelFactory = graph.factory
    },
    *brandSheetFragments(graph)
)
