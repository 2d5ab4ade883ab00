/*
 * Provides factory methods that build card and comment delegates from the use cases and sync
 * controllers they are given. Each method returns its delegate as an interface type, so callers
 * depend only on that interface. No method caches its result, so every call creates a new
 * instance, and the module itself keeps no state.
 */
package app.injection.usecases

import app.comment.CommentDelegate
import app.comment.PostCommentDelegate
import app.comment.SuggestUserDelegate
import app.comment.UserViewModel
import app.comment.usecase.FetchUsersUseCase
import app.comment.usecase2.CommentLikeUseCase
import app.comment.usecase2.CommentUnlikeUseCase
import app.comment3.CommentMedia
import app.di.factory.StarOutfitUseCase
import app.di.factory2.PostOutfitStarFlowUseCase
import app.follow2.FetchFollowStatusUseCase
import app.follow2.FollowUserUseCase
import com.dorritor.circle.architecture.widget.hashtagcard.HashTagViewModelDelegate
import com.dorritor.circle.architecture.widget.hashtagcard.HashTagViewModelDelegateImpl
import app.preference.usecase.GetLoggedInState
import com.dorritor.circle.architecture.widget.itemcard.ItemCardDelegate
import app.search.item.SearchItemPinManager
import app.tips2.TipsCardDelegate
import app.tips2.TipsCardManager
import app.viewmodel.ItemStateHolder
import app.viewmodel.PinController
import app.viewmodel.StateHolder
import app.viewmodel.TipsController
import app.viewmodel.TipsStarController
import app.viewmodel.UserProfileController
import com.dorritor.circle.architecture.domain.usecases.item.PostItemCommentUseCase
import com.dorritor.circle.architecture.ui.explore.item.comment.CommentLikeDelegateImpl
import ui.outfit.OutfitListener
import ui.outfit.VerticalItemCardViewModelImpl
import user.follow.FollowUserViewModel
import user.follow.UserCardDelegate

class OutfitDiModule {

    /**
     * The CommentUnlikeUseCase is handed on as postCommentLikeUseCase and the CommentLikeUseCase
     * as deleteLikeUseCase, matched by parameter name.
     */
    fun provideCommentLikeDelegate(
        postCommentLikeUseCase: CommentUnlikeUseCase,
        deleteLikeUseCase: CommentLikeUseCase
    ): CommentMedia {
        return CommentLikeDelegateImpl(
            postCommentLikeUseCase = postCommentLikeUseCase,
            deleteLikeUseCase = deleteLikeUseCase
        )
    }

    /**
     * Returns a new HashTagViewModelDelegateImpl built without arguments.
     */
    fun provideNoopDelegate(): HashTagViewModelDelegate {
        return HashTagViewModelDelegateImpl()
    }

    fun provideIncreaseStarDelegate(
        increaseStarUseCase: StarOutfitUseCase,
        isUserLoginUseCase: GetLoggedInState,
        itemDataSyncDelegate: PinController
    ): ItemCardDelegate {
        // The third argument is positional after two named ones, so it must stay in the
        // constructor's third slot.
        return SearchItemPinManager(
            increaseStarUseCase = increaseStarUseCase,
            isUserLoginUseCase = isUserLoginUseCase,
            itemDataSyncDelegate
        )
    }

    fun provideSuggestUserDelegate(
        postItemCommentUseCase: PostItemCommentUseCase,
        suggestUserDelegate: UserViewModel,
        userDataSyncDelegate: UserProfileController
    ): CommentDelegate {
        // Combines the mention-user delegate, the user sync controller and the comment-posting use
        // case into one PostCommentDelegate.
        return PostCommentDelegate(
            suggestUserDelegate = suggestUserDelegate,
            postItemCommentUseCase = postItemCommentUseCase,
            userDataSyncDelegate = userDataSyncDelegate,
        )
    }

    fun provideOutfitStarDelegate(
        increaseStarUseCase: PostOutfitStarFlowUseCase,
        isUserLoginUseCase: GetLoggedInState,
        outfitDataSyncViewModelDelegate: TipsController
    ): OutfitCardView {
        // The first argument is positional and must stay first. The TipsController passed here is
        // the source of the tipsEvent and tipsErrorEvent updates that the delegate applies to its
        // cards.
        return OutfitCardListDelegate(
            increaseStarUseCase,
            isUserLoginUseCase = isUserLoginUseCase,
            outfitDataSyncViewModelDelegate = outfitDataSyncViewModelDelegate,
        )
    }

    fun provideMentionUserDelegate(
        getMentionUserUseCase: FetchUsersUseCase
    ): UserViewModel {
        // Wraps the user-fetching use case in a SuggestUserDelegate.
        return SuggestUserDelegate(getMentionUserUseCase)
    }

    fun provideItemDataSyncDelegate(
        itemDataSyncDelegate: PinController
    ): StateHolder {
        // Wraps the pin sync controller in an ItemStateHolder.
        return ItemStateHolder(itemDataSyncDelegate)
    }

    fun provideFollowDelegate(
        increaseFollowUseCase: FetchFollowStatusUseCase,
        postFollowUseCase: FollowUserUseCase,
        userDataSyncDelegate: UserProfileController,
        userLoginUseCase: GetLoggedInState
    ): UserCardDelegate {
        // Hands the follow-status fetch use case over as increaseFollowUseCase and the login-state
        // use case over as isUserLoginUseCase.
        return FollowUserViewModel(
            increaseFollowUseCase = increaseFollowUseCase,
            postFollowUseCase = postFollowUseCase,
            userDataSyncDelegate = userDataSyncDelegate,
            isUserLoginUseCase = userLoginUseCase
        )
    }

    fun provideSuggestionDelegate() : OutfitListener {
        // Returns a new VerticalItemCardViewModelImpl built without dependencies.
        return VerticalItemCardViewModelImpl()
    }

    fun provideTipsDelegate(
        tipsDataSyncDelegate: TipsStarController
    ): TipsCardDelegate {
        // Wraps the tips star controller in a TipsCardManager.
        return TipsCardManager(tipsDataSyncDelegate)
    }

}
