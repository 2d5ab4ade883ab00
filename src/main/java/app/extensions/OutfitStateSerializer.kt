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

/** Screen state and models to and from JSON, with a new Gson per call. */
object OutfitStateSerializer {
    fun serialize(value: Any): String = Gson().toJson(value)

    fun toJson(value: Any?): String = Gson().toJson(value)

    fun toJson2(value: Any): String = Gson().toJson(value)

    fun <T> fromJson(json: String, cls: Class<T>): T? = Gson().fromJson(json, cls)
}
