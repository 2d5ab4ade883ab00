package com.dorritor.circle.architecture.ui.following

import kotlinx.coroutines.delay

// Waits briefly before marking the initial load as done
public suspend fun setInitialLoadAfterDelay(fragment: HomeFollowingFragment) {
    // Marks the initial load done only after 500 ms have passed.
    delay(500L)
    fragment.setInitialLoad(true)
}
