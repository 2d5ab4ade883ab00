package com.dorritor.circle.architecture.base

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

/**
 * Base of the fragments shown through the Navigation component: Dagger injection, and a call to
 * [onComeBack] when the user returns to this screen from the back stack.
 */
abstract class BaseNavigationFragment : Fragment(), HasAndroidInjector {
    @Inject
    lateinit var androidInjector: DispatchingAndroidInjector<Any>

    /**
     * The first view of this instance is the first visit; any later one is a return from the back
     * stack.
     */
    private var viewCreatedBefore = false

    override fun androidInjector(): AndroidInjector<Any> {
        return androidInjector
    }

    override fun onAttach(context: Context) {
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (viewCreatedBefore) {
            onComeBack(null)
        }
        viewCreatedBefore = true
    }

    open fun onComeBack(from: Fragment?) {
    }

    open fun shouldHookMainHideKeyboard(): Boolean = true

    /**
     * Called on the screen on top just before another screen is added over it.
     */
    open fun onMoveToNextScreen() {
    }

    /**
     * Forwarded by the hosting post activity from Activity.onUserInteraction.
     */
    open fun onUserInteraction() {
    }
}
