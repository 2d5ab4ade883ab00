package app.draft

import androidx.lifecycle.A_2
import androidx.lifecycle.E_2
import androidx.lifecycle.d0_2
import androidx.lifecycle.e0_2
import com.dorritor.circle.architecture.analytics.AnalyticsHelper
import app.analytics.event.UserInteraction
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
) : e0_2() {
    private val mutableUploadAction = E_2<Event<Draft>>()
    val uploadAction: A_2<Event<Draft>> = mutableUploadAction

    private val mutableDraftRequest = E_2<GetAllDraftsParameter>()
    /**
     * Each new request posted to mutableDraftRequest reruns the use case; drafts follows the
     * latest request.
     */
    val drafts = d0_2.f(
        mutableDraftRequest
    ) {
        getAllDraftsUseCase.execute(it)
    }

    private val mutableDeleteDraft = E_2<Draft>()
    /**
     * Same pattern as drafts: posting a draft to mutableDeleteDraft triggers the delete use case.
     */
    val deleteDraftAction = d0_2.f(
        mutableDeleteDraft
    ) {
        deleteDraftByUuidUseCase.execute(it)
    }

    /**
     * Read again from the stored access token on each access, so it follows the token currently
     * saved.
     */
    val userId: String
        get() = extractUserIdFromJwt(preferenceStorage.getAccessToken()).toString()

    /**
     * Loads page 1 as soon as the view model is created, so observers of drafts get data without a
     * call.
     */
    init {
        loadDrafts()
    }

    fun loadDrafts(page: Int = 1) {
        mutableDraftRequest.o(GetAllDraftsParameter(userId, page))
    }

    /**
     * Wrapped in Event so the upload is a one-time action rather than state observed again.
     */
    fun uploadDraft(draft: Draft) {
        mutableUploadAction.o(Event(draft))
    }

    fun deleteDraft(draft: Draft) {
        mutableDeleteDraft.o(draft)
    }

    /**
     * Every draft screen interaction is logged under the fixed subject "OutfitUpload-Draft"; the
     * type defaults to TAP.
     */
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
