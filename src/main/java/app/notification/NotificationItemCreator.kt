/*
 * Turns notification models and paging states into Groupie list items for the notification screen.
 * createContentItem picks one of three bindable item classes from the notification category, and
 * the empty, failure, end and loading states map to fixed items. Each content item binds its model
 * into a data-binding layout and sends every tap to the one shared view model: link taps go to
 * user, item or object actions, and other taps on the text open the notification. A link tap sets
 * the text view's onShouldInterceptClickEvent flag, so the text view's own click handler skips
 * opening the notification and clears the flag.
 */
package app.notification

import com.xwray.groupie.databinding.BindableItem
import android.content.Context
import android.view.View
import app.databinding.PostItemBinding2
import app.databinding.SocialPostBinding
import com.dorritor.circle.architecture.ui.notification.activity.NotificationActivityViewModel
import com.dorritor.circle.databinding.ItemEmbeddedLoginBinding
import com.dorritor.circle.databinding.ItemNotificationDefaultBinding
import app.dialog2.DimenUtils
import app.extensions.DisplayFormatter
import app.ui.list.EmptyWithIconTextItem
import app.ui.list.GridSpanItem
import app.ui.list.ItemCreator
import app.ui.list.PagingStatusEmpty
import app.ui.list.PagingStatusFailure
import com.fastretailing.renleria.R
import com.dorritor.circle.architecture.widget.socialTextView.SocialTextView
import com.dorritor.circle.architecture.widget.socialTextView.model.EllipsisType
import com.dorritor.circle.architecture.widget.socialTextView.model.LinkedType
import com.dorritor.circle.data.model.NotificationType
import com.dorritor.circle.ui.base.firebase.definition.ObjectType
import com.xwray.groupie.Item

/**
 * The view model passed in here is handed to every item that needs click handling, so all list
 * actions reach the same instance.
 */
class NotificationItemCreator(private val viewModel: NotificationActivityViewModel, override val spanCount: Int) : ItemCreator<NotificationUiModel> {

    override fun createContentItem(content: NotificationUiModel): Item<*> {
        // Categories that show an outfit, tip or product image next to linked user names share the
        // like layout. FOLLOWING gets the follow layout, and any other category gets plain text
        // with no click listeners.
        return when (content.category) {
            NotificationType.OUTFIT_COMMENT,
            NotificationType.MENTION,
            NotificationType.OUTFIT_LIKE,
            NotificationType.MULTI_LIKE,
            NotificationType.SAVED_ITEM,
            NotificationType.FOLLOWING_POST,
            NotificationType.ITEM_POST_EC_PURCHASED,
            NotificationType.ITEM_POST_EC_SAVED,
            NotificationType.ITEM_COMMENT_LIKES,
            NotificationType.ITEM_COMMENT_MENTION,
            NotificationType.TIP_COMMENT,
            NotificationType.TIP_COMMENT_MENTION,
            NotificationType.TIP_LIKE,
            NotificationType.SAVED_ITEMS_POST,
            NotificationType.FOLLOWING_USER_POST_TIP,
            NotificationType.EC_PURCHASED_ITEMS_POST,
            NotificationType.EC_SAVED_ITEMS_POST
            -> LikeNotificationItem(content, viewModel)

            NotificationType.FOLLOWING            -> FollowNotificationItem(content, viewModel)
            else                                  -> DefaultNotificationItem(content)
        }
    }

    override fun createEmptyItem(status: PagingStatusEmpty?): Item<*> {
        // A null status passes null icon, title and info, so the empty item gets no content from
        // it.
        return EmptyWithIconTextItem(status?.icon, status?.title, status?.info)
    }

    /**
     * The failure details are not read; every failure state is shown as the embedded login prompt.
     */
    override fun createStatusItem(status: PagingStatusFailure): Item<*> {
        return EmbeddedLoginItem(viewModel)
    }

    override fun createEndItem(): Item<*> {
        return GridSpanItem(R.layout.space_height_32)
    }

    override fun createLoadingItem(): Item<*> {
        return GridSpanItem(R.layout.common_loading_layout)
    }


