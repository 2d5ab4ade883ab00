/*
 * Turns paged activity notifications and paging states into Groupie items for the activity list,
 * using the PagingItemFactory hooks for loading, login, footer, spacer and content rows.
 * createContentItem picks a row class from the notification type: follow rows, like-style rows, or
 * a plain default row. All rows except the default one share the same
 * NotificationActivityViewModel, and their link, text and button clicks call into it with the
 * bound model or one of its users, items, posts or tips. Rows are diffed by class or id for
 * identity and by model equality for content.
 */
package com.dorritor.circle.architecture.ui.notification.activity

import android.content.Context
import android.view.View
import com.dorritor.circle.architecture.ui.notification.activity.ActivityBusinessModel
import com.fastretailing.renleria.R
import com.dorritor.circle.architecture.widget.socialTextView.SocialTextView
import com.dorritor.circle.architecture.widget.socialTextView.model.EllipsisType
import com.dorritor.circle.architecture.widget.socialTextView.model.LinkedType
import com.dorritor.circle.data.model.NotificationType
import com.dorritor.circle.ui.base.firebase.definition.ObjectType
import com.xwray.groupie.Item
import com.xwray.groupie.databinding.BindableItem
import com.dorritor.circle.databinding.ItemEmbeddedLoginBinding
import com.dorritor.circle.databinding.ItemNotificationDefaultBinding
import com.dorritor.circle.databinding.ItemNotificationFollowBinding
import com.dorritor.circle.databinding.ItemNotificationLikeBinding
import kg.FooterItem
import kg.LayoutItem
import kg.PagingFooterStatus
import com.dorritor.circle.architecture.ui.paging.PagingItemFactory
import com.dorritor.circle.architecture.ui.paging.PagingStatus
import app.extensions.formatRelativeTime
import ls.dimenToPx

/**
 * Produces the [Item]s shown in the activity notification list.
 */
