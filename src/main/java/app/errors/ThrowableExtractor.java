/*
 * Returns whatever error the given FunctionObserver reports through its getError.
 */
package app.errors;

public abstract class ThrowableExtractor {

    public static Throwable extractError(FunctionObserver observer) {
        return observer.getError();
    }
}
