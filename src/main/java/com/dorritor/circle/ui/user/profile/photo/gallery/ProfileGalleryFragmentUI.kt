/*
 * Builds the view tree for a profile photo picker with Anko: a toolbar with a close button and
 * title, a hidden empty-state message, a hidden square crop area with a circle mask, a dimming
 * overlay, a bottom sheet holding an album strip and a three-column image grid, and a Done button
 * with a divider pinned to the bottom. The views the fragment controls later are stored in fields,
 * and they start out GONE so the owner can reveal them. Clicks and downward scrolls are forwarded
 * to the owning ProfileGalleryFragment through `owner`.
 */
package com.dorritor.circle.ui.user.profile.photo.gallery

import android.graphics.Color
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fastretailing.renleria.R
import com.dorritor.circle.extension.onThrottledClick
import com.dorritor.circle.extension.resetView
import com.dorritor.circle.ui.base.widget.camera.CircleMaskView
import com.dorritor.circle.ui.base.widget.cropimage.CropView
import ui.common.ClickThrottle
import app.draft.GridSpacingItemDecoration
import app.extensions.applyKarlaRegularTypeface
import app.extensions.clearTypeface
import com.dorritor.circle.extension.getScreenHeight
import com.dorritor.circle.extension.getScreenWidth
import extensions.getTopMarginOffset
import org.jetbrains.anko.AnkoComponent
import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko.alignParentBottom
import org.jetbrains.anko.alignParentTop
import org.jetbrains.anko.backgroundColor
import org.jetbrains.anko.below
import org.jetbrains.anko.bottomPadding
import org.jetbrains.anko.centerHorizontally
import org.jetbrains.anko.centerVertically
import org.jetbrains.anko.custom.ankoView
import org.jetbrains.anko.design.coordinatorLayout
import org.jetbrains.anko.dimen
import org.jetbrains.anko.dip
import org.jetbrains.anko.horizontalPadding
import org.jetbrains.anko.imageView
import org.jetbrains.anko.leftPadding
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.recyclerview.v7.recyclerView
import org.jetbrains.anko.relativeLayout
import org.jetbrains.anko.rightOf
import org.jetbrains.anko.rightPadding
import org.jetbrains.anko.sdk25.coroutines.onClick
import org.jetbrains.anko.singleLine
import org.jetbrains.anko.textColor
import org.jetbrains.anko.textSizeDimen
import org.jetbrains.anko.textView
import org.jetbrains.anko.topPadding
import org.jetbrains.anko.view
import org.jetbrains.anko.wrapContent
import app.gallery.picker.AlbumAdapter
import app.gallery.picker.GalleryImageAdapter

/**
 * Layout of the profile photo gallery screen.
 */
