/*
 * Mutable pair of an optional search id and an optional condition string.
 */
package app.injection.usecases

data class OutfitCardInteractionModel(
        var searchId: String?,
        var condition: String?
)
