/*
 * Holds a user id and paging values; its constructor takes resultLimit before page.
 */
package com.dorritor.circle.architecture.data.entities

class UserProfileOutfitsRequest(val idUserApp: String, val resultLimit: Int, val page: Int)
