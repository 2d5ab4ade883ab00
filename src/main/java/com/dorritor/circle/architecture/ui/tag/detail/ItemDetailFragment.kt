/*
 * Declares one top-level constant naming this screen for code in the package.
 */
package com.dorritor.circle.architecture.ui.tag.detail

const val UBT_SCREEN_NAME = "OutfitUpload-SelectItem"
