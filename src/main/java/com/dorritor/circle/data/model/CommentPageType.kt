/*
 * Page kinds for comments; their ordinals are used as integer codes.
 */
package com.dorritor.circle.data.model

enum class CommentPageType {
    OUTFIT,
    TIP
}
