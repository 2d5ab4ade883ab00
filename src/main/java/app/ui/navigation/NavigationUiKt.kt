package app.ui.navigation

import androidx.appcompat.widget.Toolbar
import androidx.navigation.NavController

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
 * @param navController the NavController that supplies the current destination.
 * @param configuration additional configuration for top level destinations that should not have
 * an Up button shown, any drawer layout, and an optional `onNavigateUpListener` callback.
 */
fun Toolbar.setupWithNavController(
  navController: NavController,
  configuration: AppBarConfiguration = AppBarConfiguration.Builder(navController.graph)
      .setDrawerLayout(null)
      .setFallbackOnNavigateUpListener(NavigateUpListenerAdapter { false })
      .build()) {
    // The default configuration is built per call from the graph at that moment: only its start
    // destination is top level, there is no drawer, and the fallback always returns false, so an
    // unhandled Up does nothing.
    NavigationUi.setupToolbar(this, navController, configuration)
}
