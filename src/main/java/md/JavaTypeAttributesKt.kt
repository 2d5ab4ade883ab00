/*
 * Builds JavaTypeAttributes from the TypeUsage receiver, leaving flexibility INFLEXIBLE and
 * defaultType null, and seeds the visited set with upperBoundForTypeParameter when one is given,
 * otherwise null.
 */
package md

import Yc.O
import kotlin.reflect.jvm.internal.impl.types.TypeUsage

fun TypeUsage.toJavaTypeAttributes(
    isForAnnotationParameter: Boolean = false,
    isRaw: Boolean = false,
    upperBoundForTypeParameter: O? = null
) =
    JavaTypeAttributes(
        this,
        isForAnnotationParameter = isForAnnotationParameter,
        isRaw = isRaw,
        visitedTypeParameters = if (upperBoundForTypeParameter != null) setOf(upperBoundForTypeParameter) else null
    )
