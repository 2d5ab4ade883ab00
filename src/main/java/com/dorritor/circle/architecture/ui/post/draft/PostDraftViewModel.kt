/*
 * Holds the draft screen's state. Inputs written to private trigger LiveData are turned into
 * use-case calls through switchMap. Setting _drafts to a user id and page runs the get-all use
 * case, and drafts exposes the result. Setting _deleteDraftAction runs the delete use case, and
 * deleteDraftAction exposes that result. Navigation goes out as a one-shot Event, and taps are
 * tracked under one fixed screen name.
 */
package com.dorritor.circle.architecture.ui.post.draft

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.switchMap
import com.dorritor.circle.architecture.analytics.ActionType
import com.dorritor.circle.architecture.analytics.AnalyticsHelper
import com.dorritor.circle.architecture.analytics.interactions.UserInteraction
import com.dorritor.circle.architecture.common.Event
import com.dorritor.circle.architecture.common.Resource
import com.dorritor.circle.architecture.data.db.entities.Draft
import com.dorritor.circle.architecture.data.prefs.PreferenceStorage
import com.dorritor.circle.architecture.domain.usecases.post.DeleteDraftByUuidUseCase
import com.dorritor.circle.architecture.domain.usecases.post.GetAllDraftsParameter
import com.dorritor.circle.architecture.domain.usecases.post.GetAllDraftsUseCase
import com.dorritor.circle.extension.getUserIdFromToken
import javax.inject.Inject

private const val UBT_SCREEN_NAME = "OutfitUpload-Draft"

class PostDraftViewModel @Inject constructor(
    private val preferenceStorage: PreferenceStorage,
    private val deleteDraftByUuidUseCase: DeleteDraftByUuidUseCase,
    private val getAllDraftsUseCase: GetAllDraftsUseCase,
    private val analyticsHelper: AnalyticsHelper
) : ViewModel() {

    private val _navigateToTagItem = MutableLiveData<Event<Draft>>()
    val navigateToTagItem: LiveData<Event<Draft>>
        get() = _navigateToTagItem

    private val _drafts = MutableLiveData<GetAllDraftsParameter>()
    /**
     * Each new parameter swaps out the previous source, so observers only see the latest request's
     * result. Nothing runs until drafts is observed.
     */
    val drafts: LiveData<Resource<List<Draft>>> = _drafts.switchMap {
        getAllDraftsUseCase.invoke(it)
    }

    private val _deleteDraftAction = MutableLiveData<Draft>()
    /**
     * A newer delete request replaces the source of the earlier one. The result arrives as a
     * Resource of String.
     */
    val deleteDraftAction: LiveData<Resource<String>> = _deleteDraftAction.switchMap {
        deleteDraftByUuidUseCase.invoke(it)
    }

    /**
     * init must stay below the property declarations, because moving it above them would write to
     * a _drafts that has not been created yet.
     */
    init {
        getDrafts()
    }

    fun deleteDraft(draft: Draft) {
        _deleteDraftAction.value = draft
    }

    /**
     * With no argument this reloads page one, which is what init does.
     */
    fun getDrafts(page: Int = 1) {
        _drafts.value = GetAllDraftsParameter(
            userId = getUserId(),
            page = page
        )
    }

    fun getUserId(): String {
        return preferenceStorage.currentUserToken.getUserIdFromToken().toString()
    }

    fun navigateToTagItem(draft: Draft) {
        // The draft is wrapped in Event so a navigation is handled once and not again after
        // reconfiguration.
        _navigateToTagItem.value = Event(draft)
    }

    /**
     * The tap type is assumed unless a caller passes another ActionType.
     */
    fun onTraceUserInteraction(actionOn: String, actionType: ActionType = ActionType.TAP) {
        analyticsHelper.track(
            UserInteraction(
                actionType,
                UBT_SCREEN_NAME,
                actionOn
            )
        )
    }
}
