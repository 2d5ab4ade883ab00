/*
 * Runs the tutorial as a ViewPager2 of four page fragments, with status bar and exit behaviour
 * driven by events from OnBoardingViewModel. onCreate builds the page fragments once from
 * onBoardingItems. onCreateView obtains the view model and inflates the binding, initUi wires the
 * pager and indicator, and bindObservers reacts to next, skip and get-start events. Leaving goes
 * to GetStartActivity with request code 5432 when the view model's getIsGetStart is false;
 * otherwise it goes to UserActivity with code 2222 and the host activity finishes.
 */
package com.dorritor.circle.ui.splash.tutorial

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.widget.ViewPager2
import com.fastretailing.renleria.R
import com.dorritor.circle.architecture.base.NewBaseFragment
import com.dorritor.circle.architecture.ui.start.GetStartActivity
import com.dorritor.circle.ui.user.UserActivity
import app.databinding.OnBoardingBinding as FragmentOnboardingBinding
import com.dorritor.circle.architecture.common.EventObserver
import app.support.autoCleared
import app.transform.DepthPageTransformer

class OnBoardingFragment : NewBaseFragment() {

    override fun getCurrentScreenFirebaseName(): String =
        ""


    private var binding by autoCleared<FragmentOnboardingBinding>()

    /**
     * Must be assigned before onCreateView runs; reading an unset lateinit throws
     * UninitializedPropertyAccessException.
     */
    lateinit var vpm: ViewModelProvider.Factory
    private lateinit var viewModel: OnBoardingViewModel
    /**
     * Order here is page order; only the last item passes isShow as true to its page.
     */
    private val onBoardingItems = listOf(
        OnBoardingItem(
            R.drawable.bg_onboarding_01,
            R.string.onBoarding_firstScreen_description,
            false
        ),
        OnBoardingItem(
            R.drawable.bg_onboarding_02,
            R.string.onBoarding_secondScreen_description,
            false
        ),
        OnBoardingItem(
            R.drawable.bg_onboarding_03,
            R.string.onBoarding_fourthScreen_description,
            false
        ),
        OnBoardingItem(
            R.drawable.bg_onboarding_04,
            R.string.onBoarding_thirdScreen_description,
            true
        ),
    )
    /**
     * Filled once in onCreate and handed to the adapter, so a recreated view reuses the same page
     * fragment instances.
     */
    private val pages = mutableListOf<OnBoardingPageFragment>()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        onBoardingItems.forEach {
            val f = OnBoardingPageFragment.newInstance(it.imgId, it.contentId, it.isShow)
            pages.add(f)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Uses this fragment's own viewModelStore, so the view model lives as long as the
        // fragment, not the activity.
        viewModel = ViewModelProvider(viewModelStore, vpm).get(OnBoardingViewModel::class.java)
        binding = FragmentOnboardingBinding.inflate(inflater, container, false)
            .apply {
                // Lets data-binding expressions follow LiveData only while the view exists.
                lifecycleOwner = viewLifecycleOwner
            }
        // On API 34 and up the status bar is shown for the tutorial; the skip and get-start
        // handlers hide it again before leaving.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            activity?.window?.let { window ->
                WindowCompat.getInsetsController(window, window.decorView).apply {
                    show(WindowInsetsCompat.Type.statusBars())
                    systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
                }
            }

        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initUi()
        bindObservers()

    }

    override fun onBindViewModel() {
    }

    private fun bindObservers() {
        viewModel.onNextClicked.observe(viewLifecycleOwner, EventObserver {
            // Example: on page 1, a next event moves to page 2, and the page callback then updates
            // the indicator and currentPage.
            binding.pager.currentItem = binding.pager.currentItem + 1
        })
        viewModel.onSkipClick.observe(viewLifecycleOwner, EventObserver {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                activity?.window?.let { window ->
                    WindowCompat.getInsetsController(window, window.decorView).apply {
                        hide(WindowInsetsCompat.Type.statusBars())
                        systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
                    }
                }
            }
            // When getIsGetStart is true, onGetStartClick checks it again and takes its
            // UserActivity branch with isSignUp false.
            if (!viewModel.getIsGetStart())
                // Started from the activity, so the result for code 5432 goes to the activity, not
                // to this fragment.
                requireActivity().startActivityForResult(
                    Intent(
                        requireActivity(),
                        GetStartActivity::class.java
                    ), 5432
                )
            else onGetStartClick(false)
        })


        viewModel.onGetStart.observe(viewLifecycleOwner, EventObserver {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                activity?.window?.let { window ->
                    WindowCompat.getInsetsController(window, window.decorView).apply {
                        hide(WindowInsetsCompat.Type.statusBars())
                        systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
                    }
                }
            }

            onGetStartClick(false)
        })


    }

    private fun initUi() {
        binding.setViewModel(viewModel)
        binding.pager.adapter =
            OnBoardingPagerAdapter(this@OnBoardingFragment, pages)
        binding.pager.setPageTransformer(DepthPageTransformer())
        binding.pager.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            // Fires for swipes and for programmatic currentItem changes, keeping the indicator and
            // binding in step with the pager.
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                binding.indicator.setSelected(position)
                binding.setCurrentPage(position)
            }
        })
    }

    /**
     * isSignUp only reaches UserActivity as KEY_OPEN_FROM_TUTORIAL; every shown caller passes
     * false.
     */
    private fun onGetStartClick(isSignUp: Boolean) {
        if (!viewModel.getIsGetStart())
            requireActivity().startActivityForResult(
                Intent(
                    requireActivity(),
                    GetStartActivity::class.java
                ), 5432
            )
        else {

            requireActivity().startActivityForResult(
                Intent(
                    requireActivity(),
                    UserActivity::class.java
                ).apply {
                    putExtra("KEY_OPEN_FROM_TUTORIAL", isSignUp)
                },
                2222
            )

            // Finishes the host right after launching, so pressing back in UserActivity does not
            // return here.
            activity?.finish()
        }
    }

    companion object {
        fun newInstance(): OnBoardingFragment {
            return OnBoardingFragment()
        }
    }


}
