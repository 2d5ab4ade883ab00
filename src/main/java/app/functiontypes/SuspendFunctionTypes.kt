/*
 * Rewrites a suspend function type as an ordinary function type with one extra trailing parameter,
 * whose type comes from a locally built continuation interface. toRegularFunctionType pulls the
 * receiver, parameter and return types from the input via c_2, appends that parameter, rebuilds
 * the type with c_2.c and copies the input's attributes across. The interface descriptor is built
 * once and shared by every call.
 */
package app.functiontypes

import annotations.Annotations
import descriptorimpl.EmptyPackageFragmentDescriptor
import descriptorimpl.MutableClassDescriptor
import descriptorimpl.TypeParameterDescriptorImpl
import descriptors.DescriptorVisibilities
import descriptors.SourceElement
import errors.ErrorUtils
import kotlin.reflect.jvm.internal.impl.builtins.c_2
import kotlin.reflect.jvm.internal.impl.builtins.e_2
import kotlin.reflect.jvm.internal.impl.descriptors.ClassKind
import kotlin.reflect.jvm.internal.impl.descriptors.Modality
import kotlin.reflect.jvm.internal.impl.storage.LockBasedStorageManager
import kotlin.reflect.jvm.internal.impl.types.KotlinTypeFactory
import kotlin.reflect.jvm.internal.impl.types.Variance
import kotlin.reflect.jvm.internal.impl.types.n_2
import kotlin.reflect.jvm.internal.impl.types.typeUtil.TypeUtilsKt
import names.MemberName
import types.ComputedType
import types.KotlinType

fun toRegularFunctionType(suspendFunType: KotlinType): ComputedType
{
    c_2.q(suspendFunType)

    val parent = TypeUtilsKt.i(suspendFunType)
    val annotations = suspendFunType.annotations
    val receiverType = c_2.j(suspendFunType)
    val parameterTypesWithoutReceiver = c_2.e(suspendFunType)

    // the suspend function's return type becomes the type argument of a trailing continuation parameter
    val parameterTypes = c_2.l(suspendFunType).map { it.type } +
            KotlinTypeFactory.j(
                n_2.b.h(),
                fakeContinuationClass.typeConstructor,
                listOf(TypeUtilsKt.a(c_2.k(suspendFunType))),
                false
            )
    val returnType =
        TypeUtilsKt.i(suspendFunType).I()

    // replaceAttributes carries the input's type attributes onto the rebuilt type, so they survive
    // even though c_2.c is only given the annotations.
    return c_2.c(
        parent,
        annotations,
        receiverType,
        parameterTypesWithoutReceiver,
        parameterTypes,
        null,
        returnType
    ).replaceAttributes(suspendFunType.attributes)
}

/**
 * An abstract public interface descriptor with one type parameter T, placed in an empty package
 * fragment of the error module; here it only supplies the type constructor for the continuation
 * parameter.
 */
private val fakeContinuationClass: MutableClassDescriptor = run {
    val h = LockBasedStorageManager.e

    val continuationInterface = MutableClassDescriptor(
        EmptyPackageFragmentDescriptor(
            ErrorUtils.errorModule,
            e_2.n
        ),
        ClassKind.INTERFACE,
        false,
        false,
        e_2.q_2.g(),
        SourceElement.NO_SOURCE,
        h
    )
    continuationInterface.setModality(Modality.ABSTRACT)
    continuationInterface.setVisibility(DescriptorVisibilities.PUBLIC)
    continuationInterface.setTypeParameterDescriptors(
        listOf(
            TypeParameterDescriptorImpl.createWithDefaultBound(
                continuationInterface,
                Annotations.EMPTY,
                false,
                Variance.IN_VARIANCE,
                MemberName.identifier("T"),
                0,
                h
            )
        )
    )
    // Runs after setTypeParameterDescriptors because the type constructor is built from the
    // descriptor's type parameters, which the continuation type above relies on.
    continuationInterface.createTypeConstructor()

    continuationInterface
}
