package lock

import kotlin.reflect.KProperty

// Property delegate accessors that return the lazily computed value
fun <T> LazyValue<T>.getValue(thisRef: Any?, p: KProperty<*>): T {
    // Each read calls invoke(), so caching depends on LazyValue.
    return invoke()
}

fun <T> NullableLazyValue<T>.getNullableValue(thisRef: Any?, p: KProperty<*>): T? {
    return invoke()
}
