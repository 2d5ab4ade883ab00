/*
 * Filters and paging for MyClosetUseCase; defaults to page 1 and a resultLimit of 200.
 */
package app.closet.model

data class GetMyClosetParameters(
    val gender: List<String?>?,
    val brand: List<String?>?,
    val page: Int = 1,
    val resultLimit: Int = 200,
)
