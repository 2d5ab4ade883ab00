/*
 * Extends CallableMemberDescriptor with one copy operation that takes two DescriptorType values, a
 * raw List and a Kotlin Pair, and returns another CallableDescriptorCopier.
 */
package app.descriptor;

import java.util.List;

import kotlin.Pair;
import kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor;

import types.DescriptorType;

public interface CallableDescriptorCopier extends CallableMemberDescriptor {

	CallableDescriptorCopier copyWithTypeSubstitution(DescriptorType type, List parameters, DescriptorType otherType, Pair pair);
}
