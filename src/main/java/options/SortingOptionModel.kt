package options

import androidx.annotation.StringRes
import com.dorritor.circle.architecture.data.entities.Recency

/** One sorting chip of the option dialog. */
data class SortingOptionModel(
    @StringRes val wordingResId: Int,
    val isSelected: Boolean,
    val recency: Recency
)
