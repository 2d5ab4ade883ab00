/*
 * Turns an OutfitCardModel into a Groupie list item that fills an outfit card component and routes
 * its taps to an OutfitCardViewModelDelegate. bindView applies the model, hides a leftover
 * animation when a recycled view held another outfit, tags the view with the outfit id and
 * installs tap lambdas that capture the position. A single tap calls the trace callback, updates
 * OutfitCardFireBaseTracer according to the last fragment class name, and asks the delegate to
 * navigate. A double tap checks login in the lifecycle scope, then plays the star animation and,
 * if the outfit is not yet starred, updates and increases its star count.
 */
package com.dorritor.circle.architecture.widget.outfitcard

import android.view.MotionEvent
import androidx.lifecycle.LifecycleCoroutineScope
import com.fastretailing.renleria.R
import com.dorritor.circle.architecture.ui.explore.ExploreGalroLioFragment
import com.dorritor.circle.architecture.ui.explore.foryou.ForYouFragment
import com.xwray.groupie.Item
import com.dorritor.circle.databinding.ItemOutfitCardBinding
import kotlinx.coroutines.launch
import listitem.DataBindingItem
import com.dorritor.circle.architecture.common.SuccessResource as Success
import com.dorritor.circle.architecture.common.dataOrDefault
import com.dorritor.circle.architecture.data.share.OutfitStarInfo

/**
 * The item id passed to the base class is the outfit id widened to Long, so two items for the same
 * outfit share an id when diffing.
 */
class OutfitCardItem(
        outfitCardModel: OutfitCardModel,
        private val outfitCardViewModelDelegate: OutfitCardViewModelDelegate,
        private val lifecycleCoroutineScope: LifecycleCoroutineScope,
        private val onSingleTapTrace: (Int) -> Unit = ::ignoreSingleTapTrace,
        private val onDoubleTapTrace: (Boolean, Int) -> Unit = ::ignoreDoubleTapTrace,
        private val fragmentClasses: List<String>? = null
) : DataBindingItem<ItemOutfitCardBinding>(outfitCardModel.outfitId.toLong()) {

    private companion object {
        private fun ignoreSingleTapTrace(saved: Int) {}

        private fun ignoreDoubleTapTrace(success: Boolean, saved: Int) {}
    }

    /**
     * Compared as a data class in hasSameContentAs, so position and pinned, declared in the
     * model's body, play no part in that check.
     */
    private var model: OutfitCardModel = outfitCardModel

    init {
        extras.put("key_OutfitCardItem", "value_OutfitCardItem")
    }

    override fun bind(viewBinding: ItemOutfitCardBinding, position: Int) {
        bindView(viewBinding, position)
    }

    override fun getLayout() = R.layout.item_outfit_card

    /**
     * This gives half the span count. With 4 spans each card takes 2, which fits two per row; with
     * 3, integer division gives 1.
     */
    override fun getSpanSize(spanCount: Int, position: Int) = spanCount / 2

    override fun hasSameContentAs(other: Item<*>): Boolean = model == (other as OutfitCardItem).model

    /**
     * The payload is true only when the new item is an OutfitCardItem whose model is starred, and
     * false otherwise.
     */
    override fun getChangePayload(newItem: Item<*>): Any? =
            newItem is OutfitCardItem && newItem.model.isStared

    fun bindView(viewBinding: ItemOutfitCardBinding, position: Int) {
        applyModel(viewBinding)

        // Hide the animation when this view now shows another outfit.
        if (viewBinding.outfitCardComponent.tag != model.outfitId) viewBinding.outfitCardComponent.hideAnimation()
        // Storing the id after the check lets the next bind of this recycled view compare against
        // it. On a view's first bind the tag is null, so the animation is hidden.
        viewBinding.outfitCardComponent.tag = model.outfitId

        // The lambdas capture this bind's position and viewBinding and replace any set by an item
        // previously bound to the same view.
        viewBinding.outfitCardComponent.setOnSingleTap { handleSingleTap(position, it) }
        viewBinding.outfitCardComponent.setOnDoubleTap { handleDoubleTap(position, viewBinding, it) }
    }

    private fun applyModel(viewBinding: ItemOutfitCardBinding) {
        viewBinding.outfitCardComponent.setOutfitCardModel(model)
    }

    private fun reportScreenTrace() {
        // With no fragment list the tracer is cleared, while an empty list leaves it untouched.
        if (fragmentClasses == null) {
            OutfitCardFireBaseTracer.newInstance().clear()
            return
        }
        if (fragmentClasses.isEmpty()) return
        // Only the last entry picks the condition prefix. For example, source "home" under
        // ForYouFragment gives the condition "FYRO_home".
        when (fragmentClasses.last()) {
            ForYouFragment::class.java.name ->
                OutfitCardFireBaseTracer.newInstance().outfitCardFireBaseTracer = OutfitCardInteractionModel(searchId = model.searchId,
                        condition = "FYRO_" + model.source)
            ExploreGalroLioFragment::class.java.name ->
                OutfitCardFireBaseTracer.newInstance().apply {
                    // The current interaction, if any, is appended to outfitCardFireBaseTracerList
                    // before it is replaced, so earlier interactions are kept.
                    outfitCardFireBaseTracer?.also { outfitCardFireBaseTracerList.add(it) }
                    outfitCardFireBaseTracer = OutfitCardInteractionModel(searchId = model.searchId,
                            condition = "ODRO_" + model.source)
                }
            else -> OutfitCardFireBaseTracer.newInstance().clear()
        }
    }


    private fun handleSingleTap(position: Int, event: MotionEvent) {
        // The trace callback runs before the tracer update and navigation. Position is the value
        // captured at bind time.
        onSingleTapTrace.invoke(position)

        reportScreenTrace()

        outfitCardViewModelDelegate.navigate2GalroLio(
                OutfitCardPayload(model, position)
        )
    }

    private fun handleDoubleTap(position: Int, viewBinding: ItemOutfitCardBinding, event: MotionEvent) {
        // isUserLogin suspends, so the double tap is handled in the lifecycle scope and cancelled
        // with it.
        lifecycleCoroutineScope.launch {
            val eventResource = outfitCardViewModelDelegate.isUserLogin()
            onDoubleTapTrace.invoke(eventResource.dataOrDefault(false), position)
            // A failed or non-success result counts as false, so sign-in is asked for and no
            // animation plays.
            if (!eventResource.dataOrDefault(false)) {
                outfitCardViewModelDelegate.navigate2SignIn()
                return@launch
            }

            // The animation plays on every logged-in double tap, even for an outfit that is
            // already starred; only the star update is skipped then.
            viewBinding.outfitCardComponent.showAnimation()
            if (!model.isStared) {
                // The star state is updated with starCount + 1 before the increase request. The
                // model itself is not reassigned, so model.isStared keeps its bound value.
                outfitCardViewModelDelegate.updateOutfitStarState(
                        OutfitStarInfo(
                                model.outfitId,
                                model.starCount + 1L,
                                true
                        )
                )
                val itemResourceFlow = outfitCardViewModelDelegate.increaseOutfitStar(model.outfitId)
                // collect keeps running until the flow completes or the scope is cancelled; every
                // Success emission reports the star as saved again.
                itemResourceFlow.collect { state ->
                    if (state is Success<*>) {
                        outfitCardViewModelDelegate.updateStarSuccessAction(true)
                    }
                }
            }
        }
    }

    fun getModel() = model
}
