/*
 * Holds one onboarding page's image, text resource and isShow flag.
 */
package com.dorritor.circle.ui.splash.tutorial

data class OnBoardingItem(val imgId: Int, val contentId: Int, val isShow: Boolean)
