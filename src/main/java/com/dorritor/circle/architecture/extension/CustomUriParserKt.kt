/*
 * Adds a path to a UriMatcher, always under the production web authority.
 */
@file:JvmName("CustomUriParserKt")

package com.dorritor.circle.architecture.extension

import android.content.UriMatcher

fun UriMatcher.addAppsLinkURI(path: String, code: Int) = addURI(CustomUriParser.APPS_LINK_PRD_AUTHORITY, path, code)