    private class DefaultNotificationItem(private val item: NotificationUiModel) : BindableItem<ItemNotificationDefaultBinding>() {
        /**
         * Any two default items count as the same entry, so whether a row is rebound depends only
         * on the models comparing equal in hasSameContentAs.
         */
        override fun isSameAs(other: Item<*>) = other is DefaultNotificationItem
        override fun hasSameContentAs(other: Item<*>) = other is DefaultNotificationItem && item == other.item
        override fun getLayout() = R.layout.item_notification_default

        override fun bind(viewBinding: ItemNotificationDefaultBinding, position: Int) {
            // The content is ellipsized, and the time, prefixed with two spaces, is the trailing
            // text, e.g. "  2h" after the cut-off content.
            viewBinding.tvContent.setLinkText(
                    item.formattedContent,                                       // Original text
                    EllipsisType.TIME_VIEW_MORE,                                 // Ellipsis type
                    "  " + item.formattedTime                                    // Ellipsis text
            )
            viewBinding.executePendingBindings()
        }
    }

    /**
     * Shows a follow notification: the user's name in the text links to that user, and a tap
     * elsewhere on the text opens the notification.
     */
    private class FollowNotificationItem(
        val item: NotificationUiModel,
        val viewModel: NotificationActivityViewModel
    ) : BindableItem<SocialPostBinding>() {
        override fun isSameAs(other: Item<*>) = other is FollowNotificationItem
        override fun hasSameContentAs(other: Item<*>): Boolean {
            return if (other !is FollowNotificationItem) {
                false
            } else {
                item == other.item
            }
        }

        override fun getLayout() = R.layout.item_notification_follow

        /**
         * The item argument only supplies the model; the action runs on this item's own view
         * model.
         */
        private fun openFollowerProfile(item: FollowNotificationItem) {
            val data = item.item
            viewModel.handleActivityClick(data)
        }

        private fun onTextClicked(view: SocialTextView, item: FollowNotificationItem, v: View) {
            // A tap that a link already handled is not treated as a tap on the text.
            if (!view.onShouldInterceptClickEvent) openFollowerProfile(item)
            // Clearing the flag after every tap means only the one tap that hit a link is
            // suppressed.
            view.onShouldInterceptClickEvent = false
        }

        override fun bind(viewBinding: SocialPostBinding, position: Int) {
            viewBinding.setPost(viewModel)
            viewBinding.setAuthor(item)
            val view = viewBinding.contentView

            // Text is only set when user1 exists, and "@userName" is the only link ref, so just
            // that mention becomes clickable. With no user1, this bind leaves the text view's
            // content unchanged.
            item.user1?.let {
                view.setLinkText(
                        item.formattedContent,                                       // Original text
                        EllipsisType.TIME_VIEW_MORE,                                 // Ellipsis type
                        "  " + item.formattedTime,               // Ellipsis text
                        listOf("@${it.userName}")                                    // null or List<String> for link ref
                )
            }
            // The listener is installed even without user1, in which case postUserAction receives
            // null.
            view.setLinkClickListener(object : SocialTextView.LinkClickListener {
                override fun onLinkClick(linkType: LinkedType, matchedText: String) {
                    view.onShouldInterceptClickEvent = true
                    viewModel.postUserAction(item.user1)
                }
            })
            view.setOnClickListener { onTextClicked(view, this@FollowNotificationItem, it) }
            viewBinding.executePendingBindings()
        }
    }

