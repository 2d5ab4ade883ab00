/*
 * Intersects a list of types. Each z_2 is kept as it is, and each Ld.q is swapped for its W0()
 * bound. Error types turn the result into an error type that names the inputs. When any input is
 * an Ld.q, a factory type is built from two intersections, one of the bounds and one of t_2.d of
 * every input.
 */
package types

import Ld.Q_2
import Ld.t_2
import Ld.w_2
import Ld.z_2
import Nd.h_2
import kotlin.reflect.jvm.internal.impl.types.KotlinTypeFactory
import kotlin.reflect.jvm.internal.impl.types.checker.TypeIntersector
import kotlin.reflect.jvm.internal.impl.types.error.ErrorTypeKind

fun intersect(types: List<Q_2>): Q_2 {
    when (types.size) {
        // An empty list is a caller error, and a one-element list is returned unchanged.
        0 -> throw IllegalStateException("Expected some types")
        1 -> return types.single()
    }
    var hasFlexible = false
    var hasErrorType = false
    // This map has side effects: it sets both flags while it collects the bounds.
    val directBounds = types.map { type ->
        hasErrorType = hasErrorType || w_2.a(type)
        when (type) {
            is z_2 -> type
            is Ld.q -> {
                // This return leaves intersect itself, because map is inline, so one type that
                // passes f_2.a becomes the result and the rest are skipped.
                if (kotlin.reflect.jvm.internal.impl.types.f_2.a(type)) {
                    return type
                }
                hasFlexible = true
                type.W0()
            }
        }
    }
    return when {
        // The error check comes first, so an error input wins over any Ld.q input.
        hasErrorType -> h_2.d(ErrorTypeKind.INTERSECTION_OF_ERROR_TYPES, types.toString())
        hasFlexible -> {
            val lower = TypeIntersector.a.c(directBounds)
            val upper = TypeIntersector.a.c(types.map { t_2.d(it) })
            KotlinTypeFactory.d(lower, upper)
        }
        else -> TypeIntersector.a.c(directBounds)
    }
}
