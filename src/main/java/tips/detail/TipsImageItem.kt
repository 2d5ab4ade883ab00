/*
 * Banner page holder for one tips image. Each bind clears old tag circles, replaces this view's
 * observer on the view model's delete LiveData, sets up the tag-count hanger and the double-tap,
 * then loads the image with Glide. Only after the drawable is set and a frame is posted are tag
 * boxes computed from the container, source and scaled image sizes and drawn as tappable circles.
 * deleteObservers is the state shared across binds, keyed by item view, and taps on a circle, the
 * hanger or a double-tap all end in calls on TipsDetailViewModel.
 */
package tips.detail

import android.graphics.Point
import android.graphics.drawable.Drawable
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import app.support.ImageScaleTracker
import com.zhpan.bannerview.holder.ViewHolder
import com.fastretailing.renleria.R
import com.dorritor.circle.architecture.ui.tips.tipsdetail.TipsDetailViewModel
import com.dorritor.circle.architecture.ui.tips.tipsdetail.TipsDetailImageModel
import com.dorritor.circle.architecture.widget.itemcard.GestureSupportConstraintLayout
import com.dorritor.circle.architecture.widget.tagitem.TagCircleView
import com.dorritor.circle.data.model.TagOutfitBox
import com.dorritor.circle.data.source.LocalRepository
import com.dorritor.circle.ui.explore.detail.businessmodel.TaggedItem
import com.dorritor.circle.ui.GlideApp
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.target.DrawableImageViewTarget
import com.bumptech.glide.request.transition.Transition

