/*
 * Open bottom sheet dialog fragment that Dagger injects in onAttach, ahead of super.onAttach, so
 * injected fields are set before onCreate in any subclass. It also acts as the Android injector
 * for fragments nested in it.
 */
package com.dorritor.circle.architecture.base

import android.content.Context
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

/**
 * [BottomSheetDialogFragment] that is injected by Dagger when attached.
 */
open class DaggerBottomSheetDialogFragment : BottomSheetDialogFragment(), HasAndroidInjector {

    @Inject
    internal lateinit var androidInjector: DispatchingAndroidInjector<Any>

    override fun androidInjector(): AndroidInjector<Any> {
        return androidInjector
    }

    override fun onAttach(context: Context) {
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }
}
