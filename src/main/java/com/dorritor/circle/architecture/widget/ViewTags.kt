package com.dorritor.circle.architecture.widget

/**
 * The tags variable of the card layouts (outfit, tips, explore body, popular header); no binding reads a member of it.
 */
class ViewTags
