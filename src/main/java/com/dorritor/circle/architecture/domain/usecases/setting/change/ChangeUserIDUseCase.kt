/*
 * Before the repository lookup, the raw ID is URL-encoded with UTF-8, so getChangeUserID receives
 * the encoded form. Its Single of SignUpUserNameResponse is returned through an
 * AsyncSingleTransformer.
 */
package com.dorritor.circle.architecture.domain.usecases.setting.change

import com.dorritor.circle.architecture.data.entities.SignUpUserNameResponse
import com.dorritor.circle.architecture.data.repositories.setting.change.ChangeUserIDRepository
import com.dorritor.circle.architecture.domain.common.AsyncSingleTransformer
import com.dorritor.circle.architecture.domain.common.SingleUseCase

import io.reactivex.Single

import java.io.UnsupportedEncodingException
import java.net.URLEncoder

import javax.inject.Inject

/**
 * Checks a proposed user ID by passing it to the repository.
 */
class ChangeUserIDUseCase @Inject constructor(
        private val repository: ChangeUserIDRepository
) : SingleUseCase<String, SignUpUserNameResponse>(AsyncSingleTransformer()) {

    //region constant
    companion object {
        /**
         * This charset name is passed to URLEncoder.encode. Every JVM must support UTF-8, so the
         * declared UnsupportedEncodingException should not occur. For example, "my id" becomes
         * "my+id" and "a&b" becomes "a%26b".
         */
        private const val URL_ENCODE_UTF_8 = "utf-8"
    }
    //endregion

    @Throws(UnsupportedEncodingException::class)
    override fun execute(parameter: String): Single<SignUpUserNameResponse> =
            repository.getChangeUserID(URLEncoder.encode(parameter, URL_ENCODE_UTF_8))
}
