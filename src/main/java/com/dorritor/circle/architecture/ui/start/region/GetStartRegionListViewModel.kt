package com.dorritor.circle.architecture.ui.start.region

import ui.region.RegionViewModel

import javax.inject.Inject

/**
 * Adds no members of its own, so the start flow shares region list behaviour with
 * RegionViewModel, the model its region rows are bound to.
 */
class GetStartRegionListViewModel @Inject constructor() : RegionViewModel()
