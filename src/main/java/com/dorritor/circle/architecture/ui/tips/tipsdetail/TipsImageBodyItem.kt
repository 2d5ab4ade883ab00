/*
 * Shows a tip's image pager inside a Groupie list and keeps it in step with TipsDetailViewModel.
 * createViewHolder binds the layout, sets up the pager and subscribes three observers with the
 * given lifecycleOwner. A tips update resizes and fills the pager, and an image update only
 * rebinds the data. A report event either requests a refresh or, when logged in, shows a loading
 * animation and stars the tip. Every path reads the binding field, which only createViewHolder
 * sets.
 */
package com.dorritor.circle.architecture.ui.tips.tipsdetail

import com.xwray.groupie.databinding.BindableItem
import com.xwray.groupie.databinding.GroupieViewHolder
import android.content.Context
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.viewpager.widget.ViewPager
import com.dorritor.circle.databinding.ItemTipsImageBodyBinding
import com.dorritor.circle.extension.getScreenWidth
import com.dorritor.circle.architecture.common.Event
import com.fastretailing.renleria.R
import androidx.core.content.ContextCompat as ColorCompat
import tips.detail.TipsImageItem
import ui.common.ClearCacheUtils

class TipsImageBodyItem(
    private val context: Context,
    private val viewModel: TipsDetailViewModel,
    private val position: Int,
    private val lifecycleOwner: LifecycleOwner
) : BindableItem<ViewDataBinding>() {

    private lateinit var binding: ItemTipsImageBodyBinding

    /**
     * Each observer forwards one LiveData stream to its handler, and observeViewModel subscribes
     * all three together.
     */
    private val tipsObserver = Observer<TipsDetailModel> { updateBanners(it) }
    private val reportObserver = Observer<Unit> { onActionClick(it) }
    private val imageObserver = Observer<TipsDetailModel> { updateBinding(it) }

    override fun getLayout(): Int {
        return R.layout.item_tips_image_body
    }

    override fun bind(viewBinding: ViewDataBinding, position: Int) {
        bindView(viewBinding as ItemTipsImageBodyBinding, position)
    }

    fun bindView(viewBinding: ItemTipsImageBodyBinding, position: Int) {
        //intentionally left blank
    }

    /**
     * Since bind does nothing, all view setup happens here, and binding is assigned first because
     * the listeners, setupViewPager and observeViewModel all read that lateinit field.
     */
    override fun createViewHolder(itemView: View): GroupieViewHolder<ViewDataBinding> {
        // The non-null assertion throws if the inflated layout has no data binding for
        // ItemTipsImageBodyBinding.
        binding = DataBindingUtil.bind<ItemTipsImageBodyBinding>(itemView)!!

        binding.lottieAnimationView.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(p0: View) {
                // do nothing
            }

            // Leaving the window stops and hides the loading animation, so showLoading starts it
            // fresh after reattaching.
            override fun onViewDetachedFromWindow(p0: View) {
                binding.lottieAnimationView.cancelAnimation()
                binding.lottieAnimationView.setVisibility(View.GONE)
            }
        })

        setupViewPager()

        observeViewModel()

        return GroupieViewHolder(binding)
    }

    private fun observeViewModel() {
        viewModel.tipsLiveData.observe(lifecycleOwner, tipsObserver)
        viewModel.reportLiveData.observe(lifecycleOwner, reportObserver)
        viewModel.imageLiveData.observe(lifecycleOwner, imageObserver)
    }

    private fun updateBanners(tipsDetailModel: TipsDetailModel) {
        binding.data = tipsDetailModel

        // Requires a non-empty imageTags list whose first element is a TipsDetailImageModel, or
        // the index or cast throws; only this first image sets the pager height.
        val tipsDetailImageModel = tipsDetailModel.imageTags[0] as TipsDetailImageModel
        val bannerHeight = context.getScreenWidth() * (tipsDetailImageModel.tipsHeight.toDouble() / tipsDetailImageModel.tipsWidth)

        binding.tipsImagePager.layoutParams = binding.tipsImagePager.layoutParams.apply {
            height = bannerHeight.toInt()
        }

        // indicator
        if (tipsDetailModel.imageTags.size > 1) {
            binding.tipsIndicator.setVisibility(View.VISIBLE)
        } else {
            binding.tipsIndicator.setVisibility(View.GONE)
        }

        // Each update returns the pager to its first page before the pages are rebuilt from
        // imageTags below.
        binding.tipsImagePager.setCurrentItem(0)

        binding.tipsImagePager
            .setIndicatorView(binding.tipsIndicator)
            .setIndicatorStyle(0)
            .setIndicatorGap(
                context.resources.getDimensionPixelOffset(
                    R.dimen.dp_2_5
                )
            )
            .setIndicatorSlideMode(0)
            .setIndicatorColor(
                ColorCompat.getColor(
                    context,
                    R.color.silver
                ),
                ColorCompat.getColor(
                    context,
                    R.color.cod_gray
                )
            )

        binding.tipsImagePager.create(tipsDetailModel.imageTags)

        // Uses the item's constructor position, not the bind position, so every tips update
        // re-sends this item's index.
        viewModel.setColorIndex(position)
        viewModel.loadComments(position)
    }

    private fun onActionClick(unit: Unit) {
        // A logged-out user only triggers a refresh event, while a logged-in user sees the loading
        // animation and the cache is cleared before the star check.
        if (!viewModel.isLoggedInState) {
            viewModel.refreshTipsLiveData.value = Event(Unit)
        } else {

            showLoading()
            ClearCacheUtils.clearCache(context)

            // The star is only toggled when data is present and not yet starred, so a starred tip
            // is left as is.
            if (binding.data != null && !binding.data?.starFlag!!)
                viewModel.toggleStar(binding.data!!)
        }
    }

    private fun updateBinding(tipsDetailModel: TipsDetailModel) {
        binding.data = tipsDetailModel
    }

    private fun setupViewPager() {
        binding.tipsImagePager.setHolderCreator {
            TipsImageItem(viewModel, lifecycleOwner)
        }
        binding.tipsImagePager.setOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

            override fun onPageSelected(position: Int) {
                // Reports the selected page's index and image, sends nothing while tipsLiveData
                // has no value, and expects that index in imageTags to hold a
                // TipsDetailImageModel.
                viewModel.tipsLiveData.value?.let {
                    viewModel.onFirebaseImageClicked(TipsDetailViewModel.FirebaseImageData(position, it.imageTags[position] as TipsDetailImageModel))
                }
            }

            override fun onPageScrollStateChanged(state: Int) {}
        })
    }

    ///////////////////////////////////////////////////////////////////////////
    // Helper Functions
    ///////////////////////////////////////////////////////////////////////////

    private fun showLoading() {
        // This returns early while the animation view is animating, so a second start is never
        // issued.
        if (binding.lottieAnimationView.isAnimating)
            return

        binding.lottieAnimationView.setVisibility(View.VISIBLE)
        binding.lottieAnimationView.playAnimation()
    }
}
