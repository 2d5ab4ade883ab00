/*
 * Horizontal row of recommended user cards. createViewHolder builds the nested RecyclerView once,
 * with a GroupAdapter holding a blank leading cell plus up to 10 HorizontalUserCardItem cards.
 * Each bind builds that list again and passes it to the existing adapter. A scroll listener
 * reports each unreported card whose right edge lies within the screen width through
 * traceUserCardContentInteraction, using the card's isSelected flag to mark it as reported.
 * scrollToStart is a one-shot request that the next bind consumes.
 */
package app.explore.body

import com.xwray.groupie.databinding.BindableItem
import ac.b_2
import android.content.Context
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ImageListBinding
import app.support.ApiErrorMapper
import com.fastretailing.renleria.R
import com.dorritor.circle.architecture.widget.usercard.HorizontalUserCardItem
import com.xwray.groupie.Group
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.Item
import user.follow.UserCardDelegate
import user.follow.UserCardModel

/**
 * All UserCards as a row, each cards are rendered by
 * {@link HorizontalUserCardItem}.
 *
 * @see HorizontalUserCardItem
 */
class RecommendUserCardsItem(
  private var listUserCardModel: List<UserCardModel>,
  private val userCardViewModelDelegate: UserCardDelegate,
  private val lifecycleCoroutineScope: LifecycleCoroutineScope,
  private val lifecycleOwner: LifecycleOwner,
  private val context: Context,
  private var scrollToStart: Boolean,
  private val traceUserCardContentInteraction: (UserCardModel) -> Unit,
  private var extraCards: List<String>?
) : BindableItem<ImageListBinding>() {

  override fun bind(viewBinding: ImageListBinding, position: Int) {
    bindUserCards(viewBinding, position)
  }

  fun bindUserCards(binding: ImageListBinding, position: Int) {
    binding.container.setOnClickListener {
      userCardViewModelDelegate.onHeaderClicked()
    }

    val recyclerView = binding.recyclerView
    // Reset after one use so later rebinds keep the current scroll offset.
    if (scrollToStart) {
      (recyclerView.layoutManager as LinearLayoutManager)
        .scrollToPositionWithOffset(0, 0)
      scrollToStart = false
    }
    recyclerView.adapter?.let { _adapter ->
      val list = mutableListOf<Group>(
        EmptyRecommendItem()
      ).apply {
        // Models beyond the first 10 in listUserCardModel are never shown.
        listUserCardModel.take(10).map {
          add(
            HorizontalUserCardItem(
              it,
              userCardViewModelDelegate,
              lifecycleOwner,
              lifecycleCoroutineScope,
              extraCards
            )
          )
        }
      }
      (_adapter as? GroupAdapter)?.D(list)
    }
    binding.q()
  }

  private fun traceVisibleCards(view: RecyclerView) {
    if (listUserCardModel.isEmpty()) return
    val pageSize = listUserCardModel.size
    val location = IntArray(2)
    for (i in 0 until view.childCount) {
      val child = view.getChildAt(i)
      // Adapter position 0 is the leading blank cell, so card indices are shifted by one.
      val pos = view.i0(child) - 1
      if (pos == -1) continue
      // Example: with 4 models, children at adapter positions 1 to 4 give pos 0 to 3. Any pos
      // outside that range stops the scan.
      if (pos in 0 until pageSize) {
        val card = listUserCardModel[pos]
        card.position = pos
        if (!card.isSelected) {
          child.getLocationInWindow(location)
          // The scan stops at the first unreported card whose right edge extends past the screen
          // width, leaving that child and those after it for a later scroll event.
          if (location[0] + child.measuredWidth > ApiErrorMapper.getScreenWidth()) {
            break
          }
          // The flag is set before reporting, so each card is reported at most once while its
          // model keeps isSelected true.
          card.isSelected = true
          traceUserCardContentInteraction(card)
        }
      } else {
        break
      }
    }
  }

  override fun getLayout(): Int = R.layout.item_recommend_user

  /**
   * Every RecommendUserCardsItem counts as the same row when the outer list is diffed.
   */
  override fun isSameAs(other: Item<*>): Boolean =
    other is RecommendUserCardsItem

  override fun createViewHolder(itemView: View): b_2 {
    val holder = super.createViewHolder(itemView)
    DataBindingUtil.bind<ImageListBinding>(itemView)?.let { binding ->
      binding.recyclerView.apply {
        addOnScrollListener(object : RecyclerView.OnScrollListener() {
          override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            traceVisibleCards(recyclerView)
          }
        })
        // Change animations are off. Because nested scrolling is disabled, this list does not pass
        // its scrolls to an enclosing scrolling parent.
        itemAnimator = null
        isNestedScrollingEnabled = false
        adapter = GroupAdapter().also {
          val list = mutableListOf<Group>(
            EmptyRecommendItem()
          ).apply {
            listUserCardModel.take(10).map {
              add(
                  HorizontalUserCardItem(
                      it,
                      userCardViewModelDelegate,
                      lifecycleOwner,
                      lifecycleCoroutineScope,
                      extraCards
                  )
              )
            }
          }
          it.D(list)
        }
      }
    }
    return holder
  }
}
