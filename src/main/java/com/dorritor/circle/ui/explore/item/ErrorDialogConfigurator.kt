/*
 * Builds the error alert for the item detail screen, with the title from resources and the message
 * from the ApiException. The OK button closes the screen in one of two ways. If the parent
 * fragment is a MainNavigator, it hands a result Intent to the fragment and navigates back within
 * main. Otherwise it sets the activity result and finishes the activity.
 */
package com.dorritor.circle.ui.explore.item

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import com.fastretailing.renleria.R
import com.dorritor.circle.data.source.remote.network.ApiException
import com.dorritor.circle.ui.main.MainNavigator
import org.jetbrains.anko.AlertBuilder

/**
 * ItemDetailFragment: 에러 다이얼로그
 */
private class ErrorDialogConfigurator(
        private val error: ApiException,
        private val fragment: ItemDetailFragment)
    : (AlertBuilder<DialogInterface>) -> Unit {
    override fun invoke(builder: AlertBuilder<DialogInterface>) {
        builder.apply {
            title = fragment.getString(R.string.errorAlertTitle)
            message = error.message
            // With the dialog not cancelable, back or an outside tap cannot dismiss it, so the
            // user must press OK and run an exit path.
            isCancelable = false
            positiveButton(fragment.getString(R.string.alertButtonOk)) {
                if (fragment.parentFragment is MainNavigator) {
                    val data = Intent()
                    data.putExtra("KEY_NOTIFICATION_NOT_FOUND", true)
                    fragment.setResultIntent(data)
                    fragment.navigateBackToMain()
                } else {
                    // Both paths send the same KEY_NOTIFICATION_NOT_FOUND = true flag, here with
                    // RESULT_OK.
                    fragment.activity?.setResult(Activity.RESULT_OK, Intent().apply {
                        putExtra("KEY_NOTIFICATION_NOT_FOUND", true)
                    })
                    fragment.activity?.finish()
                    // This transition is set right after finish() so it applies to the closing
                    // activity.
                    fragment.activity?.overridePendingTransition(R.anim.nothing, R.anim.slide_out_right)
                }
            }
        }
    }
}
