/*
 * Supplies the view model creators and fragment injections for PostActivity's home and its
 * gallery, Instagram and draft tabs, plus the activity entry for InstagramOutfitActivity.
 * injectPost spreads postFlowViewModels into its factory and postFlowFragments into its fragment
 * injector, passing one shared ActivityGraph. As a result each tab fragment gets the shared
 * factory and the injector its sibling fragments use. The graph's fields are read only when a
 * fragment is injected.
 */
package di

import com.dorritor.circle.architecture.domain.usecases.media.GetAllAlbumsUseCase
import com.dorritor.circle.architecture.domain.usecases.media.GetGalleryImagesByAlbumUseCase
import com.dorritor.circle.architecture.domain.usecases.post.DeleteDraftByUuidUseCase
import com.dorritor.circle.architecture.domain.usecases.post.GetAllDraftsUseCase
import com.dorritor.circle.architecture.domain.usecases.post.GetInstagramInfoUseCase
import com.dorritor.circle.architecture.domain.usecases.post.GetInstagramOutfitUseCase
import com.dorritor.circle.architecture.domain.usecases.post.PostRepository
import com.dorritor.circle.architecture.ui.media.PostGalleryFragment
import com.dorritor.circle.architecture.ui.media.instagram.InstagramGalleryFragment
import com.dorritor.circle.architecture.ui.media.instagram.InstagramGalleryViewModel
import com.dorritor.circle.architecture.ui.post.PostHomeFragment
import com.dorritor.circle.architecture.ui.post.draft.PostDraftFragment
import com.dorritor.circle.architecture.ui.post.draft.PostDraftViewModel
import com.dorritor.circle.architecture.ui.post.gallery.PostGalleryViewModel
import com.dorritor.circle.ui.upload.instagram.InstagramOutfitActivity
import com.dorritor.circle.ui.user.connect.instagram.ConnectInstagramHybridFragment
import com.dorritor.circle.ui.user.connect.instagram.ConnectingInstagramFragment
import dagger.android.DispatchingAndroidInjector

/** The post flow's start (PostActivity's home tabs: gallery, Instagram, drafts) and the Instagram connect screens. */

/** View models of the post home tabs, made by PostActivity's factory. */
internal fun MainActvityInjector.postFlowViewModels(): Array<ViewModelCreator> = arrayOf(
    PostGalleryViewModel::class.java to {
        // The album and image use cases take no arguments; only analyticsHelper comes from the
        // graph.
        PostGalleryViewModel(analyticsHelper.get(), GetAllAlbumsUseCase(), GetGalleryImagesByAlbumUseCase())
    },
    InstagramGalleryViewModel::class.java to {
        // One PostRepository per view model, shared by that instance's info and outfit use cases.
        val postRepository = PostRepository(apiService.get())
        InstagramGalleryViewModel(
            GetInstagramInfoUseCase(postRepository),
            GetInstagramOutfitUseCase(postRepository),
            analyticsHelper.get()
        )
    },
    PostDraftViewModel::class.java to {
        // The delete and list draft use cases are built with no repository argument.
        PostDraftViewModel(preferenceStorage.get(), DeleteDraftByUuidUseCase(), GetAllDraftsUseCase(), analyticsHelper.get())
    }
)

/** Injections of the post home and its tabs, hosted by PostActivity. */
internal fun MainActvityInjector.postFlowFragments(graph: ActivityGraph): Array<Injection> = arrayOf(
    PostHomeFragment::class.java to { f: PostHomeFragment ->
        f.androidInjector = graph.fragments
        // PostHomeFragment receives preferenceStorage but no view model factory, unlike the three
        // tab fragments.
        f.analyticsHelper = analyticsHelper.get()
        f.preferenceStorage = preferenceStorage.get()
    },
    PostGalleryFragment::class.java to { f: PostGalleryFragment ->
        f.androidInjector = graph.fragments; f.analyticsHelper = analyticsHelper.get(); f.viewModelFactory = graph.factory
    },
    InstagramGalleryFragment::class.java to { f: InstagramGalleryFragment ->
        f.androidInjector = graph.fragments; f.analyticsHelper = analyticsHelper.get(); f.viewModelFactory = graph.factory
    },
    PostDraftFragment::class.java to { f: PostDraftFragment ->
        f.androidInjector = graph.fragments; f.analyticsHelper = analyticsHelper.get(); f.viewModelFactory = graph.factory
    }
)

/** The Instagram connect activity the Instagram tab opens, with its two screens. */
internal fun MainActvityInjector.postFlowActivities(): Array<Injection> = arrayOf(
    InstagramOutfitActivity::class.java to { a: InstagramOutfitActivity ->
        lateinit var fragments: DispatchingAndroidInjector<Any>
        // The local lateinit lets both entries refer to the injector they belong to; it is read
        // only when a connect fragment is injected, which happens after the assignment. This
        // activity receives no view model factory.
        fragments = dispatching(
            ConnectInstagramHybridFragment::class.java to { f: ConnectInstagramHybridFragment -> injectFragment(f, fragments) },
            ConnectingInstagramFragment::class.java to { f: ConnectingInstagramFragment -> injectFragment(f, fragments) }
        )
        injectActivity(a, fragments)
    }
)
