/*
 * Builds the profile view tree in code with Anko and stores each view that the fragment fills in a
 * public property. The owner fragment is captured once, and every click is forwarded to one of its
 * methods, so this class only lays out. Many parts are created hidden or disabled: the more
 * button, count columns, follow button, edit text, add-bio and add-link texts, tab bar, pager and
 * undo texts. The header scrolls away inside the app bar, and ScrollingViewBehavior keeps the
 * pager container below it.
 */
package com.dorritor.circle.ui.user.profile

import android.view.Gravity
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.fastretailing.renleria.R
import android.text.TextUtils
import com.dorritor.circle.ui.base.widget.NonSwipeAbleViewPager
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout
import org.jetbrains.anko.AnkoComponent
import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko.custom.ankoView
import org.jetbrains.anko.design.coordinatorLayout
import org.jetbrains.anko.dimen
import org.jetbrains.anko.dip
import org.jetbrains.anko.imageView
import org.jetbrains.anko.linearLayout
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.relativeLayout
import org.jetbrains.anko.textView
import org.jetbrains.anko.verticalLayout
import org.jetbrains.anko.wrapContent

/**
 * The profile screen: a collapsing header with the user's details and counts, the tab bar and the
 * pager of the profile's lists, with the undo messages shown over the pager after a delete.
 * [isStandalone] is true when no tab container hosts the screen; it then shows its own back button.
 */
