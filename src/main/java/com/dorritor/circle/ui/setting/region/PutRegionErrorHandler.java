/*
 * Wraps the fragment's put-region error handler as a one-argument Kotlin function bound to a
 * RegionFragment, so a failure from the region request can be passed on. invoke casts its argument
 * to Throwable, hands it to the fragment's static accessor, and returns Unit.
 */
package com.dorritor.circle.ui.setting.region;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

final class PutRegionErrorHandler extends FunctionReference implements Function1 {
    PutRegionErrorHandler(RegionFragment fragment) {
        // Arity 1, and the fragment becomes the bound receiver that handle later casts back.
        super(1, fragment);
    }

    public final void handle(Throwable p1) {
        RegionFragment.access$handlePutRegionError((RegionFragment) this.receiver, p1);
    }

    @Override
    public final String getName() {
        return "handlePutRegionError";
    }

    @Override
    public final KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinClass(RegionFragment.class);
    }

    @Override
    public final String getSignature() {
        return "handlePutRegionError(Ljava/lang/Throwable;)V";
    }

    @Override
    public Object invoke(Object p1) {
        this.handle((Throwable) p1);
        return Unit.INSTANCE;
    }
}
