package app.ui.navigation

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Bundle
import androidx.appcompat.graphics.drawable.DrawerArrowDrawable
import app.navigation.DialogDestination
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import app.widget.OpenableLayout
import java.lang.ref.WeakReference

/**
 * A [NavController.OnDestinationChangedListener] which defines how to respond to
 * destination changes for components of the app bar, such as the [androidx.appcompat.widget.Toolbar]
 * title, and navigation icon.
 */
abstract class AppBarDestinationListener(
        private val context: Context,
        private val configuration: AppBarConfiguration
) : NavController.OnDestinationChangedListener {

    // Weak reference to the optional drawer layout of the configuration; null when none was set.
    private val drawerLayoutRef: WeakReference<OpenableLayout>? =
            configuration.drawerLayout?.let { WeakReference(it) }

    /**
     * Created on the first toggle and reused afterwards, so later toggles animate from its current
     * progress.
     */
    private var drawerArrowDrawable: DrawerArrowDrawable? = null
    private var toggleAnimator: ValueAnimator? = null

    private fun animateToggle(toggledOn: Boolean) {
        val icon: DrawerArrowDrawable
        val isAnimate: Boolean
        var contentDescription: Int = 0
        val dad = drawerArrowDrawable
        // A freshly created drawable has nothing to animate from, so its progress is set directly
        // instead.
        val (_drawerArrowDrawable, _isAnimate) = if (dad != null) {
            dad to true
        } else {
            DrawerArrowDrawable(context).also { drawerArrowDrawable = it } to false
        }
        icon = _drawerArrowDrawable
        isAnimate = _isAnimate
        // Progress 0 shows the drawer icon and 1 shows the up arrow.
        val end = if (toggledOn) 0f else 1f
        contentDescription = if (toggledOn) {
            R.string.nav_app_bar_open_drawer_description
        } else {
            R.string.nav_app_bar_navigate_up_description
        }

        setActionBarIcon(icon, contentDescription)

        if (isAnimate) {
            // Starting from the current progress lets an interrupted animation continue from where
            // it stopped rather than jumping.
            val start = icon.progress
            // If the arrow is already animating, cancel it
            toggleAnimator?.cancel()

            val anim = ObjectAnimator.ofFloat(icon, "progress", start, end)
            toggleAnimator = anim
            anim.start()
        } else {
            icon.progress = end
        }
    }

    override fun onDestinationChanged(
            controller: NavController, destination: NavDestination, arguments: Bundle?) {

        // A DialogDestination leaves the app bar in its current state.
        if (destination is DialogDestination) {
            return
        }

        // A null drawerLayoutRef means no drawer was configured; a non-null ref that returns null
        // means the layout was collected.
        val openableLayout = drawerLayoutRef?.get()
        if (drawerLayoutRef != null && openableLayout == null) {
            // Automatically remove ourselves from the controller if the drawer layout
            // has been garbage collected
            controller.removeOnDestinationChangedListener(this)
            return
        }

        // A null label leaves the previous title in place.
        val label = destination.fillInLabel(context, arguments)
        if (label != null) {
            setTitle(label)
        }

        val isTopLevelDestination = configuration.isTopLevelDestination(destination)
        // A top level destination without a drawer shows no icon; otherwise the drawable shows the
        // drawer icon at top level or the up arrow elsewhere.
        if (openableLayout == null && isTopLevelDestination) {
            setActionBarIcon(null, 0)
        } else {
            animateToggle(openableLayout != null && isTopLevelDestination)
        }
    }

    /**
     * Sets the title on the app bar.
     *
     * @param title the new title
     */
    protected abstract fun setTitle(title: CharSequence?)

    /**
     * Sets an icon to be shown in the app bar together with its content description.
     *
     * @param icon The icon to be shown, or null for no icon
     * @param contentDescription The content description for any displayed icon
     */
    protected abstract fun setActionBarIcon(icon: Drawable?, contentDescription: Int)
}
