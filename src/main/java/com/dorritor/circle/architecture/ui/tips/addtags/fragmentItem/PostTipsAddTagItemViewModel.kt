/*
 * Reuses the shared tag-item view model logic and changes only how user interactions are reported.
 * All six constructor dependencies go unchanged to TagItemViewModel. Each call to
 * onTraceUserInteraction wraps its two arguments in a UserInteraction event. That event carries
 * the fixed source "TipsUpload-AddTags" and is sent through the analytics helper.
 */
package com.dorritor.circle.architecture.ui.tips.addtags.fragmentItem

import com.dorritor.circle.architecture.analytics.ActionType
import com.dorritor.circle.architecture.analytics.AnalyticsHelper
import com.dorritor.circle.architecture.analytics.interactions.UserInteraction
import com.dorritor.circle.architecture.data.prefs.PreferenceStorage
import com.dorritor.circle.architecture.domain.usecases.post.DeleteDraftByUuidUseCase
import com.dorritor.circle.architecture.domain.usecases.post.GetShowedTagToastUseCase
import com.dorritor.circle.architecture.domain.usecases.post.InsertDraftUseCase
import com.dorritor.circle.architecture.domain.usecases.post.PutShowedTagToastUseCase
import com.dorritor.circle.architecture.ui.tag.TagItemViewModel

import javax.inject.Inject

/**
 * The dependencies are also kept as private properties here, but only analyticsHelper is used
 * directly in this class.
 */
class PostTipsAddTagItemViewModel @Inject constructor(
    private val getShowedTagToastUseCase: GetShowedTagToastUseCase,
    private val putShowedTagToastUseCase: PutShowedTagToastUseCase,
    private val insertDraftUseCase: InsertDraftUseCase,
    private val deleteDraftByUuidUseCase: DeleteDraftByUuidUseCase,
    private val preferenceStorage: PreferenceStorage,
    private val analyticsHelper: AnalyticsHelper
) : TagItemViewModel(
    getShowedTagToastUseCase,
    putShowedTagToastUseCase,
    insertDraftUseCase,
    deleteDraftByUuidUseCase,
    preferenceStorage,
    analyticsHelper
) {
    /**
     * Overrides the base hook so events from this screen carry this screen's source tag, while
     * actionOn and actionType are passed through exactly as given.
     */
    override fun onTraceUserInteraction(actionOn: String, actionType: ActionType) {
        analyticsHelper.track(
            UserInteraction(
                actionType = actionType,
                source = "TipsUpload-AddTags",
                actionOn = actionOn
            )
        )
    }
}
