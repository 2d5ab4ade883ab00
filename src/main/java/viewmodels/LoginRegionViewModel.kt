package viewmodels

import ui.region.RegionViewModel

/**
 * Region list of the log-in screen: the sorted regions, and each pick sent as a one-shot event.
 */
class LoginRegionViewModel : RegionViewModel()