class UserProfileUi(val pagerAdapter: UserProfilePagerAdapter, private val isStandalone: Boolean) :
    AnkoComponent<UserProfileFragment> {
    /**
     * Every lateinit view is assigned in createView, so reading one earlier throws.
     */
    lateinit var appBar: AppBarLayout
    lateinit var headerView: LinearLayout
    lateinit var moreButton: ImageView
    lateinit var avatarImage: ImageView
    lateinit var nicknameText: TextView
    lateinit var usernameText: TextView
    lateinit var placeText: TextView
    lateinit var biographyText: TextView
    lateinit var addBioButton: TextView
    lateinit var siteLinkText: TextView
    lateinit var linkPlaceholder: TextView
    lateinit var followerLayout: LinearLayout
    lateinit var followerCountText: TextView
    lateinit var followingLayout: LinearLayout
    lateinit var followingCountText: TextView
    lateinit var followButton: Button
    lateinit var ownerOnlyView: View
    lateinit var outfitContainer: RelativeLayout
    lateinit var outfitTab: TextView
    lateinit var favoriteTab: TextView
    /**
     * Null until createView runs.
     */
    var tabLayout: TabLayout? = null
    var viewPager: NonSwipeAbleViewPager? = null

    override fun createView(ui: AnkoContext<UserProfileFragment>) = with(ui) {
        // owner is the fragment given to AnkoContext, and every listener below closes over it.
        val fragment = owner
        coordinatorLayout {
            // A theme of 0 adds no theme overlay to the view.
            appBar = ankoView({ AppBarLayout(it) }, 0) {
                headerView = verticalLayout {
                    gravity = Gravity.CENTER_HORIZONTAL
                    relativeLayout {
                        imageView {
                            setImageResource(R.drawable.ic_toolbar_back)
                            // The back arrow is GONE inside a tab container, so it takes no space
                            // there.
                            visibility = if (isStandalone) View.VISIBLE else View.GONE
                            setOnClickListener { fragment.goBack() }
                        }.lparams(dip(44), dip(44))
                        moreButton = imageView {
                            setImageResource(R.drawable.usersa_ic_profile_more)
                            // A disabled view does not run its click listener, so showOptions
                            // cannot fire until the button is enabled.
                            isEnabled = false
                            setOnClickListener { fragment.showOptions() }
                        }.lparams(dip(44), dip(44)) { addRule(RelativeLayout.ALIGN_PARENT_RIGHT) }
                    }.lparams(matchParent, wrapContent)
                    avatarImage = imageView { setImageResource(R.drawable.ic_default_avatar) }.lparams(dip(80), dip(80))
                    nicknameText = textView()
                    usernameText = textView()
                    placeText = textView()
                    biographyText = textView {
                        // The biography shows at most three lines and ends with an ellipsis when
                        // it is cut.
                        maxLines = 3
                        ellipsize = TextUtils.TruncateAt.END
                    }
                    // The add-bio text, the add-link text and the edit text all open the same
                    // profile editor.
                    addBioButton = textView(R.string.usersA_profile_addBio) {
                        visibility = View.GONE
                        setOnClickListener { fragment.openEditProfile() }
                    }
                    siteLinkText = textView { setOnClickListener { fragment.openSiteLink() } }
                    linkPlaceholder = textView(R.string.usersA_profile_addLink) {
                        visibility = View.GONE
                        setOnClickListener { fragment.openEditProfile() }
                    }
                    linearLayout {
                        followerLayout = countColumn(R.string.followingFollowers_screen_titleFollowers) { fragment.openFollowers() }
                        // Child 0 is the count because countColumn adds the count text before the
                        // label. Swapping that order breaks this cast.
                        followerCountText = followerLayout.getChildAt(0) as TextView
                        followingLayout = countColumn(R.string.followingFollowers_screen_titleFollowing) { fragment.openFollowing() }
                        followingCountText = followingLayout.getChildAt(0) as TextView
                    }
                    followButton = ankoView({ Button(it) }, 0) {
                        visibility = View.GONE
                        setOnClickListener { fragment.onFollowClicked() }
                    }
                    ownerOnlyView = textView(R.string.setting_mySetting_editProfile) {
                        visibility = View.GONE
                        setOnClickListener { fragment.openEditProfile() }
                    }
                }
                // The layout params are replaced after the header is added, so it gets a scroll
                // flag. The header scrolls off, and the tab bar below it, which has no flags,
                // stays pinned at the top.
                headerView.layoutParams = AppBarLayout.LayoutParams(matchParent, wrapContent).apply {
                    scrollFlags = AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL
                }
                tabLayout = ankoView({ TabLayout(it) }, 0) { visibility = View.GONE }
            }.lparams(matchParent, wrapContent)
            // ScrollingViewBehavior places this container below the app bar and lets scrolling
            // inside it collapse the header.
            outfitContainer = relativeLayout {
                viewPager = ankoView({ NonSwipeAbleViewPager(it) }, 0) {
                    // The pager's fragments are added under this container id, so it is set before
                    // the adapter.
                    id = R.id.usersA_profilePager
                    visibility = View.GONE
                    adapter = pagerAdapter
                }.lparams(matchParent, matchParent)
                // Added after the pager, so in the RelativeLayout the undo texts are drawn above
                // it. Both call the same onDeleteUndo.
                outfitTab = undoTab { fragment.onDeleteUndo() }
                favoriteTab = undoTab { fragment.onDeleteUndo() }
            }.lparams(matchParent, matchParent) { behavior = AppBarLayout.ScrollingViewBehavior() }
        }
    }

    /** A count above its label; tapping it opens the list behind the count. */
    private fun LinearLayout.countColumn(label: Int, onOpen: () -> Unit) = verticalLayout {
        // Columns start hidden. Width 0 with weight 1 splits the row evenly, so two visible
        // columns take half each.
        gravity = Gravity.CENTER_HORIZONTAL
        visibility = View.GONE
        textView()
        textView(label)
        setOnClickListener { onOpen() }
    }.apply { layoutParams = LinearLayout.LayoutParams(0, wrapContent, 1f) }

    /** The "deleted, undo" message, kept above the top edge until a delete slides it in. */
    private fun RelativeLayout.undoTab(onUndo: () -> Unit) = textView(R.string.galroLio_toast_buttonUndo) {
        // Disabled, so a tap cannot undo while the text sits off screen.
        isEnabled = false
        setOnClickListener { onUndo() }
    }.apply {
        layoutParams = RelativeLayout.LayoutParams(matchParent, dimen(R.dimen.feedFragmentHeightUndoButton)).apply {
            // The negative margin equals the height, so the whole text sits above the container's
            // top edge: a 48 px height gives a margin of -48 px.
            topMargin = -dimen(R.dimen.feedFragmentHeightUndoButton)
        }
    }
}
