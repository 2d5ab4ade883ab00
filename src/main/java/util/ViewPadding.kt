package util

import android.view.View
import androidx.core.view.updatePadding

/** Gives the view the same padding on its left and right, keeping top and bottom. */
fun View.setPaddingHorizontal(padding: Int) = updatePadding(left = padding, right = padding)
