/*
 * Holds eleven push notification switches, each read from or written to its annotated JSON key and
 * each defaulting to true. Every constructor parameter has a default, so Kotlin emits a no-arg
 * constructor and Gson keeps true for any key the JSON leaves out. Equality, hashing and the
 * string form cover all eleven switches in the same order.
 */
package app.feed.model

import com.google.gson.annotations.SerializedName as ApiField

class PushNotificationSetting2(
    @ApiField("follow") val follow: Boolean = true,
    @ApiField("star") val likes: Boolean = true,
    @ApiField("comment") val comment: Boolean = true,
    @ApiField("mention") val mention: Boolean = true,
    @ApiField("ranking") private val ranking: Boolean = true,
    @ApiField("user_level") private val userLevel: Boolean = true,
    @ApiField("news") val news: Boolean = true,
    @ApiField("saved_items") val savedItems: Boolean = true,
    @ApiField("following_users_posts") val followingUsersPosts: Boolean = true,
    @ApiField("suggest_hashtags") private val suggestHashTags: Boolean = true,
    @ApiField("ootd") val ootd: Boolean = true
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PushNotificationSetting2) return false

        if (follow != other.follow) return false
        if (likes != other.likes) return false
        if (comment != other.comment) return false
        if (mention != other.mention) return false
        if (ranking != other.ranking) return false
        if (userLevel != other.userLevel) return false
        if (news != other.news) return false
        if (savedItems != other.savedItems) return false
        if (followingUsersPosts != other.followingUsersPosts) return false
        if (suggestHashTags != other.suggestHashTags) return false
        if (ootd != other.ootd) return false

        return true
    }

    override fun hashCode(): Int {
        // Each step multiplies by 31 and adds the next flag's hash, 1231 for true or 1237 for
        // false, so the all-true default always yields the same value.
        var result = follow.hashCode()
        result = 31 * result + likes.hashCode()
        result = 31 * result + comment.hashCode()
        result = 31 * result + mention.hashCode()
        result = 31 * result + ranking.hashCode()
        result = 31 * result + userLevel.hashCode()
        result = 31 * result + news.hashCode()
        result = 31 * result + savedItems.hashCode()
        result = 31 * result + followingUsersPosts.hashCode()
        result = 31 * result + suggestHashTags.hashCode()
        result = 31 * result + ootd.hashCode()
        return result
    }

    override fun toString(): String {
        return "PushNotificationSetting(follow=$follow, likes=$likes, comment=$comment, mention=$mention, ranking=$ranking, userLevel=$userLevel, news=$news, savedItems=$savedItems, followingUsersPosts=$followingUsersPosts, suggestHashTags=$suggestHashTags, ootd=$ootd)"
    }


}
