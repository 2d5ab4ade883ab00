package di

import com.dorritor.circle.architecture.domain.usecases.media.GetAllAlbumsUseCase
import com.dorritor.circle.architecture.domain.usecases.media.GetGalleryImagesByAlbumUseCase
import com.dorritor.circle.architecture.ui.tips.library.PostTipsLibraryFragment
import com.dorritor.circle.architecture.ui.tips.library.PostTipsLibraryViewModel
import com.dorritor.circle.architecture.ui.tips.list.TipsListSortBottomSheetFragment

/** The entries of the tips screens hosted by MainActivity that HomeInjections.kt leaves out. */

/** Injections of these screens' fragments, hosted by MainActivity. */
internal fun MainActvityInjector.tipsFragments(graph: ActivityGraph): Array<Injection> = arrayOf(
    // the tips list's sort sheet: it takes the list's view model from the list's own store
    TipsListSortBottomSheetFragment::class.java to { f: TipsListSortBottomSheetFragment ->
        f.androidInjector = graph.fragments
        f.viewModelFactory = graph.factory
        f.analyticsHelper = analyticsHelper.get()
    }
)

/** View models of PostTipsActivity's screens (PostTipsLibraryModule). */
internal fun MainActvityInjector.postTipsViewModels(): Array<ViewModelCreator> = arrayOf(
    PostTipsLibraryViewModel::class.java to {
        PostTipsLibraryViewModel(analyticsHelper.get(), preferenceStorage.get(), GetAllAlbumsUseCase(), GetGalleryImagesByAlbumUseCase())
    }
)

/** Injections of PostTipsActivity's screens (PostTipsLibraryModule). */
internal fun MainActvityInjector.postTipsFragments(graph: ActivityGraph): Array<Injection> = arrayOf(
    PostTipsLibraryFragment::class.java to { f: PostTipsLibraryFragment ->
        f.androidInjector = graph.fragments
        f.viewModelFactory = graph.factory
        f.analyticsHelper = analyticsHelper.get()
    }
)
