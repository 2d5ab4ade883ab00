/*
 * Holds one notification's display data: its id, category, formatted time and content, up to two
 * users, and an optional outfit, product item and tip. Equality and hashing cover every field,
 * including the private userId, so list items that compare models with == rebind whenever any
 * displayed or hidden value changes. formattedContent starts from the constructor argument, and
 * only code inside the class can reassign it.
 */
package app.notification

import com.dorritor.circle.data.model.NotificationType

class NotificationUiModel(
    val notificationId : Long,
    private val userId       : Int,
    val category     : NotificationType,
    val formattedTime: String,
    formattedContent : String,
    val user1        : User2?,
    val user2        : User2?,
    val outfit: OutfitInfo?,
    val item: Item2?,
    val tip: TipInfo?,) {

    /**
     * Declared as a property with a private setter rather than a constructor val, so callers can
     * read it but not reassign it.
     */
    var formattedContent: String = formattedContent
        private set

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NotificationUiModel) return false

        if (notificationId != other.notificationId) return false
        // userId is not readable from outside but still counts toward equality, so two
        // notifications differing only in user are not equal.
        if (userId      != other.userId      ) return false
        if (category    != other.category    ) return false
        if (formattedTime != other.formattedTime) return false
        if (formattedContent != other.formattedContent) return false
        if (user1       != other.user1       ) return false
        if (user2       != other.user2       ) return false
        if (outfit      != other.outfit      ) return false
        if (item        != other.item        ) return false
        if (tip         != other.tip         ) return false

        return true
    }

    /**
     * Hashes the same fields equals compares, so equal models always hash alike; each null
     * optional field contributes 0.
     */
    override fun hashCode(): Int {
        var result  = notificationId.hashCode()
        result      = 31 * result + userId.hashCode()
        result      = 31 * result + category.hashCode()
        result      = 31 * result + formattedTime.hashCode()
        result      = 31 * result + formattedContent.hashCode()
        result      = 31 * result + (user1?.hashCode() ?: 0)
        result      = 31 * result + (user2?.hashCode() ?: 0)
        result      = 31 * result + (outfit?.hashCode() ?: 0)
        result      = 31 * result + (item?.hashCode() ?: 0)
        result      = 31 * result + (tip?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ActivityUIBusinessModel(" +
                "notificationId=$notificationId, " +
                "userId=$userId, " +
                "category=$category, " +
                "formattedTime=$formattedTime, " +
                "formattedContent=$formattedContent, " +
                "user1=$user1, " +
                "user2=$user2, " +
                "outfit=$outfit, " +
                "item=$item, " +
                "tip=$tip" +
                ")"
    }
}
