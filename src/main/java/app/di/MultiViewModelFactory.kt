package app.di

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.inject.CreatorProvider
import javax.inject.Inject

class MultiViewModelFactory @Inject constructor(
    private val creators: MutableMap<Class<*>, CreatorProvider>
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Takes the entry keyed by the requested class if present; otherwise the first entry whose key
        // is a subclass of it, and if several match, map iteration order picks the winner.
        val creatorProvider: CreatorProvider? = creators[modelClass] ?: creators.entries.firstOrNull {
            modelClass.isAssignableFrom(it.key)
        }?.value
        if (creatorProvider != null) {
            try {
                @Suppress("UNCHECKED_CAST")
                return (creatorProvider.get() as T)
            } catch (e: Exception) {
                // Any failure while building the model surfaces as an unchecked exception wrapping
                // the cause.
                throw RuntimeException(e)
            }
        }
        // Reached when no key is assignable to the requested class.
        throw IllegalArgumentException("unknown model class $modelClass")
    }
}
