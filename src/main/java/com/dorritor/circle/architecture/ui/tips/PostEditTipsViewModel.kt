/*
 * Keeps one optional EditTipsTransferData for as long as the ViewModel lives, starting as null.
 */
package com.dorritor.circle.architecture.ui.tips

import androidx.lifecycle.ViewModel

import javax.inject.Inject

class PostEditTipsViewModel @Inject constructor() : ViewModel() {
    var editTipsTransferData: EditTipsTransferData? = null
}
