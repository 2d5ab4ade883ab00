/*
 * Dagger module that builds the widget-level delegates that view models use for cards, comments
 * and closet sync, wiring each implementation to the use cases and data-sync delegates the graph
 * supplies. No provider here is scoped, so Dagger runs the method again for every injection and
 * each consumer gets its own delegate object. Shared state can live only in whatever the injected
 * sync delegates hold. The SuggestUserDelegate returned by provideSuggestUserDelegate is itself a
 * dependency of provideItemProductCommentViewModelDelegate.
 */
package com.dorritor.circle.architecture.widget.outfitcard

import com.dorritor.circle.architecture.data.share.ItemDataSyncDelegate
import com.dorritor.circle.architecture.data.share.OutfitDataSyncViewModelDelegate
import com.dorritor.circle.architecture.data.share.TipsDataSyncDelegate
import com.dorritor.circle.architecture.data.share.UpdateClosetSyncDelegate
import com.dorritor.circle.architecture.data.share.UpdateClosetSyncDelegateImpl
import com.dorritor.circle.architecture.data.share.UserDataSyncDelegate
import com.dorritor.circle.architecture.domain.usecases.comment.GetMentionUserUseCase
import com.dorritor.circle.architecture.domain.usecases.explore.item.comment.DeleteCommentLikeUseCase
import com.dorritor.circle.architecture.domain.usecases.explore.item.comment.PostCommentLikeUseCase
import com.dorritor.circle.architecture.domain.usecases.follow.IncreaseFollowUseCase
import com.dorritor.circle.architecture.domain.usecases.follow.PostFollowUseCase
import com.dorritor.circle.architecture.domain.usecases.item.PinItemUseCase
import com.dorritor.circle.architecture.domain.usecases.item.PostItemCommentUseCase
import com.dorritor.circle.architecture.domain.usecases.outfit.IncreaseStarUseCase
import com.dorritor.circle.architecture.domain.usecases.preference.IsUserLoginUseCase
import com.dorritor.circle.architecture.ui.explore.item.comment.CommentLikeDelegate
import com.dorritor.circle.architecture.ui.explore.item.comment.CommentLikeDelegateImpl
import com.dorritor.circle.architecture.widget.hashtagcard.HashTagViewModelDelegate
import com.dorritor.circle.architecture.widget.hashtagcard.HashTagViewModelDelegateImpl
import com.dorritor.circle.architecture.widget.itemcard.ItemCardDelegate
import com.dorritor.circle.architecture.widget.itemcard.ItemCardDelegateImpl
import com.dorritor.circle.architecture.widget.postcomment.PostItemCommentViewModelDelegate
import com.dorritor.circle.architecture.widget.postcomment.PostItemCommentViewModelDelegateImpl
import com.dorritor.circle.architecture.widget.postcomment.SuggestUserDelegate
import com.dorritor.circle.architecture.widget.postcomment.SuggestUserDelegateImpl
import com.dorritor.circle.architecture.widget.tipscard.TipsCardViewModelDelegate
import com.dorritor.circle.architecture.widget.tipscard.TipsCardViewModelDelegateImpl
import com.dorritor.circle.architecture.widget.usercard.UserCardViewModelDelegate
import com.dorritor.circle.architecture.widget.usercard.UserCardViewModelDelegateImpl
import com.dorritor.circle.architecture.widget.verticalItemcard.VerticalItemCardViewModelDelegate
import com.dorritor.circle.architecture.widget.verticalItemcard.VerticalItemCardViewModelDelegateImpl
import dagger.Module
import dagger.Provides

@Module
class ComponentDelegateModule {

    @Provides
    fun provideSuggestUserDelegate(getMentionUserUseCase: GetMentionUserUseCase): SuggestUserDelegate {
        return SuggestUserDelegateImpl(getMentionUserUseCase)
    }

