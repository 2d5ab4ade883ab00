/*
 * Extension that gives any NavigationService the PerfComponent from PerfComponent.getInstance; the
 * receiver itself is not used.
 */
package app.instance

import app.sqlite.factory.NavigationService

fun NavigationService.getDefaultInstance(): PerfComponent {
  return PerfComponent.getInstance()
}
