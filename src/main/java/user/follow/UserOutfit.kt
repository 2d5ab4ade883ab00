/*
 * Holds an outfit's id together with its optional source image URL and caption.
 */
package user.follow

data class UserOutfit(
    val idOutfit: Int,
    val sourceImageUrl: String?,
    val caption: String?
)
