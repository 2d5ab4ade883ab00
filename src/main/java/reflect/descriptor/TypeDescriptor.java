/*
 * Describes a type by name, kind and size, and by indexed elements that each have a name,
 * annotations, a nested descriptor and an optional flag, plus a name-to-index lookup.
 */
package reflect.descriptor;

import java.util.List;

import kotlin.collections.CollectionsKt;

public interface TypeDescriptor {
	String getName();

	boolean isNullable();

	List getAnnotations();

	TypeKind getKind();

	int getSize();

	String getElementName(int i);

	int indexOf(String str);

	List getElementAnnotations(int i);

	TypeDescriptor getElementDescriptor(int i);

	boolean isInline();

	boolean isOptional(int i);

	/**
	 * Fallbacks that ignore the descriptor: no annotations, not inline, not nullable.
	 */
	abstract class DefaultImpls {
		public static List getAnnotations(TypeDescriptor typeDescriptor) {
			return CollectionsKt.emptyList();
		}

		public static boolean isInline(TypeDescriptor typeDescriptor) {
			return false;
		}

		public static boolean isNullable(TypeDescriptor typeDescriptor) {
			return false;
		}
	}
}
