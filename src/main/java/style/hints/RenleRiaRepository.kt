/*
 * Fetches a page of tips from RenleRiaService by passing GetTipsListParams fields as positional
 * arguments.
 */
package style.hints

import app.factory.usecase.GetTipsListParams
import com.dorritor.circle.architecture.data.api.RenleRiaService

class RenleRiaRepository(private val api: RenleRiaService) {

    /**
     * The sort is sent as its apiRequestValue.
     */
    fun loadTips(params: GetTipsListParams) =
            api.getTipsList(params.regions, params.resultLimit, params.page, params.sort.apiRequestValue)
}
