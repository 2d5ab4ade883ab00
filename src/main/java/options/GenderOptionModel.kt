package options

import androidx.annotation.StringRes
import com.dorritor.circle.architecture.data.entities.OutfitGender

/** One gender chip of the option dialog; kids and baby share one chip. */
data class GenderOptionModel(
    @StringRes val stringResId: Int,
    val isSelected: Boolean,
    val genders: List<OutfitGender>
)
