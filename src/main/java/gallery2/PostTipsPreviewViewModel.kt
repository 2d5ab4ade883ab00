/*
 * Watches the device's external image store and emits Unit on imageChanged for each change, so an
 * observing screen can reload. It also holds the image the user has picked. The observer is
 * registered at most once per view model and is unregistered in onCleared.
 */
package gallery2

import android.content.ContentObserver
import android.provider.MediaStore
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.support.AppStarter
import com.dorritor.circle.architecture.extension.registerGalleryObserver
import com.dorritor.circle.data.model.GalleryImage
import logging.Logger

class PostTipsPreviewViewModel: ViewModel() {
    private var contentObserver: ContentObserver? = null

    private val imageChangedSource = MutableLiveData<Unit>()
    /**
     * This is the same MutableLiveData, so code outside can also set it.
     */
    val imageChanged = imageChangedSource

    var selectedImage: GalleryImage? = null


    private fun notifyChanged() {
        // Unit is set each time; LiveData notifies observers on every set, even when the value is
        // equal.
        imageChangedSource.value = Unit
    }


    fun registerContentResolverObserve() {
        // The null check makes repeated calls harmless, because only the first call registers an
        // observer.
        if (contentObserver == null) {
            // The !! throws if the app context is unavailable at this point, whereas onCleared
            // uses safe calls.
            contentObserver = AppStarter.context()!!.contentResolver.registerGalleryObserver(MediaStore.Images.Media.EXTERNAL_CONTENT_URI) { selfChange, uri, flags ->
                notifyChanged()
                Logger.log("Gallery : Change")
            }
        }
    }

    override fun onCleared() {
        contentObserver?.let { AppStarter.context()?.contentResolver?.unregisterContentObserver(it) }
        contentObserver = null
        super.onCleared()
    }
}
