package app.extensions

import com.google.gson.Gson

/**
 * A new Gson is built on each call, and the result is nullable because Gson may return null.
 */
fun <T> String.fromJson2(cls: Class<T>): T? {
    return Gson().fromJson(this, cls)
}

fun <T : Any> T.toJson2(): String {
    return Gson().toJson(this)
}
