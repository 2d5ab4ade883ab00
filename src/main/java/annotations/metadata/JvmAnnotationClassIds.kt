/*
 * Holds a fixed, ordered set of JVM annotation class ids, a repeatable-annotation id, and a check
 * for the metadata annotation on a c_2. The check passes an anonymous c_2.c_3 and null to klass.c.
 * Whenever its b callback receives the metadata class id, it sets a captured flag, which is read
 * after klass.c returns.
 */
package annotations.metadata

import jvmnames.JvmAnnotationNames
import jvmnames.MetadataAnnotationNames
import kotlin.reflect.jvm.internal.impl.load.kotlin.c_2
import names.ClassId
import source.SourceElement

internal object JvmAnnotationClassIds {
    val annotationClassIds: Set<ClassId> =
        listOf(
            JvmAnnotationNames.a,
            JvmAnnotationNames.k,
            JvmAnnotationNames.l,
            JvmAnnotationNames.d,
            JvmAnnotationNames.f,
            JvmAnnotationNames.i,
        ).mapTo(LinkedHashSet()) { ClassId.topLevel(it) }

    val repeatableAnnotationClassId: ClassId =
        ClassId.topLevel(JvmAnnotationNames.REPEATABLE_ANNOTATION)

    fun hasMetadataAnnotation(klass: c_2): Boolean {
        var found = false

        klass.c(
            object : c_2.c_3 {
                override fun a() {}

                override fun b(
                    classId: ClassId,
                    source: SourceElement
                ): c_2.a_2? {
                    if (classId == MetadataAnnotationNames.metadataClassId) {
                        found = true
                    }
                    // Returns null for every class id; only the captured flag records a match.
                    return null
                }
            },
            null
        )

        return found
    }
}
