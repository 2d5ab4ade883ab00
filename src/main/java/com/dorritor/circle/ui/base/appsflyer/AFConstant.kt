/*
 * Holds the event names passed to AppsFlyer logging as string constants.
 */
package com.dorritor.circle.ui.base.appsflyer

object AFConstant {
    // EVENT
    const val EVENT_REGISTER = "Register"
    const val EVENT_POST = "Post"
    const val EVENT_LAUNCH = "Launch"
    
}
