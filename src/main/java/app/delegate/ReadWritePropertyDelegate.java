/*
 * Adds a setter to the read-only delegate, so a delegated property can be both read and assigned.
 */
package app.delegate;

import kotlin.reflect.KProperty;

public interface ReadWritePropertyDelegate extends ReadOnlyPropertyDelegate {
    @Override
    Object getValue(Object thisRef, KProperty property);

    void setValue(Object thisRef, KProperty property, Object value);
}
