/*
 * URL-encodes a user-name string as UTF-8, then asks SignUpRepository.getSignUpUserName for the
 * matching SignUpUserNameResponse as a Single.
 */
package com.dorritor.circle.architecture.domain.usecases.user.signup

import com.dorritor.circle.architecture.data.entities.SignUpUserNameResponse
import com.dorritor.circle.architecture.data.repositories.user.signup.SignUpRepository
import com.dorritor.circle.architecture.domain.common.AsyncSingleTransformer
import com.dorritor.circle.architecture.domain.common.SingleUseCase
import io.reactivex.Single
import java.net.URLEncoder
import javax.inject.Inject

class SignUpGetSignUpUseNameUseCase @Inject constructor(
    private val repository: SignUpRepository
) : SingleUseCase<String, SignUpUserNameResponse>(AsyncSingleTransformer()) {

    override fun execute(parameters: String): Single<SignUpUserNameResponse> {
        // URLEncoder.encode uses form encoding: "a b" becomes "a+b", "é" becomes "%C3%A9", and an
        // empty string stays empty.
        return repository.getSignUpUserName(URLEncoder.encode(parameters, URL_ENCODE_UTF_8))
    }

    companion object {
        /**
         * This charset name is passed to URLEncoder.encode, which throws
         * UnsupportedEncodingException for a name it does not know.
         */
        private const val URL_ENCODE_UTF_8 = "utf-8"
    }
}
