package com.dorritor.circle.architecture.widget.socialTextView.model

/** Kinds of tappable text that SocialTextView finds. HIGHLITH marks text the caller asked to highlight. */
enum class LinkedType {
    TEXT,
    HASHTAG,
    MENTION,
    URL,
    EMAIL,
    PHONE,
    HIGHLITH,
}
