/*
 * Merges the fragment callbacks onResume, onPause, onHiddenChanged and setUserVisibleHint into one
 * visibility state and reports only real changes to the listener. Flags record which callbacks
 * have already run, so onResume can pick which signal decides visibility.
 */
package com.dorritor.circle.architecture.base

/**
 * Helper class to manage visibility of a fragment.
 */
class FragmentVisibilityManager(private val onVisibilityChangeListener: OnVisibilityChangeListener) {
    private var isResumeCalled = false
    private var isSetUserVisibleHintCalled = false
    private var isOnHiddenChangedCalled = false
    private var isVisibleToUser = false
    private var isHidden = false
    private var isFragmentVisible = false

    fun onResume() {
        isResumeCalled = true
        // If onHiddenChanged has run, the hidden state decides; otherwise a stored hint decides; a
        // resume with neither counts as visible.
        if (isSetUserVisibleHintCalled && !isOnHiddenChangedCalled) {
            onVisibilityChanged(isVisibleToUser)
        } else if (isOnHiddenChangedCalled) {
            onVisibilityChanged(!isHidden)
        } else {
            onVisibilityChanged(true)
        }
    }

    fun onPause() {
        onVisibilityChanged(false)
    }

    fun onHiddenChanged(hidden: Boolean) {
        isHidden = hidden
        isOnHiddenChangedCalled = true
        onVisibilityChanged(!hidden)
    }

    fun setUserVisibleHint(isVisibleToUser: Boolean) {
        this.isVisibleToUser = isVisibleToUser
        isSetUserVisibleHintCalled = true
        // A hint that arrives before the first onResume is only stored, and onResume applies it
        // later.
        if (isResumeCalled) {
            onVisibilityChanged(isVisibleToUser)
        }
    }

    /**
     * Notifies the listener only when the visibility actually changes.
     */
    private fun onVisibilityChanged(visible: Boolean) {
        // The state starts false, so an early onVisibilityChanged(false) stays silent; for
        // example, resume reports true, then two onPause calls report false only once.
        if (isFragmentVisible == !visible) {
            onVisibilityChangeListener.onVisibilityChanged(visible)
        }
        isFragmentVisible = visible
    }

}
