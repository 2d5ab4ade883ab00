/*
 * Outfit image entry holding its url, width, height and a separate originUrl.
 */
package com.dorritor.circle.ui.explore.detail.businessmodel

data class OutfitImage(val url: String, val width: Int, val height: Int, val originUrl: String): OutfitData
