/*
 * Thread-safe integer counter backed by an AtomicInteger, starting at a given value.
 */
package util.count;

import java.util.concurrent.atomic.AtomicInteger;

public final class RefCounter {
    private final AtomicInteger count = new AtomicInteger();

    public RefCounter(int initialCount) {
        this.count.set(initialCount);
    }

    /**
     * Returns the value after the change; nothing stops it from going below zero.
     */
    public final int decrement() {
        return this.count.decrementAndGet();
    }

    public final int getCount() {
        return this.count.get();
    }

    public final int increment() {
        return this.count.incrementAndGet();
    }
}
