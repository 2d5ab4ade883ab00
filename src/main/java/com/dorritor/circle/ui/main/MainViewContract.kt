package com.dorritor.circle.ui.main

import com.dorritor.circle.data.source.remote.response.UploadVisibilityResponse

import io.reactivex.Single

interface MainViewContract {
    val uploadVisibilityFromServer: Single<UploadVisibilityResponse>

    /**
     * get account login type
     *
     */
    val accountType: Int

    /**
     * validate input id user app
     *
     * @param [idUserApp] data API
     * @param [url] data API
     */
    fun validateIdUserApp(idUserApp: String?, url: String): Boolean

    /**
     * Implementations may have side effects, such as setting the shared API token.
     */
    fun isLogin() : Boolean
}
