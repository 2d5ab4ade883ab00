/*
 * Makes navigation.ActivityNavigator reachable by this name from the intents package.
 */
package intents

typealias ActivityNavigator = navigation.ActivityNavigator
