/*
 * Adds injector entries for the tips screens: the tips list's sort sheet hosted by MainActivity,
 * the view models and fragments of PostTipsActivity, and the photo preview of the review form. The
 * view model lambdas build new use cases over the injector's get() dependencies each time they
 * run. The fragment lambdas take the dispatcher and the factory from the graph they are given.
 * Most fragment entries here set androidInjector and viewModelFactory directly, and most also set
 * analyticsHelper. PostTipsAddTagItemFragment is the only one that goes through injectFragment.
 */
package di

import com.dorritor.circle.architecture.domain.usecases.media.GetAllAlbumsUseCase
import com.dorritor.circle.architecture.domain.usecases.media.GetGalleryImagesByAlbumUseCase
import com.dorritor.circle.architecture.domain.usecases.post.DeleteDraftByUuidUseCase
import com.dorritor.circle.architecture.domain.usecases.post.GetShowedTagToastUseCase
import com.dorritor.circle.architecture.domain.usecases.post.InsertDraftUseCase
import com.dorritor.circle.architecture.domain.usecases.post.PutShowedTagToastUseCase
import com.dorritor.circle.architecture.domain.usecases.post.tips.ProcessPictureBatchUseCase
import com.dorritor.circle.architecture.data.repositories.search.DefaultPostAndProfileSearchRepository
import com.dorritor.circle.architecture.data.repositories.search.suggestion.SearchSuggestionRepository
import com.dorritor.circle.architecture.data.repositories.tag.TagItemDetailRepository
import com.dorritor.circle.architecture.domain.usecases.post.GetSearchTagColorPaletteUserCase
import com.dorritor.circle.architecture.domain.usecases.search.GetMyClosetUseCase
import com.dorritor.circle.architecture.domain.usecases.search.PostMyClosetUseCase
import com.dorritor.circle.architecture.domain.usecases.search.suggestion.GetSuggestItemUseCase
import com.dorritor.circle.architecture.domain.usecases.search.suggestion.GetSuggestionUseCase
import com.dorritor.circle.architecture.domain.usecases.tag.TextSearchOutfitItemUseCase
import com.dorritor.circle.architecture.ui.tag.TagItemViewModel
import com.dorritor.circle.architecture.ui.tips.addtags.PostTipsAddTagsFragment
import com.dorritor.circle.architecture.ui.tips.addtags.PostTipsAddTagsViewModel
import com.dorritor.circle.architecture.ui.tips.addtags.fragmentItem.PostTipsAddTagItemFragment
import com.dorritor.circle.architecture.ui.tips.addtags.fragmentItem.PostTipsAddTagItemViewModel
import com.dorritor.circle.architecture.ui.tips.detail.TipsTagItemDetailFragment
import com.dorritor.circle.architecture.ui.tips.detail.TipsTagItemDetailViewModel
import com.dorritor.circle.architecture.ui.tips.detail.filter.PostTipsFilterDialogFragment
import com.dorritor.circle.architecture.ui.tips.detail.filter.PostTipsFilterViewModel
import com.dorritor.circle.architecture.ui.tips.detail.search.PostTipsItemDetailSearchFragment
import com.dorritor.circle.architecture.ui.tips.detail.search.TipsTagItemDetailSearchViewModel
import com.dorritor.circle.architecture.ui.tips.library.PostTipsLibraryFragment
import com.dorritor.circle.architecture.ui.tips.library.PostTipsLibraryViewModel
import com.dorritor.circle.architecture.ui.tips.list.TipsListSortBottomSheetFragment
import com.dorritor.circle.architecture.ui.tips.preview.PostTipsPreviewFragment
import com.dorritor.circle.architecture.ui.tips.preview.PostTipsPreviewViewModel
import com.dorritor.circle.architecture.ui.tips.review.preview.TipsUploadReviewPagerFragment
import com.dorritor.circle.architecture.ui.tips.review.preview.TipsUploadReviewPagerViewModel
import com.dorritor.circle.architecture.ui.tips.review.preview.TipsUploadReviewPreviewFragment