class ProfileGalleryFragmentUI(private val images: List<Any>, albums: List<Any>) :
        AnkoComponent<ProfileGalleryFragment> {

    companion object

    /**
     * These are assigned only inside createView, so reading any of them before createView has run
     * throws UninitializedPropertyAccessException.
     */
    internal lateinit var tvTitle: TextView
    internal lateinit var rlBottomSheet: RelativeLayout
    internal lateinit var imgArrow: ImageView
    internal lateinit var tvAlbumName: TextView
    internal lateinit var btnNext: TextView
    internal lateinit var vLine: View
    internal lateinit var viewTransparent: View
    internal lateinit var noMsg: RelativeLayout
    internal lateinit var rlImageCrop: RelativeLayout
    internal lateinit var cropView: CropView
    internal lateinit var recyclerViewAlbum: RecyclerView
    internal lateinit var recyclerViewImage: RecyclerView

    /**
     * Both adapters are created once, from the constructor lists, when the UI object is built.
     * createView attaches these same instances, so the fragment can reach the grid and album data
     * through these properties.
     */
    val imageAdapter = GalleryImageAdapter(images)
    val albumAdapter = AlbumAdapter(albums)

    @Suppress("LongMethod")
    override fun createView(ui: AnkoContext<ProfileGalleryFragment>): View = with(ui) {

        // The root is clickable, so taps on empty areas are consumed here and do not pass to views
        // beneath the screen.
        coordinatorLayout {

            lparams(matchParent, matchParent)
            backgroundColor = ContextCompat.getColor(ctx, R.color.colorWhite)
            isClickable = true

            // This container's id is the anchor for btnNext and vLine, so it must keep its id for
            // them to sit at its bottom edge.
            relativeLayout {

                id = R.id.editProfileGalleryMainContainer
                lparams(matchParent, matchParent)

                relativeLayout {
                    id = R.id.editProfileGalleryToolBar

                    imageView {
                        resetView()
                        bottomPadding = dimen(R.dimen.editProfileFragmentButtonsPadding)
                        rightPadding = dimen(R.dimen.editProfileFragmentButtonsPadding)
                        topPadding = dimen(R.dimen.editProfileFragmentCloseButtonMarginTop)
                        leftPadding = dimen(R.dimen.editProfileFragmentButtonsMargin)

                        // The close tap goes through ClickThrottle.runIfIntervalPassed with 500,
                        // which gates how often onReturnClicked can fire from quick repeated taps.
                        onClick {
                            ClickThrottle.runIfIntervalPassed(500) {
                                owner.onReturnClicked()
                            }
                        }

                        setImageResource(R.drawable.ic_toolbar_close)
                    }.lparams {
                        topMargin = dimen(R.dimen.editProfileFragmentButtonsPadding)
                    }

                    // No text is set here; the title stays empty until other code assigns
                    // tvTitle.text.
                    tvTitle = textView {

                        textSizeDimen = R.dimen.editProfileFragmentTitleSize
                        clearTypeface()
                        textColor = ContextCompat.getColor(ctx, R.color.colorBlack)

                    }.lparams {
                        centerHorizontally()
                        topMargin = context.getTopMarginOffset(R.dimen.editProfileFragmentTitleMarginTop)
                    }

                }.lparams(matchParent, dimen(R.dimen.editProfileFragmentBigToolBarHeight))

                // The empty-state block fills everything below the toolbar down to the parent
                // bottom. It stays GONE until the fragment shows it, and its message is centered
                // vertically.
                noMsg = relativeLayout {
                    visibility = View.GONE
                    leftPadding = dimen(R.dimen.editProfileBottomAllHeight)
                    rightPadding = dimen(R.dimen.editProfileBottomAllHeight)

                    textView {
                        gravity = Gravity.CENTER
                        setText(R.string.photoLibrary_noPhoto_text)
                        setTextAppearance(R.style.TextAppearance_RenleRia_H2_Standard_Secondary)
                    }.lparams(wrapContent, wrapContent) {
                        centerVertically()
                    }

                }.lparams(matchParent, matchParent) {
                    below(R.id.editProfileGalleryToolBar)
                    alignParentBottom()
                }

                // The crop area's height is the screen width, so it is square and matches the
                // viewport set just below. For example, a 1080 px wide screen gives a 1080 by 1080
                // box under the toolbar.
                rlImageCrop = relativeLayout {
                    visibility = View.GONE

                    cropView = ankoView({ CropView(it) }, theme = 0) {

                        // square viewport as wide as the screen
                        setCoordinatesOfViewport(0f, 0f, ctx.getScreenWidth().toFloat(), ctx.getScreenWidth().toFloat())

                        //show circle mask to crop
                        setCircleMask(true)
                    }.lparams(matchParent, matchParent)

                    // It is added after the CropView inside the same RelativeLayout, so the mask
                    // is drawn on top of the crop content.
                    ankoView({ CircleMaskView(it) }, theme = 0) {

                    }.lparams(matchParent, matchParent)

                }.lparams(matchParent, ctx.getScreenWidth()) {
                    below(R.id.editProfileGalleryToolBar)
                }

            }

            // The black overlay is added after the main container, so it covers the main container
            // when visible. It starts fully transparent and GONE, and a tap on it asks the owner
            // to collapse the sheet.
            viewTransparent = view {

                backgroundColor = Color.BLACK
                alpha = 0f
                visibility = View.GONE
                onClick {
                    owner.collapseSheet()
                }
            }.lparams(matchParent, matchParent) {
            }

            // The sheet is clickable so touches inside it do not reach the overlay or content
            // behind it. Its height, set below, is the screen height minus albumDialogItemHeight,
            // for example 1920 - 200 = 1720 px.
            rlBottomSheet = relativeLayout {
                visibility = View.GONE
                isClickable = true
                backgroundColor = Color.WHITE
                id = R.id.editProfileGalleryBottomSheetContainer

                // The header strip (arrow plus album name) toggles the sheet, with the click
                // throttled at 500.
                relativeLayout {
                    id = R.id.editProfileGalleryBottomAllArea
                    onThrottledClick(500) {
                        owner.toggleBottomSheet()
                    }

                    // The arrow starts as ic_arrow_up. It is kept in a field so the sheet's state
                    // can be reflected by swapping its image.
                    imgArrow = imageView {
                        id = R.id.editProfileGalleryBottomArrowDown

                        leftPadding = dimen(R.dimen.editProfileBottomHorizontalMargin)
                        rightPadding = dimen(R.dimen.editProfileBottomTextViewAllLeftMargin)
                        topPadding = dimen(R.dimen.editProfileBottomButtonArrowTopPadding)
                        bottomPadding = dimen(R.dimen.editProfileBottomTextViewAllLeftMargin)
                        setImageResource(R.drawable.ic_arrow_up)

                    }.lparams {
                        centerVertically()
                    }

                    // A long album name stays on one line and is cut with an ellipsis at the end.
                    // The right margin keeps the text off the strip's edge.
                    tvAlbumName = textView {
                        textSizeDimen = R.dimen.editProfileBottomButtonNextTextSize
                        textColor = Color.BLACK
                        applyKarlaRegularTypeface()
                        ellipsize = TextUtils.TruncateAt.END
                        singleLine = true
                    }.lparams {
                        rightOf(R.id.editProfileGalleryBottomArrowDown)
                        rightMargin = dimen(R.dimen.editProfileBottomTabLayoutHorizontalMargin)
                        centerVertically()
                    }

                }.lparams(wrapContent, dimen(R.dimen.editProfileBottomAllHeight)) {
                    alignParentTop()
                }

                // The album strip scrolls horizontally. As laid out here it has zero height, so
                // the grid sits directly under the header until the strip's height is changed.
                // Nested scrolling is off so it does not drive the coordinator.
                recyclerViewAlbum = recyclerView {
                    id = R.id.editProfileGalleryBottomTabLayout

                    layoutManager = LinearLayoutManager(ctx, RecyclerView.HORIZONTAL, false)
                    horizontalPadding = dimen(R.dimen.albumDialogItemDecoration)
                    isNestedScrollingEnabled = false

                    clipToPadding = false

                    adapter = albumAdapter

                }.lparams(matchParent, dip(0)) {
                    below(R.id.editProfileGalleryBottomAllArea)
                }

                // The grid uses three spans with matching spacing decoration. The bottom padding
                // equals the Done button's height, and clipToPadding is false. Together they let
                // the last row scroll clear of the button that overlays the bottom.
                recyclerViewImage = recyclerView {

                    isNestedScrollingEnabled = true

                    val gridLayoutManager = GalleryGridLayoutManager(ctx, 3)

                    layoutManager = gridLayoutManager
                    horizontalPadding = dimen(R.dimen.albumDialogItemDecoration)
                    val lastItemSpacing = dimen(R.dimen.albumDialogItemDecoration)
                    addItemDecoration(GridSpacingItemDecoration(lastItemSpacing, 3))
                    clipToPadding = false
                    bottomPadding = dimen(R.dimen.editProfileBottomButtonNextHeight)
                    adapter = imageAdapter

                    // The listener shares the same gridLayoutManager instance, so its counts and
                    // positions reflect this grid.
                    addOnScrollListener(GalleryScrollListener(gridLayoutManager, ui))

                }.lparams(matchParent, matchParent) {
                    below(R.id.editProfileGalleryBottomTabLayout)
                }

            }.lparams(matchParent, ctx.getScreenHeight() - dimen(R.dimen.albumDialogItemHeight)) {
                // It attaches a CoordinatorLayout.Behavior that overrides no callbacks.
                behavior = object : CoordinatorLayout.Behavior<View>(ctx, null) {
                }
            }

            // The Done button is anchored to the bottom of the main container and drawn slightly
            // translucent (alpha 0.97). It is GONE until the fragment shows it, and its click is
            // throttled at 500 before calling onFinishClicked.
            btnNext = textView {
                textSizeDimen = R.dimen.editProfileBottomButtonNextTextSize
                backgroundColor = Color.WHITE
                textColor = Color.BLACK
                applyKarlaRegularTypeface()
                gravity = Gravity.CENTER
                alpha = 0.97f
                visibility = View.GONE
                onThrottledClick(500) {
                    owner.onFinishClicked()
                }
                setText(R.string.editProfile_navigationBar_buttonDone)
            }.lparams(matchParent, dimen(R.dimen.editProfileBottomButtonNextHeight)) {
                anchorId = R.id.editProfileGalleryMainContainer
                gravity = Gravity.BOTTOM
            }

            // The divider uses the same anchor and gravity as btnNext. Its bottomMargin lifts it
            // above the container's bottom edge.
            vLine = view {
                visibility = View.GONE
                backgroundColor = ContextCompat.getColor(context, R.color.colorGray)
            }.lparams(matchParent, dimen(R.dimen.editProfileBottomViewLineHeight)) {
                bottomMargin = dimen(R.dimen.editProfileBottomViewLineBottomPadding)
                anchorId = R.id.editProfileGalleryMainContainer
                gravity = Gravity.BOTTOM
            }

        }

        // `ui.view` is the root coordinatorLayout built above.
        ui.view
    }

    /**
     * Reports scroll progress of the image grid to the owning fragment.
     */
    class GalleryScrollListener(
            private val manager: GalleryGridLayoutManager,
            private val ui: AnkoContext<ProfileGalleryFragment>
    ) : RecyclerView.OnScrollListener() {

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            // Only positive dy is handled, i.e. the content moving toward later items, so
            // scrolling back up or layout passes with dy of 0 report nothing.
            if (dy > 0) {

                // childCount counts the views currently attached to the manager, including partly
                // visible ones, and is not the adapter size. For example, 12 attached views, 60
                // items and a first visible position of 30 call onListScrolled(12, 30, 60).
                val visibleItemCount = manager.childCount
                val totalItemCount = manager.itemCount
                val pastVisibleItems = manager.findFirstVisibleItemPosition()
                ui.owner.onListScrolled(visibleItemCount, pastVisibleItems, totalItemCount)
                // The first visible position is read a second time and passed on its own to
                // updateLoadMoreFlag. It is called after onListScrolled.
                ui.owner.updateLoadMoreFlag(manager.findFirstVisibleItemPosition())
            }
        }
    }
}
