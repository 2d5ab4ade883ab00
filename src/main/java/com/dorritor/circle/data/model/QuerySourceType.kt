/*
 * Enumerates query origins, each carrying the lowercase string tag held in source.
 */
package com.dorritor.circle.data.model

enum class QuerySourceType(val source: String) {
  CAMERA("camera"),
  CAMERA_ROLL("cameraroll"),
  INSTAGRAM("instagram"),
  INPUT("input"),
  SUGGEST("suggest"),
  HISTORY("history")
}
