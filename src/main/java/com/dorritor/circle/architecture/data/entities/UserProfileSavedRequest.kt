/*
 * Holds only a page number and page size, with no user id.
 */
package com.dorritor.circle.architecture.data.entities

class UserProfileSavedRequest(val page: Int, val resultLimit: Int)
