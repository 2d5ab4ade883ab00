/*
 * Hosts the tips-upload tutorial: a ViewPager2 shows the page fragments built in onCreate,
 * currently one PostTipsTutorialPageFragment. OnBoardingViewModel2 is created in onCreateView from
 * this fragment's own viewModelStore. Page fragments resolve the same class from their parent
 * fragment's store, so both share one instance when the pages are this fragment's children. After
 * the view exists, the screen view is tracked and the view model's onGetStart event is observed.
 * When that event fires, a tap is tracked and the app navigates to the post tips home destination.
 */
package com.dorritor.circle.architecture.ui.tips.tutorial

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.viewpager2.widget.ViewPager2
import com.dorritor.circle.architecture.base.NewBaseFragment
import app.databinding.PostTipsTutorialBinding as FragmentPostTipsTutorialBinding
import com.dorritor.circle.architecture.common.EventObserver
import javax.inject.Inject
import app.onboarding.OnBoardingPagerAdapter
import app.onboarding.OnBoardingViewModel2
import app.support.autoCleared
import com.dorritor.circle.architecture.analytics.interactions.ScreenInteraction
import com.dorritor.circle.architecture.analytics.interactions.UserInteraction
import app.transform.DepthPageTransformer

@Suppress("PrivatePropertyName")
class PostTipsTutorialFragment :
    NewBaseFragment(){

    @Inject
    lateinit var vpm: ViewModelProvider.Factory
    private lateinit var viewModel: OnBoardingViewModel2
    private var binding: FragmentPostTipsTutorialBinding by autoCleared()
    /**
     * Filled in onCreate, so the page list belongs to this fragment instance and is handed to the
     * pager adapter in initUi.
     */
    private val fragments = mutableListOf<Fragment>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        fragments.add(PostTipsTutorialPageFragment.newInstance())
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Must run before onViewCreated, because initUi and bindObservers read the lateinit
        // viewModel.
        viewModel = ViewModelProvider(
            viewModelStore, vpm
        ).get(OnBoardingViewModel2::class.java)

        // Runs each time the view is recreated, including on return from the back stack, not once
        // per fragment.
        viewModel.completeOnboarding()
        val binding = FragmentPostTipsTutorialBinding.inflate(inflater, container, false)
        // Lets LiveData used in the layout's bindings update only while the view lifecycle is
        // active.
        binding.setLifecycleOwner(viewLifecycleOwner)

        // The local binding shadows the property, so this line is what stores it for later use by
        // initUi.
        this.binding = binding
        return this.binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        analyticsHelper.trackEvent(
            ScreenInteraction(
                screenName = "TipsUpload-Tutorial"
            )
        )
        initUi()
        bindObservers()
    }

    override fun onBindViewModel() {

    }

    private fun bindObservers() {
        viewModel.onGetStart.observe(
            viewLifecycleOwner,
            EventObserver { onGetStartClicked(it)
            }
        )
    }

    private fun initUi() {
        binding.setViewData(viewModel)
        val pager = binding.pager
        pager.adapter = OnBoardingPagerAdapter(this, fragments)
        pager.setPageTransformer(DepthPageTransformer())
        // Pushes each selected zero-based position into the layout's pageIndex variable so bound
        // views can follow the current page.
        pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                binding.setPageIndex(position)
            }
        })
    }

    private fun onGetStartClicked(unit: Unit) {
        // The tap is tracked before navigation leaves this screen.
        analyticsHelper.trackEvent(
            UserInteraction(
                source = "TipsUpload-Tutorial",
                actionOn = "BtnTryNow"
            )
        )
        navigateToHome()
    }

    private fun navigateToHome() {
        findNavController().navigate(TutorialFragmentDirections.actionToPostTipsHome())
    }

    override fun getCurrentScreenFirebaseName(): String {
        return ""
    }

    companion object
}
