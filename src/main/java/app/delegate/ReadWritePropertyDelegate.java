package app.delegate;

import kotlin.reflect.KProperty;

/**
 * Adds a setter to the read-only delegate.
 */
public interface ReadWritePropertyDelegate extends ReadOnlyPropertyDelegate {
    @Override
    Object getValue(Object obj, KProperty kProperty);

    void setValue(Object obj, KProperty kProperty, Object obj2);
}
