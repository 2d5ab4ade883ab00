/*
 * Opens a class-path resource as a stream, and returns null when the resource is not found.
 */
package resources

import com.google.firebase.perf.network.FirebasePerfUrlConnection
import java.io.InputStream
import java.net.URLConnection

class ResourceLoader {
    fun openResourceStream(path: String): InputStream? {
        val loader = javaClass.classLoader
        // When there is no class loader, the lookup falls back to the system class loader.
        return if (loader == null) {
            ClassLoader.getSystemResourceAsStream(path)
        } else {
            val resource = loader.getResource(path) ?: return null
            // The connection is instrumented for Firebase Performance, and caching is disabled so
            // each call reads afresh.
            val connection = FirebasePerfUrlConnection.instrument(resource.openConnection()) as URLConnection
            connection.useCaches = false
            connection.getInputStream()
        }
    }
}
