/*
 * Maps a counter file into a native shared counter and wraps the pointer it returns. a() opens or
 * creates the file, truncates it, maps it, and then closes the descriptor. Instance methods b()
 * and c() read, or increment and read, the counter through that pointer.
 */
package androidx.datastore.core

import android.os.ParcelFileDescriptor
import java.io.File
import java.io.IOException
import kotlin.jvm.functions.Function0

internal class c_2
private constructor(
    private val a: Long
) {
    fun b(): Int = c.nativeGetCounterValue(a)

    fun c(): Int = c.nativeIncrementAndGetCounterValue(a)

    companion object a_2 {
        private val c = NativeSharedCounter()

        fun c() = c

        // The finally block closes the descriptor whether mapping succeeds or throws, and the
        // returned c_2 keeps only the pointer.
        fun a(produceFile: Function0<File>): c_2 {
            val file: File = produceFile.invoke()
            var fd: ParcelFileDescriptor? = null

            try {
                fd = ParcelFileDescriptor.open(
                    file,
                    ParcelFileDescriptor.MODE_READ_WRITE or ParcelFileDescriptor.MODE_CREATE
                )

                return b(fd)
            } finally {
                fd?.close()
            }
        }

        private fun b(descriptor: ParcelFileDescriptor): c_2 {
            val fd = descriptor.fd
            // Any non-zero result from the truncate call counts as failure.
            if (c().nativeTruncateFile(fd) != 0) {
                throw IOException("Failed to truncate counter file")
            }

            val ptr = c().nativeCreateSharedCounter(fd)
            // A negative pointer counts as a failed mapping; zero and above are accepted.
            if (ptr < 0) {
                throw IOException("Failed to mmap counter file")
            }

            return c_2(ptr)
        }

        // Nothing in this class calls d(), so callers must load the library before a() reaches the
        // native calls.
        fun d() {
            System.loadLibrary("datastore_shared_counter")
        }
    }
}
