package app.ui.navigation

import app.navigation.NavGraph
import androidx.navigation.NavDestination
import app.widget.OpenableLayout

/**
 * Configuration of the app bar: its top level destinations, an optional drawer layout and
 * an optional fallback for up navigation.
 */
class AppBarConfiguration private constructor(
        private val topLevelDestinationIds: Set<Int?>,
        val drawerLayout: OpenableLayout?,
        val fallbackOnNavigateUpListener: OnNavigateUpListener?
) {
    /**
     * A callback used when the [app.navigation.NavController] could not navigate up.
     */
    interface OnNavigateUpListener {
        /**
         * Called when up navigation was not handled by the NavController.
         *
         * @return true if the up event was handled, false otherwise.
         */
        fun onNavigateUp(): Boolean
    }

    /**
     * The set always starts with the graph's start destination id; no builder method shown adds
     * further ids.
     */
    class Builder(navGraph: NavGraph) {
        private val topLevelDestinationIds: HashSet<Int?> = HashSet()
        private var drawerLayout: OpenableLayout? = null
        private var fallbackOnNavigateUpListener: OnNavigateUpListener? = null

        /**
         * Creates an AppBarConfiguration with these values.
         */
        fun build(): AppBarConfiguration {
            return AppBarConfiguration(topLevelDestinationIds, drawerLayout,
                    fallbackOnNavigateUpListener)
        }

        /**
         * Sets the listener that should be used if the [app.navigation.NavController]
         * does not navigate up.
         *
         * @param fallbackOnNavigateUpListener Listener invoked by Toolbar navigation
         * @return This builder
         */
        fun setFallbackOnNavigateUpListener(
                fallbackOnNavigateUpListener: OnNavigateUpListener?): Builder {
            this.fallbackOnNavigateUpListener = fallbackOnNavigateUpListener
            return this
        }

        /**
         * Set the drawer layout used in conjunction with a
         * [androidx.appcompat.widget.Toolbar]. If non-null, up
         * navigation from top level destinations will display the drawer icon and open
         * the drawer when the navigation icon is tapped.
         *
         * @param drawerLayout The drawer layout to use
         * @return This builder
         */
        fun setDrawerLayout(drawerLayout: OpenableLayout?): Builder {
            this.drawerLayout = drawerLayout
            return this
        }

        /**
         * Constructs AppBarConfiguration by getting the top level
         * destination (the start location) from the given [NavGraph].
         * Top level destinations use different icons in the Toolbar and do not
         * show the Up arrow.
         *
         * @param navGraph The nav graph to use to determine the top level destination
         */
        init {
            // Runs on construction, so every configuration built here treats the start destination
            // as top level.
            topLevelDestinationIds.add(NavGraph.findStartDestination(navGraph).id) // Add implicit start destination
        }
    }

    /**
     * Checks whether the given [NavDestination] is top level in this AppBarConfiguration.
     *
     * A destination is a top level destination if one destination of its hierarchy has one of
     * the top level destination ids **and** is either not a [NavGraph] or a [NavGraph] whose
     * start destination is the given destination.
     *
     * @param destination The NavDestination being checked
     * @return true if the given NavDestination is a top level destination
     */
    fun isTopLevelDestination(destination: NavDestination): Boolean {
        // For example, if the top level id belongs to a nested graph G, G's start destination is
        // top level, but another destination inside G only matches G, fails the start check and
        // keeps searching.
        val hierarchyIterator = NavDestination.getHierarchy(destination).iterator()
        while (hierarchyIterator.hasNext()) {
            val node = hierarchyIterator.next()
            if (topLevelDestinationIds.contains(node.id)) {
                // A matching graph id counts only for that graph's start destination, so other
                // destinations inside the graph still show Up.
                if (node is NavGraph) {
                    if (destination.id == NavGraph.findStartDestination(node).id) {
                        return true
                    }
                } else {
                    return true
                }
            }
        }
        // No matching node, including an empty hierarchy, means not top level.
        return false
    }

}
