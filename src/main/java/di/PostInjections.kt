/*
 * Supplies the activity entries for posting and editing outfits and tips. postActivities maps each
 * activity class to a private function. Each function builds an ActivityGraph, fills its factory
 * from local and shared creator lists, assigns the fragment injector, and finally injects the
 * activity through injectNavigationActivity. Fragments read graph.fragments and graph.factory when
 * they are injected, so both are set before the activity is. The review view models are registered
 * under their own class and also under BaseOutfitUploadReviewViewModel.
 */
package di

import app.outfit.review.BrilaVelViewModel
import app.upload.UploadViewModel
import com.dorritor.circle.architecture.base.BaseNavigationActivity
import com.dorritor.circle.architecture.domain.usecases.post.PostRepository
import com.dorritor.circle.architecture.domain.usecases.post.SearchHashTagUseCase
import com.dorritor.circle.architecture.ui.media.camera.CameraConfirmFragment
import com.dorritor.circle.architecture.ui.media.camera.CameraFragment
import com.dorritor.circle.architecture.ui.post.PostActivity
import com.dorritor.circle.architecture.ui.post.PostEditOutfitActivity
import com.dorritor.circle.architecture.ui.post.process.ProcessImageFragment
import com.dorritor.circle.architecture.ui.post.process.ProcessImageViewModel
import com.dorritor.circle.architecture.ui.tag.TagItemFragment
import com.dorritor.circle.architecture.ui.post.upload.review.post.PostOutfitUploadReviewFragment
import com.dorritor.circle.architecture.ui.post.upload.review.edit.EditOutfitUploadReviewFragment
import com.dorritor.circle.architecture.ui.post.upload.review.edit.EditOutfitUploadReviewViewModel
import com.dorritor.circle.architecture.domain.usecases.post.GetGalroLioUseCase
import com.dorritor.circle.architecture.domain.usecases.post.UpdateGalroLioUseCase
import com.dorritor.circle.architecture.ui.post.upload.review.base.BaseOutfitUploadReviewViewModel
import com.dorritor.circle.architecture.ui.post.upload.SearchLocationBottomSheetFragment
import com.dorritor.circle.architecture.ui.post.upload.SearchHashTagBottomSheetFragment
import com.dorritor.circle.architecture.ui.post.upload.PostSearchHashTagViewModel
import com.dorritor.circle.architecture.ui.tips.PostEditTipsActivity
import com.dorritor.circle.architecture.ui.tips.PostEditTipsViewModel
import com.dorritor.circle.architecture.ui.tips.PostTipsActivity
import com.dorritor.circle.architecture.ui.tips.detail.manual.PostTipsSolmeRixFragment
import com.dorritor.circle.architecture.ui.tips.review.preview.PostTipsUploadReviewPreviewViewModel
import com.dorritor.circle.architecture.ui.tips.tutorial.PostTipsTutorialFragment
import com.dorritor.circle.architecture.ui.tips.tutorial.PostTipsTutorialPageFragment
import com.dorritor.circle.architecture.data.repositories.tips.ImageUploadRepository
import com.dorritor.circle.architecture.data.repositories.post.GoogleLocationServiceImp
import com.dorritor.circle.architecture.domain.usecases.post.GetCurrentLocationUseCase
import com.dorritor.circle.architecture.domain.usecases.post.GetLocationSettingUseCase
import com.dorritor.circle.architecture.domain.usecases.post.GetSuggestLocationListUseCase
import com.dorritor.circle.architecture.domain.usecases.post.tips.UploadReviewPatchUseCase
import com.dorritor.circle.architecture.domain.usecases.user.GetCurrentUserProfile
import com.dorritor.circle.architecture.ui.tips.review.edit.EditTipsUploadReviewFragment
import com.dorritor.circle.architecture.ui.tips.review.edit.EditTipsUploadReviewViewModel
import com.dorritor.circle.architecture.domain.usecases.post.tips.ImageUploadUseCase
import com.dorritor.circle.architecture.domain.usecases.post.tips.UploadReviewTipsPostUseCase
import com.dorritor.circle.architecture.ui.tips.review.post.PostTipsUploadReviewFragment
import com.dorritor.circle.architecture.ui.tips.review.post.PostTipsUploadReviewViewModel
import com.dorritor.circle.architecture.ui.tips.upload.TipsImageUploadManager
import dagger.android.DispatchingAndroidInjector

