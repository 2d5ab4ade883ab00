package objectmethods

import objectmethods.g_2
import objectmethods.j_2
import objectmethods.q
import objectmethods.r_2

// True when the only parameter's classifier is java.lang.Object.
private fun r_2.hasObjectParameter(): Boolean {
    // Returns false unless there is exactly one parameter whose type is a j_2.
    val parameterType = k().singleOrNull()?.b() as? j_2 ?: return false
    val classifier = parameterType.d() as? g_2 ?: return false
    return classifier.f()?.b() == "java.lang.Object"
}

private fun r_2.isObjectMethodSignature(): Boolean {
    // Matches by name plus parameter shape, so overloads like equals(String) are rejected.
    when (name.g()) {
        "equals" -> return hasObjectParameter()
        "hashCode", "toString" -> return k().isEmpty()
        else -> return false
    }
}

/**
 * True only when P().H() holds, the member is an r_2, and its signature matches an Object method.
 */
val q.isObjectMethod: Boolean
    get() = P().H() && this is r_2 && isObjectMethodSignature()