/** The entries of the tips screens hosted by MainActivity that HomeInjections.kt leaves out. */

/** Injections of these screens' fragments, hosted by MainActivity. */
internal fun MainActvityInjector.tipsFragments(graph: ActivityGraph): Array<Injection> = arrayOf(
    // the tips list's sort sheet: it takes the list's view model from the list's own store
    TipsListSortBottomSheetFragment::class.java to { f: TipsListSortBottomSheetFragment ->
        f.androidInjector = graph.fragments
        f.viewModelFactory = graph.factory
        // Analytics comes from the injector, not from the graph.
        f.analyticsHelper = analyticsHelper.get()
    }
)

/** View models of PostTipsActivity's screens (PostTipsLibraryModule, PostTipsPreviewModule, PostTipsAddTagsModule, PostTipsItemModule, PostTipsTagItemModule). */
internal fun MainActvityInjector.postTipsViewModels(): Array<ViewModelCreator> = arrayOf(
    PostTipsLibraryViewModel::class.java to {
        // The album and gallery use cases take no arguments, so only analytics and preference
        // storage tie this view model to the injector.
        PostTipsLibraryViewModel(analyticsHelper.get(), preferenceStorage.get(), GetAllAlbumsUseCase(), GetGalleryImagesByAlbumUseCase())
    },
    PostTipsPreviewViewModel::class.java to { PostTipsPreviewViewModel() },
    PostTipsAddTagsViewModel::class.java to { PostTipsAddTagsViewModel(ProcessPictureBatchUseCase()) },
    PostTipsAddTagItemViewModel::class.java to {
        // This is built with the same six arguments, in the same order, as TagItemViewModel below.
        // The two draft use cases take no arguments.
        PostTipsAddTagItemViewModel(
            GetShowedTagToastUseCase(preferenceStorage.get()),
            PutShowedTagToastUseCase(preferenceStorage.get()),
            InsertDraftUseCase(),
            DeleteDraftByUuidUseCase(),
            preferenceStorage.get(),
            analyticsHelper.get()
        )
    },
    // PostTipsTagItemModule: the item picker a placed tag opens, shared by its search and manual pages
    TipsTagItemDetailViewModel::class.java to {
        // The palette use case takes both remote config and the raw API service rather than a
        // repository.
        TipsTagItemDetailViewModel(GetSearchTagColorPaletteUserCase(remoteConfigDataManager.get(), apiService.get()), preferenceStorage.get())
    },
    TipsTagItemDetailSearchViewModel::class.java to {
        // One suggestion repository serves both the suggestion use case and the suggested item use
        // case.
        val suggestions = SearchSuggestionRepository(apiService.get())
        // One search repository serves both posting to and reading the closet.
        val closet = DefaultPostAndProfileSearchRepository(apiService.get())
        // Text search gets its own TagItemDetailRepository. The view model also receives remote
        // config and itemDataSyncDelegate.get().
        TipsTagItemDetailSearchViewModel(
            preferenceStorage.get(),
            GetSuggestionUseCase(suggestions),
            GetSuggestItemUseCase(suggestions),
            TextSearchOutfitItemUseCase(TagItemDetailRepository(apiService.get())),
            PostMyClosetUseCase(closet),
            GetMyClosetUseCase(closet),
            remoteConfigDataManager.get(),
            itemDataSyncDelegate.get()
        )
    },
    PostTipsFilterViewModel::class.java to {
        // These three collaborators are written with their full package path instead of being
        // imported. The outfit preference use case wraps an OutfitApiClient over the API service
        // together with preference storage.
        PostTipsFilterViewModel(
            app.preference.usecase.GetOutfitGenders(preferenceStorage.get()),
            app.preference.usecase.SaveOutfitGenders(preferenceStorage.get()),
            app.di.factory2.OutfitPreferenceUseCase(app.outfit.api.OutfitApiClient(apiService.get()), preferenceStorage.get()),
            preferenceStorage.get(),
            remoteConfigDataManager.get()
        )
    },
    // the item search hands the picked item to the tagging screen's shared view model too
    TagItemViewModel::class.java to {
        // The construction matches PostTipsAddTagItemViewModel argument for argument, so both
        // classes start from the same kinds of dependencies.
        TagItemViewModel(
            GetShowedTagToastUseCase(preferenceStorage.get()),
            PutShowedTagToastUseCase(preferenceStorage.get()),
            InsertDraftUseCase(),
            DeleteDraftByUuidUseCase(),
            preferenceStorage.get(),
            analyticsHelper.get()
        )
    }
)

