/*
 * Captured type that stores a capture status, a NewCapturedTypeConstructor, an optional lower
 * type, attributes and two nullability flags. It never changes its own state. Each with-style
 * override returns a new CapturedType built from the current fields, with one field replaced or
 * refined.
 */
package types

import Ld.K_2
import Ld.Q_2
import Ld.z_2
import Nd.h_2
import Pd.b_2
import Yc.O
import kotlin.reflect.jvm.internal.impl.resolve.scopes.MemberScope
import kotlin.reflect.jvm.internal.impl.types.checker.KotlinTypeRefiner
import kotlin.reflect.jvm.internal.impl.types.checker.NewCapturedTypeConstructor
import kotlin.reflect.jvm.internal.impl.types.error.ErrorScopeKind
import kotlin.reflect.jvm.internal.impl.types.model.CaptureStatus
import kotlin.reflect.jvm.internal.impl.types.n_2

class CapturedType constructor(
    val captureStatus: CaptureStatus,
    private val constructor: NewCapturedTypeConstructor,
    val lowerType: Q_2?,
    private val attributes: n_2 = n_2.b.h(),
    private val isMarkedNullable: Boolean = false,
    val isProjectionNotNull: Boolean = false
) : z_2(), b_2 {

    /**
     * Builds the type constructor from a projection and a type parameter. Attributes and both
     * flags keep their defaults.
     */
    constructor(captureStatus: CaptureStatus, lowerType: Q_2?, projection: K_2, typeParameter: O) : this(
        captureStatus,
        NewCapturedTypeConstructor(projection, typeParameter = typeParameter),
        lowerType
    )

    /**
     * Reports no type arguments.
     */
    override fun M0(): List<K_2> = emptyList()

    override fun N0(): n_2 = attributes

    override fun P0(): Boolean = isMarkedNullable

    override fun O0(): NewCapturedTypeConstructor = constructor

    /**
     * These overrides forward to the CapturedType-returning versions below, so each copy rule has
     * one implementation.
     */
    override fun T0(kotlinTypeRefiner: KotlinTypeRefiner): Q_2 = Q0(kotlinTypeRefiner)

    override fun U0(newAttributes: n_2): Q_2 = W0_3(newAttributes)

    override fun V0_3(newMarkedNullable: Boolean): z_2 = S0(newMarkedNullable)

    override fun r(): MemberScope = h_2.a(ErrorScopeKind.CAPTURED_TYPE_SCOPE, true)

    /**
     * Keeps every field except the attributes, including isProjectionNotNull.
     */
    override fun W0_3(newAttributes: n_2): z_2
            = CapturedType(captureStatus, O0(), lowerType, newAttributes, P0(), isProjectionNotNull)

    /**
     * Unlike the attribute copy, this one does not pass isProjectionNotNull, so the result takes
     * the default false.
     */
    override fun S0(newMarkedNullable: Boolean): CapturedType
            = CapturedType(captureStatus, O0(), lowerType, N0(), newMarkedNullable)

    /**
     * Refines the constructor and a non-null lower type; a null lower type stays null.
     * isProjectionNotNull is not passed either, so it becomes false.
     */
    override fun Q0(kotlinTypeRefiner: KotlinTypeRefiner): CapturedType = CapturedType(
        captureStatus,
        O0().s(kotlinTypeRefiner),
        lowerType?.let { kotlinTypeRefiner.h_5(it).R0() },
        N0(), P0()
    )

}