class TipsImageItem(
    private val viewModel: TipsDetailViewModel,
    private val lifecycleOwner: LifecycleOwner
) : ViewHolder<TipsDetailImageModel> {

    /**
     * Holds one observer per item view, so rebinding a reused page replaces its observer instead
     * of stacking another on the delete LiveData.
     */
    private val deleteObservers = HashMap<View, Observer<Boolean>>()

    override fun getLayoutId() = R.layout.item_tips_image

    override fun onBind(itemView: View, data: TipsDetailImageModel, position: Int, size: Int) {
        bindTipsImage(itemView, data, position, size)
    }

    fun bindTipsImage(itemView: View, data: TipsDetailImageModel, position: Int, clickEvent: Int) {
        val imageRoot: GestureSupportConstraintLayout = itemView.findViewById(R.id.imageRoot)
        val rlContainerTagItem: ConstraintLayout = itemView.findViewById(R.id.rlContainerTagItem)
        val tipsImage: ImageView = itemView.findViewById(R.id.tipsImage)
        // A new LocalRepository is made on each bind and is used for tag-box building once the
        // image has loaded.
        val localRepository = LocalRepository(itemView.context)
        val layoutHanger: LinearLayout = itemView.findViewById(R.id.layout_hanger)
        val tagCount: TextView = itemView.findViewById(R.id.tagCount)
        // Clearing first lets the empty-container check in showTagCircles pass again when a view
        // is reused for another image.
        rlContainerTagItem.removeAllViews()
        // Each bind replaces the observer previously added for this item view.
        deleteObservers.remove(itemView)?.let { viewModel.getDeleteLiveData().removeObserver(it) }
        // Runs on each delete LiveData value, passing it straight through as the show-tags flag.
        val deleteObserver = Observer<Boolean> {
            setTagVisibility(rlContainerTagItem, tagCount, it)
        }
        deleteObservers[itemView] = deleteObserver
        // The observer is tied to lifecycleOwner, so LiveData also drops it when that owner is
        // destroyed.
        viewModel.getDeleteLiveData().observe(lifecycleOwner, deleteObserver)
        layoutHanger.setOnClickListener {
            toggleTags(this, it)
        }
        // The hanger shows the number of tags, for example "3" for three tags, and is hidden when
        // there are none.
        if (data.tipsImageTags.size > 0) {
            layoutHanger.visibility = View.VISIBLE
            tagCount.text = data.tipsImageTags.size.toString()
        } else {
            layoutHanger.visibility = View.GONE
        }
        imageRoot.setOnDoubleTap { onDoubleTapImage(this, it) }
        // Glide shows the placeholder while loading and cross-fades to the image; the custom
        // target hooks the moment the drawable is set.
        GlideApp.with(tipsImage.context)
            .load(data.tipsImageUrl)
            .transition(DrawableTransitionOptions.withCrossFade())
            .placeholder(R.drawable.bg_image_placeholder)
            .into(object : DrawableImageViewTarget(tipsImage) {
                override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                    super.onResourceReady(resource, transition)
                    // Posted after the image loads so the view has its drawable, size and matrix
                    // before tag positions are computed.
                    tipsImage.post {
                        showTagCircles(data, rlContainerTagItem, tipsImage, this@TipsImageItem, localRepository)
                    }
                }
            })
    }

    private fun openTaggedItem(tipsImageItem: TipsImageItem, taggedBox: TagOutfitBox) {
        // Copies the tapped box's fields into a TaggedItem for the view model; a null box id
        // becomes itemId -1.
        tipsImageItem.viewModel.postItemClicked(
            TaggedItem(
                idPfItem = taggedBox.idPfItem,
                imageName = taggedBox.imageName,
                productName = taggedBox.name,
                price = taggedBox.price,
                brandName = taggedBox.branch,
                itemId = taggedBox.id?.toInt() ?: -1
            )
        )
    }

    /**
     * Turns each tag into an on-screen box for the given container size, source image size and
     * current scaled image size. Tags for which the repository returns null are dropped, so three
     * tags with one null give a two-box list in the original order.
     */
    private fun buildTagBoxes(
        repository: LocalRepository,
        outfitTags: List<TaggedItem>,
        outfitWidth: Point,
        image: ImageView,
        windowContainer: ConstraintLayout
    ): List<TagOutfitBox> {
        val result = arrayListOf<TagOutfitBox>()
        val matrix = image.imageMatrix
        val drawable = image.drawable
        val rect = drawable.bounds
        val matrixValues = FloatArray(9)
        matrix.getValues(matrixValues)
        rect.width()
        rect.height()
        // Refreshes the scaled image size read for each tag box below.
        ImageScaleTracker.updateScale(image)
        outfitTags.forEach { tag ->
            val tagOutfitBox = repository.getTagOutfitBox(
                tag,
                Point(windowContainer.width, windowContainer.height),
                outfitWidth,
                Point(ImageScaleTracker.scaledWidth, ImageScaleTracker.scaledHeight)
            )
            tagOutfitBox?.let { result.add(it) }
        }
        return result
    }

    private fun showTagCircles(
        data: TipsDetailImageModel,
        rlContainerTagItem: ConstraintLayout,
        tipsImage: ImageView,
        tipsImageItem: TipsImageItem,
        localRepository: LocalRepository
    ) {
        val outfitTags = data.tipsImageTags
        // Tag circles are added only when the container is empty; each bind clears the container
        // first.
        if (rlContainerTagItem.childCount == 0) {
            // Each built box is drawn over tipsImage inside the container, and tapping one opens
            // its tagged item.
            TagCircleView.showTags(
                tipsImage, rlContainerTagItem, buildTagBoxes(
                    localRepository, outfitTags, Point(data.tipsWidth, data.tipsHeight), tipsImage,
                    rlContainerTagItem
                )
            ) { taggedBox -> openTaggedItem(tipsImageItem, taggedBox) }
        }
    }

    /**
     * INVISIBLE keeps the tag container's space in the layout, while GONE removes the count from
     * the layout entirely.
     */
    private fun setTagVisibility(
        rlContainerTagItem: ConstraintLayout,
        tagCount: TextView,
        isShowTag: Boolean
    ) {
        if (isShowTag) {
            rlContainerTagItem.visibility = View.VISIBLE
            tagCount.visibility = View.VISIBLE
        } else {
            rlContainerTagItem.visibility = View.INVISIBLE
            tagCount.visibility = View.GONE
        }
    }

    private fun toggleTags(tipsImageItem: TipsImageItem, view: View) {
        // Passes the negated current sheet state to onTagClicked, then stores into sheetShown the
        // negation of isSheetShownState as read after that call.
        tipsImageItem.viewModel.onTagClicked(!tipsImageItem.viewModel.isSheetShownState)
        tipsImageItem.viewModel.sheetShown = !(tipsImageItem.viewModel.isSheetShownState)
    }

    private fun onDoubleTapImage(tipsImageItem: TipsImageItem, event: MotionEvent) {
        // Posts the default event first, then sets userFollowLiveData to Unit, which notifies its
        // active observers right away; setting value must happen on the main thread.
        tipsImageItem.viewModel.postDefaultEvent()
        tipsImageItem.viewModel.userFollowLiveData.value = Unit

    }

}
