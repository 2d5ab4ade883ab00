/*
 * Binds a fixed string, given at construction, into the label of the empty-reply row layout.
 */
package app.comment4

import com.xwray.groupie.databinding.BindableItem
import app.databinding.LabelBinding
import com.fastretailing.renleria.R

class CommentDetailEmptyReplyItem(private var emptyStr: String) : BindableItem<LabelBinding>() {
  override fun bind(viewBinding: LabelBinding, position: Int) {
    viewBinding.apply {
      labelView.text = emptyStr
    }
  }

  override fun getLayout(): Int = R.layout.item_comment_detail_reply_empty
}
