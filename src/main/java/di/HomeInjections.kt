/*
 * Lists how the home area's view models and fragments are built for MainActivity's injector.
 * homeViewModels pairs each view model class with a lambda that builds it from the injector's
 * providers (apiService, preferenceStorage, the sync delegates and others), with repositories and
 * use cases created inline. homeFragments pairs each fragment class with a lambda that fills that
 * fragment's fields from the activity graph. A lambda runs only when its class is asked for, and
 * each run creates new repository, use case and delegate objects. The private helpers at the end
 * build the repositories and delegates that several entries use.
 */
package di

import app.circle.feed.RecommendUserViewModel
import app.discover.di.DiscoverUsersViewModel
import app.profile.ProfileViewModel
import app.discover2.DiscoverOutfitsViewModel
import app.tips.TipsListViewModel
import app.tips2.TipsCardManager
import com.dorritor.circle.architecture.data.repositories.comment.CommentRepository
import com.dorritor.circle.architecture.data.repositories.discover.DiscoverRepository
import com.dorritor.circle.architecture.data.repositories.explore.ExploreRepository
import com.dorritor.circle.architecture.data.repositories.explore.item.DefaultItemDetailRepository
import com.dorritor.circle.architecture.data.repositories.feed.DefaultFeedRepository
import com.dorritor.circle.architecture.data.repositories.item.ItemRepository
import com.dorritor.circle.architecture.data.repositories.outfit.OutfitRepository
import com.dorritor.circle.architecture.data.repositories.recommend.RecommendRepository
import com.dorritor.circle.architecture.data.repositories.search.SearchRepository
import com.dorritor.circle.architecture.data.repositories.search.initial.InitialPageRepository
import com.dorritor.circle.architecture.data.repositories.tiplist.TipsListRepository
import com.dorritor.circle.architecture.data.repositories.tipsdetail.TipsDetailRepository
import com.dorritor.circle.architecture.data.repositories.user.profile.info.UserProfileRepository
import com.dorritor.circle.architecture.domain.usecases.comment.CommentDeleteUseCase
import com.dorritor.circle.architecture.domain.usecases.comment.CommentPostUseCase
import com.dorritor.circle.architecture.domain.usecases.comment.CommentUnDeleteUseCase
import com.dorritor.circle.architecture.domain.usecases.comment.GetCommentUseCase
import com.dorritor.circle.architecture.domain.usecases.comment.GetMentionHashtagUseCase
import com.dorritor.circle.architecture.domain.usecases.comment.GetMentionUserUseCase
import com.dorritor.circle.architecture.domain.usecases.comment.GetReplyUseCase
import com.dorritor.circle.architecture.domain.usecases.comment.GetUserIdFromUserNameUseCase
import com.dorritor.circle.architecture.domain.usecases.discover.GetDiscoverHashTagsUseCase
import com.dorritor.circle.architecture.domain.usecases.discover.GetDiscoverOutfitsUseCase
import com.dorritor.circle.architecture.domain.usecases.discover.GetDiscoverUsersUseCase
import com.dorritor.circle.architecture.domain.usecases.explore.GetExploreFilterOutfitListUbtConditionUseCase
import com.dorritor.circle.architecture.domain.usecases.explore.GetExploreOutfitImagesUseCase
import com.dorritor.circle.architecture.domain.usecases.explore.GetItemsByProductIdUseCase
import com.dorritor.circle.architecture.domain.usecases.explore.GetPickUpItemsUseCase
import com.dorritor.circle.architecture.domain.usecases.explore.GetTrendyHashTagsUseCase
import com.dorritor.circle.architecture.domain.usecases.explore.GetVideoCollectionsUseCase
import com.dorritor.circle.architecture.domain.usecases.explore.item.DeleteItemDetailStarCountDownUseCase
import com.dorritor.circle.architecture.domain.usecases.explore.item.GetAllItemDetailUseCase
import com.dorritor.circle.architecture.domain.usecases.explore.item.GetFirstPinFlagUseCase
import com.dorritor.circle.architecture.domain.usecases.explore.item.GetItemDetailSimilarOutfitsUseCase
import com.dorritor.circle.architecture.domain.usecases.explore.item.PostItemDetailStarCountUpUseCase
import com.dorritor.circle.architecture.domain.usecases.explore.item.PutFirstPinFlagUseCase
import com.dorritor.circle.architecture.domain.usecases.feed.DeleteFeedRemoveStarUseCase
import com.dorritor.circle.architecture.domain.usecases.feed.GetFeedItemTagUseCase
import com.dorritor.circle.architecture.domain.usecases.feed.GetFeedLanguageOfAppUseCase
import com.dorritor.circle.architecture.domain.usecases.feed.GetFeedListUseCase
import com.dorritor.circle.architecture.domain.usecases.feed.GetFeedUserIdUseCase
import com.dorritor.circle.architecture.domain.usecases.feed.GetFollowingFilterOutfitListUbtConditionUserCase
import com.dorritor.circle.architecture.domain.usecases.feed.PutFeedUnDeleteOutfitUseCase
import com.dorritor.circle.architecture.domain.usecases.follow.IncreaseFollowUseCase
import com.dorritor.circle.architecture.domain.usecases.follow.PostFollowUseCase
import com.dorritor.circle.architecture.domain.usecases.item.DeleteMyClosetUseCase
import com.dorritor.circle.architecture.domain.usecases.item.EditItemUseCase
import com.dorritor.circle.architecture.domain.usecases.item.GetMatchItOutfitsUseCase
import com.dorritor.circle.architecture.domain.usecases.item.GetMyClosetMatchItOutfitsUseCase
import com.dorritor.circle.architecture.domain.usecases.item.MatchItOutfit2OutfitModelUseCase
import com.dorritor.circle.architecture.domain.usecases.ootd.GetWeathersUseCase
import com.dorritor.circle.architecture.domain.usecases.outfit.DeleteOutfitUseCase
import com.dorritor.circle.architecture.domain.usecases.outfit.GetColorPaletteUseCase
import com.dorritor.circle.architecture.domain.usecases.outfit.GetFilterOutfitsCountUseCase
import com.dorritor.circle.architecture.domain.usecases.outfit.GetOutfitStarUsersResponseUseCase
import com.dorritor.circle.architecture.domain.usecases.outfit.GetS2SCategoriesUseCase
import com.dorritor.circle.architecture.domain.usecases.outfit.IncreaseStarUseCase
import com.dorritor.circle.architecture.domain.usecases.outfit.PostOutfitStarUseCase
import com.dorritor.circle.architecture.domain.usecases.preference.GetOutfitFilterGendersPrefUseCase
import com.dorritor.circle.architecture.domain.usecases.preference.IsUserLoginUseCase
import com.dorritor.circle.architecture.domain.usecases.preference.SaveOutfitFilterGendersPrefUseCase
import com.dorritor.circle.architecture.domain.usecases.preference.SaveOutfitFilterRecencyPrefUseCase
import com.dorritor.circle.architecture.domain.usecases.recommend.GetRecommendUserUseCase
import com.dorritor.circle.architecture.domain.usecases.search.UnDeleteOutFitUseCase
import com.dorritor.circle.architecture.domain.usecases.tipslist.GetTipsListUseCase
import com.dorritor.circle.architecture.domain.usecases.user.GetIsCurrentAnonymousUser
import com.dorritor.circle.architecture.domain.usecases.user.profile.info.FollowUseCase
import com.dorritor.circle.architecture.domain.usecases.user.profile.info.GetUserInfoUseCase
import com.dorritor.circle.architecture.domain.usecases.user.profile.info.UnDeleteOutfitUseCase
import com.dorritor.circle.architecture.domain.usecases.user.profile.info.UnFollowUseCase
import com.dorritor.circle.architecture.ui.comment.CommentFragment
import com.dorritor.circle.architecture.ui.comment.CommentViewModel
import com.dorritor.circle.architecture.ui.discover.DiscoverFragment
import com.dorritor.circle.architecture.ui.discover.DiscoverViewModel
import com.dorritor.circle.architecture.ui.discover.hashtag.DiscoverHashTagFragment
import com.dorritor.circle.architecture.ui.discover.hashtag.DiscoverHashViewModel
import com.dorritor.circle.architecture.ui.discover.item.DiscoverItemFragment
import com.dorritor.circle.architecture.ui.discover.outfit.DiscoverOutfitFragment
import com.dorritor.circle.architecture.ui.discover.user.DiscoverUserFragment
import com.dorritor.circle.architecture.ui.explore.ExploreGalroLioFragment
import com.dorritor.circle.architecture.ui.explore.ExploreGalroLioViewModel
import com.dorritor.circle.architecture.ui.explore.ExploreViewModel
import com.dorritor.circle.architecture.ui.explore.GalroLioPagerFragment
import com.dorritor.circle.architecture.ui.explore.GalroLioPagerViewModel
import com.dorritor.circle.architecture.ui.explore.filter.ExploreFilterDialogFragment
import com.dorritor.circle.architecture.ui.explore.filter.ExploreFilterViewModel
import com.dorritor.circle.architecture.ui.explore.foryou.ForYouFragment
import com.dorritor.circle.architecture.ui.explore.foryou.ForYouViewModel
import com.dorritor.circle.architecture.ui.explore.item.ItemDetailFragment
import com.dorritor.circle.architecture.ui.explore.item.comment.ItemCommentFragment
import com.dorritor.circle.architecture.ui.explore.item.comment.detail.ItemCommentDetailFragment
import com.dorritor.circle.architecture.ui.explore.video.GetCollectionOutfitsUseCase
import com.dorritor.circle.architecture.ui.explore.video.VideoDetailFragment
import com.dorritor.circle.architecture.ui.explore.video.VideoDetailItemTabFragment
import com.dorritor.circle.architecture.ui.explore.video.VideoDetailItemViewModel
import com.dorritor.circle.architecture.ui.explore.video.VideoDetailOutfitTabFragment
import com.dorritor.circle.architecture.ui.explore.video.VideoDetailOutfitViewModel
import com.dorritor.circle.architecture.ui.explore.video.VideoDetailTabContainerFragment
import com.dorritor.circle.architecture.ui.explore.video.VideoDetailTabContainerViewModel
import com.dorritor.circle.architecture.ui.explore.video.VideoDetailViewModel
import com.dorritor.circle.architecture.ui.explore.video.VideoListFragment
import com.dorritor.circle.architecture.ui.explore.video.VideoListViewModel
import com.dorritor.circle.architecture.ui.following.HomeFollowingFragment
import com.dorritor.circle.architecture.ui.following.HomeFollowingViewModel
import com.dorritor.circle.architecture.ui.hashtag.trendy.TrendyHashTagViewModel
import com.dorritor.circle.architecture.ui.hashtag.trendy.TrendyHashTagsFragment
import com.dorritor.circle.architecture.ui.match.ColorPickerBottomDialogFragment
import com.dorritor.circle.architecture.ui.match.MatchItFragment
import com.dorritor.circle.architecture.ui.match.MatchItViewModel
import com.dorritor.circle.architecture.ui.match.edit.EditItemFragment
import com.dorritor.circle.architecture.ui.match.edit.EditItemViewModel
import com.dorritor.circle.architecture.ui.match.edit.EditMyClosetContainerFragment
import com.dorritor.circle.architecture.ui.ootd.OotdHomeFragment
import com.dorritor.circle.architecture.ui.ootd.changelocation.ChangeLocationFragment
import com.dorritor.circle.architecture.ui.ootd.today.TodayFragment
import com.dorritor.circle.architecture.ui.ootd.tomorrow.TomorrowFragment
import com.dorritor.circle.architecture.ui.recommenduser.GenderOptionDiaLogFragment
import com.dorritor.circle.architecture.ui.recommenduser.RecommendOptionViewModel
import com.dorritor.circle.architecture.ui.recommenduser.RecommendUserFragment
import com.dorritor.circle.architecture.ui.recommenduser.RegionOptionDiaLogFragment
import com.dorritor.circle.architecture.ui.tips.list.TipsListFragment
import com.dorritor.circle.architecture.ui.tips.tipsdetail.TipsDetailFragment
import com.dorritor.circle.architecture.ui.tips.tipsdetail.TipsDetailViewModel
import com.dorritor.circle.architecture.ui.tips.tipsdetail.option.TipsOptionFragment
import com.dorritor.circle.architecture.widget.foryou.OptionDialogFragment
import com.dorritor.circle.architecture.widget.foryou.OptionViewModel
import com.dorritor.circle.architecture.widget.hashtagcard.HashTagViewModelDelegateImpl
import com.dorritor.circle.architecture.widget.outfitcard.OutfitCardViewModelDelegateImpl
import com.dorritor.circle.architecture.widget.postcomment.SuggestUserDelegateImpl
import com.dorritor.circle.architecture.widget.tipscard.TipsCardViewModelDelegateImpl
import com.dorritor.circle.architecture.widget.usercard.UserCardViewModelDelegateImpl
import com.dorritor.circle.architecture.widget.verticalItemcard.VerticalItemCardViewModelDelegateImpl
import com.dorritor.circle.ui.explore.detail.likes.LikesFragment
import com.dorritor.circle.ui.explore.detail.likes.LikesViewModel
import com.dorritor.circle.ui.explore.popular.ExploreHomeFragment
import explore.pickup.PickUpItemsViewModel
import itemdetail.ItemDetailViewModel
import kotlinx.coroutines.Dispatchers

