/*
 * Shows one page of the onboarding pager. The page's image resource, text resource and
 * button-visibility flag travel through fragment arguments: newInstance writes them and onCreate
 * reads them back. onCreateView takes OnBoardingViewModel from the parent fragment's
 * ViewModelStore, so every page shares one instance with the parent, and binds it together with
 * the three values into the layout. onViewCreated then scales the image height to the screen width
 * and sets the drawable. vpm must be assigned before onCreateView runs.
 */
package com.dorritor.circle.ui.splash.tutorial

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import com.dorritor.circle.architecture.base.NewBaseFragment
import app.databinding.FragmentOnboardingPageBinding
import androidx.core.content.ContextCompat as ColorCompat
import com.dorritor.circle.extension.getScreenWidth
import app.support.autoCleared

class OnBoardingPageFragment : NewBaseFragment() {

    private var binding: FragmentOnboardingPageBinding by autoCleared()

    private lateinit var viewmodel: OnBoardingViewModel

    /**
     * Factory for the shared view model; it must be set before onCreateView, or reading it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var vpm: ViewModelProvider.Factory

    /**
     * These defaults (0, 0, false) stay in place when the fragment has no arguments.
     */
    private var imgId: Int = 0
    private var contentId: Int = 0
    private var isShow: Boolean = false

    companion object {
        private const val KEY_IMG_ID = "KEY_IMG_ID"
        private const val KEY_CONTENT_ID = "KEY_CONTENT_ID"
        private const val KEY_IS_SHOW = "KEY_IS_SHOW"
        /**
         * Reference image height paired with the reference width below; setImage scales by their
         * ratio.
         */
        private const val IMAGE_HEIGHT_IN_DEFAULT_SCREEN = 471
        private const val DEFAULT_SCREEN_SIZE_WIDTH = 411.0
        /**
         * Stores the values in arguments rather than fields, so they come back when the system
         * recreates the fragment.
         */
        fun newInstance(imgId: Int, contentId: Int, isShow: Boolean) =
            OnBoardingPageFragment().apply {
                val args = Bundle()
                args.putBoolean(KEY_IS_SHOW, isShow)
                args.putInt(KEY_IMG_ID, imgId)
                args.putInt(KEY_CONTENT_ID, contentId)
                arguments = args
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // A missing key yields 0 or false, the same as the field defaults.
            imgId = it.getInt(KEY_IMG_ID)
            contentId = it.getInt(KEY_CONTENT_ID)
            isShow = it.getBoolean(KEY_IS_SHOW)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // requireParentFragment throws IllegalStateException when the page is not nested in a
        // fragment; using the parent's store makes all pages and the parent see the same view
        // model.
        viewmodel =
            ViewModelProvider(requireParentFragment().viewModelStore, vpm).get(
                OnBoardingViewModel::class.java
            )

        binding = FragmentOnboardingPageBinding.inflate(inflater, container, false).apply {
            // Lets LiveData referenced by the layout update while the view is alive.
            lifecycleOwner = viewLifecycleOwner
        }

        binding.setViewModel(viewmodel)
        binding.setButtonVisible(isShow)
        // imgId is bound as the description resource and is also used as the drawable in setImage.
        binding.setDescriptionRes(imgId)
        binding.setTitleRes(contentId)

        return binding.root
    }

    override fun onBindViewModel() {
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initUI()
    }

    private fun initUI() {
        setImage()
    }

    /**
     * With a screen width of 822, the height is 471 * 822 / 411.0 = 942.0, truncated to 942; a
     * width of 411 keeps 471.
     */
    private fun setImage() {
        // Scale the image height from the reference screen width to the current screen width
        val imgHeight =
            ((IMAGE_HEIGHT_IN_DEFAULT_SCREEN * requireContext().getScreenWidth()) / DEFAULT_SCREEN_SIZE_WIDTH).toInt()
        val layoutParams = binding.mImage.layoutParams as? ConstraintLayout.LayoutParams
        layoutParams?.height = imgHeight

        binding.mImage.layoutParams = layoutParams

        binding.mImage.setImageDrawable(ColorCompat.getDrawable(requireContext(), imgId))
    }

    /**
     * This page reports an empty screen name.
     */
    override fun getCurrentScreenFirebaseName(): String {
        return ""
    }
}
