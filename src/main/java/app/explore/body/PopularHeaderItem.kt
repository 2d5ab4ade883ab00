/*
 * Header row of the popular-hashtag section, holding a nested horizontal list. All wiring happens
 * in createViewHolder. The binding receives the view model and lifecycle owner, the nested
 * RecyclerView receives this item's GroupAdapter, and three LiveData streams are observed.
 * Trending-hashtag results rebuild the nested list, title resources update the header text, and
 * option events toggle showMore for the gender option. bind does nothing, so content changes
 * arrive only through these observers.
 */
package app.explore.body

import com.xwray.groupie.databinding.BindableItem
import ac.b_2
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import app.databinding.ItemPopularHeaderBinding
import app.feed.model.HashtagSearchResult
import com.dorritor.circle.architecture.common.ErrorResource as Error
import com.dorritor.circle.architecture.common.Resource
import com.dorritor.circle.architecture.common.SuccessResource as Success
import com.fastretailing.renleria.R
import com.dorritor.circle.architecture.ui.explore.ExploreViewModel
import com.dorritor.circle.architecture.ui.explore.foryou.ForYouViewModel
import com.dorritor.circle.architecture.widget.foryou.OptionType
import com.dorritor.circle.extension.onDebouncedClick
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.Item
import kotlin.jvm.internal.FunctionAdapter
import kotlin.Function

class PopularHeaderItem(
    private val viewModel: ForYouViewModel,
    private val exploreViewModel: ExploreViewModel,
    private val lifecycleOwner: LifecycleOwner
) : BindableItem<ItemPopularHeaderBinding>() {
    /**
     * One adapter per header item, shared by every view holder this item creates and refilled by
     * handleStateUpdate.
     */
    private val adapter = GroupAdapter()

    companion object {
        private fun onGenderFilterClick(
            item: PopularHeaderItem
        ) {
            item.viewModel.trackClickEvent("BtnGenderFilter")
            item.viewModel.postFeatureDismissed()
        }

        private fun showTitle(binding: ItemPopularHeaderBinding, titleRes: Int?) {
            // titleRes must be non-null; a null emission from hashTagLive throws
            // NullPointerException here.
            binding.titleText.setText(titleRes!!)
        }

        private fun updateGender(binding: ItemPopularHeaderBinding, pair: kotlin.Pair<OptionType, Any>) {
            // Other option types are ignored. For GENDER the payload is cast to Boolean, so a
            // non-Boolean second value throws ClassCastException.
            if (pair.first == OptionType.GENDER) {
                binding.showMore = pair.second as Boolean
            }
        }

        private fun handleStateUpdate(
            item: PopularHeaderItem,
            binding: ItemPopularHeaderBinding,
            state: Resource<HashtagSearchResult>
        ) {
            if (state is Success) {
                // Example: 8 hashtags give 5 hashtag cells, then a view-more cell (8 > 5), then a
                // blank cell at index 0, 7 items in all. Exactly 5 hashtags give 6 items and no
                // view-more cell.
                val items = state.data.hashtagList.take(5).map {
                    PopularHashTagItem(it, item.viewModel, item.lifecycleOwner)
                }.toMutableList<Item<*>>()
                if (state.data.hashtagList.size > 5) {
                    items.add(
                        PopularHashTagViewMoreItem(
                            item.viewModel,
                            item.lifecycleOwner
                        )
                    )
                }
                items.add(0, EmptyRecommendItem())
                item.adapter.update(items)
                // Returns to the start so the blank cell and the first hashtag are visible after
                // the list changes.
                binding.recyclerView.scrollToPosition(0)
            }
            // States that are neither Success nor Error leave both the list and the error stream
            // untouched.
            if (state is Error) {
                item.exploreViewModel.postError(state.throwable)
            }
        }
    }

    override fun getLayout(): Int = R.layout.item_popular_header

    override fun bind(viewBinding: ItemPopularHeaderBinding, position: Int) {
        bindHeader(viewBinding, position)
    }

    fun bindHeader(
        viewBinding: ItemPopularHeaderBinding,
        position: Int
    ) {
    }

    /**
     * Each call registers three new observers tied to lifecycleOwner. LiveData keeps them until
     * that owner is destroyed, even after the view holder stops being used.
     */
    override fun createViewHolder(itemView: View): b_2 {
        val binding = DataBindingUtil.bind<ItemPopularHeaderBinding>(itemView)!!.apply {
            setLifecycleOwner(this@PopularHeaderItem.lifecycleOwner)
            viewModel = this@PopularHeaderItem.viewModel
            recyclerView.adapter = adapter
            this@PopularHeaderItem.viewModel.trendyHashTagsLive.observe(
                this@PopularHeaderItem.lifecycleOwner, HeaderFunctionObserver { state ->
                    handleStateUpdate(this@PopularHeaderItem, this, state)
                }
            )

            this@PopularHeaderItem.viewModel.hashTagLive.observe(
                this@PopularHeaderItem.lifecycleOwner, HeaderFunctionObserver {
                    showTitle(this, it)
                }
            )

            this@PopularHeaderItem.viewModel.optionSelectedEvent.observe(
                this@PopularHeaderItem.lifecycleOwner, HeaderFunctionObserver {
                    updateGender(this, it)
                }
            )

            val layout = genderOptionLayout
            layout.onDebouncedClick {
                onGenderFilterClick(this@PopularHeaderItem)
            }
        }
        return b_2(binding)
    }

    /**
     * Same lambda-forwarding observer with function-based equality, except that the wrapped
     * function takes a non-null P.
     */
    private class HeaderFunctionObserver<P>(
        private val function: (P) -> Unit
    ) : Observer<P>, FunctionAdapter {
        override fun onChanged(value: P) {
            function(value)
        }

        override fun equals(other: Any?): Boolean {
            if (other is Observer<*> && other is FunctionAdapter)
                return functionDelegate == other.functionDelegate
            return false
        }

        override fun getFunctionDelegate(): Function<*> = function

        override fun hashCode(): Int {
            return functionDelegate.hashCode()
        }
    }
}
