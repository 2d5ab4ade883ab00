/*
 * Pairs a brand name, which is mutable and blank by default, with a nullable brand id.
 */
package com.dorritor.circle.architecture.ui.tag.detail.manual.base

data class BrandModel(var brandName: String = "", val brandId: Int?)