/** The entries of posting and editing outfits and tips (the post activities). */


/** Injections of the activities of this part, each with its own [ActivityGraph]. */
internal fun MainActvityInjector.postActivities(): Array<Injection> = arrayOf(
    PostActivity::class.java to { a: PostActivity -> injectPost(a) },
    PostEditOutfitActivity::class.java to { a: PostEditOutfitActivity -> injectPostEditOutfit(a) },
    PostTipsActivity::class.java to { a: PostTipsActivity -> injectPostTips(a) },
    PostEditTipsActivity::class.java to { a: PostEditTipsActivity -> injectPostEditTips(a) }
)

/** Sets what [BaseNavigationActivity] injects: the analytics and the injector of its fragments. */
private fun MainActvityInjector.injectNavigationActivity(activity: BaseNavigationActivity, fragments: DispatchingAndroidInjector<Any>) {
    // Sets only these two fields. The tips activities receive the factory afterwards; PostActivity
    // and PostEditOutfitActivity receive none.
    activity.androidInjector = fragments
    activity.analyticsHelper = analyticsHelper.get()
}

/** SearchHashTagModule: the hashtag suggestions of the caption. */
private fun MainActvityInjector.searchHashTagViewModels(): Array<ViewModelCreator> = arrayOf(
    PostSearchHashTagViewModel::class.java to { PostSearchHashTagViewModel(SearchHashTagUseCase(PostRepository(apiService.get()))) }
)

/** UploadOutfitModule: the review screen's view model, which the tag screen fills before opening it. */
private fun MainActvityInjector.uploadOutfitViewModels(): Array<ViewModelCreator> {
    // One lambda serves both keys below, and every get() runs it again. A ViewModelStore asked for
    // both BrilaVelViewModel and BaseOutfitUploadReviewViewModel therefore holds two separate
    // instances. Within one run, a single PostRepository backs the suggestion, upload and hashtag
    // use cases, and a single GoogleLocationServiceImp backs both location use cases, which here
    // come from app.outfit.
    val create = {
        val postRepository = PostRepository(apiService.get())
        val locationService = com.dorritor.circle.architecture.data.repositories.post.GoogleLocationServiceImp(context.get())
        BrilaVelViewModel(
            analyticsHelper.get(),
            preferenceStorage.get(),
            remoteConfigDataManager.get(),
            app.outfit.GetLocationSettingUseCase(locationService),
            app.outfit.GetCurrentLocationUseCase(locationService),
            com.dorritor.circle.architecture.domain.usecases.post.GetSuggestLocationListUseCase(postRepository),
            com.dorritor.circle.architecture.domain.usecases.user.GetCurrentUserProfile(userRepository.get(), measurementSystemRepository.get(), preferenceStorage.get()),
            com.dorritor.circle.architecture.domain.usecases.post.InsertDraftUseCase(),
            com.dorritor.circle.architecture.domain.usecases.post.GetShowedTutorialTipUseCase(preferenceStorage.get()),
            com.dorritor.circle.architecture.domain.usecases.post.PutShowedTutorialTipUseCase(preferenceStorage.get()),
            com.dorritor.circle.architecture.domain.usecases.post.UploadOutfitUseCase(postRepository),
            com.dorritor.circle.architecture.domain.usecases.post.DeleteDraftByUuidUseCase(),
            app.viewmodel.ToggleEventsImpl(),
            SearchHashTagUseCase(postRepository)
        )
    }
    // SearchLocationModule, SearchHashTagModule: the sheets ask for the review base type
    return arrayOf(BrilaVelViewModel::class.java to create, BaseOutfitUploadReviewViewModel::class.java to create)
}

/**
 * PostActivity: PostHomeModule, MediaModule, PostDraftModule, ProcessImageModule, TagItemModule,
 * NewInstagramOutfitModule, UploadOutfitModule, SearchLocationModule, SearchHashTagModule.
 */
