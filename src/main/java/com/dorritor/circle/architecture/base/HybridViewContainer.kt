package com.dorritor.circle.architecture.base

/**
 * Interface for fragments that hold hybrid view to communicate with host activity.
 */
interface HybridViewContainer {

    /**
     * Hide loading progress bar.
     */
    fun hideWebViewLoadingProgressBar()

    /**
     * Show loading progress bar.
     */
    fun showWebViewLoadingProgressBar()

    /**
     * Notifies when browser user presses back button in toolbar.
     */
    fun onToolbarBackPressed()

    /**
     * Notifies interaction events to fragments that are attached to screens.
     */
    fun onTraceFirebaseScreenInteraction()
}
