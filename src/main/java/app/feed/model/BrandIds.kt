package app.feed.model

import com.dorritor.circle.architecture.data.entities.getOtherBrandName
import com.dorritor.circle.architecture.data.entities.getOtherBrandToServerValue

/**
 * The "other brands" entry of the brand filters: its display name, the value sent to the server
 * for it, and the filter entry made for it after the listed brands.
 */
object BrandIds {
    fun otherBrandId(): String = getOtherBrandName()

    fun currentBrandId(): String = getOtherBrandName()

    fun allBrandId(): String = getOtherBrandToServerValue()

    fun createOtherBrand(listSize: Int): BrandType = BrandType(otherBrandId(), otherBrandId(), -1, listSize + 1)
}
