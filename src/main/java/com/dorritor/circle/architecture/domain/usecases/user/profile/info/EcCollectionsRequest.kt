/*
 * Paging input for GetEcCollectionsUseCase; resultLimit defaults to 50.
 */
package com.dorritor.circle.architecture.domain.usecases.user.profile.info

data class EcCollectionsRequest(
    val page: Int,
    val resultLimit: Int = 50
)
