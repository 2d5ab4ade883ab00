/*
 * Declares what a comment screen's view model must offer. It covers loading comments as an initial
 * page, around a focused comment, or as more pages, and posting text or stamp comments. It also
 * covers deleting and restoring comments, expanding or hiding replies, and searching hashtags or
 * mentions. One-shot requests return RxJava Single values, while progress, errors and search
 * results arrive through long-lived streams.
 */
package com.dorritor.circle.ui.comment

import com.dorritor.circle.data.model.Comment
import com.dorritor.circle.data.model.CustomError
import com.dorritor.circle.data.model.DeleteCommentResult
import com.dorritor.circle.data.model.DetectComment
import com.dorritor.circle.data.model.ErrorSearch
import com.dorritor.circle.data.model.Hashtag
import com.dorritor.circle.data.model.User
import com.dorritor.circle.data.source.remote.response.CommentResponse
import com.dorritor.circle.data.source.remote.response.UserIdResponse
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject

interface CommentVMContract {

    fun setCanLoadMore()

    /**
     * A BehaviorSubject replays its latest value to each new subscriber, so a view that subscribes
     * late still receives the current progress-bar state.
     */
    fun getStateProgressBarObservable(): BehaviorSubject<Boolean>

    /**
     * Selects which kind of token searchWithHashTagOrMention looks up for the query.
     */
    enum class TypeSearch {
        HASH_TAG,
        MENTION
    }

    /**
     * Passed to getReplies with a group position to say which kind of reply expansion was
     * requested.
     */
    enum class TypeClick {
        VIEW_ALL,
        VIEW_PREVIOUS,
        VIEW_HIDE
    }

    fun searchWithHashTagOrMention(text: String, query: String, typeSearch: TypeSearch)

    fun getIsOwnOutfit(): Boolean

    fun getHashTags(): List<Hashtag>

    fun addCommentStamp(commentStr: String, idStamp: Int, position: Int, replyTo: Int)

    fun getMentions(): List<User>

    fun getCommentsFromServer(idOutFit: Int): Single<CommentResponse>

    fun getCommentFocus(idOutFit: Int, sinceId: Int, replyTo: Int): Single<CommentResponse>

    fun getComments(): List<Comment>

    fun getCommentDeleted(): Comment

    fun getCurrentTime(): Long

    fun getReplies(groupPosition: Int, type: TypeClick): Single<Int>

    fun hideChildComment(groupPosition: Int)

    fun getUserIdFromUsername(username: String): Single<UserIdResponse>

    /**
     * A PublishSubject delivers only to current subscribers, so errors emitted before the view
     * subscribes are not seen by it.
     */
    fun errorPostCommentObservable(): PublishSubject<CustomError>

    fun getIndexGroupByIdPostStamp(idPostStamp: Int): Int

    fun getIndexGroupByReplyTo(replyTo: Int): Int

    fun searchResultWithHashTagOrMention(): Observable<Any>

    fun errorSearchObservable(): PublishSubject<ErrorSearch>

    fun detectMentionAndHashtag(comment: String, selectionStart: Int): Single<DetectComment>

    fun postComment(comment: String, replyTo: Int = 0): Single<Comment>

    fun loadMore(visibleItemCount: Int, totalItemCount: Int, firstVisibleItem: Int): Single<CommentResponse>

    fun loadMoreWhenDeleteComment(): Single<CommentResponse>

    fun deleteComment(position: Int = -1): Single<DeleteCommentResult>

    fun unDeleteComment(position: Int = -1): Single<DeleteCommentResult>

}