    @Provides
    fun provideItemProductCommentViewModelDelegate(
        postItemCommentUseCase: PostItemCommentUseCase,
        suggestUserDelegate: SuggestUserDelegate,
        userDataSyncDelegate: UserDataSyncDelegate
    ): PostItemCommentViewModelDelegate {
        // The implementation takes suggestUserDelegate first and the use case second, which
        // differs from this method's parameter order; keep the constructor order when editing.
        return PostItemCommentViewModelDelegateImpl(
            suggestUserDelegate, postItemCommentUseCase, userDataSyncDelegate
        )
    }

    /**
     * Outfit cards get IncreaseStarUseCase together with the login check and the outfit sync
     * delegate, in that constructor order.
     */
    @Provides
    fun provideOutfitCardViewModelDelegate(
        increaseStarUseCase: IncreaseStarUseCase,
        isUserLoginUseCase: IsUserLoginUseCase,
        outfitDataSyncViewModelDelegate: OutfitDataSyncViewModelDelegate
    ): OutfitCardViewModelDelegate {
        return OutfitCardViewModelDelegateImpl(
            increaseStarUseCase, isUserLoginUseCase, outfitDataSyncViewModelDelegate
        )
    }

    /**
     * The parameter named increaseStarUseCase is a PinItemUseCase here. ItemCardDelegateImpl gets
     * it as its first argument, together with the login check and the item sync delegate.
     */
    @Provides
    fun provideItemCardDelegate(
        increaseStarUseCase: PinItemUseCase,
        isUserLoginUseCase: IsUserLoginUseCase,
        itemDataSyncDelegate: ItemDataSyncDelegate
    ): ItemCardDelegate {
        return ItemCardDelegateImpl(increaseStarUseCase, isUserLoginUseCase, itemDataSyncDelegate)
    }

    /**
     * Liking and unliking a comment go through separate use cases, one that posts and one that
     * deletes, and both are held by the one delegate.
     */
    @Provides
    fun provideCommentLikeDelegate(
        postCommentLikeUseCase: PostCommentLikeUseCase,
        deleteLikeUseCase: DeleteCommentLikeUseCase
    ): CommentLikeDelegate {
        return CommentLikeDelegateImpl(
            postCommentLikeUseCase, deleteLikeUseCase
        )
    }

    /**
     * Uses the same IsUserLoginUseCase binding as the outfit and item card delegates, but the
     * constructor takes it last here rather than second.
     */
    @Provides
    fun provideUserCardViewModelDelegate(
        increaseFollowUseCase: IncreaseFollowUseCase,
        postFollowUseCase: PostFollowUseCase,
        userDataSyncDelegate: UserDataSyncDelegate,
        userLoginUseCase: IsUserLoginUseCase
    ): UserCardViewModelDelegate {
        return UserCardViewModelDelegateImpl(
            increaseFollowUseCase, postFollowUseCase, userDataSyncDelegate, userLoginUseCase
        )
    }

    /**
     * The hashtag and vertical item card delegates need no dependencies, so these providers only
     * construct them.
     */
    @Provides
    fun provideHashTagCardDelegate(): HashTagViewModelDelegate {
        return HashTagViewModelDelegateImpl()
    }

    @Provides
    fun provideVerticalItemCardViewModelDelegate(): VerticalItemCardViewModelDelegate {
        return VerticalItemCardViewModelDelegateImpl()
    }

    /**
     * Receives the same ItemDataSyncDelegate binding as provideItemCardDelegate. Whether closet
     * updates and item cards share one object depends on how that binding is scoped.
     */
    @Provides
    fun provideUpdateClosetDelegate(itemDataSyncDelegate: ItemDataSyncDelegate): UpdateClosetSyncDelegate {
        return UpdateClosetSyncDelegateImpl(itemDataSyncDelegate)
    }

    @Provides
    fun providesTipsCardViewModelDelegate(tipsDataSyncDelegate: TipsDataSyncDelegate): TipsCardViewModelDelegate {
        return TipsCardViewModelDelegateImpl(tipsDataSyncDelegate)
    }
}