/** The entries of the home feeds, outfit and item details, comments, videos, discover, OOTD, tips, match it and recommendations (MainActivity). */

/** View models of these screens, made by MainActivity's factory. */
internal fun MainActvityInjector.homeViewModels(): Array<ViewModelCreator> = arrayOf(
    ProfileViewModel::class.java to {
        // The current-profile use case gets the API service twice: once wrapped in the profile API
        // and once in the measurement repository, which also reads preferenceStorage. Arguments
        // are positional, so their order must match ProfileViewModel's constructor.
        ProfileViewModel(
            app.usecase.GetCurrentUserProfileUseCase(
                app.user.UserProfileApi(apiService.get()),
                measurement.MeasurementRepositoryImpl(apiService.get(), preferenceStorage.get()),
                preferenceStorage.get()
            ),
            GetIsCurrentAnonymousUser(preferenceStorage.get()),
            notification.settings.NotificationSettingUpdateUseCase(utilityRepository.get()),
            com.dorritor.circle.architecture.domain.usecases.user.PushDeviceTokenUseCase(userRepository.get(), preferenceStorage.get()),
            remoteConfigDataManager.get(),
            GetColorPaletteUseCase(outfitRepository()),
            preferenceStorage.get(),
            userDataSyncDelegate.get()
        )
    },
    ForYouViewModel::class.java to {
        // Takes seventeen arguments. Several use cases build their own ExploreRepository,
        // RecommendRepository or TipsListRepository here instead of sharing one.
        // userCardDelegate() creates a delegate object for this view model alone.
        ForYouViewModel(
            notification.settings.KrNotificationSettingUpdateUseCase(utilityRepository.get()),
            app.explore.GetUtilityUseCase(utilityRepository.get()),
            GetTrendyHashTagsUseCase(ExploreRepository(apiService.get()), preferenceStorage.get()),
            GetExploreOutfitImagesUseCase(preferenceStorage.get(), outfitRepository()),
            UnDeleteOutfitUseCase(userProfileRepository()),
            SaveOutfitFilterRecencyPrefUseCase(preferenceStorage.get()),
            GetExploreFilterOutfitListUbtConditionUseCase(preferenceStorage.get()),
            analyticsHelper.get(),
            GetRecommendUserUseCase(RecommendRepository(apiService.get())),
            preferenceStorage.get(),
            outfitCardDelegate(),
            deleteOutfitDataSyncDelegate.get(),
            userCardDelegate(),
            exploreSyncDelegate.get(),
            TipsCardViewModelDelegateImpl(tipsDataSyncDelegate.get()),
            GetOutfitFilterGendersPrefUseCase(preferenceStorage.get()),
            GetTipsListUseCase(TipsListRepository(apiService.get()))
        )
    },
    ExploreViewModel::class.java to {
        // The weather use case takes the API service directly rather than a repository. The
        // ootdSyncDelegate provider also feeds the OotdViewModel entry below.
        ExploreViewModel(
            GetWeathersUseCase(apiService.get()),
            preferenceStorage.get(),
            ootdSyncDelegate.get(),
            GetOutfitFilterGendersPrefUseCase(preferenceStorage.get())
        )
    },
    OptionViewModel::class.java to {
        // Uses the app.preference.usecase gender and recency use cases, where
        // ExploreFilterViewModel uses the architecture-package ones; both kinds wrap the same
        // preferenceStorage provider.
        OptionViewModel(
            exploreSyncDelegate.get(),
            app.preference.usecase.GetOutfitGenders(preferenceStorage.get()),
            app.preference.usecase.SaveOutfitGenders(preferenceStorage.get()),
            app.preference.usecase.SaveRecency(preferenceStorage.get()),
            app.preference.usecase.GetPreferenceFlag(preferenceStorage.get()),
            analyticsHelper.get()
        )
    },
    ExploreFilterViewModel::class.java to {
        // The count use case gets its own OutfitRepository from outfitRepository(), separate from
        // any other entry's.
        ExploreFilterViewModel(
            GetOutfitFilterGendersPrefUseCase(preferenceStorage.get()),
            SaveOutfitFilterGendersPrefUseCase(preferenceStorage.get()),
            GetFilterOutfitsCountUseCase(outfitRepository(), preferenceStorage.get()),
            preferenceStorage.get(),
            remoteConfigDataManager.get()
        )
    },
    HomeFollowingViewModel::class.java to {
        // Made once and passed to the four feed use cases, so within this view model they all work
        // on the same repository object.
        val feedRepository = DefaultFeedRepository(apiService.get())
        // Takes four sync delegates (delete-outfit, outfit, user and explore) besides the feed use
        // cases. Starring goes through an OutfitRepository rather than the feed repository.
        HomeFollowingViewModel(
            GetFeedListUseCase(feedRepository),
            GetFeedItemTagUseCase(feedRepository),
            PostOutfitStarUseCase(outfitRepository()),
            DeleteFeedRemoveStarUseCase(feedRepository),
            PutFeedUnDeleteOutfitUseCase(feedRepository),
            analyticsHelper.get(),
            GetFollowingFilterOutfitListUbtConditionUserCase(preferenceStorage.get()),
            GetFeedUserIdUseCase(preferenceStorage.get()),
            GetFeedLanguageOfAppUseCase(preferenceStorage.get()),
            preferenceStorage.get(),
            deleteOutfitDataSyncDelegate.get(),
            outfitDataSyncDelegate.get(),
            userDataSyncDelegate.get(),
            exploreSyncDelegate.get(),
            GetRecommendUserUseCase(RecommendRepository(apiService.get())),
            userCardDelegate()
        )
    },
    TrendyHashTagViewModel::class.java to {
        // Reads the genders through the app.preference.usecase variant, as OptionViewModel does.
        TrendyHashTagViewModel(
            GetTrendyHashTagsUseCase(ExploreRepository(apiService.get()), preferenceStorage.get()),
            GetIsCurrentAnonymousUser(preferenceStorage.get()),
            app.preference.usecase.GetOutfitGenders(preferenceStorage.get()),
            analyticsHelper.get()
        )
    },
    VideoListViewModel::class.java to {
        // The collections use case runs on Dispatchers.IO and reads localStore; the view model
        // gets localStore directly as well.
        VideoListViewModel(
            GetVideoCollectionsUseCase(Dispatchers.IO, ExploreRepository(apiService.get()), localStore.get()),
            localStore.get()
        )
    },
    VideoDetailViewModel::class.java to {
        // Each video entry builds its own ExploreRepository, so the video screens share no
        // repository object.
        VideoDetailViewModel(GetCollectionOutfitsUseCase(Dispatchers.IO, ExploreRepository(apiService.get())))
    },
    VideoDetailTabContainerViewModel::class.java to { VideoDetailTabContainerViewModel() },
    VideoDetailItemViewModel::class.java to {
        // Looks up items by product id on Dispatchers.IO over a new ExploreRepository.
        VideoDetailItemViewModel(GetItemsByProductIdUseCase(Dispatchers.IO, ExploreRepository(apiService.get())))
    },
    VideoDetailOutfitViewModel::class.java to { VideoDetailOutfitViewModel() },
    CommentViewModel::class.java to {
        // Shared by all seven comment use cases of this view model: fetch, reply, hashtag mention,
        // post, delete, undelete and user-id lookup.
        val commentRepository = CommentRepository(apiService.get())
        // Passed only to the comment and reply use cases.
        val initialPageRepository = InitialPageRepository(apiService.get())
        // Mention suggestions go through userRepository rather than the comment repository, and
        // the user info use case through a UserProfileRepository.
        CommentViewModel(
            GetCommentUseCase(commentRepository, initialPageRepository),
            GetReplyUseCase(commentRepository, initialPageRepository),
            GetMentionHashtagUseCase(commentRepository),
            CommentPostUseCase(commentRepository),
            CommentDeleteUseCase(commentRepository),
            CommentUnDeleteUseCase(commentRepository),
            GetUserIdFromUserNameUseCase(commentRepository),
            app.preference.usecase.GetPreferenceCount(preferenceStorage.get()),
            preferenceStorage.get(),
            GetUserInfoUseCase(userProfileRepository()),
            outfitDataSyncDelegate.get(),
            SuggestUserDelegateImpl(GetMentionUserUseCase(userRepository.get()))
        )
    },
    ItemDetailViewModel::class.java to {
        // Backs the four item-detail use cases: all details, star count down, similar outfits and
        // star count up.
        val itemDetailRepository = DefaultItemDetailRepository(apiService.get())
        // Outfit delete and undelete use separate repositories, an OutfitRepository and a
        // SearchRepository, not the item detail one.
        ItemDetailViewModel(
            GetAllItemDetailUseCase(itemDetailRepository),
            DeleteItemDetailStarCountDownUseCase(itemDetailRepository),
            DeleteOutfitUseCase(outfitRepository()),
            GetItemDetailSimilarOutfitsUseCase(itemDetailRepository),
            PostItemDetailStarCountUpUseCase(itemDetailRepository),
            app.usecase.GetIsCurrentAnonymousUserUseCase(preferenceStorage.get()),
            analyticsHelper.get(),
            outfitCardDelegate(),
            itemDataSyncDelegate.get(),
            PutFirstPinFlagUseCase(preferenceStorage.get()),
            GetFirstPinFlagUseCase(preferenceStorage.get()),
            preferenceStorage.get(),
            com.dorritor.circle.architecture.domain.usecases.explore.item.GetUserIdUseCase(preferenceStorage.get()),
            deleteOutfitDataSyncDelegate.get(),
            appsFlyer.get(),
            UnDeleteOutFitUseCase(SearchRepository(apiService.get()))
        )
    },
    com.dorritor.circle.architecture.ui.explore.item.comment.ItemCommentViewModel::class.java to {
        // The explore comment repository shares its simple name with the imported
        // CommentRepository, so it is written out in full. One instance serves the list use case,
        // the like delegate and the delete use case.
        val itemCommentRepository = com.dorritor.circle.architecture.data.repositories.explore.comment.CommentRepository(apiService.get())
        com.dorritor.circle.architecture.ui.explore.item.comment.ItemCommentViewModel(
            com.dorritor.circle.architecture.domain.usecases.explore.item.comment.GetCommentListUseCase(itemCommentRepository),
            preferenceStorage.get(),
            commentLikeDelegate(itemCommentRepository),
            com.dorritor.circle.architecture.domain.usecases.explore.item.comment.DeleteItemCommentUseCase(itemCommentRepository),
            postItemCommentDelegate()
        )
    },
    com.dorritor.circle.architecture.ui.explore.item.comment.detail.ItemCommentDetailViewModel::class.java to {
        // Wired like ItemCommentViewModel, with the detail-list use case in place of the list one.
        val itemCommentRepository = com.dorritor.circle.architecture.data.repositories.explore.comment.CommentRepository(apiService.get())
        com.dorritor.circle.architecture.ui.explore.item.comment.detail.ItemCommentDetailViewModel(
            com.dorritor.circle.architecture.domain.usecases.explore.item.comment.GetCommentDetailListUseCase(itemCommentRepository),
            preferenceStorage.get(),
            commentLikeDelegate(itemCommentRepository),
            com.dorritor.circle.architecture.domain.usecases.explore.item.comment.DeleteItemCommentUseCase(itemCommentRepository),
            postItemCommentDelegate()
        )
    },
    ExploreGalroLioViewModel::class.java to {
        // outfitRepository() is called three times, so the view model and its two use cases each
        // hold a different repository object.
        ExploreGalroLioViewModel(outfitRepository(), PostOutfitStarUseCase(outfitRepository()), DeleteOutfitUseCase(outfitRepository()), preferenceStorage.get(), deleteOutfitDataSyncDelegate.get())
    },
    GalroLioPagerViewModel::class.java to { GalroLioPagerViewModel(preferenceStorage.get()) },
    LikesViewModel::class.java to {
        // Follow and unfollow each get their own UserProfileRepository; star users come through an
        // OutfitRepository.
        LikesViewModel(
            GetOutfitStarUsersResponseUseCase(outfitRepository()),
            GetIsCurrentAnonymousUser(preferenceStorage.get()),
            FollowUseCase(userProfileRepository()),
            UnFollowUseCase(userProfileRepository()),
            userDataSyncDelegate.get()
        )
    },
    MatchItViewModel::class.java to {
        // Shared by three MatchIt use cases: match-it outfits, closet delete and closet match-it
        // outfits.
        val itemRepository = ItemRepository(apiService.get())
        // The S2S category and colour palette use cases each get a separate OutfitRepository, and
        // the model conversion use case takes userRepository, a third one and preferenceStorage.
        MatchItViewModel(
            GetMatchItOutfitsUseCase(itemRepository),
            DeleteMyClosetUseCase(itemRepository),
            GetMyClosetMatchItOutfitsUseCase(itemRepository),
            MatchItOutfit2OutfitModelUseCase(userRepository.get(), outfitRepository(), preferenceStorage.get()),
            GetS2SCategoriesUseCase(outfitRepository()),
            GetColorPaletteUseCase(outfitRepository()),
            preferenceStorage.get(),
            outfitCardDelegate(),
            analyticsHelper.get(),
            UnDeleteOutfitUseCase(userProfileRepository()),
            deleteOutfitDataSyncDelegate.get(),
            itemDataSyncDelegate.get()
        )
    },
    EditItemViewModel::class.java to {
        // Shares the itemDataSyncDelegate provider with the ItemDetail and MatchIt entries.
        EditItemViewModel(EditItemUseCase(ItemRepository(apiService.get())), itemDataSyncDelegate.get())
    },
    RecommendUserViewModel::class.java to {
        // Gets its own RecommendRepository and a user card delegate made just for it.
        RecommendUserViewModel(GetRecommendUserUseCase(RecommendRepository(apiService.get())), userCardDelegate(), preferenceStorage.get())
    },
    RecommendOptionViewModel::class.java to { RecommendOptionViewModel() },
    DiscoverViewModel::class.java to {
        // Takes the item list use case from app.explore over utilityRepository, together with the
        // remote config manager.
        DiscoverViewModel(
            app.explore.GetItemListUseCase(utilityRepository.get()),
            app.preference.usecase.GetOutfitGenders(preferenceStorage.get()),
            preferenceStorage.get(),
            userCardDelegate(),
            exploreSyncDelegate.get(),
            remoteConfigDataManager.get()
        )
    },
    DiscoverUsersViewModel::class.java to {
        // Each discover list entry builds its own DiscoverRepository and runs its use case on
        // Dispatchers.IO.
        DiscoverUsersViewModel(GetDiscoverUsersUseCase(Dispatchers.IO, DiscoverRepository(apiService.get())), preferenceStorage.get(), userCardDelegate())
    },
    DiscoverOutfitsViewModel::class.java to {
        // Same pattern as the users entry, with the outfit card delegate in place of the user card
        // one.
        DiscoverOutfitsViewModel(GetDiscoverOutfitsUseCase(Dispatchers.IO, DiscoverRepository(apiService.get())), preferenceStorage.get(), outfitCardDelegate())
    },
    DiscoverHashViewModel::class.java to {
        // The hashtag delegate takes no arguments and is created anew on each run.
        DiscoverHashViewModel(
            GetDiscoverHashTagsUseCase(Dispatchers.IO, DiscoverRepository(apiService.get())),
            preferenceStorage.get(),
            HashTagViewModelDelegateImpl()
        )
    },
    PickUpItemsViewModel::class.java to {
        // Pick-up items run on Dispatchers.IO over a new ItemRepository, filtered by the stored
        // gender preference.
        PickUpItemsViewModel(
            GetPickUpItemsUseCase(Dispatchers.IO, ItemRepository(apiService.get())),
            preferenceStorage.get(),
            VerticalItemCardViewModelDelegateImpl(),
            GetOutfitFilterGendersPrefUseCase(preferenceStorage.get())
        )
    },
    TipsListViewModel::class.java to {
        // TipsCardManager wraps the tipsDataSyncDelegate provider, which ForYouViewModel's entry
        // wraps in TipsCardViewModelDelegateImpl instead.
        TipsListViewModel(
            GetTipsListUseCase(TipsListRepository(apiService.get())),
            preferenceStorage.get(),
            TipsCardManager(tipsDataSyncDelegate.get()),
            deleteOutfitDataSyncDelegate.get()
        )
    },
    com.dorritor.circle.architecture.ui.ootd.OotdViewModel::class.java to {
        // One location service object is made here and shared by the current-location and
        // location-setting use cases.
        val locationService = com.dorritor.circle.architecture.data.repositories.post.GoogleLocationServiceImp(context.get())
        // Shares the ootdSyncDelegate provider with ExploreViewModel.
        com.dorritor.circle.architecture.ui.ootd.OotdViewModel(
            com.dorritor.circle.architecture.domain.usecases.post.GetCurrentLocationUseCase(locationService),
            com.dorritor.circle.architecture.domain.usecases.post.GetLocationSettingUseCase(locationService),
            preferenceStorage.get(),
            ootdSyncDelegate.get()
        )
    },
    app.dallanex.OotdDetailViewModel::class.java to {
        // Three layers built in one expression: a loader on the API service, a use case over the
        // loader, and the view model over the use case.
        app.dallanex.OotdDetailViewModel(app.brariza.OotdDetailUseCase(app.talbedex.OotdDataLoader(apiService.get())))
    },
    com.dorritor.circle.architecture.ui.ootd.changelocation.ChangeLocationViewModel::class.java to {
        // Builds its own location service rather than sharing OotdViewModel's. The context
        // provider must return the MainApplication, because the cast throws ClassCastException on
        // any other context.
        com.dorritor.circle.architecture.ui.ootd.changelocation.ChangeLocationViewModel(
            com.dorritor.circle.architecture.domain.usecases.user.profile.location.EditLocationUsecase(
                com.dorritor.circle.architecture.data.repositories.user.profile.edit.DefaultEditLocationRepository(
                    apiService.get(), context.get() as com.dorritor.circle.architecture.MainApplication
                )
            ),
            com.dorritor.circle.architecture.domain.usecases.post.GetCurrentLocationUseCase(
                com.dorritor.circle.architecture.data.repositories.post.GoogleLocationServiceImp(context.get())
            ),
            com.dorritor.circle.architecture.domain.usecases.post.GetSuggestLocationListUseCase(
                com.dorritor.circle.architecture.domain.usecases.post.PostRepository(apiService.get())
            )
        )
    },
    TipsDetailViewModel::class.java to {
        // Takes four repositories and preferenceStorage directly, with no use cases in between.
        TipsDetailViewModel(
            TipsDetailRepository(apiService.get()),
            userProfileRepository(),
            outfitRepository(),
            CommentRepository(apiService.get()),
            preferenceStorage.get()
        )
    }
)