class ActivityPagingItemFactory(
    private val viewModel: NotificationActivityViewModel,
    override val itemLimit: Int
) : PagingItemFactory<ActivityBusinessModel> {

    override fun createLoadingItem(): Item<*> = LayoutItem(R.layout.common_loading_layout)

    /**
     * The status argument is ignored; every login row is the same item bound to the shared view
     * model.
     */
    override fun createLoginItem(status: PagingStatus): Item<*> = EmbeddedLoginItem(viewModel)

    /**
     * A null footer yields a FooterItem whose title, subtitle and action label are all null.
     */
    override fun createFooterItem(footer: PagingFooterStatus?): Item<*> =
        FooterItem(
            title = footer?.title,
            subtitle = footer?.subtitle,
            actionLabel = footer?.actionLabel
        )

    override fun createSpacerItem(): Item<*> = LayoutItem(R.layout.space_height_32)

    /**
     * Types named in neither branch fall to DefaultItem, which gets no view model and so wires no
     * click handling.
     */
    override fun createContentItem(content: ActivityBusinessModel): Item<*> =
        when (content.type) {
            NotificationType.FOLLOWING -> FollowItem(content, viewModel)

            NotificationType.OUTFIT_LIKE,
            NotificationType.OUTFIT_COMMENT,
            NotificationType.MENTION,
            NotificationType.MULTI_LIKE,
            NotificationType.SAVED_ITEM,

            NotificationType.FOLLOWING_POST,

            NotificationType.ITEM_COMMENT_LIKES,
            NotificationType.ITEM_COMMENT_MENTION,

            NotificationType.ITEM_POST_EC_PURCHASED,
            NotificationType.ITEM_POST_EC_SAVED,

            NotificationType.TIP_LIKE,
            NotificationType.TIP_COMMENT,
            NotificationType.TIP_COMMENT_MENTION,
            NotificationType.SAVED_ITEMS_POST,
            NotificationType.FOLLOWING_USER_POST_TIP,
            NotificationType.EC_PURCHASED_ITEMS_POST,
            NotificationType.EC_SAVED_ITEMS_POST -> LikeItem(content, viewModel)

            else -> DefaultItem(content)
        }

    /**
     * isSameAs treats any two login rows as the same, so the list keeps at most one login row
     * stable across updates.
     */
    private class EmbeddedLoginItem(val viewModel: NotificationActivityViewModel) :
        BindableItem<ItemEmbeddedLoginBinding>() {
        override fun bind(viewBinding: ItemEmbeddedLoginBinding, position: Int) {
            viewBinding.viewModel = viewModel
            viewBinding.executePendingBindings()
        }

        override fun getLayout(): Int = R.layout.item_embedded_login
        override fun isSameAs(other: Item<*>): Boolean = other is EmbeddedLoginItem
    }

    private class DefaultItem(val item: ActivityBusinessModel) :
        BindableItem<ItemNotificationDefaultBinding>() {
        override fun bind(viewBinding: ItemNotificationDefaultBinding, position: Int) {
            with(viewBinding.tvContent) {
                // The time is passed with two leading spaces as the value for the TIME_VIEW_MORE
                // ellipsis, the same way every row in this factory does it.
                setLinkText(
                    item.text,
                    EllipsisType.TIME_VIEW_MORE,
                    value = "  " + item.time
                )
            }
            viewBinding.executePendingBindings()
        }

        override fun getLayout(): Int = R.layout.item_notification_default

        /**
         * Identity is by class only, so any two default rows count as the same and only model
         * equality decides whether one is rebound.
         */
        override fun hasSameContentAs(other: Item<*>): Boolean = other is DefaultItem && item == other.item
        override fun isSameAs(other: Item<*>): Boolean = other is DefaultItem
    }

    /**
     * Renders a follow notification whose screen name is a link that opens the following user's
     * profile.
     */
    private class FollowItem(val item: ActivityBusinessModel, val viewModel: NotificationActivityViewModel) :
        BindableItem<ItemNotificationFollowBinding>() {

        override fun bind(viewBinding: ItemNotificationFollowBinding, position: Int) {
            viewBinding.viewModel = viewModel
            viewBinding.item = item
            with(viewBinding.tvContent) {
                // With no user the text is left unset here, so no link or time suffix is applied.
                item.user?.let {
                    setLinkText(item.text, EllipsisType.TIME_VIEW_MORE, "  " + item.time, listOf("@" + it.screenName))
                }
                // Every link tap posts item.user, whatever text was matched.
                setLinkClickListener(object : SocialTextView.OnLinkClickListener {
                    override fun onLinkClick(linkType: LinkedType, matchedText: String) {
                        viewModel.postUser(item.user)
                    }
                })
                setOnClickListener { viewBinding.onViewClicked(it) }
            }
            viewBinding.executePendingBindings()
        }

        /**
         * Each tap on the text installs a text action that forwards this item to handleActivity.
         */
        private fun ItemNotificationFollowBinding.onViewClicked(it: View) {
            tvContent.setOnTextAction { viewModel.handleActivity(item) }
        }

        override fun getLayout(): Int = R.layout.item_notification_follow

        override fun hasSameContentAs(other: Item<*>): Boolean = other is FollowItem && item == other.item
        override fun isSameAs(other: Item<*>): Boolean = other is FollowItem
    }

    /**
     * Renders likes, comments, mentions, saves and purchases for one or two users, each with a
     * type-specific link set, link routing, avatar size and action button.
     */
    private class LikeItem(val item: ActivityBusinessModel, val viewModel: NotificationActivityViewModel) :
        BindableItem<ItemNotificationLikeBinding>() {

        override fun bind(viewBinding: ItemNotificationLikeBinding, position: Int) {
            viewBinding.viewModel = viewModel
            viewBinding.item = item
            // isSingleUser is true exactly when there is no second user, and the layout reads it
            // through data binding.
            viewBinding.isSingleUser = item.secondUser == null
            viewBinding.displayText = getDisplayText()
            // String templates print a null user as "@null", so these names are only added as
            // links after a null check below.
            val firstScreenName = "@${item.user?.screenName}"
            val secondScreenName = "@${item.secondUser?.screenName}"
            with(viewBinding.tvContent) {
                // OUTFIT_LIKE, and TIP_LIKE with a single user, cap the text at 3 lines; every
                // other type allows 6.
                setMaxLine(if (item.type == NotificationType.OUTFIT_LIKE || (item.type == NotificationType.TIP_LIKE && item.secondUser == null)) 3 else 6)

                when (item.type) {
                    NotificationType.SAVED_ITEM,
                    NotificationType.ITEM_POST_EC_PURCHASED,
                    NotificationType.ITEM_POST_EC_SAVED,
                    NotificationType.SAVED_ITEMS_POST,
                    NotificationType.EC_PURCHASED_ITEMS_POST,
                    NotificationType.EC_SAVED_ITEMS_POST -> {
                        // Item-centric types link the item and brand names, skipping null ones;
                        // with no itemData, setLinkText is not called at all.
                        item.itemData?.let { itemData ->
                            val links = mutableListOf<String>()
                            itemData.itemName?.let { links.add(it) }
                            itemData.brandName?.let { links.add(it) }

                            setLinkText(item.text, EllipsisType.TIME_VIEW_MORE, "  " + item.time, links)
                        }
                    }

                    NotificationType.MULTI_LIKE -> {
                        bindAggregatedLinks(viewBinding, firstScreenName, secondScreenName)
                    }

                    // Links the up to two named users plus a localized "and N others" phrase built
                    // from the like count.
                    NotificationType.ITEM_COMMENT_LIKES -> {
                        val links = mutableListOf<String>()
                        val otherText = context.resources?.let {
                            // The plural quantity is 1 only when the count is exactly 3; the
                            // argument is count minus 2 passed through formatRelativeTime, so a
                            // count of 3 gives quantity 1 with 1, and 5 gives quantity 2 with 3.
                            val otherItemCount = if (item.itemData?.likeInfo?.count == 3) 1 else 2
                            it.getQuantityString(R.plurals.activity_item_likeOther, otherItemCount, item.itemData?.likeInfo?.count?.minus(2)?.formatRelativeTime())
                        } ?: ""

                        // An empty string still joins the links when resources are unavailable.
                        if (item.user != null) links.add(firstScreenName)
                        if (item.secondUser != null) links.add(secondScreenName)
                        links.add(otherText)

                        setLinkText(item.text, EllipsisType.TIME_VIEW_MORE, "  " + item.time, links)
                    }
                    else -> {
                        // MULTI_LIKE is caught by its own branch above, so in practice only
                        // TIP_LIKE with a second user reaches the aggregated path here.
                        if (isGroupedLike(item.type.value, item.secondUser != null)) {
                            bindAggregatedLinks(viewBinding, firstScreenName, secondScreenName)
                        } else {
                            // Without a first user the text is set with no links.
                            if (item.user == null) setLinkText(
                                item.text,
                                EllipsisType.TIME_VIEW_MORE,
                                value = "  " + item.time
                            )
                            else setLinkText(
                                item.text,
                                EllipsisType.TIME_VIEW_MORE,
                                value = "  " + item.time,
                                linkStrings = listOf(firstScreenName)
                            )
                        }
                    }
                }
                // Only HIGHLITH links react; item-centric types open itemData, and all others map
                // the matched text back to the first or second user.
                setLinkClickListener(object : SocialTextView.OnLinkClickListener {
                    override fun onLinkClick(linkType: LinkedType, matchedText: String) {
                        when (linkType) {
                            LinkedType.HIGHLITH -> when (item.type) {
                                NotificationType.SAVED_ITEM,
                                NotificationType.ITEM_POST_EC_PURCHASED,
                                NotificationType.ITEM_POST_EC_SAVED,
                                NotificationType.SAVED_ITEMS_POST,
                                NotificationType.EC_PURCHASED_ITEMS_POST,
                                NotificationType.EC_SAVED_ITEMS_POST -> viewModel.postItem(item.itemData)
                                else -> {
                                    // Text matching neither screen name, such as the "others"
                                    // phrase, opens the activity itself and returns without
                                    // posting a user.
                                    val user = when (matchedText) {
                                        firstScreenName -> item.user
                                        secondScreenName -> item.secondUser
                                        else -> {
                                            viewModel.handleActivity(item)
                                            return
                                        }
                                    }
                                    viewModel.postUser(user)
                                }
                            }
                            else -> Unit
                        }
                    }
                })
                setOnClickListener { viewBinding.onViewClicked(it) }
            }

            // Comment-based rows get a 48dp avatar and all other rows 64dp; this is set on every
            // bind because the view may be recycled from another type.
            viewBinding.ivAvatar.layoutParams = viewBinding.ivAvatar.layoutParams.apply {
                this.height = viewBinding.ivAvatar.context.dimenToPx(
                    if (item.type == NotificationType.ITEM_COMMENT_MENTION ||
                        item.type == NotificationType.ITEM_COMMENT_LIKES
                    ) R.dimen.dp_48 else R.dimen.dp_64
                )
            }

            // Comment types open the item comment; otherwise a post is preferred over a tip, and
            // with neither the tap does nothing.
            viewBinding.btnAction.setOnClickListener {
                when (item.type) {
                    NotificationType.ITEM_COMMENT_LIKES, NotificationType.ITEM_COMMENT_MENTION -> {
                        viewModel.postItemComment(item.itemData)
                    }
                    else -> {
                        val post = item.post
                        val tip = item.tip
                        when {
                            post != null -> {
                                // MULTI_LIKE is reported as OUTFIT_LIKE, so aggregated outfit
                                // likes open the same comment screen as single ones.
                                viewModel.postCommentTriple(
                                    if (item.type == NotificationType.MULTI_LIKE) NotificationType.OUTFIT_LIKE.value else item.type.value,
                                    post.id,
                                    ObjectType.OUTFIT.type
                                )
                            }
                            tip != null -> {
                                viewModel.postCommentTriple(item.type.value, tip.id, ObjectType.TIPS.type)
                            }
                        }
                    }
                }
            }

            viewBinding.executePendingBindings()
        }

        /**
         * Links the first and second names when those users exist, then the like summary, so every
         * like in the group has a link.
         */
        private fun bindAggregatedLinks(
            viewBinding: ItemNotificationLikeBinding,
            firstScreenName: String,
            secondScreenName: String
        ) {
            val links = mutableListOf<String>()
            val likeSummary = buildLikeSummary(viewBinding.root.context, item.type.value)
            if (item.user != null) links.add(firstScreenName)
            if (item.secondUser != null) links.add(secondScreenName)
            links.add(likeSummary)

            viewBinding.tvContent.setLinkText(
                item.text,
                EllipsisType.TIME_VIEW_MORE,
                value = "  " + item.time,
                linkStrings = links
            )
        }

        private fun ItemNotificationLikeBinding.onViewClicked(it: View) {
            tvContent.setOnTextAction { viewModel.handleActivity(item) }
        }

        /**
         * Picks the quoted text shown beside the notification: tip text for tip and item-post
         * types, the item comment for item-comment types, and post text otherwise, with an empty
         * string when the source is null.
         */
        private fun getDisplayText(): String =
        when (item.type) {
            NotificationType.SAVED_ITEMS_POST,
            NotificationType.EC_PURCHASED_ITEMS_POST,
            NotificationType.EC_SAVED_ITEMS_POST,
            NotificationType.TIP_LIKE,
            NotificationType.TIP_COMMENT,
            NotificationType.TIP_COMMENT_MENTION,
            NotificationType.FOLLOWING_USER_POST_TIP -> item.tip?.text.orEmpty()

            NotificationType.ITEM_COMMENT_LIKES,
            NotificationType.ITEM_COMMENT_MENTION -> item.itemData?.comment.orEmpty()

            else -> item.post?.text.orEmpty()
        }

        /**
         * MULTI_LIKE always groups; TIP_LIKE groups only when a second user exists; every other
         * type is shown with a single user.
         */
        private fun isGroupedLike(type: Int, hasSecondUser: Boolean): Boolean = when (type) {
            NotificationType.MULTI_LIKE.value -> true
            NotificationType.TIP_LIKE.value -> hasSecondUser
            else -> false
        }

        /**
         * Outfit likes count from the post and every other type from the tip, using the same
         * plural rule as comment likes: a count of 3L gives quantity 1 with argument 1, while 10L
         * gives quantity 2 with 8; a null count gives quantity 2 with a null argument, and missing
         * resources give an empty string.
         */
        private fun buildLikeSummary(context: Context, type: Int): String =
            if (type == NotificationType.OUTFIT_LIKE.value || type == NotificationType.MULTI_LIKE.value) {
                val count = item.post?.count
                context.resources?.getQuantityString(
                    R.plurals.activity_item_likeOther,
                    if (count == 3L) 1 else 2,
                    item.post?.let { post -> (post.count?.minus(2))?.formatRelativeTime() }
                )
            } else {
                val count = item.tip?.count
                context.resources?.getQuantityString(
                    R.plurals.activity_item_likeOther,
                    if (count == 3L) 1 else 2,
                    item.tip?.let { tip -> (tip.count?.minus(2))?.formatRelativeTime() }
                )
            }.orEmpty()

        override fun getLayout(): Int = R.layout.item_notification_like
        /**
         * No isSameAs override, so Groupie's default identity check compares this id together with
         * the view type.
         */
        override fun getId(): Long = item.id
        /**
         * Each notification type gets its own view type, so the adapter recycles like rows only
         * among rows of the same type.
         */
        override fun getViewType(): Int = item.type.value

        /**
         * Only model equality decides whether a row with the same identity is rebound.
         */
        override fun hasSameContentAs(other: Item<*>): Boolean = other is LikeItem && item == other.item
    }
}
