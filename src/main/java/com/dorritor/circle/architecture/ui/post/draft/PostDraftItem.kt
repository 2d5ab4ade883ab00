/*
 * Renders one saved draft as a grid cell by binding its image, caption and a relative update date,
 * and sends taps to the view model. Tapping the image logs an analytics event and then asks for
 * navigation with this draft. The delete button logs an event and opens a confirmation dialog;
 * only the dialog's positive button asks the view model to delete the draft. The item id comes
 * from the draft's hashCode, so drafts with equal hash codes get the same id.
 */
package com.dorritor.circle.architecture.ui.post.draft

import android.content.Context
import android.text.format.DateUtils
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.dorritor.circle.R
import com.dorritor.circle.architecture.data.db.entities.Draft
import com.dorritor.circle.databinding.ItemPostDraftBinding
import com.dorritor.circle.ui.GlideApp
import com.xwray.groupie.databinding.BindableItem
import java.text.SimpleDateFormat
import java.util.Date

private const val UBT_DRAFT_DETAIL = "DraftDetail"
private const val UBT_DRAFT_DISCARD = "DraftDetail_Discard"

class PostDraftItem(
    private val context: Context,
    private val viewModel: PostDraftViewModel,
    private val draft: Draft
) : BindableItem<ItemPostDraftBinding>(draft.hashCode().toLong()) {

    override fun bind(viewBinding: ItemPostDraftBinding, position: Int) {

        // Glide shows the placeholder first, then a quarter-size thumbnail, then the full image.
        // DiskCacheStrategy.ALL keeps both source and transformed data on disk.
        GlideApp.with(viewBinding.root)
            .load(draft.imageUrl)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .thumbnail(0.25f)
            .placeholder(R.drawable.bg_item_gallery_place_holder)
            .into(viewBinding.draftImage)

        viewBinding.draftCaption.text = draft.caption
        viewBinding.draftUpdateTime.text = formatTime(draft.updateTime)

        viewBinding.draftImage.setOnClickListener {
            viewModel.onTraceUserInteraction(UBT_DRAFT_DETAIL)
            viewModel.navigateToTagItem(draft)
        }

        viewBinding.draftDelete.setOnClickListener {
            viewModel.onTraceUserInteraction(UBT_DRAFT_DISCARD)
            showConfirmDialog()
        }
    }

    private fun showConfirmDialog() {
        // Discard deletes and then dismisses. Cancel only dismisses, so the draft stays.
        MaterialAlertDialogBuilder(context)
            .setMessage(R.string.draft_dialogDiscard_message)
            .setPositiveButton(R.string.draft_dialogDiscard_buttonDiscard) { dialog, _ ->
                viewModel.deleteDraft(draft)
                dialog.dismiss()
            }
            .setNegativeButton(R.string.shared_dialog_buttonCancel) { dialog, _ ->
                dialog.dismiss()
            }
            .show()
    }

    override fun getSpanSize(spanCount: Int, position: Int): Int {
        // Integer division sets the cells per row. A span count of 4 gives 2, so two drafts fit
        // per row. A span count of 3 gives 1, so three fit per row.
        return spanCount / 2
    }

    override fun getLayout(): Int {
        return R.layout.item_post_draft
    }

    private fun formatTime(timeStamp: Long): String {

        val currentDate = System.currentTimeMillis()
        val date = Date(currentDate)
        // Subtracts the time elapsed today to reach local midnight. At 14:30:15, (14*3600 + 30*60
        // + 15) * 1000 = 52,215,000 ms is removed.
        val todayMillis = currentDate - ((date.hours * 60 * 60) + (date.minutes * 60) + (date.seconds)) * 1000
        // Yesterday starts exactly one day in milliseconds before today's start.
        val yesterdayMillis = todayMillis - DateUtils.DAY_IN_MILLIS

        // The checks run newest first, so a timestamp since midnight reads as today, one in the
        // prior day reads as yesterday, and older ones fall through to a year/month/day date.
        return when {
            timeStamp >= todayMillis -> context.resources.getString(R.string.draft_date_today)
            timeStamp >= yesterdayMillis -> context.resources.getString(R.string.draft_date_yesterday)
            else -> {
                val dateFormat = SimpleDateFormat("yyyy/MM/dd")
                return dateFormat.format(Date(timeStamp))
            }
        }
    }
}
