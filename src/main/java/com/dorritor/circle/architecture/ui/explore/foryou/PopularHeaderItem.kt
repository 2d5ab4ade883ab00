/*
 * A Groupie header for the popular-hashtag section that holds its own nested RecyclerView. All
 * wiring happens once, in createViewHolder: it binds the view model, attaches the adapter this
 * item owns, and observes popular data, gender option text and option state through the supplied
 * lifecycle owner. Success results rebuild the nested list, and errors are passed to the explore
 * view model. Tapping the gender option logs a button click and then asks the view model to show
 * the gender choices.
 */
package com.dorritor.circle.architecture.ui.explore.foryou

import android.view.View
import androidx.lifecycle.LifecycleOwner
import com.fastretailing.renleria.R
import com.dorritor.circle.architecture.ui.explore.ExploreViewModel
import com.dorritor.circle.architecture.widget.foryou.OptionType
import com.dorritor.circle.extension.onClickWithAvoidRapidAction as setSafeClickListener
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.Item
import com.xwray.groupie.databinding.BindableItem
import com.xwray.groupie.GroupieViewHolder
import com.dorritor.circle.architecture.ui.explore.foryou.PopularHashTagItem as ForYouItem
import com.dorritor.circle.architecture.ui.explore.foryou.PopularHashTagViewMoreItem as ShowAllItem
import item.SpacerItem
import com.dorritor.circle.databinding.ItemPopularHeaderBinding
import com.dorritor.circle.architecture.common.ResourceError
import com.dorritor.circle.architecture.common.SuccessResource as ResourceSuccess

class PopularHeaderItem(
    private val viewModel: ForYouViewModel,
    private val exploreViewModel: ExploreViewModel,
    private val lifecycleOwner: LifecycleOwner
) : BindableItem<ItemPopularHeaderBinding>() {

    /**
     * Each header instance owns one adapter, which every popular-data update refills.
     */
    private var adapter = GroupAdapter<GroupieViewHolder>()

    override fun createViewHolder(itemView: View): com.xwray.groupie.databinding.GroupieViewHolder<ItemPopularHeaderBinding> {
        val binding = androidx.databinding.DataBindingUtil.bind<ItemPopularHeaderBinding>(itemView)!!
        binding.setLifecycleOwner(lifecycleOwner)
        binding.setViewModel(viewModel)

        binding.rvHashTags.setAdapter(adapter)

        viewModel.popularLiveData.observe(lifecycleOwner) { response ->
            if (response is ResourceSuccess) {
                // At most five items, followed by a "show all" item when there are more
                val items = response.data?.hashTags.orEmpty().filterNotNull().take(5).map { ForYouItem(it, viewModel, lifecycleOwner) }.toMutableList<Item<*>>()
                // This checks the size of the raw list, so seven hashtags give five items plus the
                // show-all item, and five give no show-all item.
                if (response.data?.hashTags.orEmpty().size > 5) {
                    items.add(ShowAllItem(viewModel, lifecycleOwner))
                }
                // The spacer is inserted after the list is built, so it always comes first.
                items.add(0, SpacerItem())
                adapter.update(items)
                // This returns the list to its start after each refill.
                binding.rvHashTags.scrollToPosition(0)
            }

            if (response is ResourceError) {
                exploreViewModel.postError(response.throwable)
            }
        }

        viewModel.genderOptionTextRes.observe(lifecycleOwner) {
            binding.genderName.setText(it)
        }

        viewModel.optionState.observe(lifecycleOwner) {
            // Only the GENDER option state changes the selection flag; the pair's second value is
            // the selected state.
            if (it.first == OptionType.GENDER) binding.setOptionSelect((it.second))
        }

        binding.genderOptionLayout.setSafeClickListener {
            viewModel.trackButtonClick("BtnGenderFilter")
            viewModel.showGenderOptions()
        }

        return com.xwray.groupie.databinding.GroupieViewHolder(binding)
    }

    /**
     * Nothing happens per bind, because the observers and listeners set up in createViewHolder
     * drive the view.
     */
    override fun bind(viewBinding: ItemPopularHeaderBinding, position: Int) = Unit

    override fun getLayout() = R.layout.item_popular_header
}
