/*
 * Pairs a nullable integer title with a nullable OptionGroup.Option.
 */
package com.dorritor.circle.data.model

data class OptionItem(
    var title: Int? = null,

    var options: OptionGroup.Option? = null
)
