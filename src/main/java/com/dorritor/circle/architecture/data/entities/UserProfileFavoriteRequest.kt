/*
 * Holds a user id, kept as a String, with a page number and page size.
 */
package com.dorritor.circle.architecture.data.entities

class UserProfileFavoriteRequest(val idUserApp: String, val page: Int, val resultLimit: Int)
