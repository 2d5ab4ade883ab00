/*
 * A RegionViewModel subclass with no extra state or behaviour.
 */
package app.view;

import ui.region.RegionViewModel;

public final class DefaultViewHolder extends RegionViewModel {
  public DefaultViewHolder() {
  }
}
