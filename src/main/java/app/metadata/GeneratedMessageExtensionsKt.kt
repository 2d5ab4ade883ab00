/*
 * Wraps protobuf-lite extension reads so that an absent extension, or an index past the end,
 * yields null rather than whatever the plain getter returns.
 */
package app.metadata

import kotlin.reflect.jvm.internal.impl.protobuf.GeneratedMessageLite

/**
 * このメッセージが拡張`extension`を持つ場合はその値を返し、そうでない場合は`null`を返す。
 */
public fun <T : GeneratedMessageLite.ExtendableMessage<T>, E, V : Any> T.getExtensionOrNull(extension: GeneratedMessageLite.GeneratedExtension<T, E>): V? {
    if (!hasExtension(extension)) {
        return null
    }

    // The cast is unchecked, so the caller must pick a V that matches E.
    @Suppress("UNCHECKED_CAST")
    return getExtension(extension) as V
}

/**
 * このメッセージにindex`i`の値を拡張`extension`に持つ場合、その値を返す。そうでない場合は`null`となる。
 */
public fun <T : GeneratedMessageLite.ExtendableMessage<T>, V : Any> T.getRepeatedExtensionOrNull(extension: GeneratedMessageLite.GeneratedExtension<T, List<V>>, i: Int): V? {
    // An index equal to or past the count returns null; with a count of 2, index 2 gives null.
    if (i >= getExtensionCount(extension)) {
        return null
    }

    return getExtension(extension, i)
}
