/*
 * Builds ViewModels for ViewModelProvider from an injected map of ViewModel classes to providers,
 * and calls the matching provider on each create request.
 */
package com.dorritor.circle.architecture.di

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import javax.inject.Inject
import javax.inject.Provider

class RenleRiaViewModelFactory @Inject constructor(
    private val creators: Map<Class<out ViewModel>, @JvmSuppressWildcards Provider<ViewModel>>
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST", "RemoveExplicitTypeArguments")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Picks the first entry whose key is modelClass or a subtype of it, so map iteration order
        // decides between several matches; if nothing matches, it throws.
        val creator = creators.entries.firstOrNull { (key, _) ->
            modelClass.isAssignableFrom(key)
        }?.value ?: throw IllegalArgumentException("unknown model class $modelClass")
        try {
            return creator.get() as T
        } catch (e: Exception) {
            throw RuntimeException(e)
        }

    }
}
