package hashtag

import com.dorritor.circle.architecture.data.entities.OutfitGender

/**
 * A hashtag to open together with the outfit gender the list is filtered by.
 */
data class OutfitGenderFilterEvent(val keyword: String, val gender: OutfitGender)
