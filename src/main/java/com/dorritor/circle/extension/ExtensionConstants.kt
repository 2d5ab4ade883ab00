/*
 * Limits and patterns for text input, plus a mutable list of web hosts.
 */
package com.dorritor.circle.extension

object ExtensionConstants {
    const val REGEX_USERNAME = "@([a-zA-Z0-9._-]+)"
    internal val WEB_SCHEME_URL = mutableListOf("stylesite.example", "retailgroup.example", "clothing.example", "globalwear.example", "fashionlabel.example", "fashionlabel-global.example", "lifestyle.example")
    const val MAX_LENGTH = 40
    const val MAX_LENGTH_EDIT_TEXT_NICK_NAME = 50
    const val LIST_MAX_SIZE = 10
    const val THOUSAND_MILLISECOND = 1000
}
