package com.dorritor.circle.architecture.widget.tagitem

import com.dorritor.circle.data.model.TagOutfitBox

/**
 * Action to call when the tag is clicked.
 */
internal class TagClickAction(
    private val onTagClick: (TagOutfitBox) -> Unit,
    private val box: TagOutfitBox
) : Function0<Unit> {

    /** Called when the tag is clicked. */
    private fun invokeTagClick() = onTagClick(box)

    /** @see [invokeTagClick] */
    override operator fun invoke() = invokeTagClick()
}
