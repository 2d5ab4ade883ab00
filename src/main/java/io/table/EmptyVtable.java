/*
 * Concrete SharedVtable with no members; it is the instance that SharedVtable.getInstance creates.
 */
package io.table;

public final class EmptyVtable extends SharedVtable {
}
