/*
 * Carries the text of a search; as a data class, equal texts give equal objects.
 */
package com.dorritor.circle.architecture.ui.tips.detail.search

data class SearchObject(val searchText: String)
