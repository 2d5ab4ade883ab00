/*
 * Renders one draft as a grid cell. It loads the image, shows the caption and a relative date
 * label, and routes taps to DraftViewModel. An icon tap logs the tap and posts an upload event. A
 * close tap logs the tap and opens a confirmation dialog whose positive button calls deleteDraft.
 * The item id is derived from the draft's hashCode.
 */
package app.draft

import com.google.android.material.dialog.MaterialAlertDialogBuilder
import android.content.Context
import android.content.DialogInterface
import android.text.format.DateUtils
import app.databinding.CloseHeaderBinding
import com.fastretailing.renleria.R
import com.dorritor.circle.architecture.data.db.entities.Draft
import com.xwray.groupie.databinding.BindableItem
import com.bumptech.glide.load.engine.DiskCacheStrategy
import glide.generated.GlideRequestsHelper
import java.text.SimpleDateFormat
import java.util.Date

class PostDraftItem(
    private val context: Context,
    private val viewModel: DraftViewModel,
    private val draft: Draft,
) : BindableItem<CloseHeaderBinding>(draft.hashCode().toLong()) {
    override fun getLayout(): Int {
        return R.layout.item_post_draft
    }

    override fun bind(viewBinding: CloseHeaderBinding, position: Int) {
        with(GlideRequestsHelper.with(viewBinding.x())) {
            load(draft.imageUrl)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .thumbnail(0.25f)
                .placeholder(R.drawable.bg_item_gallery_place_holder)
                .into(viewBinding.iconView)
        }

        viewBinding.titleView.text = draft.caption
        viewBinding.labelView.text = formatDate(draft.updateTime)

        viewBinding.iconView.setOnClickListener {
            viewModel.onTraceUserInteraction("DraftDetail")
            viewModel.uploadDraft(draft)
        }

        viewBinding.closeButton.setOnClickListener {
            viewModel.onTraceUserInteraction("DraftDetail_Discard")
            showDiscardDialog()
        }
    }

    private fun formatDate(timestamp: Long): String {
        val nowTimestamp = System.currentTimeMillis()
        val now = Date(nowTimestamp)

        // Removes the local hours, minutes and seconds from now to reach the start of today. For
        // example, at 14:30:05 this subtracts 52205 seconds.
        val todayToZero = nowTimestamp - ((now.hours * 60 * 60) + (now.minutes * 60) + (now.seconds)) * 1000L

        // The order matters. Timestamps at or after today's start, including future ones, read as
        // today. Anything from one day earlier up to that point reads as yesterday. Older
        // timestamps use yyyy/MM/dd.
        return when {
            timestamp >= todayToZero -> context.resources.getString(R.string.draft_date_today)
            timestamp >= todayToZero - DateUtils.DAY_IN_MILLIS -> context.resources.getString(R.string.draft_date_yesterday)
            else -> SimpleDateFormat("yyyy/MM/dd").format(Date(timestamp))
        }
    }

    private fun showDiscardDialog() {
        MaterialAlertDialogBuilder(context)
            .setMessage(R.string.draft_dialogDiscard_message)
            .setPositiveButton(R.string.draft_dialogDiscard_buttonDiscard,
                ::onDiscardConfirmed)
            .setNegativeButton(R.string.shared_dialog_buttonCancel, ::onDiscardCancelled)
            .show()
    }

    /**
     * Deletion only goes through the view model. The list changes only when its deleteDraftAction
     * result is observed.
     */
    private fun onDiscardConfirmed(dialog: DialogInterface, which: Int) {
        viewModel.deleteDraft(draft)
        dialog.dismiss()
    }

    private fun onDiscardCancelled(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }

    /**
     * Integer division gives two drafts per row when spanCount is 4. With spanCount 3, each draft
     * gets span 1.
     */
    override fun getSpanSize(spanCount: Int, position: Int): Int {
        return spanCount / 2
    }
}
