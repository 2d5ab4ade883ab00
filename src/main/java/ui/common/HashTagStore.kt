package ui.common

/**
 * Holds the hashtag picked outside the post flow (a popular hashtag) until the post screens use it.
 */
object HashTagStore {
    var hashTag: String? = null
        private set

    fun save(tag: String?) {
        hashTag = tag
    }

    fun hashTags(): CharSequence? = hashTag

    fun setHashTags(tags: CharSequence?) {
        hashTag = tags?.toString()
    }

    fun clear(tag: String?) = setHashTags(tag)
}
