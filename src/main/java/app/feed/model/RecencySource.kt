package app.feed.model

import com.dorritor.circle.architecture.data.entities.Recency

/** The outfit sorting choices, found by their stored value; daily when the value is unknown. */
object RecencySource {
    fun getAllRecencies(): List<Recency> = Recency.values().toList()

    fun getDefaultRecency(): Recency = Recency.DAILY

    fun fromValue(value: Int): Recency = Recency.values().firstOrNull { it.value == value } ?: getDefaultRecency()

    fun findRecencyByValue(value: Int): Recency = fromValue(value)
}
