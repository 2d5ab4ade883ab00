/*
 * Defines the public top-level string constant UBT_SCREEN_NAME.
 */
package com.dorritor.circle.architecture.ui.tips.detail

const val UBT_SCREEN_NAME = "OutfitUpload-SelectItem"
