package com.dorritor.circle.architecture.extension

import android.net.Uri

fun shareBuilderUrl(
  scheme: String = "https",
  baseUrl: String,
  region: String,
  language: String,
  path: String,
  pathMsg: String,
  param: String
): String = Uri.Builder().scheme(scheme)
  .authority(baseUrl)
  .appendPath(region)
  .appendPath(language)
  .appendPath(path)
  .appendPath(pathMsg)
  .appendQueryParameter("utm_medium", "social")
  .appendQueryParameter("utm_source", "social")
  .appendQueryParameter("utm_campaign", "share_app")
  .appendQueryParameter("utm_content", param)
  .toString()
