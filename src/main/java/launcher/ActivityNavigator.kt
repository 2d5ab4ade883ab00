/*
 * Makes navigation.ActivityNavigator usable under the launcher package by the same name.
 */
package launcher

typealias ActivityNavigator = navigation.ActivityNavigator
