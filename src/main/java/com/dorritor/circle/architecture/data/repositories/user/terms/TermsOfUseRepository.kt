/*
 * Declares a single-method contract yielding the terms-of-use language.
 */
package com.dorritor.circle.architecture.data.repositories.user.terms

import io.reactivex.Single

interface TermsOfUseRepository {
    fun getLanguage(): Single<String>
}
