/*
 * Supplies a delegated property's value, given the owning object and its KProperty.
 */
package app.delegate;

import kotlin.reflect.KProperty;

public interface ReadOnlyPropertyDelegate {
    Object getValue(Object thisRef, KProperty property);
}
