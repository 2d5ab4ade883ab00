/*
 * Extracts an Instagram code from a URI string, returning null when absent.
 */
package com.dorritor.circle.ui.user.connect.instagram

interface ConnectInstagramWebViewVMContract{
    fun getInstagramCode(uri:String):String?
}
