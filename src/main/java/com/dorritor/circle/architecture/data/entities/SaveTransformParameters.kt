/*
 * Holds a bitmap together with a file path and quality value.
 */
package com.dorritor.circle.architecture.data.entities

import android.graphics.Bitmap

class SaveTransformParameters(
    var bitmap: Bitmap,
    var filePath: String,
    var quality: Int
)
