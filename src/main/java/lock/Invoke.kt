package lock

import kotlin.reflect.j_2

// Property delegate accessors that return the lazily computed value
fun <T> LazyValue<T>.getValue(thisRef: Any?, p: j_2<*>): T {
    // Each read calls invoke(), so caching depends on LazyValue.
    return invoke()
}

fun <T> NullableLazyValue<T>.getNullableValue(thisRef: Any?, p: j_2<*>): T? {
    return invoke()
}
