package app.di.scope;

import java.util.Collections;
import java.util.Map;

/**
 * Collects map entries and returns them as an unmodifiable {@link Map} on {@link #build()}.
 */
public final class MapBuilder {
    /**
     * Insertion ordered, so build() keeps the order of put() calls.
     */
    private final Map entries;

    private MapBuilder(int size) {
        this.entries = MapFactory.newLinkedHashMapWithExpectedSize(size);
    }

    /**
     * Creates a new {@link MapBuilder} for the expected number of entries.
     */
    public static MapBuilder withExpectedSize(int size) {
        return new MapBuilder(size);
    }

    /**
     * Returns an unmodifiable Map.
     */
    public Map build() {
        // An empty builder returns the shared empty map instead of wrapping its own.
        if (this.entries.isEmpty()) {
            return Collections.EMPTY_MAP;
        }
        // A read-only view over the builder's map: later put() calls on this builder stay visible
        // through it.
        return Collections.unmodifiableMap(this.entries);
    }

    /**
     * Adds an entry and returns this builder.
     */
    public MapBuilder put(Object key, Object value) {
        // A duplicate key replaces the earlier value without error.
        entries.put(key, value);
        return this;
    }
}