/** Injections of these screens' fragments, hosted by MainActivity. */
internal fun MainActvityInjector.homeFragments(graph: ActivityGraph): Array<Injection> {
    // Read once, so every lambda below sets the same factory object on its fragment.
    val factory = graph.factory
    // Each lambda gets the fragment typed as its own class. It either runs injectFragment with the
    // graph or only sets androidInjector to graph.fragments, then sets the factory under the name
    // that fragment declares (viewModelFactory, factory or vpm), plus any extra fields.
    // ExploreHomeFragment gets no factory here.
    return arrayOf(
        ForYouFragment::class.java to { f: ForYouFragment -> injectFragment(f, graph); f.viewModelFactory = factory },
        OptionDialogFragment::class.java to { f: OptionDialogFragment -> f.androidInjector = graph.fragments; f.viewModelFactory = factory },
        ExploreFilterDialogFragment::class.java to { f: ExploreFilterDialogFragment -> f.androidInjector = graph.fragments; f.viewModelFactory = factory },
        ExploreHomeFragment::class.java to { f: ExploreHomeFragment -> injectFragment(f, graph) },
        TrendyHashTagsFragment::class.java to { f: TrendyHashTagsFragment -> injectFragment(f, graph); f.viewModelFactory = factory },
        VideoListFragment::class.java to { f: VideoListFragment -> injectFragment(f, graph); f.viewModelFactory = factory; f.videoService = localStore.get() },
        VideoDetailFragment::class.java to { f: VideoDetailFragment -> injectFragment(f, graph); f.viewModelFactory = factory },
        VideoDetailTabContainerFragment::class.java to { f: VideoDetailTabContainerFragment -> f.androidInjector = graph.fragments; f.viewModelFactory = factory },
        VideoDetailItemTabFragment::class.java to { f: VideoDetailItemTabFragment -> injectFragment(f, graph); f.viewModelFactory = factory },
        VideoDetailOutfitTabFragment::class.java to { f: VideoDetailOutfitTabFragment -> injectFragment(f, graph); f.viewModelFactory = factory },
        HomeFollowingFragment::class.java to { f: HomeFollowingFragment -> injectFragment(f, graph); f.factory = factory; f.preferenceStorage = preferenceStorage.get() },
        CommentFragment::class.java to { f: CommentFragment -> injectFragment(f, graph); f.vpm = factory },
        ItemDetailFragment::class.java to { f: ItemDetailFragment -> injectFragment(f, graph); f.viewModelFactory = factory; f.videoService = localStore.get() },
        ItemCommentFragment::class.java to { f: ItemCommentFragment -> injectFragment(f, graph); f.vpm = factory },
        ItemCommentDetailFragment::class.java to { f: ItemCommentDetailFragment -> injectFragment(f, graph); f.vpm = factory },
        ExploreGalroLioFragment::class.java to { f: ExploreGalroLioFragment -> injectFragment(f, graph); f.viewModelFactory = factory; f.videoService = videoService.get() },
        GalroLioPagerFragment::class.java to { f: GalroLioPagerFragment -> injectFragment(f, graph); f.viewModelFactory = factory },
        LikesFragment::class.java to { f: LikesFragment -> injectFragment(f, graph); f.viewModelFactory = factory },
        MatchItFragment::class.java to { f: MatchItFragment -> injectFragment(f, graph); f.viewModelFactory = factory },
        EditItemFragment::class.java to { f: EditItemFragment -> injectFragment(f, graph); f.viewModelFactory = factory },
        EditMyClosetContainerFragment::class.java to { f: EditMyClosetContainerFragment -> injectFragment(f, graph); f.viewModelFactory = factory },
        ColorPickerBottomDialogFragment::class.java to { f: ColorPickerBottomDialogFragment ->
            f.androidInjector = graph.fragments; f.analyticsHelper = analyticsHelper.get(); f.viewModelFactory = factory
        },
        GenderOptionDiaLogFragment::class.java to { f: GenderOptionDiaLogFragment -> f.androidInjector = graph.fragments; f.viewModelFactory = factory },
        RegionOptionDiaLogFragment::class.java to { f: RegionOptionDiaLogFragment ->
            f.androidInjector = graph.fragments; f.analyticsHelper = analyticsHelper.get(); f.viewModelFactory = factory
        },
        RecommendUserFragment::class.java to { f: RecommendUserFragment -> injectFragment(f, graph); f.vpm = factory },
        DiscoverFragment::class.java to { f: DiscoverFragment -> injectFragment(f, graph); f.vpm = factory; f.otPublishersHeadlessSDK = otPublishersSdk.get() },
        DiscoverUserFragment::class.java to { f: DiscoverUserFragment -> injectFragment(f, graph); f.vpm = factory },
        DiscoverHashTagFragment::class.java to { f: DiscoverHashTagFragment -> injectFragment(f, graph); f.vpm = factory },
        DiscoverItemFragment::class.java to { f: DiscoverItemFragment -> injectFragment(f, graph); f.vpm = factory },
        DiscoverOutfitFragment::class.java to { f: DiscoverOutfitFragment -> injectFragment(f, graph); f.vpm = factory },
        OotdHomeFragment::class.java to { f: OotdHomeFragment -> injectFragment(f, graph); f.viewModelFactory = factory; f.otPublishersHeadlessSDK = otPublishersSdk.get() },
        TodayFragment::class.java to { f: TodayFragment -> injectFragment(f, graph); f.viewModelFactory = factory },
        TomorrowFragment::class.java to { f: TomorrowFragment -> injectFragment(f, graph); f.viewModelFactory = factory },
        ChangeLocationFragment::class.java to { f: ChangeLocationFragment -> injectFragment(f, graph); f.vpm = factory; f.otPublishersHeadlessSDK = otPublishersSdk.get() },
        TipsListFragment::class.java to { f: TipsListFragment -> injectFragment(f, graph); f.vpm = factory },
        TipsDetailFragment::class.java to { f: TipsDetailFragment -> injectFragment(f, graph); f.vpm = factory },
        TipsOptionFragment::class.java to { f: TipsOptionFragment -> f.androidInjector = graph.fragments; f.viewModelFactory = factory }
    )
}

