/*
 * Defines a named logger and an extension that refines each type, in order, into a list.
 */
package types

import Ld.v_2
import Yc.u_2
import kotlin.reflect.jvm.internal.impl.types.checker.KotlinTypeRefiner

val logger = u_2("KotlinTypeRefiner")

fun KotlinTypeRefiner.refineTypes(types: Iterable<v_2>): List<v_2> {
    return types.map { h_5(it) }
}
