/*
 * Holds the draft screen's state. Each parameter or draft pushed into a private MutableLiveData is
 * turned by switchMap into the matching use case's result stream, so drafts and deleteDraftAction
 * observers see only the latest call's result. init requests page 1 using the user id read from
 * the stored access token. Upload taps are wrapped in Event so they are handled once, and
 * interactions are logged under a fixed subject.
 */
package app.draft

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.ViewModel
import com.dorritor.circle.architecture.analytics.AnalyticsHelper
import com.dorritor.circle.architecture.analytics.interactions.UserInteraction
import app.extensions.extractUserIdFromJwt
import app.outfit.DeleteDraftImagesUseCase
import app.outfit.GetAllDraftsParameter
import app.outfit.GetAllDraftsUseCase
import com.dorritor.circle.architecture.data.prefs.PreferenceStorage
import com.dorritor.circle.architecture.common.Event
import com.dorritor.circle.architecture.analytics.ActionType
import com.dorritor.circle.architecture.data.db.entities.Draft

class DraftViewModel(
    private val preferenceStorage: PreferenceStorage,
    deleteDraftByUuidUseCase: DeleteDraftImagesUseCase,
    getAllDraftsUseCase: GetAllDraftsUseCase,
    private val analyticsHelper: AnalyticsHelper,
) : ViewModel() {
    private val mutableUploadAction = MutableLiveData<Event<Draft>>()
    val uploadAction: LiveData<Event<Draft>> = mutableUploadAction

    private val mutableDraftRequest = MutableLiveData<GetAllDraftsParameter>()
    /**
     * switchMap drops the previous request's stream whenever loadDrafts sets a new parameter, so a
     * slower earlier page cannot overwrite a later one.
     */
    val drafts = mutableDraftRequest.switchMap {
        getAllDraftsUseCase.execute(it)
    }

    private val mutableDeleteDraft = MutableLiveData<Draft>()
    val deleteDraftAction = mutableDeleteDraft.switchMap {
        deleteDraftByUuidUseCase.execute(it)
    }

    /**
     * Recomputed on every read, so each loadDrafts call uses the current stored token.
     */
    val userId: String
        get() = extractUserIdFromJwt(preferenceStorage.getAccessToken()).toString()

    init {
        loadDrafts()
    }

    fun loadDrafts(page: Int = 1) {
        mutableDraftRequest.setValue(GetAllDraftsParameter(userId, page))
    }

    fun uploadDraft(draft: Draft) {
        mutableUploadAction.setValue(Event(draft))
    }

    fun deleteDraft(draft: Draft) {
        mutableDeleteDraft.setValue(draft)
    }

    fun onTraceUserInteraction(
        actionOn: String,
        actionType: ActionType = ActionType.TAP,
    ) {
        analyticsHelper.logEvent(
            UserInteraction(
                actionType = actionType,
                actionSubject = "OutfitUpload-Draft",
                actionOn = actionOn,
            )
        )
    }
}
