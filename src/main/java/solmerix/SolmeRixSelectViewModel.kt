package solmerix

import com.dorritor.circle.architecture.analytics.AnalyticsHelper
import app.outfit.GetColorPaletteUseCase
import com.dorritor.circle.architecture.ui.tag.detail.manual.base.BaseSolmeRixViewModel

/**
 * Only forwards its use case and analytics helper to the base class; all behaviour comes from
 * BaseSolmeRixViewModel.
 */
class SolmeRixSelectViewModel(
    getSolmeRixSelectValueUseCase: GetColorPaletteUseCase,
    analyticsHelper: AnalyticsHelper,
) : BaseSolmeRixViewModel(analyticsHelper, getSolmeRixSelectValueUseCase)