/**
 * Creates a new OutfitRepository on each call, so an entry that calls it several times hands each
 * consumer its own instance.
 */
private fun MainActvityInjector.outfitRepository() = OutfitRepository(apiService.get())

/**
 * Creates a new UserProfileRepository on each call, like outfitRepository; userCardDelegate alone
 * calls it twice.
 */
private fun MainActvityInjector.userProfileRepository() = UserProfileRepository(apiService.get())

/** A fresh user card delegate per view model, as ComponentDelegateModule provides it. */
private fun MainActvityInjector.userCardDelegate() = UserCardViewModelDelegateImpl(
    IncreaseFollowUseCase(userProfileRepository()),
    PostFollowUseCase(userProfileRepository()),
    userDataSyncDelegate.get(),
    IsUserLoginUseCase(preferenceStorage.get())
)

/** The item comment like delegate, as ComponentDelegateModule provides it. */
private fun MainActvityInjector.commentLikeDelegate(
    repository: com.dorritor.circle.architecture.data.repositories.explore.comment.CommentRepository
) = com.dorritor.circle.architecture.ui.explore.item.comment.CommentLikeDelegateImpl(
    com.dorritor.circle.architecture.domain.usecases.explore.item.comment.PostCommentLikeUseCase(repository),
    com.dorritor.circle.architecture.domain.usecases.explore.item.comment.DeleteCommentLikeUseCase(repository)
)

/** The item comment composer delegate with its mention suggestions, as ComponentDelegateModule provides it. */
private fun MainActvityInjector.postItemCommentDelegate() =
    com.dorritor.circle.architecture.widget.postcomment.PostItemCommentViewModelDelegateImpl(
        SuggestUserDelegateImpl(GetMentionUserUseCase(userRepository.get())),
        com.dorritor.circle.architecture.domain.usecases.item.PostItemCommentUseCase(
            Dispatchers.IO, app.comment.remote.CommentRemoteDataSource(apiService.get())
        ),
        userDataSyncDelegate.get()
    )
