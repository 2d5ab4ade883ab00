/*
 * Describes one selectable option with its id, type code, order and text value, read by Gson. The
 * select field has no SerializedName, so Gson uses the key select.
 */
package app.feed.model

import com.google.gson.annotations.SerializedName

data class Selection2(
    @field:SerializedName("id_mst_selection")
    val id: Int,
    @field:SerializedName("code_type")
    val type: Int,
    @field:SerializedName("code_order")
    val order: Int,
    @field:SerializedName("value")
    val value: String,
    val select: Boolean,
) {


    /**
     * The printed name is Selection, not Selection2.
     */
    override fun toString(): String {
        return "Selection(id=$id, type=$type, order=$order, value=$value, select=$select)"
    }
}
