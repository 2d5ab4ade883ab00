/*
 * Updates a Toolbar's title and navigation icon as NavController destinations change, while
 * holding the toolbar only weakly. On each change it first checks that the toolbar is still
 * reachable and unregisters itself if not; otherwise the base listener works out the title and
 * icon and calls back into setTitle and setActionBarIcon.
 */
package app.ui.navigation

import android.graphics.drawable.Drawable
import android.os.Bundle
import androidx.appcompat.widget.Toolbar
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import app.toolbar.ToolbarHelper
import java.lang.ref.WeakReference

class ToolbarDestinationListener constructor(
        toolbar: Toolbar,
        configuration: AppBarConfiguration
) : AppBarDestinationListener(toolbar.context, configuration) {

    private val toolbarRef: WeakReference<Toolbar> = WeakReference(toolbar)

    override fun onDestinationChanged(
            controller: NavController, destination: NavDestination, arguments: Bundle?) {
        if (toolbarRef.get() == null) {
            // Automatically remove ourselves from the controller if the toolbar has been
            // garbage collected
            controller.removeOnDestinationChangedListener(this)
            return
        }
        super.onDestinationChanged(controller, destination, arguments);
    }

    override fun setTitle(title: CharSequence?) {
        // Once the toolbar has been collected, this call does nothing.
        toolbarRef.get()?.setTitle(title)
    }

    override fun setActionBarIcon(icon: Drawable?, contentDescription: Int) {
        toolbarRef.get()?.let { toolbar ->
            val isShowingIcon = icon == null && toolbar.getNavigationIcon() != null

            toolbar.setNavigationIcon(icon)
            toolbar.setNavigationContentDescription(contentDescription)

            // Only needed when an existing navigation icon has been removed
            if (isShowingIcon) {
                ToolbarHelper.updateNavigationIconState(toolbar)
            }
        }
    }
}
