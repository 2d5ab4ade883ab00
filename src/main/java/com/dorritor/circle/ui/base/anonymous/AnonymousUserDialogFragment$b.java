/*
 * Kotlin one-argument function object with a single shared instance in INSTANCE, so every fragment
 * that keeps the default callback reuses the same object.
 */
package com.dorritor.circle.ui.base.anonymous;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

// Default result callback that does nothing
final class AnonymousUserDialogFragment$b extends Lambda implements Function1 {
    public static final AnonymousUserDialogFragment$b INSTANCE = new AnonymousUserDialogFragment$b();

    AnonymousUserDialogFragment$b() {
        super(1);
    }

    public final void ignore(int resultCode) {
    }

    @Override
    public Object invoke(Object resultCode) {
        // The argument is cast to Number and unboxed before being ignored, so a null or
        // non-numeric argument throws here.
        ignore(((Number) resultCode).intValue());
        return Unit.INSTANCE;
    }
}
