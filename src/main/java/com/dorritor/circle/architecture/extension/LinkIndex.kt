/*
 * Holds a link's start and end offsets in the marker-stripped text.
 */
package com.dorritor.circle.architecture.extension

data class LinkIndex(
    var startIndexOfLink: Int,
    var secondStartIndexOfLink: Int
)
