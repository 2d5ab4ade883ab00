/*
 * Gives the tips post flow the shared BaseSolmeRixViewModel behaviour, passing the injected
 * analytics helper and select-value use case in the order the base constructor takes them.
 */
package com.dorritor.circle.architecture.ui.tips.detail.manual

import com.dorritor.circle.architecture.analytics.AnalyticsHelper
import com.dorritor.circle.architecture.domain.usecases.post.GetSolmeRixSelectValueUseCase
import com.dorritor.circle.architecture.ui.tag.detail.manual.base.BaseSolmeRixViewModel

import javax.inject.Inject

class PostTipsSolmeRixViewModel @Inject constructor(
    getSolmeRixSelectValueUseCase: GetSolmeRixSelectValueUseCase,
    analyticsHelper: AnalyticsHelper
) :
    BaseSolmeRixViewModel(analyticsHelper, getSolmeRixSelectValueUseCase)
