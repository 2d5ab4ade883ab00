/*
 * Models a titled group of options in which the selection is kept as a mutable isSelected flag on
 * each Option; getSelectedItem finds the flagged option and setSelectedItem moves that flag by
 * position in the set.
 */
package com.dorritor.circle.data.model

import com.fastretailing.renleria.R

data class OptionGroup(
    val title: String,
    val options: Set<Option>,
    val isShowTitle: Boolean = true
) {
    /**
     * Not a data class, so options in the set are compared by identity.
     */
    class Option(
        val id: Int,
        val title: String,
        var isSelected: Boolean = false,

        var isEnable: Boolean = true,
        var isStartAnimation: Boolean = false,

        var gender: Int = -1,

        var recency: Int = -1,

        var locationFilter: LocationFilter? = null,

        var idView: Int = R.id.genderBtnDefault
    )

    internal fun getSelectedItem(): Option? {
        options.forEach {
            if (it.isSelected) {
                return it
            }
        }
        return null
    }

    // Moves the selection to the option at the given position, only if one is already selected
    internal fun setSelectedItem(position: Int) {
        if (position < options.size) {
            val selectedItem = getSelectedItem()
            selectedItem?.let {
                it.isSelected = false

                options.elementAt(position).isSelected = true
            }
        }
    }
}
