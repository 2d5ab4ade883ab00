/*
 * Concrete view model that adds nothing of its own and passes the analytics helper and the color
 * palette use case straight to BaseSolmeRixViewModel.
 */
package com.dorritor.circle.architecture.ui.tag.detail.manual

import com.dorritor.circle.architecture.analytics.AnalyticsHelper
import app.outfit.GetColorPaletteUseCase
import com.dorritor.circle.architecture.ui.tag.detail.manual.base.BaseSolmeRixViewModel

class SolmeRixViewModel(
    analyticsHelper: AnalyticsHelper,
    getSolmeRixSelectValueUseCase: GetColorPaletteUseCase,
) : BaseSolmeRixViewModel(analyticsHelper, getSolmeRixSelectValueUseCase)
