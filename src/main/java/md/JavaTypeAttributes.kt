/*
 * Carries immutable settings for how a Java type is being used: usage, flexibility, raw and
 * annotation-parameter flags, a set of visited type parameters and a default type. The
 * with-methods, copy and d each return a new instance rather than altering this one. The overrides
 * a, b and c hand the constructor values back to the o_2 base.
 */
package md

import Ld.o_2
import Ld.z_2
import Yc.O
import kotlin.reflect.jvm.internal.impl.load.java.lazy.types.JavaTypeFlexibility
import kotlin.reflect.jvm.internal.impl.types.TypeUsage

class JavaTypeAttributes(
    private val howThisTypeIsUsed: TypeUsage,
    val flexibility: JavaTypeFlexibility = JavaTypeFlexibility.INFLEXIBLE,
    val isRaw: Boolean = false,
    val isForAnnotationParameter: Boolean = false,
    private val visitedTypeParameters: Set<O>? = null,
    private val defaultType: z_2? = null
) : o_2(howThisTypeIsUsed, visitedTypeParameters, defaultType) {
    override fun a(): z_2? = defaultType

    override fun b(): TypeUsage = howThisTypeIsUsed

    override fun c(): Set<O>? = visitedTypeParameters

    override fun toString(): String {
        return "JavaTypeAttributes(howThisTypeIsUsed=$howThisTypeIsUsed, flexibility=$flexibility, isRaw=$isRaw, isForAnnotationParameter=$isForAnnotationParameter, visitedTypeParameters=$visitedTypeParameters, defaultType=$defaultType)"
    }

    /**
     * visitedTypeParameters is left out, so attributes that differ only in that set are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (other !is JavaTypeAttributes) return false

        return other.defaultType == this.defaultType &&
                other.howThisTypeIsUsed == this.howThisTypeIsUsed &&
                other.flexibility == this.flexibility &&
                other.isRaw == this.isRaw &&
                other.isForAnnotationParameter == this.isForAnnotationParameter
    }

    override fun hashCode(): Int {
        var result = defaultType?.hashCode() ?: 0
        // Each step works out to result = 32 * result + hash, so starting from 0, a true flag then
        // a false flag gives 1 and then 32.
        result += 31 * result + howThisTypeIsUsed.hashCode()
        result += 31 * result + flexibility.hashCode()
        result += 31 * result + if (isRaw) 1 else 0
        result += 31 * result + if (isForAnnotationParameter) 1 else 0
        return result
    }

    fun copy(
        howThisTypeIsUsed: TypeUsage = this.howThisTypeIsUsed,
        flexibility: JavaTypeFlexibility = this.flexibility,
        isRaw: Boolean = this.isRaw,
        isForAnnotationParameter: Boolean = this.isForAnnotationParameter,
        visitedTypeParameters: Set<O>? = this.visitedTypeParameters,
        defaultType: z_2? = this.defaultType
    ) = JavaTypeAttributes(
        howThisTypeIsUsed,
        flexibility,
        isRaw,
        isForAnnotationParameter,
        visitedTypeParameters,
        defaultType
    )

    fun withRaw(isRaw: Boolean) =
        copy(isRaw = isRaw)

    fun withDefaultType(defaultType: z_2?): JavaTypeAttributes =
        copy(defaultType = defaultType)

    fun withFlexibility(flexibility: JavaTypeFlexibility): JavaTypeAttributes =
        copy(flexibility = flexibility)

    /**
     * A null set becomes a one-element set, and otherwise the plus builds a new set; adding a
     * parameter already present leaves the contents unchanged.
     */
    override fun d(typeParameter: O): JavaTypeAttributes =
        copy(visitedTypeParameters = if (visitedTypeParameters != null) visitedTypeParameters + typeParameter else setOf(typeParameter))
}
