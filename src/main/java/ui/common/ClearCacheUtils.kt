package ui.common

import android.content.Context
import com.bumptech.glide.Glide

/**
 * Drops the images held in memory after a star or favourite changes, so lists shown next load
 * their cards afresh. Call on the main thread.
 */
object ClearCacheUtils {
    fun clearCache(context: Context) = Glide.get(context).clearMemory()

    fun clearOutFitListCache(context: Context) = clearCache(context)

    fun onStarAdded(context: Context) = clearCache(context)

    fun notifyFavorite(context: Context) = clearCache(context)
}
