/*
 * Query input for draft paging: the owner's userId and a one-based page number.
 */
package com.dorritor.circle.architecture.domain.usecases.post

data class GetAllDraftsParameter(
        val userId: String,
        val page: Int
)
