/*
 * Thin Gson wrappers that turn JSON strings into maps, lists and objects and back, creating a new
 * Gson for each call.
 */
package com.dorritor.circle.extension

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

inline fun <reified K, reified V> String.toMapByGson(): Map<K,V> {
    val map: Map<K, V>
    if (this.isNotEmpty()) {
        val gson = Gson()
        // getParameterized builds HashMap<K, V> from the reified classes so Gson converts entries
        // to K and V, not default types.
        val parsedMap = gson.fromJson<HashMap<K,V>>(this, TypeToken.getParameterized(HashMap::class.java, K::class.java, V::class.java).type)
        map = parsedMap
    } else {
        map = mapOf<K, V>()
    }
    return map
}

inline fun <reified T> String.toListByGson(): List<T> {
    val list: List<T>
    if (this.isNotEmpty()) {
        val gson = Gson()
        val parsedList = gson.fromJson<List<T>>(this, TypeToken.getParameterized(ArrayList::class.java, T::class.java).type)
        list = parsedList as List<T>
    } else {
        list = listOf()
    }
    return list
}

inline fun <reified T> String.toObjectByGson(): T {
    val gson = Gson()
    // Generic arguments of T are erased here, so a T such as List<Foo> gets default element types;
    // use toListByGson for lists.
    return gson.fromJson(this, T::class.java)
}

fun <T> String.toObjectByGson(cls: Class<T>): T {
    val gson = Gson()
    return gson.fromJson(this, cls)
}

fun Any.toStringByGson(): String {
    val gson = Gson()
    return gson.toJson(this)
}
