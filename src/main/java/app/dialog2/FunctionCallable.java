/*
 * Adapts a Kotlin no-argument function to Callable; each call invokes the function and returns its
 * result.
 */
package app.dialog2;

import java.util.concurrent.Callable;

import kotlin.jvm.functions.Function0;

final class FunctionCallable implements Callable {
    private final Function0 function;

    FunctionCallable(Function0 function) {
        this.function = function;
    }

    @Override
    public final Object call() {
        return this.function.invoke();
    }
}
