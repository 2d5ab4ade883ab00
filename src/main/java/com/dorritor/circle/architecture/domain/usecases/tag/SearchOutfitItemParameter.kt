/*
 * Holds the text search filters that TextSearchOutfitItemUseCase forwards to the repository.
 */
package com.dorritor.circle.architecture.domain.usecases.tag

/**
 * Only page is required; omitted fields default to null, 50 or 1.
 */
data class SearchOutfitItemParameter(val title: String? = null,
                                     val brandId: Int? = null,
                                     val brandName: List<String>? = null,
                                     val gender: List<String>? = null,
                                     val resultLimit: Int = 50,
                                     val type: Int = 1,
                                     val page: Int)
