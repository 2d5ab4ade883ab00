/*
 * Picks the projection a type parameter erases to. Attributes other than JavaTypeAttributes go to
 * the base n_2 logic unchanged. For Java attributes, only raw ones keep their flexibility, so the
 * FLEXIBLE_LOWER_BOUND branch is reached only when isRaw is true.
 */
package md

import Ld.K_2
import Ld.M_2
import Ld.n_2
import Ld.o_2
import Ld.v_2
import Yc.O
import kotlin.reflect.jvm.internal.impl.load.java.lazy.types.JavaTypeFlexibility
import kotlin.reflect.jvm.internal.impl.resolve.descriptorUtil.j
import kotlin.reflect.jvm.internal.impl.types.TypeParameterUpperBoundEraser
import kotlin.reflect.jvm.internal.impl.types.Variance
import kotlin.reflect.jvm.internal.impl.types.r_2

class JavaTypeParameterEraser : n_2() {
    override fun a(
        parameter: O,
        typeAttr: o_2,
        typeParameterUpperBoundEraser: TypeParameterUpperBoundEraser,
        erasedUpperBound: v_2
    ): K_2 {
        if (typeAttr !is JavaTypeAttributes) return super.a(
            parameter,
            typeAttr,
            typeParameterUpperBoundEraser,
            erasedUpperBound
        )

        // Non-raw attributes are always treated as inflexible
        val attr = if (typeAttr.isRaw) typeAttr else typeAttr.withFlexibility(JavaTypeFlexibility.INFLEXIBLE)

        // This when is used as an expression, so it must cover every JavaTypeFlexibility value.
        return when (attr.flexibility) {
            JavaTypeFlexibility.FLEXIBLE_LOWER_BOUND -> {
                // The lower bound is projected invariantly onto the erased upper bound
                M_2(
                    Variance.INVARIANT,
                    erasedUpperBound
                )
            }
            JavaTypeFlexibility.FLEXIBLE_UPPER_BOUND, JavaTypeFlexibility.INFLEXIBLE -> {
                // When parameter.p().g() is false, the result is invariant over parameter.j().H()
                // and erasedUpperBound is not used.
                if (!parameter.p().g()) {
                    M_2(Variance.INVARIANT, parameter.j().H())
                } else {
                    if (erasedUpperBound.O0().parameters.isNotEmpty()) {
                        // An upper bound with its own type parameters is projected covariantly
                        M_2(Variance.OUT_VARIANCE, erasedUpperBound)
                    } else {
                        // Passes attr, not typeAttr, so the forced INFLEXIBLE setting reaches
                        // r_2.t for non-raw input.
                        r_2.t(parameter, attr)
                    }
                }
            }
        }
    }
}
