/*
 * Pairs a search's error with the text that was being searched.
 */
package com.dorritor.circle.data.model

data class ErrorSearch(var throwable: Throwable, var textSearch: String)
