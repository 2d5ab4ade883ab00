package com.dorritor.circle.architecture.ui.start.region

import com.dorritor.circle.architecture.ui.region.RegionListViewModel

import javax.inject.Inject

/**
 * Adds no members of its own, so the start flow shares region list behaviour with
 * RegionListViewModel.
 */
class GetStartRegionListViewModel @Inject constructor() : RegionListViewModel()