/** Injections of PostTipsActivity's screens (PostTipsLibraryModule, PostTipsPreviewModule, PostTipsAddTagsModule, PostTipsItemModule). */
internal fun MainActvityInjector.postTipsFragments(graph: ActivityGraph): Array<Injection> = arrayOf(
    PostTipsLibraryFragment::class.java to { f: PostTipsLibraryFragment ->
        f.androidInjector = graph.fragments
        // The library page skips injectFragment and receives the graph's factory and the analytics
        // helper by direct assignment.
        f.viewModelFactory = graph.factory
        f.analyticsHelper = analyticsHelper.get()
    },
    PostTipsPreviewFragment::class.java to { f: PostTipsPreviewFragment ->
        f.androidInjector = graph.fragments
        // The preview page is filled with the same three assignments as the library page.
        f.viewModelFactory = graph.factory
        f.analyticsHelper = analyticsHelper.get()
    },
    PostTipsAddTagsFragment::class.java to { f: PostTipsAddTagsFragment ->
        f.androidInjector = graph.fragments
        // The add-tags page is filled the same way again.
        f.viewModelFactory = graph.factory
        f.analyticsHelper = analyticsHelper.get()
    },
    PostTipsAddTagItemFragment::class.java to { f: PostTipsAddTagItemFragment ->
        injectFragment(f, graph)
        // After injectFragment, only the factory is set here.
        f.viewModelFactory = graph.factory
    },
    TipsTagItemDetailFragment::class.java to { f: TipsTagItemDetailFragment ->
        f.androidInjector = graph.fragments
        // The item picker a placed tag opens gets the dispatcher, the factory and the analytics
        // helper directly.
        f.viewModelFactory = graph.factory
        f.analyticsHelper = analyticsHelper.get()
    },
    PostTipsItemDetailSearchFragment::class.java to { f: PostTipsItemDetailSearchFragment ->
        f.androidInjector = graph.fragments
        // The picker's search page is filled the same way as the picker.
        f.viewModelFactory = graph.factory
        f.analyticsHelper = analyticsHelper.get()
    },
    PostTipsFilterDialogFragment::class.java to { f: PostTipsFilterDialogFragment ->
        f.androidInjector = graph.fragments
        // The filter dialog sets the same three fields, but assigns the analytics helper before
        // the factory.
        f.analyticsHelper = analyticsHelper.get()
        f.viewModelFactory = graph.factory
    }
)

/** View models of TipsUploadReviewPreviewModule (the photo preview of the review form), in PostTipsActivity and PostEditTipsActivity. */
internal fun MainActvityInjector.tipsUploadReviewPreviewViewModels(): Array<ViewModelCreator> = arrayOf(
    TipsUploadReviewPagerViewModel::class.java to { TipsUploadReviewPagerViewModel(ProcessPictureBatchUseCase()) }
)

/** Injections of TipsUploadReviewPreviewModule's screens: the pager and its pages. */
internal fun MainActvityInjector.tipsUploadReviewPreviewFragments(graph: ActivityGraph): Array<Injection> = arrayOf(
    TipsUploadReviewPagerFragment::class.java to { f: TipsUploadReviewPagerFragment ->
        f.androidInjector = graph.fragments
        // The review pager gets the dispatcher, the factory and the analytics helper.
        f.viewModelFactory = graph.factory
        f.analyticsHelper = analyticsHelper.get()
    },
    TipsUploadReviewPreviewFragment::class.java to { f: TipsUploadReviewPreviewFragment ->
        f.androidInjector = graph.fragments
        // Its preview pages get the dispatcher and the factory but no analytics helper.
        f.viewModelFactory = graph.factory
    }
)
