/*
 * A plain value holding the search text, compared by its content.
 */
package com.dorritor.circle.architecture.ui.tag.detail.search

data class SearchObject(val searchText: String)
