/*
 * Bundles a View and an Int position into one value.
 */
package com.dorritor.circle.architecture.data.entities

import android.view.View

class CommentLongClickParam(val view: View, val position: Int)