private fun MainActvityInjector.injectPost(activity: PostActivity) {
    // PostActivity's factory gathers the media, tag item, hashtag, upload and post flow creators.
    // associate keeps the last creator for a repeated class, so postFlowViewModels, listed last,
    // would win any clash.
    val graph = ActivityGraph(viewModels(
        *mediaViewModels(),
        ProcessImageViewModel::class.java to { ProcessImageViewModel() },
        *tagItemViewModels(),
        *searchHashTagViewModels(),
        *uploadOutfitViewModels(),
        *postFlowViewModels()
    ))
    // The explicit entries come after the spread lists, so for a class present in both, the entry
    // written here is the one used.
    graph.fragments = dispatching(
        *mediaFragments(graph),
        *tagItemFragments(graph),
        *postFlowFragments(graph),
        ProcessImageFragment::class.java to { f: ProcessImageFragment ->
            f.androidInjector = graph.fragments; f.viewModelFactory = graph.factory; f.analyticsHelper = analyticsHelper.get()
        },
        TagItemFragment::class.java to { f: TagItemFragment ->
            f.androidInjector = graph.fragments; f.viewModelFactory = graph.factory; f.analyticsHelper = analyticsHelper.get()
        },
        PostOutfitUploadReviewFragment::class.java to { f: PostOutfitUploadReviewFragment ->
            f.androidInjector = graph.fragments; f.viewModelFactory = graph.factory; f.analyticsHelper = analyticsHelper.get()
            // Of the entries written in this function, only the review fragment also receives the
            // consent SDK singleton.
            f.otPublishersHeadlessSDK = otPublishersSdk.get()
        },
        SearchLocationBottomSheetFragment::class.java to { f: SearchLocationBottomSheetFragment ->
            f.androidInjector = graph.fragments; f.viewModelFactory = graph.factory
        },
        SearchHashTagBottomSheetFragment::class.java to { f: SearchHashTagBottomSheetFragment ->
            f.androidInjector = graph.fragments; f.viewModelFactory = graph.factory
        }
    )
    // graph.fragments is already set at this point, so fragments injected after the activity find
    // their injector. This function gives PostActivity no view model factory.
    injectNavigationActivity(activity, graph.fragments)
}

/** PostEditOutfitActivity: UploadOutfitModule, SearchLocationModule, SearchHashTagModule. */
private fun MainActvityInjector.injectPostEditOutfit(activity: PostEditOutfitActivity) {
    // UploadOutfitModule: the edit review form, which loads the outfit and sends the changes (updateGalroLio)
    val editOutfit = {
        val postRepository = PostRepository(apiService.get())
        val locationService = GoogleLocationServiceImp(context.get())
        EditOutfitUploadReviewViewModel(
            GetGalroLioUseCase(postRepository),
            analyticsHelper.get(), preferenceStorage.get(), remoteConfigDataManager.get(),
            UpdateGalroLioUseCase(postRepository),
            app.outfit.GetLocationSettingUseCase(locationService), app.outfit.GetCurrentLocationUseCase(locationService),
            GetSuggestLocationListUseCase(postRepository),
            SearchHashTagUseCase(postRepository)
        )
    }
    // editOutfit serves both classes, and each key's provider builds its own instance on every
    // get(). The hashtag creators come first, so any clash would be resolved in favour of the
    // entries after them.
    val graph = ActivityGraph(viewModels(
        *searchHashTagViewModels(),
        // SearchLocationModule, SearchHashTagModule: the sheets ask for the review base type
        EditOutfitUploadReviewViewModel::class.java to editOutfit,
        BaseOutfitUploadReviewViewModel::class.java to editOutfit
    ))
    // The two sheets are registered here as well as in PostActivity because this activity has its
    // own injector, and an entry applies only within the dispatcher it is listed in.
    graph.fragments = dispatching(
        EditOutfitUploadReviewFragment::class.java to { f: EditOutfitUploadReviewFragment ->
            f.androidInjector = graph.fragments; f.viewModelFactory = graph.factory; f.analyticsHelper = analyticsHelper.get()
            f.otPublishersHeadlessSDK = otPublishersSdk.get()
        },
        SearchLocationBottomSheetFragment::class.java to { f: SearchLocationBottomSheetFragment ->
            f.androidInjector = graph.fragments; f.viewModelFactory = graph.factory
        },
        SearchHashTagBottomSheetFragment::class.java to { f: SearchHashTagBottomSheetFragment ->
            f.androidInjector = graph.fragments; f.viewModelFactory = graph.factory
        }
    )
    injectNavigationActivity(activity, graph.fragments)
}

