/*
 * Hosts the manual editing of a closet item: it unpacks the item from its arguments, hands it to
 * ItemDataViewModel and resets the shared gallery text. Two view models come from the activity's
 * store, so they are shared with other fragments of that activity; ItemDataViewModel is scoped to
 * this fragment. itemPosition is set in onCreateView, before initData runs in onViewCreated.
 */
package com.dorritor.circle.architecture.ui.match.edit

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.dorritor.circle.architecture.analytics.interactions.UserInteraction
import app.databinding.ToolbarBinding2
import app.extensions.navigateBackForced
import app.itemedit.ItemDataViewModel
import com.fastretailing.renleria.R
import com.dorritor.circle.architecture.base.NewBaseFragment
import com.dorritor.circle.architecture.ui.match.MatchItItemDetail
import com.dorritor.circle.architecture.ui.media.GalleryStateViewModel
import com.dorritor.circle.architecture.ui.tag.detail.manual.base.BaseSolmeRixSharedViewModel
import javax.inject.Inject

class EditMyClosetContainerFragment: NewBaseFragment() {
    private lateinit var binding: ToolbarBinding2

    private var itemDetail: MatchItItemDetail? = null
    private var itemId: Int = -1
    private var selectedSize: String? = null
    private var fragmentHashCode: Int = -1

    private lateinit var solmeRixViewModel: BaseSolmeRixSharedViewModel
    private lateinit var sharedImageViewModel: GalleryStateViewModel
    private lateinit var viewModel: ItemDataViewModel

    @Inject lateinit var viewModelFactory: ViewModelProvider.Factory

    companion object Factory {
        /**
         * Uses the same argument keys as EditItemFragment, and onCreate and onCreateView read them
         * back under those keys.
         */
        fun newInstance(itemId: Int, itemDetail: MatchItItemDetail, fragmentHashCode: Int): EditMyClosetContainerFragment {
            return EditMyClosetContainerFragment().also {
                val bundle = Bundle()
                bundle.putParcelable("key_item_detail", itemDetail)
                bundle.putInt("KEY_FRAGMENT_HASHCODE", fragmentHashCode)
                bundle.putInt("key_id_item", itemId)
                it.arguments = bundle
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let { bundle ->
            itemDetail = bundle.getParcelable("key_item_detail")
            itemId = bundle.getInt("key_id_item")
        }
    }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // Both shared view models are taken from the activity's store, so they outlive this
        // fragment and are shared with its sibling fragments.
        solmeRixViewModel = ViewModelProvider(requireActivity().viewModelStore, viewModelFactory)
                .get(BaseSolmeRixSharedViewModel::class.java)

        sharedImageViewModel = ViewModelProvider(requireActivity().viewModelStore, viewModelFactory)
                .get(GalleryStateViewModel::class.java)

        viewModel = ViewModelProvider(viewModelStore, viewModelFactory)
                .get(ItemDataViewModel::class.java)

        // Unlike EditItemFragment, the size is taken as it is, so an empty or "null" string is not
        // filtered out.
        selectedSize = itemDetail?.size
        itemDetail?.sizeList = itemDetail?.sizeList

        fragmentHashCode = arguments?.getInt("KEY_FRAGMENT_HASHCODE") ?: -1

        // itemPosition receives the caller's hash code, or -1 when there are no arguments.
        viewModel.itemPosition = fragmentHashCode

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_edit_my_closet_container, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        // With no arguments this passes a null item and the id -1.
        viewModel.initData(itemDetail, itemId)
        // Clears the shared gallery text with null each time the view is created.
        sharedImageViewModel.postText(null)
    }

    private fun onBackClicked(view: View) {
        analyticsHelper.log(
            UserInteraction(
                source = currentScreenFirebaseName,
                actionOn = "BtnBack"
            )
        )
        activity?.navigateBackForced()
    }

    override fun shouldHookMainHideKeyboard(): Boolean {
        return false
    }

    private fun initView() {
        binding.toolbar.setNavigationOnClickListener { onBackClicked(it) }
    }

    override fun onBindViewModel() {

    }

    /**
     * This name is the analytics source for the back-button log on this screen.
     */
    override fun getCurrentScreenFirebaseName(): String = "EditTheItem-Manual"
}
