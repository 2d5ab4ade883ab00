package app.ui.navigation

import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.navigation.NavController

/**
 * Contains methods helpful to set up defaults for Android UI elements by integrating it with a
 * [NavController].
 */
object NavigationUi {

    /**
     * Opens the drawer layout on a top level destination, otherwise navigates up and finally
     * calls the fallback listener of the configuration.
     */
    @JvmStatic
    fun navigateUp(
        navController: NavController,
        configuration: AppBarConfiguration
    ): Boolean {
        val openableLayout = configuration.drawerLayout
        val currentDestination = navController.currentDestination
        // The drawer opens only on a top level destination; with no current destination this falls
        // through to navigateUp.
        if (openableLayout != null && currentDestination != null &&
                configuration.isTopLevelDestination(currentDestination)) {
            openableLayout.open()
            return true
        }
        // The fallback listener runs only when the controller could not navigate up.
        if (navController.navigateUp()) {
            return true
        }
        val onNavigateUpListener = configuration.fallbackOnNavigateUpListener
        // Without a fallback listener the up event counts as unhandled.
        return onNavigateUpListener != null && onNavigateUpListener.onNavigateUp()
    }

    /**
     * Sets up a [Toolbar] for use with a [NavController]. By calling this method,
     * the title in the Toolbar will be automatically updated when the destination changes (assuming
     * there is a valid label for that destination). Additionally, navigation icons will be
     * automatically managed depending on whether or not the current destination is considered top
     * level. When on a top level destination and there is a drawer layout associated with the
     * configuration, the drawer icon will automatically be shown. Otherwise, the Up button will be
     * shown.
     *
     * When the Up Button (or Drawer Icon) is pressed, this will:
     *
     * 1. If we're on a top level destination and there's a drawer layout associated
     * with the `configuration` provided, this will open the drawer.
     * 2. Otherwise, this will call [NavController.navigateUp].
     * 3. If navigateUp returns `false`, we'll call the `onNavigateUpListener` if
     * one was specified in the configuration passed in.
     *
     * @param toolbar the Toolbar that will display the navigation icon and title.
     * @param navController the NavController that supplies the current destination.
     * @param configuration additional configuration for top level destinations that should not have
     * an Up button shown, any drawer layout, and an optional `onNavigateUpListener` callback.
     */
    @JvmStatic
    fun setupToolbar(
        toolbar: Toolbar,
        navController: NavController,
        configuration: AppBarConfiguration
    ) {
        // The listener holds the toolbar weakly and removes itself once the toolbar is collected,
        // so this registration does not keep the toolbar alive.
        navController.addOnDestinationChangedListener(
            ToolbarDestinationListener(toolbar, configuration))
        toolbar.setNavigationOnClickListener {
            onToolbarNavigationClick(navController, configuration, it)
        }
    }

    private fun onToolbarNavigationClick(
        navController: NavController, configuration: AppBarConfiguration, v: View
    ) {
        // The Boolean result is not used by the click handler.
        navigateUp(navController, configuration)
    }

}
