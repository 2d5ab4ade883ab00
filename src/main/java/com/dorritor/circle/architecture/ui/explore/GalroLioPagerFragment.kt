/*
 * Hosts a horizontally swiping pager of outfit pages and opens it on the outfit it was launched
 * for. Launch arguments come from FragmentArgsRegistry, keyed by this fragment's hashCode. They
 * are read when the view is created, and the entry is removed in onDestroy. Each page change is
 * sent to the view model as SwipeData and updates currentPosition. On back press, that position is
 * returned to the caller under resultKey. The view model can show a one-time tutorial overlay, and
 * screen-return events are reported to analytics.
 */
package com.dorritor.circle.architecture.ui.explore

import com.dorritor.circle.architecture.analytics.interactions.ScreenInteraction
import android.animation.Animator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.annotation.Keep
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.widget.ViewPager2
import com.airbnb.lottie.LottieAnimationView
import com.fastretailing.renleria.R
import com.dorritor.circle.architecture.base.NewBaseFragment
import com.dorritor.circle.architecture.widget.outfitcard.OutfitCardInteractionModel
import com.dorritor.circle.architecture.widget.outfitcard.OutfitCardState
import com.dorritor.circle.data.model.ComeBackFromBackGroundEvent
import com.dorritor.circle.ui.base.firebase.definition.ObjectType
import com.dorritor.circle.ui.base.firebase.definition.SourceType
import androidx.fragment.app.Fragment
import com.dorritor.circle.databinding.FragmentGalroLioPagerBinding
import javax.inject.Inject
import kotlin.reflect.KClass
import com.dorritor.circle.architecture.ui.explore.SwipeData
import com.dorritor.circle.architecture.common.EventObserver
import app.viewmodel.FragmentArgsRegistry

/**
 * Fragment for handling viewpager interactions.
 */
@Keep
class GalroLioPagerFragment : NewBaseFragment() {

    private lateinit var binding: FragmentGalroLioPagerBinding
    private lateinit var viewModel: GalroLioPagerViewModel
    /**
     * Index of the selected page. It is set from the launch arguments in onViewCreated, then
     * updated by the page callback, and returned on back press.
     */
    private var currentPosition = 0
    /**
     * Defaults to this instance's hash code when no uniqueId is registered. It is sent with each
     * SwipeData and handed to the page adapter.
     */
    var uniqueId: Int = this.hashCode()
        private set
    private var outfitId: Int = 0
    var outfitList: List<SwipeGalroLio> = emptyList()
        private set
    /**
     * Fragment-result key used on back press; it falls back to an empty key when no arguments were
     * registered.
     */
    private var resultKey = ""

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    override fun getCurrentScreenFirebaseName() = ""

