/*
 * Outfit detail screen. In onCreateView it finds its outfit id under its own hashCode in
 * OutfitSyncManager or FragmentArgsRegistry, and in onViewCreated it loads that outfit through
 * ExploreGalroLioViewModel. On success, showOutfit maps the GalroLio into an OutfitBusinessModel
 * and a fixed list of Groupie rows. It keeps the image and likes rows, so later star results and
 * star users refresh them in place. Taps on rows arrive as one-shot events and become navigator
 * calls. The option menu leads to delete, to edit (which reloads the outfit on a saved result) or
 * to report. onDestroy removes both registry entries under the same hash code.
 */
package com.dorritor.circle.architecture.ui.explore

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.Keep
import androidx.appcompat.app.AlertDialog
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.deeplink.showErrorDialog
import app.extensions.NavigationHelper
import app.viewmodel.FragmentArgsRegistry
import com.dorritor.circle.architecture.base.NewBaseFragment
import com.dorritor.circle.architecture.common.EventObserver
import com.dorritor.circle.architecture.common.SuccessResource
import com.dorritor.circle.architecture.common.succeeded
import com.dorritor.circle.architecture.data.share.DeleteOutfitData
import com.dorritor.circle.architecture.data.share.OutfitSyncManager
import com.dorritor.circle.architecture.ui.post.PostEditOutfitActivity
import com.dorritor.circle.architecture.widget.foryou.OptionDialogFragment
import com.dorritor.circle.architecture.widget.foryou.OptionType
import com.dorritor.circle.data.model.ReportType
import com.dorritor.circle.ui.report.ReportActivity
import org.jetbrains.anko.support.v4.intentFor
import com.dorritor.circle.architecture.ui.video.VideoService
import com.dorritor.circle.data.model.GalroLio
import com.dorritor.circle.data.model.transform
import com.dorritor.circle.ui.explore.detail.businessmodel.Caption
import com.dorritor.circle.ui.explore.detail.businessmodel.OutfitBusinessModel
import com.dorritor.circle.ui.explore.detail.businessmodel.TaggedItem
import com.dorritor.circle.ui.explore.detail.items.OutfitCaptionItem
import com.dorritor.circle.ui.explore.detail.items.OutfitImageItem
import com.dorritor.circle.ui.explore.detail.items.OutfitLikesItem
import com.dorritor.circle.ui.explore.detail.items.OutfitTaggedItem
import com.dorritor.circle.databinding.FragmentGalroLioBinding
import com.dorritor.circle.ui.explore.detail.businessmodel.User
import com.dorritor.circle.ui.explore.detail.items.OutfitCommentAddItem
import com.dorritor.circle.ui.explore.detail.items.OutfitCommentViewAllItem
import com.dorritor.circle.ui.explore.detail.items.OutfitProfileItem
import com.xwray.groupie.GroupieAdapter
import com.fastretailing.renleria.R
import javax.inject.Inject

/**
 * Outfit detail, shown as a page of GalroLioPagerFragment or opened alone from a tab container.
 */
@Keep
class ExploreGalroLioFragment : NewBaseFragment() {

    private lateinit var binding: FragmentGalroLioBinding
    private lateinit var viewModel: ExploreGalroLioViewModel
    /**
     * Stays 0 when neither registry has an entry; this one id is used by every load, star-user
     * request, delete, edit and report.
     */
    private var outfitId = 0
    /**
     * Held by the fragment instance rather than the view, so a recreated view reuses it, and each
     * showOutfit replaces all of its rows.
     */
    private val adapter = GroupieAdapter()

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var videoService: VideoService

    override fun getCurrentScreenFirebaseName() = "GalroLio"

