/*
 * Parameters for RegisterFrMyClosetUseCase: an integer idPfName and a size name string.
 */
package app.closet.model

data class RegisterFRMyClosetParameters(
    val idPfName: Int,
    val sizeName: String
)
