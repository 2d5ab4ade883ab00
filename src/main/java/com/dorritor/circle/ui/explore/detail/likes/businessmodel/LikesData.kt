/*
 * Common sealed parent for the row kinds a likes list shows.
 */
package com.dorritor.circle.ui.explore.detail.likes.businessmodel

sealed class LikesData
