/*
 * Models a paged comment listing decoded by Gson from the annotated JSON keys. It holds the
 * comments, an optional parent comment, follower and outfit data, a next-page cursor and a time
 * value. Each property has a default and the class has a no-arg constructor, so a key missing from
 * the JSON leaves that default in place. Equality, hashing and the string form cover the same
 * seven declared fields, and inherited BaseResponse state plays no part in them.
 */
package app.feed.model

import com.dorritor.circle.data.model.Follower
import com.dorritor.circle.data.source.remote.response.BaseResponse
import com.google.gson.annotations.SerializedName as ApiField

class CommentResponse : BaseResponse() {
    @ApiField("followers")
    private val followers: List<Follower> = emptyList()

    @ApiField("next_since_id")
    val nextSinceId: Int = 0

    @ApiField("current_time")
    val currentTime: Long = 0

    @ApiField("results")
    val result: List<OutfitComment> = emptyList()

    @ApiField("remain_reply_count")
    val remainReplyCount: Int = 0

    @ApiField("parent_comment")
    val parentComment: OutfitComment? = null

    @ApiField("outfit")
    val outfit: LikeCount = LikeCount()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CommentResponse) return false

        if (followers != other.followers) return false
        if (nextSinceId != other.nextSinceId) return false
        if (currentTime != other.currentTime) return false
        if (result != other.result) return false
        if (remainReplyCount != other.remainReplyCount) return false
        if (parentComment != other.parentComment) return false
        if (outfit != other.outfit) return false

        return true
    }

    override fun hashCode(): Int {
        // The local named result hides the property of the same name, so the results list has to
        // be reached as this.result below.
        var result = followers.hashCode()
        result = 31 * result + nextSinceId.hashCode()
        result = 31 * result + currentTime.hashCode()
        result = 31 * result + this.result.hashCode()
        result = 31 * result + remainReplyCount.hashCode()
        result = 31 * result + (parentComment?.hashCode() ?: 0)
        result = 31 * result + outfit.hashCode()
        return result
    }

    override fun toString(): String {
        return "CommentResponse(" +
                "followers=$followers, " +
                "nextSinceId=$nextSinceId, " +
                "currentTime=$currentTime, " +
                "result=$result, " +
                "remainReplyCount=$remainReplyCount, " +
                "parentComment=$parentComment, " +
                "outfit=$outfit)"
    }


}
