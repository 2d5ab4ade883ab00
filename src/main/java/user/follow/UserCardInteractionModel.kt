/*
 * Carries the nullable searchId and condition values for a user-card interaction.
 */
package user.follow

data class UserCardInteractionModel(
    val searchId: String?,
    val condition: String?)
