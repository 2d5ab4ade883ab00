/*
 * Request carrying a download type; @Keep protects it from code shrinking.
 */
package com.dorritor.circle.architecture.data.entities.request

import androidx.annotation.Keep

@Keep
data class DataDownLoad(val type: Int)
