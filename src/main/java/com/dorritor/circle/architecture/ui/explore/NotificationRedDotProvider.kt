/*
 * Supplies a toolbar action view made of a notification icon with a red dot overlay.
 * onCreateActionView inflates and sizes the view, hides the dot and routes clicks on the whole
 * view to an optional listener. The image views exist only after that call, so the dot can be
 * changed only once the action view has been created.
 */
package com.dorritor.circle.architecture.ui.explore

import android.app.ActionBar
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.view.ActionProvider
import app.support.ApiErrorMapper
import com.appsflyer.R

class NotificationRedDotProvider(context: Context) : ActionProvider(context) {

    /**
     * Assigned only in onCreateActionView. Calling hideRedDot before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var ivNotification: AppCompatImageView
    private lateinit var ivNotificationRedDot: AppCompatImageView
    private var onClickListener: View.OnClickListener? = null

    companion object {
        /**
         * Passes the root view, not clickedView, to the listener; with no listener set, the click
         * is dropped.
         */
        private fun dispatchClick(provider: NotificationRedDotProvider, view: View, clickedView: View) {
            provider.onClickListener?.onClick(view)
        }
    }

    fun hideRedDot() {
        ivNotificationRedDot.visibility = View.INVISIBLE
    }

    override fun onCreateActionView(): View {

        val context = context
        // Width and height both use the default action bar height, giving a square view.
        val dimensionPixelSize = context.resources.getDimensionPixelSize(R.dimen.abc_action_bar_default_height_material)
        val layoutParams = ActionBar.LayoutParams(dimensionPixelSize, dimensionPixelSize)

        val view = LayoutInflater.from(context)
            .inflate(com.fastretailing.renleria.R.layout.view_notification_red_dot, null)
        view.layoutParams = layoutParams

        // Only right padding is added, using the value dpToPx returns for 4.
        view.setPadding(0, 0, ApiErrorMapper.dpToPx(4F), 0)

        ivNotification = view.findViewById(com.fastretailing.renleria.R.id.iv_notification)
        ivNotificationRedDot = view.findViewById(com.fastretailing.renleria.R.id.iv_notification_red_dot)

        hideRedDot()

        view.setOnClickListener { dispatchClick(this, view, it) }

        return view
    }
}
