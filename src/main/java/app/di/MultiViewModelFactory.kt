package app.di

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.inject.CreatorProvider
import javax.inject.Inject

class MultiViewModelFactory @Inject constructor(
    private val creators: MutableMap<Class<*>, CreatorProvider>
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Takes the first entry whose key is the requested class or a subclass of it; if several
        // match, map iteration order picks the winner.
        val creatorProvider: CreatorProvider? = creators.entries.firstOrNull {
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