    override fun onBindViewModel() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Created in onCreate, so it exists before the view observers and survives view recreation
        // within this fragment.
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
        // Not attached here; the fragment manager adds the returned root to the container.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_outfit_detail, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.closeButton.setOnClickListener { activity?.onBackPressed() }
        binding.recycleViewList.layoutManager = LinearLayoutManager(requireContext())
        binding.recycleViewList.adapter = adapter
        // Every state drives the progress bar, but only a success that carries data rebuilds the
        // rows; a failed load adds nothing.
        viewModel.outfit.observe(viewLifecycleOwner) {
            binding.progressBarLayout.isVisible = it.isLoading
            (it as? SuccessResource)?.data?.let { outfit -> showOutfit(outfit) }
        }
        viewModel.openCommentsEvent.observe(viewLifecycleOwner, EventObserver {
            // first is the outfit id and second tells whether the comment input takes the
            // keyboard, which is true only from onAddCommentClicked.
            NavigationHelper.navigator(this)?.openOutfitOrTipComment(outfitId = it.first, isShowKeyBoard = it.second)
        })
        // A refused star shows its error; the outfit keeps its star and count.
        viewModel.starResult.observe(viewLifecycleOwner) {
            // The image item holds the same model that likeOutfit changed in place (stared and
            // starCount), so redrawing it is enough; before the first showOutfit the item is null
            // and nothing happens.
            if (it.succeeded) imageItem?.notifyChanged()
            it.errorIfExists?.let { e -> context?.showErrorDialog(e) }
        }
        // Star users come from loadStarUsers, both after showOutfit and after each successful
        // star, and arrive as an empty list when that request fails.
        viewModel.starUsers.observe(viewLifecycleOwner) { likesItem?.apply { starUsers = it; notifyChanged() } }
        viewModel.openLikeListEvent.observe(viewLifecycleOwner, EventObserver {
            NavigationHelper.navigator(this)?.openContestEntry(it)
        })
        viewModel.openTaggedItemEvent.observe(viewLifecycleOwner, EventObserver {
            // The tagged item's brand and product names go along with this outfit's id, under the
            // "GalroLio" screen names.
            NavigationHelper.navigator(this)?.openItemDetail(it.idPfItem, "GalroLio", "GalroLio-ItemDetail", outfitId = outfitId,
                itemDetailBrandName = it.brandName, itemDetailProductName = it.productName)
        })
        viewModel.openHashTagEvent.observe(viewLifecycleOwner, EventObserver { NavigationHelper.navigator(this)?.openHashtag(it) })
        viewModel.openVideoEvent.observe(viewLifecycleOwner, EventObserver {
            NavigationHelper.navigator(this)?.openVideoList(videoService.getVideoCollectionGroupKey())
        })
        viewModel.moreOptionEvent.observe(viewLifecycleOwner, EventObserver { showOptionMenu(it) })
        // A deleted outfit leaves the lists that show it (For You hides its card), then the detail closes; a refused
        // delete shows its error.
        viewModel.deleteResult.observe(viewLifecycleOwner) {
            if (it.succeeded) {
                // The hash code travels with the id, the same key the registries use for this
                // screen; this is sent before going back.
                viewModel.deleteOutfitId(DeleteOutfitData(hashCode(), outfitId))
                activity?.onBackPressed()
            }
            it.errorIfExists?.let { e -> context?.showErrorDialog(e) }
        }
        // Runs every time the view is created, so a recreated view loads the outfit again rather
        // than reusing the last result.
        viewModel.loadOutfit(outfitId)
    }

    /** The owner can edit or delete the outfit; other users can report it. */
    private fun showOptionMenu(outfit: OutfitBusinessModel) {
        // The menu is chosen by isOwn alone: MENU_OWN_OUTFIT for the owner, MENU_OUTFIT for
        // everyone else.
        val dialog = OptionDialogFragment.newInstance(
            if (outfit.isOwn) OptionDialogFragment.MENU_OWN_OUTFIT else OptionDialogFragment.MENU_OUTFIT)
        dialog.setOnOptionSelectedListener { handleOptionSelected(it) }
        dialog.show(childFragmentManager, "javaClass")
    }

    private fun handleOptionSelected(option: OptionType) {
        when (option) {
            // Deleting happens only after confirmation; its result comes back through the
            // deleteResult observer.
            OptionType.OPTION_DELETE -> AlertDialog.Builder(requireContext())
                .setMessage(R.string.galroLio_deleteDialog_title)
                .setNegativeButton(android.R.string.cancel, null)
                .setPositiveButton(R.string.galroLio_deleteDialog_buttonDelete) { _, _ -> viewModel.deleteOutfit(outfitId) }
                .show()
            // 1131 is the request code that onActivityResult checks before reloading.
            OptionType.OPTION_EDIT -> startActivityForResult(PostEditOutfitActivity.newIntent(requireContext(), outfitId), 1131)
            // The report screen receives the report type value and this outfit's id as intent
            // extras.
            OptionType.OPTION_REPORT_OUTFIT -> startActivity(intentFor<ReportActivity>(
                "report_type_value" to ReportType.OUTFIT.value,
                "report_outfit_id" to outfitId
            ))
            else -> {
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Back from a saved edit, the outfit is loaded again so the edits show.
        if (requestCode == 1131 && resultCode == Activity.RESULT_OK) viewModel.loadOutfit(outfitId)
    }

    /**
     * Both stay null until the first showOutfit and are replaced by each one, so the star
     * observers always reach the rows now shown.
     */
    private var imageItem: OutfitImageItem? = null
    private var likesItem: OutfitLikesItem? = null

    /**
     * The rows of the outfit: its author, image (with its star and comment counts), the users who
     * starred it, its caption and tagged items, then the comment entry and the link to all its comments.
     */
    private fun showOutfit(outfit: GalroLio) {
        // Every author field is null when the outfit has no user, and the profile row then gets an
        // empty user.
        val user = User(
            id = outfit.user?.id,
            userName = outfit.user?.userName,
            nickName = outfit.user?.nickName,
            avatar = outfit.user?.user_profile_image_url,
            gender = outfit.styleGender,
            height = outfit.height,
            place = outfit.placeMainText,
            placeId = outfit.placeId,
            badgeUrl = outfit.user?.badgeUrl,
            unit = outfit.unit
        )
        // userId falls back to -1 when the author id is absent; outfitId comes from this screen,
        // not from the loaded outfit.
        val model = OutfitBusinessModel(
            userId = user.id ?: -1,
            outfitId = outfitId,
            outfitImage = outfit.sourceImage.transform(),
            user = user,
            caption = Caption(outfit.caption, outfit.currentTime, outfit.outfitPostDatetime),
            stared = outfit.starFlag,
            starCount = outfit.starCount,
            commentCount = outfit.commentCount,
            taggedItems = outfit.taggedItems.map { it.toTaggedItem() }.toMutableList(),
            isOwn = outfit.isOwnOutfit,
            isAllowDoubleClick = true,
            postTag = outfit.postTag,
            hideComment = outfit.hideComment,
            hideStar = outfit.hideStar
        )
        // New rows are built on each call; keeping them in the fields lets the starResult and
        // starUsers observers update them later.
        imageItem = OutfitImageItem(model.outfitImage.url, model, requireActivity(), viewModel, 0, videoService)
        // Starts with no users; the loadStarUsers call below fills it through the starUsers
        // observer.
        likesItem = OutfitLikesItem(emptyList(), viewModel)
        // Requested only after likesItem exists, so the asynchronous answer has a row to fill.
        viewModel.loadStarUsers(outfitId)
        // The row count is four fixed rows, one per tagged item, then two comment rows; for
        // example, two tagged items give 4 + 2 + 2 = 8 rows.
        adapter.update(
            listOf(
                OutfitProfileItem(user, viewModel),
                imageItem!!,
                likesItem!!,
                OutfitCaptionItem(model.caption, viewModel)
            ) + model.taggedItems.orEmpty().map { OutfitTaggedItem(model.outfitImage.url, it, viewModel) } + listOf(
                OutfitCommentAddItem(null, viewModel),
                OutfitCommentViewAllItem(outfitId, viewModel)
            )
        )
    }

    /**
     * Converts a data-layer tagged item into the row model. A null brand name or manual color code
     * becomes "", and the built item is stamped with this screen's outfit id.
     */
    private fun com.dorritor.circle.data.model.TaggedItem.toTaggedItem() = TaggedItem(
        tipsImageId = imageId,
        idPfItem = idPfItem,
        itemId = idItem,
        brandName = (brandName as String?).orEmpty(),
        imageName = imageName,
        productName = productName,
        imageUrl = sourceImageUrl,
        brandPageUrl = brandPageUrl,
        price = currentPrice,
        objectBoxes = objectBox,
        gender = gender,
        size = size,
        manualColorCode = (manualColorCode as String?).orEmpty(),
        colorName = colorName,
        colorChip = colorChip,
        colorCode = colorCode
    ).also { it.outfitId = outfitId }

    override fun onDestroy() {
        // Both registries are cleared because onCreateView may have read the id from either, keyed
        // by the same hash code.
        OutfitSyncManager.removeGalroLioData(hashCode())
        FragmentArgsRegistry.removePagerData(hashCode())
        super.onDestroy()
    }
}