    override fun onBindViewModel() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoped to this fragment's own ViewModelStore, so this instance and its view model share
        // one lifetime.
        viewModel =
            ViewModelProvider(viewModelStore, viewModelFactory).get(GalroLioPagerViewModel::class.java)
    }

    /**
     * The slide animations are chosen only by enter; transit and nextAnim are ignored.
     */
    override fun onCreateAnimation(transit: Int, enter: Boolean, nextAnim: Int): Animation? {
        return if (enter) {
            AnimationUtils.loadAnimation(activity, R.anim.slide_up)
        } else {
            AnimationUtils.loadAnimation(activity, R.anim.slide_down)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // All four arguments come from the same registry entry, and each has its own fallback if
        // that entry is absent.
        outfitId = FragmentArgsRegistry.get(hashCode())?.outfitId ?: 0
        outfitList = FragmentArgsRegistry.get(hashCode())?.outfitList?.map { SwipeGalroLio(it, null) } ?: emptyList()
        uniqueId = FragmentArgsRegistry.get(hashCode())?.uniqueId ?: this.hashCode()
        resultKey = FragmentArgsRegistry.get(hashCode())?.resultKey ?: ""

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_outfit_detail_pager, container, false)
        return binding.root
    }

    override fun onDestroy() {
        // Releases the registry entry. The key is this fragment's hashCode, matching the lookups
        // in onCreateView.
        FragmentArgsRegistry.remove(hashCode())
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // For example, ids [5, 8, 12] with outfitId 8 give position 1. An id that is not in the
        // list gives -1.
        currentPosition = outfitList.indexOfFirst { it.outfitId == outfitId }

        val adapter =
            GalroLioFragmentStateAdapter(outfitList, this, uniqueId)
        binding.viewPager.adapter = adapter

        // A missing id (-1) opens the first page. false jumps there without a scroll animation.
        binding.viewPager.setCurrentItem(if (currentPosition == -1) 0 else currentPosition, false)

        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                this@GalroLioPagerFragment.currentPosition = position
                // currentPosition has just been set to the selected page, so the id sent belongs
                // to the page now shown.
                viewModel.postSwipeData(
                    SwipeData(outfitList[currentPosition].outfitId.toString(), uniqueId)
                )
            }
        })

        // Tutorial display
        viewModel.tutorialState
            .observe(viewLifecycleOwner, EventObserver {
                // EventObserver delivers each Event once. Dismissing clears the stored preference,
                // so the overlay does not appear on later launches.
                if (it) {
                    showTutorial()
                    viewModel.dismissTutorial()
                }
            })
    }

    /**
     * Returns the last selected page index under the key "swipe_position".
     */
    override fun onBackPressFragment() = setFragmentResult(resultKey, bundleOf("swipe_position" to currentPosition))

    private fun showTutorial() {
        val tutorialView: View = LayoutInflater.from(requireContext()).inflate(
            R.layout.outfit_lottie_tutorial,
            binding.rootView, false
        )
        // Consumes the touch and removes the overlay, so the first tap dismisses it before the
        // animation finishes.
        tutorialView.setOnTouchListener { _, _ ->
            binding.rootView.removeView(tutorialView)
            return@setOnTouchListener true
        }
        tutorialView.findViewById<LottieAnimationView>(R.id.outfit_lottie_tutorial)
            .addAnimatorListener(object : Animator.AnimatorListener {
                override fun onAnimationRepeat(animation: Animator) {
                }

                // Also removes the overlay when the animation completes without a tap.
                override fun onAnimationEnd(animation: Animator) {
                    binding.rootView.removeView(tutorialView)
                }

                override fun onAnimationCancel(animation: Animator) {
                }

                override fun onAnimationStart(animation: Animator) {
                }
            })
        binding.rootView.addView(tutorialView)
    }

    override fun trackEventScreenComeback(previousClass: KClass<out Fragment>?) {
        // Both trackers index outfitList with the pager's current item, so they skip an empty
        // list.
        if (outfitList.isNotEmpty()) {
            val cache = OutfitCardState.getInstance()

            if (cache.items.size > 0) {
                val last = cache.items.last() as OutfitCardInteractionModel
                analyticsHelper.track(
                    ScreenInteraction(
                        screenName = "GalroLio",
                        objectType = ObjectType.OUTFIT.type,
                        objectId = outfitList[binding.viewPager.currentItem].outfitId.toString(),
                        condition = last.condition,
                        attributionToken = "key=${last.searchId}"
                    )
                )

                cache.items.removeAt(cache.items.lastIndex)
            }
        }
    }

    /**
     * Reads cache.card without popping anything. When card is null, condition and attributionToken
     * are sent as null.
     */
    override fun trackEventScreenOpenFromBackGround(comeBackFromBackGroundEvent: ComeBackFromBackGroundEvent) {
        if (outfitList.isNotEmpty()) {
            val cache = OutfitCardState.getInstance()

            analyticsHelper.track(
                ScreenInteraction(
                    screenName = getCurrentScreenFirebaseName(),
                    prevSource = SourceType.BACKGROUND.type,
                    objectType = ObjectType.OUTFIT.type,
                    objectId = outfitList[binding.viewPager.currentItem].outfitId.toString(),
                    condition = cache.card?.condition,
                    attributionToken = cache.card?.let { "key=${it.searchId}" }
                )
            )
        }
    }

    companion object
}
