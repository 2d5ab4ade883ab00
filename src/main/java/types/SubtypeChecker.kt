/*
 * Runs one check of t_2.c(type) with a fixed checker state and mode, and returns the result.
 */
package types

import Ld.Q_2
import Ld.t_2
import Md.g_2
import kotlin.reflect.jvm.internal.impl.types.TypeCheckerState
import kotlin.reflect.jvm.internal.impl.types.a_2

object SubtypeChecker {
    fun isSubtype(type: Q_2): Boolean {
        val checkerState = g_2.a.F0(false, true)
        return a_2.a.a(checkerState, t_2.c(type), TypeCheckerState.b_2.b_3.a)
    }
}
