/*
 * Lets this package refer to navigation.ActivityNavigator by the same short name.
 */
package app.navigation

typealias ActivityNavigator = navigation.ActivityNavigator
