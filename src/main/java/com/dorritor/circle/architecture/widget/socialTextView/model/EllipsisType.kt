package com.dorritor.circle.architecture.widget.socialTextView.model

/** Defines the ellipsis type that being used to append to the end of text. */
enum class EllipsisType {
    /** Show view more */
    VIEW_MORE,

    /** Show time */
    TIME,

    /** Show view more and time */
    TIME_VIEW_MORE,

    /** No item */
    NOTHING,
}
