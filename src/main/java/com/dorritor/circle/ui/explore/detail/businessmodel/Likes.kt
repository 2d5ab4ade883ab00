/*
 * Likes entry holding a list of OutfitStarUser values for the outfit detail.
 */
package com.dorritor.circle.ui.explore.detail.businessmodel

import app.feed.model.OutfitStarUser

data class Likes(val users: List<OutfitStarUser>): OutfitData