    private class LikeNotificationItem(
        val item: NotificationUiModel,
        val viewModel: NotificationActivityViewModel
    ) : BindableItem<PostItemBinding2>() {
        /**
         * Groupie's default isSameAs compares view type and id, so rows match across updates by
         * notification id and category.
         */
        override fun getId() = item.notificationId.toLong()
        /**
         * Each category is its own view type, so RecyclerView only reuses a like row's views for a
         * notification of the same category.
         */
        override fun getViewType(): Int = item.category.value

        override fun hasSameContentAs(other: Item<*>): Boolean {
            if (other !is LikeNotificationItem) {
                return false
            }
            return item == other.item
        }

        override fun getLayout(): Int = R.layout.item_notification_like

        /**
         * Taps on the row container go here. Comment-like and comment-mention notifications send
         * their product item. Every other category sends an outfit action if there is an outfit,
         * otherwise a tip action, and nothing when both are null.
         */
        private fun onActionClick(item: LikeNotificationItem, v: View) {
            when (item.item.category) {
                NotificationType.ITEM_COMMENT_LIKES, NotificationType.ITEM_COMMENT_MENTION       -> {
                    viewModel.postItemCommentLikes(item.item.item)
                }

                else -> {
                    val outfit = item.item.outfit
                    if (outfit != null) {
                        // MULTI_LIKE is reported with the OUTFIT_LIKE value, so a grouped like
                        // posts the same action type as a single outfit like.
                        val type = if (item.item.category == NotificationType.MULTI_LIKE) {
                            NotificationType.OUTFIT_LIKE.value
                        } else {
                            item.item.category.value
                        }
                        viewModel.postObjectAction(type, outfit.outfitId, ObjectType.OUTFIT.type)
                    } else {
                        item.item.tip?.let {
                            val type = item.item.category.value
                            viewModel.postObjectAction(type, it.tipId, ObjectType.TIPS.type)
                        }
                    }
                }
            }
        }

        private fun openItem(item: LikeNotificationItem) {
            viewModel.handleActivityClick(item.item)
        }

        private fun onTextViewClicked(view: SocialTextView, item: LikeNotificationItem, v: View) {
            if (!view.onShouldInterceptClickEvent) openItem(item)
            view.onShouldInterceptClickEvent = false
        }

        /**
         * Picks the image value shown beside the text: the tip's for tip and items-post
         * categories, the product item's for comment categories, and the outfit's for the rest. A
         * missing source gives "".
         */
        private fun getContentText(): String {
            return when (item.category) {
                NotificationType.SAVED_ITEMS_POST,
                NotificationType.EC_PURCHASED_ITEMS_POST,
                NotificationType.EC_SAVED_ITEMS_POST,
                NotificationType.TIP_LIKE,
                NotificationType.TIP_COMMENT,
                NotificationType.TIP_COMMENT_MENTION,
                NotificationType.FOLLOWING_USER_POST_TIP          -> item.tip?.image ?: ""

                NotificationType.ITEM_COMMENT_LIKES,
                NotificationType.ITEM_COMMENT_MENTION             -> item.item?.image ?: ""

                else                                              -> item.outfit?.image ?: ""
            }
        }


        // multi like always shows the like count, tip like only when a second user is present
        private fun shouldShowLikeText(type: Int, isTwoUser: Boolean): Boolean {
            if (type == NotificationType.MULTI_LIKE.value) return true
            // bind passes whether a second user is present as isTwoUser.
            if (type == NotificationType.TIP_LIKE.value) return isTwoUser
            return false
        }

        /**
         * The link refs are the first user's mention, the second user's mention when present, and
         * the like-count phrase, so each becomes a highlight link that the click listener tells
         * apart by matched text.
         */
        private fun setLikeLinkText(viewBinding: PostItemBinding2, user1: String, user2: String) {
            val list = arrayListOf<String>()
            val linkString = getLikeCountText(viewBinding.root.context, item.category.value)
            item.user1?.let { list.add(user1) }
            item.user2?.let { list.add(user2) }
            list.add(linkString)
            viewBinding.mContentText.setLinkText(
                    item.formattedContent,                   // Original text
                    EllipsisType.TIME_VIEW_MORE,             // Ellipsis type
                    "  " + item.formattedTime,               // Ellipsis text
                    list                                     // null or List<String> for link ref
            )
        }

        /**
         * The two named users are subtracted from the stars count to get the number of others.
         * Example: stars 5 formats 3 with quantity 2, and stars 3 formats 1 with quantity 1.
         * Outfit and multi likes read the outfit's stars, and every other type reads the tip's.
         * With the source missing, the format argument is null and quantity 2 is used.
         */
        private fun getLikeCountText(context: Context, type: Int): String {
            val likeString = if (type == NotificationType.OUTFIT_LIKE.value || type == NotificationType.MULTI_LIKE.value) {
                context.resources?.getQuantityString(
                        R.plurals.activity_item_likeOther, if (item.outfit?.stars == 3L) 1 else 2,
                        item.outfit?.stars?.let { DisplayFormatter.format(it - 2) }
                )
            } else {
                context.resources?.getQuantityString(
                        R.plurals.activity_item_likeOther, if (item.tip?.stars == 3L) 1 else 2,
                        item.tip?.let { DisplayFormatter.format(it.stars - 2) })
            }
            // Null resources give an empty phrase, which is still added as a link ref.
            return likeString ?: ""
        }


        override fun bind(viewBinding: PostItemBinding2, position: Int) {
            viewBinding.setPost(viewModel)
            viewBinding.setUser(item)
            // A second user means a grouped notification; setIsLiked gets the inverse.
            val isNotLike = (item.user2 != null)
            viewBinding.setIsLiked(!isNotLike)
            viewBinding.setContent(getContentText())
            // A missing user makes these strings read "@null". They only become link refs when the
            // matching user is non-null.
            val user1 = "@${item.user1?.userName}"
            val user2 = "@${item.user2?.userName}"
            val view = viewBinding.mContentText
            // Example: OUTFIT_LIKE gets 3 lines, TIP_LIKE gets 6 with a second user and 3 without,
            // and every other category gets 6.
            val maxLines = when (item.category) {
                NotificationType.OUTFIT_LIKE -> 3
                NotificationType.TIP_LIKE    -> if (isNotLike) 6 else 3
                else                         -> 6
            }
            view.setMaxLine(maxLines)
            when (item.category) {
                NotificationType.SAVED_ITEM,
                NotificationType.ITEM_POST_EC_PURCHASED,
                NotificationType.ITEM_POST_EC_SAVED,
                NotificationType.SAVED_ITEMS_POST,
                NotificationType.EC_PURCHASED_ITEMS_POST,
                NotificationType.EC_SAVED_ITEMS_POST   -> {
                    // Brand and product names become the links. Without a product item, the text
                    // is not set in this bind.
                    item.item?.let {
                        val list = arrayListOf<String>()
                        it.brandName?.let { brand -> list.add(brand) }
                        it.productName?.let { product -> list.add(product) }
                        view.setLinkText(
                                item.formattedContent,               // Original text
                                EllipsisType.TIME_VIEW_MORE,         // Ellipsis type
                                "  " + item.formattedTime,           // Ellipsis text
                                list                                 // null or List<String> for link ref
                        )
                    }
                }

                NotificationType.MULTI_LIKE            -> {
                    setLikeLinkText(viewBinding, user1, user2)
                }

                // The phrase counts likes beyond the two named users. Example: likeCount 7 formats
                // 5 with quantity 2, and likeCount 3 formats 1 with quantity 1. A missing comment
                // gives quantity 2 and a null argument.
                NotificationType.ITEM_COMMENT_LIKES    -> {
                    var text = ""
                    val context = viewBinding.mContentText.context
                    context.resources?.let {
                        val likeCount = when {
                            item.item?.comment == null || item.item?.comment?.likeCount != 3 -> 2
                            else                                                             -> 1
                        }

                        val likeCountString = item.item?.comment?.let { comment -> DisplayFormatter.format(comment.likeCount - 2) }
                        text = it.getQuantityString(
                                R.plurals.activity_item_likeOther, likeCount, likeCountString
                        )
                    }

                    // If resources were null, text stays "" and that empty string is still added
                    // as a link ref.
                    val list = arrayListOf<String>()
                    item.user1?.let { list.add(user1) }
                    item.user2?.let { list.add(user2) }
                    list.add(text)
                    view.setLinkText(
                            item.formattedContent,                 // Original text
                            EllipsisType.TIME_VIEW_MORE,           // Ellipsis type
                            "  " + item.formattedTime,             // Ellipsis text
                            list                                   // null or List<String> for link ref
                    )
                }

                else                                   -> {
                    // Remaining like categories reach here. TIP_LIKE with two users and
                    // MULTI_LIKE-style counts get the count phrase; the others, including
                    // OUTFIT_LIKE, link only the first user's mention.
                    if (shouldShowLikeText(item.category.value, isNotLike)) {
                        setLikeLinkText(viewBinding, user1, user2)
                    } else {
                        item.user1?.let {
                            view.setLinkText(
                                    item.formattedContent,                   // Original text
                                    EllipsisType.TIME_VIEW_MORE,             // Ellipsis type
                                    "  " + item.formattedTime,               // Ellipsis text
                                    listOf(user1)                            // null or List<String> for link ref
                            )
                        }
                    }
                }
            }

            view.setLinkClickListener(object : SocialTextView.LinkClickListener {
                override fun onLinkClick(linkType: LinkedType, matchedText: String) {
                    // The flag is set before dispatch for every link type, so even the no-op link
                    // types suppress the following text tap.
                    view.onShouldInterceptClickEvent = true
                    when (linkType) {
                        // Product categories registered brand and product names as links, so any
                        // highlight opens the product. Other categories compare the matched text
                        // with the same mention strings passed as link refs, and anything else,
                        // such as the count phrase, opens the notification.
                        LinkedType.HIGHLITH     -> when (item.category) {
                            NotificationType.SAVED_ITEM,
                            NotificationType.ITEM_POST_EC_PURCHASED,
                            NotificationType.ITEM_POST_EC_SAVED,
                            NotificationType.SAVED_ITEMS_POST,
                            NotificationType.EC_PURCHASED_ITEMS_POST,
                            NotificationType.EC_SAVED_ITEMS_POST   -> viewModel.postItemAction(item.item)
                            else                                   -> when (matchedText) {
                                user1 -> viewModel.postUserAction(item.user1)
                                user2 -> viewModel.postUserAction(item.user2)
                                else  -> viewModel.handleActivityClick(item)
                            }
                        }
                        LinkedType.TEXT         -> {
                        }
                        LinkedType.HASHTAG      -> {
                        }
                        LinkedType.MENTION      -> {
                        }
                        LinkedType.URL          -> {
                        }
                        LinkedType.EMAIL        -> {
                        }
                        LinkedType.PHONE        -> {
                        }
                    }
                }
            })
            view.setOnClickListener { onTextViewClicked(view, this@LikeNotificationItem, it) }
            // The share icon is 48dp tall for comment-like and comment-mention rows and 64dp for
            // the rest.
            viewBinding.mShareIcon.layoutParams.run {
                height = when (item.category) {
                    NotificationType.ITEM_COMMENT_LIKES,
                    NotificationType.ITEM_COMMENT_MENTION -> DimenUtils.toPixels(viewBinding.mShareIcon.context, R.dimen.dp_48)
                    else -> DimenUtils.toPixels(viewBinding.mShareIcon.context, R.dimen.dp_64)
                }
            }
            // Assigning layoutParams back makes the view request a new layout; changing the height
            // field in place does not trigger that by itself.
            viewBinding.mShareIcon.layoutParams = viewBinding.mShareIcon.layoutParams

            // The container's tap does the object action in onActionClick, which differs from the
            // text tap that opens the notification.
            viewBinding.mContainer.setOnClickListener { onActionClick(this@LikeNotificationItem, it) }
            viewBinding.executePendingBindings()
        }
    }

    /**
     * Shown for failed paging states; it binds the view model so the login layout can call it.
     */
    private class EmbeddedLoginItem(private val viewModel: NotificationActivityViewModel) : BindableItem<ItemEmbeddedLoginBinding>() {
        /**
         * Any two login items count as the same entry, so a repeated failure keeps a single row.
         */
        override fun isSameAs(other: Item<*>) = other is EmbeddedLoginItem
        override fun getLayout(): Int = R.layout.item_embedded_login

        override fun bind(viewBinding: ItemEmbeddedLoginBinding, position: Int) {
            viewBinding.setViewModel(viewModel)
            viewBinding.executePendingBindings()
        }

    }

}
