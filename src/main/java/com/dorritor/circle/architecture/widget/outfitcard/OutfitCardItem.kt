package com.dorritor.circle.architecture.widget.outfitcard

import android.view.MotionEvent
import androidx.lifecycle.LifecycleCoroutineScope
import com.fastretailing.renleria.R
import com.dorritor.circle.architecture.ui.explore.ExploreGalroLioFragment
import com.dorritor.circle.architecture.ui.explore.foryou.ForYouFragment
import com.xwray.groupie.Item
import databinding.ItemOutfitCardBinding
import app.injection.usecases.OutfitCardInteractionModel
import app.injection.usecases.OutfitCardPayload
import app.injection.usecases.OutfitCardView
import kotlinx.coroutines.launch
import listitem.DataBindingItem
import com.dorritor.circle.architecture.common.SuccessResource as Success
import com.dorritor.circle.architecture.common.dataOrDefault
import app.viewmodel.OutfitStarInfo

class OutfitCardItem(
        outfitCardModel: OutfitCardModel,
        private val outfitCardViewModelDelegate: OutfitCardView,
        private val lifecycleCoroutineScope: LifecycleCoroutineScope,
        private val onSingleTapTrace: (Int) -> Unit = ::ignoreSingleTapTrace,
        private val onDoubleTapTrace: (Boolean, Int) -> Unit = ::ignoreDoubleTapTrace,
        private val fragmentClasses: List<String>? = null
) : DataBindingItem<ItemOutfitCardBinding>(outfitCardModel.outfitId.toLong()) {

    private companion object {
        private fun ignoreSingleTapTrace(saved: Int) {}

        private fun ignoreDoubleTapTrace(success: Boolean, saved: Int) {}
    }

    private var model: OutfitCardModel = outfitCardModel

    init {
        // Marks this item type in the Groupie extras map.
        extras.put("key_OutfitCardItem", "value_OutfitCardItem")
    }

    override fun bind(viewBinding: ItemOutfitCardBinding, position: Int) {
        bindView(viewBinding, position)
    }

    override fun getLayout() = R.layout.item_outfit_card

    /**
     * Each card takes half the grid, e.g. spanCount 4 gives 2, so two cards per row; an odd
     * spanCount rounds down.
     */
    override fun getSpanSize(spanCount: Int, position: Int) = spanCount / 2

    /**
     * Assumes other is always an OutfitCardItem; any other item type throws ClassCastException.
     */
    override fun hasSameContentAs(other: Item<*>): Boolean = model == (other as OutfitCardItem).model

    /**
     * The payload is only the new item's star flag, so a rebind can be partial instead of a full
     * redraw.
     */
    override fun getChangePayload(newItem: Item<*>): Any? =
            newItem is OutfitCardItem && newItem.model.isStared

    fun bindView(viewBinding: ItemOutfitCardBinding, position: Int) {
        applyModel(viewBinding)

        // Hide the animation when this view now shows another outfit.
        if (viewBinding.outfitCard.tag != model.outfitId) viewBinding.outfitCard.hideAnimation()
        // Views are recycled, so the tag records which outfit this view last showed.
        viewBinding.outfitCard.tag = model.outfitId

        // Listeners are reset on every bind so a recycled view reports the current item's position
        // and model.
        viewBinding.outfitCard.setOnSingleTap { handleSingleTap(position, it) }
        viewBinding.outfitCard.setOnDoubleTap { handleDoubleTap(position, viewBinding, it) }
    }

    private fun applyModel(viewBinding: ItemOutfitCardBinding) {
        viewBinding.outfitCard.setOutfitCardModel(model)
    }

    private fun reportScreenTrace() {
        // A null list clears the trace, while an empty list leaves the current trace untouched.
        if (fragmentClasses == null) {
            FunctionObserver.getInstance().reset()
            return
        }
        if (fragmentClasses.isEmpty()) return
        when (fragmentClasses.last()) {
            ForYouFragment::class.java.name ->
                FunctionObserver.getInstance().setCurrent(OutfitCardInteractionModel(valyranId = model.searchId,
                        category = "FYRO_" + model.source))
            ExploreGalroLioFragment::class.java.name ->
                FunctionObserver.getInstance().apply {
                    // From the detail screen the previous interaction is kept in the history
                    // before the new one replaces it.
                    getCurrent()?.also { getHistory().add(it) }
                    setCurrent(OutfitCardInteractionModel(valyranId = model.searchId,
                            category = "ODRO_" + model.source))
                }
            else -> FunctionObserver.getInstance().reset()
        }
    }


    private fun handleSingleTap(position: Int, event: MotionEvent) {
        // The trace callback runs before the screen trace and the model hand-off.
        onSingleTapTrace.invoke(position)

        reportScreenTrace()

        outfitCardViewModelDelegate.showModel(model)
        outfitCardViewModelDelegate.setCallback(
                OutfitCardPayload(model, position)
        )
    }

    private fun handleDoubleTap(position: Int, viewBinding: ItemOutfitCardBinding, event: MotionEvent) {
        // onEvent suspends, so the double tap is handled in the lifecycle scope and cancelled with
        // it.
        lifecycleCoroutineScope.launch {
            val eventResource = outfitCardViewModelDelegate.onEvent()
            onDoubleTapTrace.invoke(eventResource.dataOrDefault(false), position)
            // A failed or non-success result counts as false, so the selection is cleared and no
            // animation plays.
            if (!eventResource.dataOrDefault(false)) {
                outfitCardViewModelDelegate.clearSelection()
                return@launch
            }

            viewBinding.outfitCard.showAnimation()
            // Only an unstarred outfit is starred, with starCount + 1 as the optimistic count,
            // e.g. 4 becomes 5; a second double tap only replays the animation.
            if (!model.isStared) {
                outfitCardViewModelDelegate.bindItem(
                        OutfitStarInfo(
                                model.outfitId,
                                model.starCount + 1L,
                                true
                        )
                )
                val itemResourceFlow = outfitCardViewModelDelegate.observeItem(model.outfitId)
                // collect keeps running until the flow completes or the scope is cancelled; every
                // Success emission selects again.
                itemResourceFlow.collect { state ->
                    if (state is Success) {
                        outfitCardViewModelDelegate.setSelected(true)
                    }
                }
            }
        }
    }

    fun getModel() = model
}
