/*
 * The extension does not use its NavigationService receiver; it returns
 * SupportQuery.getInstance().
 */
package app.sqlite.factory

fun NavigationService.toSupportQuery(): SupportQuery {
  val instance = SupportQuery.getInstance()
  return instance
}
