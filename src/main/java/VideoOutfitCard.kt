/*
 * A ConstraintLayout that, on construction, inflates the outfit card layout into itself through
 * data binding; @JvmOverloads lets XML inflation use the attribute constructors.
 */
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil

import app.databinding.OutfitCardBinding

import com.fastretailing.renleria.R

class VideoOutfitCard @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Passing this with attachToRoot true makes the inflated views children of this card.
     */
    private val binding: OutfitCardBinding = DataBindingUtil.inflate(
        LayoutInflater.from(context), R.layout.component_outfit_card, this, true
    )
}
