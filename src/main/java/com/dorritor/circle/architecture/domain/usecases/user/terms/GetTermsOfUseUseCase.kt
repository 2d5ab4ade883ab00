/*
 * Fetches a String from TermsOfUseRepository and returns it as a Single. It takes Unit because the
 * call has no input.
 */
package com.dorritor.circle.architecture.domain.usecases.user.terms

import com.dorritor.circle.architecture.data.repositories.user.terms.TermsOfUseRepository
import com.dorritor.circle.architecture.domain.common.AsyncSingleTransformer
import com.dorritor.circle.architecture.domain.common.SingleUseCase
import io.reactivex.Single
import javax.inject.Inject

class GetTermsOfUseUseCase @Inject constructor(
    private val repository: TermsOfUseRepository
) : SingleUseCase<Unit, String>(AsyncSingleTransformer()) {

    /**
     * The value comes from getLanguage, not from a terms-specific call, so callers receive
     * whatever getLanguage yields.
     */
    override fun execute(parameters: Unit): Single<String> {
        return repository.getLanguage()
    }
}
