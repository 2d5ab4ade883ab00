package com.dorritor.circle.architecture.ui.main

import androidx.lifecycle.ViewModelProvider
import com.dorritor.circle.architecture.ui.post.BaseBottomSheetFragment
import javax.inject.Inject

/**
 * Bottom sheet opened over the main screen; it reaches the activity's view models through the
 * injected factory.
 */
class MainBottomSheetFragment : BaseBottomSheetFragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
}