/**
 * PostTipsActivity: PostTipsTutorialModule, PostTipsModule, PostTipsLibraryModule,
 * PostTipsPreviewModule, PostTipsAddTagsModule, PostTipsItemModule, PostTipsTagItemModule,
 * PostTipsReviewModule, SearchLocationModule, TipsUploadReviewPreviewModule.
 */
private fun MainActvityInjector.injectPostTips(activity: PostTipsActivity) {
    // The tips factory mixes local creators with mediaViewModels,
    // tipsUploadReviewPreviewViewModels, postTipsViewModels and brandSheetViewModels. Any class
    // repeated across them ends up with the last creator listed.
    val graph = ActivityGraph(viewModels(
        // the activity and its screens share the tip being written through this one
        UploadViewModel::class.java to { UploadViewModel(preferenceStorage.get()) },
        // PostTipsTutorialModule: the tutorial and its page share this one
        app.onboarding.OnBoardingViewModel2::class.java to { app.onboarding.OnBoardingViewModel2(preferenceStorage.get()) },
        // PostTipsTagItemModule: the manual tag screen and the camera (the item picker's view models are in postTipsViewModels)
        solmerix.SolmeRixSelectViewModel::class.java to {
            // This GetColorPaletteUseCase comes from app.outfit and takes remoteConfigDataManager
            // and apiService directly.
            solmerix.SolmeRixSelectViewModel(app.outfit.GetColorPaletteUseCase(remoteConfigDataManager.get(), apiService.get()), analyticsHelper.get())
        },
        *mediaViewModels(),
        com.dorritor.circle.architecture.ui.tag.detail.manual.base.BaseSolmeRixSharedViewModel::class.java to {
            // Built without arguments. Whether the manual tag screens share one instance depends
            // on them asking the same ViewModelStore.
            com.dorritor.circle.architecture.ui.tag.detail.manual.base.BaseSolmeRixSharedViewModel()
        },
        PostTipsUploadReviewPreviewViewModel::class.java to { PostTipsUploadReviewPreviewViewModel() },
        *tipsUploadReviewPreviewViewModels(),
        // PostTipsReviewModule: the review form, which uploads the photos and posts the tip
        PostTipsUploadReviewViewModel::class.java to {
            // One location service per view model instance backs both location use cases; the
            // suggestion and hashtag use cases each get their own PostRepository.
            val locationService = GoogleLocationServiceImp(context.get())
            PostTipsUploadReviewViewModel(
                analyticsHelper.get(), preferenceStorage.get(), remoteConfigDataManager.get(),
                GetLocationSettingUseCase(locationService), GetCurrentLocationUseCase(locationService),
                GetSuggestLocationListUseCase(PostRepository(apiService.get())),
                GetCurrentUserProfile(userRepository.get(), measurementSystemRepository.get(), preferenceStorage.get()),
                SearchHashTagUseCase(PostRepository(apiService.get())),
                UploadReviewTipsPostUseCase(ImageUploadRepository(apiService.get())),
                postDataSyncDelegate.get()
            )
        },
        *postTipsViewModels(),
        *brandSheetViewModels()
    ))
    // The entries written here follow the spreads, so they override a postTipsFragments,
    // brandSheetFragments or preview fragment entry for the same class.
    graph.fragments = dispatching(
        *postTipsFragments(graph),
        *brandSheetFragments(graph),
        *tipsUploadReviewPreviewFragments(graph),
        PostTipsTutorialFragment::class.java to { f: PostTipsTutorialFragment -> injectFragment(f, graph); f.vpm = graph.factory },
        PostTipsTutorialPageFragment::class.java to { f: PostTipsTutorialPageFragment -> injectFragment(f, graph); f.vpm = graph.factory },
        PostTipsSolmeRixFragment::class.java to { f: PostTipsSolmeRixFragment ->
            f.androidInjector = graph.fragments
            // A new ImageUploadRepository is made on each injection of this fragment, over the
            // shared apiService.
            f.imageUploadRepository = ImageUploadRepository(apiService.get())
            f.viewModelFactory = graph.factory
            f.analyticsHelper = analyticsHelper.get()
        },
        CameraFragment::class.java to { f: CameraFragment ->
            f.androidInjector = graph.fragments
            f.viewModelFactory = graph.factory
            f.analyticsHelper = analyticsHelper.get()
        },
        CameraConfirmFragment::class.java to { f: CameraConfirmFragment ->
            f.androidInjector = graph.fragments
            f.viewModelFactory = graph.factory
            f.analyticsHelper = analyticsHelper.get()
        },
        PostTipsUploadReviewFragment::class.java to { f: PostTipsUploadReviewFragment ->
            f.androidInjector = graph.fragments
            f.viewModelFactory = graph.factory
            f.analyticsHelper = analyticsHelper.get()
            // The review fragment receives the consent SDK singleton and then its own
            // TipsImageUploadManager, built over a fresh ImageUploadRepository.
            f.otPublishersHeadlessSDK = otPublishersSdk.get()
            // UploadImageModule
            f.tipsImageUploadService = TipsImageUploadManager(ImageUploadUseCase(ImageUploadRepository(apiService.get())))
        }
    )
    injectNavigationActivity(activity, graph.fragments)
    // The activity receives the same factory object as its fragments.
    activity.viewModelFactory = graph.factory
}

