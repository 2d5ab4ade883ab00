package com.dorritor.circle.architecture.ui.explore

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.Keep
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import app.viewmodel.FragmentArgsRegistry
import com.dorritor.circle.architecture.base.NewBaseFragment
import com.dorritor.circle.architecture.common.succeeded
import com.dorritor.circle.architecture.data.share.OutfitSyncManager
import com.dorritor.circle.architecture.ui.video.VideoService
import com.dorritor.circle.databinding.FragmentGalroLioBinding
import com.fastretailing.renleria.R
import javax.inject.Inject

/**
 * Outfit detail, shown as a page of GalroLioPagerFragment or opened alone from a tab container.
 */
@Keep
class ExploreGalroLioFragment : NewBaseFragment() {

    private lateinit var binding: FragmentGalroLioBinding
    private lateinit var viewModel: ExploreGalroLioViewModel
    private var outfitId = 0

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var videoService: VideoService

    override fun getCurrentScreenFirebaseName() = "GalroLio"

    override fun onBindViewModel() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel =
            ViewModelProvider(viewModelStore, viewModelFactory).get(ExploreGalroLioViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // A pager page is registered in OutfitSyncManager, a screen opened by a tab container in
        // FragmentArgsRegistry, both under this fragment's hash code.
        outfitId = OutfitSyncManager.getGalroLioData(hashCode())?.outfitId
            ?: FragmentArgsRegistry.getPagerData(hashCode())?.outfitId ?: 0
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_outfit_detail, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.closeButton.setOnClickListener { activity?.onBackPressed() }
        viewModel.outfit.observe(viewLifecycleOwner) { binding.progressBarLayout.isVisible = it.isLoading }
        viewModel.deleteResult.observe(viewLifecycleOwner) { if (it.succeeded) activity?.onBackPressed() }
        viewModel.loadOutfit(outfitId)
    }

    override fun onDestroy() {
        OutfitSyncManager.removeGalroLioData(hashCode())
        FragmentArgsRegistry.removePagerData(hashCode())
        super.onDestroy()
    }
}
