/*
 * Returns the holder's binary version when it is a KotlinClassDescriptor, otherwise
 * KotlinClassDescriptor.DEFAULT.
 */
package util.collections

import descriptors.ClassDescriptorHolder
import kotlindescriptors.KotlinClassDescriptor

fun ClassDescriptorHolder.asDescriptorOrDefault() =
    this.getBinaryVersion() as? KotlinClassDescriptor
        ?: KotlinClassDescriptor.DEFAULT
