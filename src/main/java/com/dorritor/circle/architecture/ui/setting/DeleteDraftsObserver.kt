/*
 * Logs a message when a delete-all-drafts result succeeds with true; a false result is ignored.
 */
package com.dorritor.circle.architecture.ui.setting

import logging.Logger
import com.dorritor.circle.architecture.common.ResourceObserver

class DeleteDraftsObserver : ResourceObserver<Boolean>() {
    override fun onSuccess(data: Boolean) {
        if (data) {
            Logger.log("delete all drafts success")
        }
    }
}
