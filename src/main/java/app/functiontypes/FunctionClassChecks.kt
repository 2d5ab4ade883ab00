/*
 * Returns true only for a companion object whose outer class ID, taken from DescriptorUtilsKt.k,
 * is contained in the receiver's b() collection; every non-companion descriptor returns false.
 */
package app.functiontypes

import descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.builtins.a_2
import kotlin.reflect.jvm.internal.impl.resolve.descriptorUtil.DescriptorUtilsKt
import resolve.DescriptorUtils

fun a_2.isBuiltInFunctionClass(
    classDescriptor: ClassDescriptor
): Boolean {
    if (DescriptorUtils.isCompanionObject(classDescriptor)) {
        val classId = DescriptorUtilsKt.k(classDescriptor)
        if (b().contains(classId?.outerClassId)) {
            return true
        }
    }
    return false
}
