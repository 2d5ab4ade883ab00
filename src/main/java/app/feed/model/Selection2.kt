package app.feed.model

/**
 * Selectable option; select has no serialized name and is set locally.
 */
data class Selection2(
    @field:F5.c_2("id_mst_selection")
    val id: Int,
    @field:F5.c_2("code_type")
    val type: Int,
    @field:F5.c_2("code_order")
    val order: Int,
    @field:F5.c_2("value")
    val value: String,
    val select: Boolean,
) {


    /**
     * Printed as Selection, not Selection2.
     */
    override fun toString(): String {
        return "Selection(id=$id, type=$type, order=$order, value=$value, select=$select)"
    }
}
