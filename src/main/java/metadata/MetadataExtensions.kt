package metadata

import kotlin.reflect.jvm.internal.impl.protobuf.ExtensionRegistryLite
import kotlin.reflect.jvm.internal.impl.protobuf.GeneratedMessageLite.GeneratedExtension

/**
 * Holds an [ExtensionRegistryLite] together with the protobuf extensions
 * for each kind of annotated declaration.
 */
abstract class MetadataExtensions(
    val extensionRegistry: ExtensionRegistryLite,
    private val packageFqName: GeneratedExtension<*, *>,
    val constructorAnnotation: GeneratedExtension<*, *>,
    val classAnnotation: GeneratedExtension<*, *>,
    val functionAnnotation: GeneratedExtension<*, *>,
    val backingFieldAnnotation: GeneratedExtension<*, *>?,
    val propertyAnnotation: GeneratedExtension<*, *>,
    val propertyGetterAnnotation: GeneratedExtension<*, *>,
    val propertySetterAnnotation: GeneratedExtension<*, *>,
    val delegateAnnotation: GeneratedExtension<*, *>?,
    val packageAnnotation: GeneratedExtension<*, *>?,
    val moduleAnnotation: GeneratedExtension<*, *>?,
    val enumEntryAnnotation: GeneratedExtension<*, *>,
    val compileTimeValue: GeneratedExtension<*, *>,
    val parameterAnnotation: GeneratedExtension<*, *>,
    val typeAnnotation: GeneratedExtension<*, *>,
    val typeParameterAnnotation: GeneratedExtension<*, *>,
)
