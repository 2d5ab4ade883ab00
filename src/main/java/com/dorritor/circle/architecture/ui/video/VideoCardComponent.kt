/*
 * Card view that inflates the outfit card layout into itself when constructed. It offers one
 * setter, which binds an OutfitCardModel and names the card image for transitions.
 */
package com.dorritor.circle.architecture.ui.video

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import com.fastretailing.renleria.R
import com.dorritor.circle.architecture.widget.outfitcard.OutfitCardModel
import com.dorritor.circle.databinding.ComponentOutfitCardBinding

class VideoCardComponent @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * With attachToRoot set to true, the inflated views become children of this ConstraintLayout.
     */
    private val binding: ComponentOutfitCardBinding = DataBindingUtil.inflate(
        LayoutInflater.from(context),
        R.layout.component_outfit_card,
        this,
        true
    )

    fun setOutfitCardModel(outfitCardModel: OutfitCardModel) {
        binding.setOutfitCardModel(outfitCardModel)
        // For example, outfitId 42 becomes the transition name "42", so cards with distinct ids
        // get distinct names.
        binding.componentOutfitImage.transitionName = outfitCardModel.outfitId.toString()
    }
}
