/*
 * Runs the user-id use case once at construction and exposes its result, re-reading the value
 * property each time getUserId is accessed.
 */
package com.dorritor.circle.ui.explore.container

import androidx.lifecycle.ViewModel
import com.dorritor.circle.architecture.domain.common.invoke
import com.dorritor.circle.architecture.domain.usecases.explore.GetUserIdUseCase
import javax.inject.Inject

class ExploreContainerViewModel @Inject constructor(
    getUserIdUseCase: GetUserIdUseCase
) : ViewModel() {

    private val _getUserId = getUserIdUseCase.invoke()

    val getUserId get() = _getUserId.value
}
