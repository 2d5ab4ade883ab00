/*
 * Provides a named lock that serializes threads in this process through one shared ReentrantLock
 * per name and, if asked, other processes through a file lock on name.lck in lockDir. acquire
 * takes the thread lock first, then the file lock. release closes the channel, which drops the
 * file lock, then unlocks the thread lock, so each acquire must be paired with a release on the
 * same thread.
 */
package app.filelock

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.nio.channels.FileChannel
import java.util.concurrent.locks.Lock
import java.util.concurrent.locks.ReentrantLock

class NamedFileLock(name: String, lockDir: File?, private val useFileLocks: Boolean) {

    private val threadLock: Lock = lookupLock(name)
    private val lockFile: File? = lockDir?.let { File(it, "$name.lck") }

    private var channel: FileChannel? = null

    fun acquire(doFileLocks: Boolean = useFileLocks) {
        threadLock.lock()
        if (doFileLocks) {
            // With no lock directory, or if the file lock fails, the IOException is swallowed and
            // the caller still holds the thread lock.
            try {
                val file = lockFile ?: throw IOException("No lock directory was provided.")
                file.parentFile?.mkdirs()
                val fileChannel = FileOutputStream(file).channel
                try {
                    fileChannel.lock()
                } catch (e: IOException) {
                    fileChannel.close()
                    throw e
                }
                channel = fileChannel
            } catch (e: IOException) {
                // Fall back to holding only the in-process lock.
                channel = null
            }
        }
    }

    fun release() {
        try {
            channel?.close()
        } catch (e: IOException) {
            // Closing failures are ignored.
        }
        threadLock.unlock()
    }

    private companion object {
        private val locks: MutableMap<String, Lock> = HashMap()

        private fun lookupLock(name: String): Lock = synchronized(locks) {
            var lock = locks[name]
            if (lock == null) {
                lock = ReentrantLock()
                locks[name] = lock
            }
            lock
        }
    }
}
