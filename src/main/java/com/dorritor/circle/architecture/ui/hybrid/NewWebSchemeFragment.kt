/*
 * Shows a web page through the shared hybrid base fragment and adds no native logic of its own.
 * newInstance stores the URL and two flags as arguments, inflateBinding creates a fragment-scoped
 * WebViewViewModel, and onViewCreated loads the URL.
 */
package com.dorritor.circle.architecture.ui.hybrid

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import javax.inject.Inject

class NewWebSchemeFragment : BaseHybridFragment() {
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    companion object Factory {
        fun newInstance(
            webUrl: String = "",
            showBackIcon: Boolean = true,
            acceptLanguage: Boolean = false
        ) = NewWebSchemeFragment().apply {
            arguments = Bundle().apply {
                putString("KEY_WEB_URL", webUrl)
                putBoolean("KEY_SHOW_BACK_ICON", showBackIcon)
                // acceptLanguage defaults to false, which is what callers get when they pass only
                // the URL.
                putBoolean("KEY_ACCEPT_LANGUAGE", acceptLanguage)
            }
        }
    }

    override fun inflateBinding() {
        viewModel = ViewModelProvider(viewModelStore, viewModelFactory).get(WebViewViewModel::class.java)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        loadWebUrl(webUrl)
    }
}
