/*
 * Shows one tutorial page bound to the OnBoardingViewModel2 held in the parent fragment's store.
 * onCreate reads image, content and visibility values from optional arguments. newInstance
 * attaches no arguments, so these fields keep their defaults. Once the view exists, two icons are
 * sized to 45% of the screen width at a 3:4 aspect ratio. Two posted steps then adjust the layout
 * in order: first the scroll view's top margin is set to the measured header height, then the
 * header is stretched to cover the scroll view plus a 20dp gap.
 */
package com.dorritor.circle.architecture.ui.tips.tutorial

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import com.dorritor.circle.architecture.base.NewBaseFragment
import com.dorritor.circle.architecture.extension.dpToPx
import app.databinding.TipsTutorialBinding
import com.dorritor.circle.extension.getScreenWidth
import javax.inject.Inject
import app.onboarding.OnBoardingViewModel2

class PostTipsTutorialPageFragment :
    NewBaseFragment(){

    private lateinit var binding: TipsTutorialBinding
    private var imageId: Int = 0
    private var contentId: Int = 0
    private var isShow: Boolean = false
    @Inject
    lateinit var vpm: ViewModelProvider.Factory
    private lateinit var viewmodel: OnBoardingViewModel2

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // With null arguments or missing keys, the fields stay 0, 0 and false.
        arguments?.let {
            imageId = it.getInt(KEY_IMG_ID)
            contentId = it.getInt(KEY_CONTENT_ID)
            isShow = it.getBoolean(KEY_IS_SHOW)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // requireParentFragment throws IllegalStateException if this fragment is not nested in
        // another fragment.
        viewmodel = ViewModelProvider(
            requireParentFragment().viewModelStore, vpm
        ).get(OnBoardingViewModel2::class.java)
        binding = TipsTutorialBinding.inflate(inflater, container, false)
        binding.setLifecycleOwner(viewLifecycleOwner)
        binding.setData(viewmodel)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initUI()
    }

    override fun onBindViewModel() {

    }

    private fun initUI() {
        setImage()
    }

    private fun setImage() {
        // The width is truncated to Int and divided by 3 before multiplying, so 1080px gives 486
        // and a height of 648; 487 also gives 648.
        val width = (requireContext().getScreenWidth() * 0.45).toInt()
        val height = width / 3 * 4
        // The size is applied only when the icon's params are ConstraintLayout params. Reassigning
        // layoutParams triggers a new layout with the new size.
        binding.icon2.layoutParams = (binding.icon2.layoutParams as? ConstraintLayout.LayoutParams)?.apply {
            this.width = width
            this.height = height
        }
        binding.icon3.layoutParams = (binding.icon3.layoutParams as? ConstraintLayout.LayoutParams)?.apply {
            this.width = width
            this.height = height
        }
        // Posting defers the call until after a layout pass, when headerLayout.height is measured
        // rather than 0.
        binding.headerLayout.post {
            adjustTopMargin(this)
        }

    }

    override fun getCurrentScreenFirebaseName(): String {
        return ""
    }

    /**
     * The helpers are static, so they take the fragment explicitly to reach its binding.
     */
    companion object {
        private const val KEY_IMG_ID = "KEY_IMG_ID"
        private const val KEY_CONTENT_ID = "KEY_CONTENT_ID"
        private const val KEY_IS_SHOW = "KEY_IS_SHOW"

        fun newInstance(): PostTipsTutorialPageFragment {
            return PostTipsTutorialPageFragment()
        }

        /**
         * Places the scroll view right below the measured header layout.
         */
        private fun adjustTopMargin(fragment: PostTipsTutorialPageFragment) {
            // Keeps the left and bottom margins, forces the right margin to 0, and uses the header
            // height as the top margin.
            val height = fragment.binding.headerLayout.height
            (fragment.binding.scrollView.layoutParams as? ConstraintLayout.LayoutParams)?.apply {
                setMargins(
                    this.leftMargin,
                    height,
                    0,
                    this.bottomMargin
                )
            }
            // A second post reads the scroll view height only after a later layout pass.
            fragment.binding.scrollView.post {
                adjustHeight(fragment, height)
            }
        }

        /**
         * Stretches the header layout to cover the scroll view plus a 20dp gap.
         */
        private fun adjustHeight(fragment: PostTipsTutorialPageFragment, height: Int) {
            val heightConverter = dpToPx(20)
            // If the header is 200px, the scroll view is 800px and dpToPx(20) gives 60, the new
            // header height is 1060.
            val newHeight = fragment.binding.scrollView.height + heightConverter + height
            (fragment.binding.headerLayout.layoutParams as? ConstraintLayout.LayoutParams)?.apply {
                this.height = newHeight
                // Reassigning the params is what makes the header pick up the new height.
                fragment.binding.headerLayout.layoutParams = this
            }
        }
    }
}