/** PostEditTipsActivity: EditTipsReviewModule, SearchLocationModule, TipsUploadReviewPreviewModule, PostEditTipsModule. */
private fun MainActvityInjector.injectPostEditTips(activity: PostEditTipsActivity) {
    // In PostEditTipsActivity's factory, PostEditTipsViewModel and the preview view model take no
    // arguments.
    val graph = ActivityGraph(viewModels(
        PostEditTipsViewModel::class.java to { PostEditTipsViewModel() },
        PostTipsUploadReviewPreviewViewModel::class.java to { PostTipsUploadReviewPreviewViewModel() },
        *tipsUploadReviewPreviewViewModels(),
        // EditTipsReviewModule: the review form, which sends the changes (patchUploadReviewTips)
        EditTipsUploadReviewViewModel::class.java to {
            // Wired like PostTipsUploadReviewViewModel except at the end: UploadReviewPatchUseCase
            // replaces the posting use case, and there is no postDataSyncDelegate.
            val locationService = GoogleLocationServiceImp(context.get())
            EditTipsUploadReviewViewModel(
                analyticsHelper.get(), preferenceStorage.get(), remoteConfigDataManager.get(),
                GetLocationSettingUseCase(locationService), GetCurrentLocationUseCase(locationService),
                GetSuggestLocationListUseCase(PostRepository(apiService.get())),
                GetCurrentUserProfile(userRepository.get(), measurementSystemRepository.get(), preferenceStorage.get()),
                SearchHashTagUseCase(PostRepository(apiService.get())),
                UploadReviewPatchUseCase(ImageUploadRepository(apiService.get()))
            )
        }
    ))
    // The preview fragment entries come first; the review fragment and the two sheets follow and
    // override them on a class clash.
    graph.fragments = dispatching(
        *tipsUploadReviewPreviewFragments(graph),
        EditTipsUploadReviewFragment::class.java to { f: EditTipsUploadReviewFragment ->
            f.androidInjector = graph.fragments
            f.viewModelFactory = graph.factory
            f.analyticsHelper = analyticsHelper.get()
            f.otPublishersHeadlessSDK = otPublishersSdk.get()
        },
        SearchLocationBottomSheetFragment::class.java to { f: SearchLocationBottomSheetFragment ->
            f.androidInjector = graph.fragments; f.viewModelFactory = graph.factory
        },
        SearchHashTagBottomSheetFragment::class.java to { f: SearchHashTagBottomSheetFragment ->
            f.androidInjector = graph.fragments; f.viewModelFactory = graph.factory
        }
    )
    injectNavigationActivity(activity, graph.fragments)
    // Set after the injector and analytics helper, as in injectPostTips.
    activity.viewModelFactory = graph.factory
}
