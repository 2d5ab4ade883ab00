package com.dorritor.circle.architecture.ui.user.terms

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import com.dorritor.circle.architecture.common.Resource
import com.dorritor.circle.architecture.domain.usecases.user.terms.GetTermsOfUseUseCase
import javax.inject.Inject

/**
 * ViewModel to handle terms of use features
 */
class TermsOfUseViewModel @Inject constructor(
    getTermsOfUseUseCase: GetTermsOfUseUseCase
) :
    ViewModel() {

    /**
     * Loads the terms of use through the use case
     */
    val getLanguage: LiveData<Resource<String>> = getTermsOfUseUseCase.invoke(Unit)

}
