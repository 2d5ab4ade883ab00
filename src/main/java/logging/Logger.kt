/*
 * Static facade over Timber: each companion method forwards to one Timber call, with several names
 * for each level; tag sets a tag for the next call only and returns the companion so calls can
 * chain.
 */
package logging

import timber.log.Timber

/**
 * The app's log calls, passed on to the Timber trees that are planted.
 */
class Logger private constructor() {

    /**
     * Base for the app's trees; subclasses still implement Timber's log method.
     */
    abstract class Tree : Timber.Tree()

    companion object {

        /**
         * Returns the companion itself, so Logger.instance.d(...) and Logger.d(...) are the same
         * call.
         */
        val instance get() = this

        /**
         * The tree that passes each call on to all planted trees.
         */
        val tree: Timber.Tree get() = Timber.asTree()

        fun tag(tag: String): Companion {
            Timber.tag(tag)
            return this
        }

        fun log(message: String, vararg args: Any?) = Timber.d(message, *args)

        /**
         * The Throwable overloads log the exception and its stack trace with no message.
         */
        fun log(t: Throwable) = Timber.d(t)

        fun d(message: String, vararg args: Any?) = Timber.d(message, *args)

        fun d(t: Throwable) = Timber.d(t)

        fun debug(message: String, vararg args: Any?) = Timber.d(message, *args)

        fun debug(t: Throwable) = Timber.d(t)

        fun i(message: String, vararg args: Any?) = Timber.i(message, *args)

        fun info(message: String, vararg args: Any?) = Timber.i(message, *args)

        fun logInfo(message: String, vararg args: Any?) = Timber.i(message, *args)

        fun w(message: String, vararg args: Any?) = Timber.w(message, *args)

        fun e(message: String, vararg args: Any?) = Timber.e(message, *args)

        fun error(message: String, vararg args: Any?) = Timber.e(message, *args)

        fun error(t: Throwable) = Timber.e(t)

        fun error(t: Throwable, message: String, vararg args: Any?) = Timber.e(t, message, *args)

        fun logError(t: Throwable) = Timber.e(t)

        fun logException(t: Throwable) = Timber.e(t)

        /**
         * IO exceptions are logged at warning level, unlike logError and logException.
         */
        fun logIoException(t: Throwable) = Timber.w(t)
    }
}
