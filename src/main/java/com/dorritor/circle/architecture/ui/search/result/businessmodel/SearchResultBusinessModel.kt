/*
 * Declares an empty abstract base type for search result models, with no state.
 */
package com.dorritor.circle.architecture.ui.search.result.businessmodel

abstract class SearchResultBusinessModel
