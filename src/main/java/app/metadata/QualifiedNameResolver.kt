/*
 * Resolves names against a string table and a qualified-name table. It starts at one entry and
 * follows each entry's next index until it reaches -1. Package parts are joined with "/" and class
 * parts with "."; isLocalName reports whether any step was LOCAL. Each call walks the chain again,
 * and nothing is cached.
 */
package app.metadata

import java.util.LinkedList
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf

/**
 * 文字列テーブルと修飾名テーブルから名前を解決する[NameResolver]の実装。
 */
public class QualifiedNameResolver(private val strings: ProtoBuf.StringTable, private val qualifiedNames: ProtoBuf.QualifiedNameTable) : NameResolver {

    /**
     * The walk goes from the innermost entry outward, so addFirst restores outer-to-inner order.
     * For example, Inner under Outer under package kotlin yields packages [kotlin] and classes
     * [Outer, Inner].
     */
    private fun splitQualifiedName(i: Int): Triple<LinkedList<String>, LinkedList<String>, Boolean> {
        val packageFragments = LinkedList<String>()
        val relativeClassNames = LinkedList<String>()
        var isLocalClassName = false

        var currentIndex = i

        while (currentIndex != -1) {
            val qualifiedName = qualifiedNames.getQualifiedName(currentIndex)
            val shortName = strings.getString(qualifiedName.B())
            // A null kind throws here. Kinds other than the three listed add nothing, but the walk
            // still moves on.
            when (qualifiedName.kind!!) {
                ProtoBuf.QualifiedNameTable.QualifiedName.Kind.PACKAGE -> {
                    packageFragments.addFirst(shortName)
                }
                ProtoBuf.QualifiedNameTable.QualifiedName.Kind.CLASS -> {
                    relativeClassNames.addFirst(shortName)
                }
                ProtoBuf.QualifiedNameTable.QualifiedName.Kind.LOCAL -> {
                    relativeClassNames.addFirst(shortName)
                    isLocalClassName = true
                }
                else -> {
                }
            }

            currentIndex = qualifiedName.A()
        }

        return Triple(packageFragments, relativeClassNames, isLocalClassName)
    }

    override fun getQualifiedName(i: Int): String {
        val (packageFragments, relativeClassNames, _) = splitQualifiedName(i)

        val className = relativeClassNames.joinToString(".")
        return when {
            // With no package parts, the bare class path is returned; otherwise the result is like
            // "kotlin/Outer.Inner".
            packageFragments.isEmpty() -> className
            else -> "${packageFragments.joinToString("/")}/$className"
        }
    }

    override fun isLocalName(i: Int): Boolean {
        val (_, _, isLocalClassName) = splitQualifiedName(i)

        return isLocalClassName
    }

    override fun getString(index: Int): String = strings.getString(index)
}
