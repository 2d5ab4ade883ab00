/*
 * Wraps the fragment's put-region success handler as a one-argument Kotlin function bound to a
 * RegionFragment. invoke unboxes the Boolean result of the region request, hands it to the
 * fragment's static accessor, and returns Unit.
 */
package com.dorritor.circle.ui.setting.region;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

final class PutRegionSuccessHandler extends FunctionReference implements Function1 {
    PutRegionSuccessHandler(RegionFragment fragment) {
        super(1, fragment);
    }

    public final void handle(boolean p1) {
        RegionFragment.access$handlePutRegionSuccess((RegionFragment) this.receiver, p1);
    }

    @Override
    public final String getName() {
        return "handlePutRegionSuccess";
    }

    @Override
    public final KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinClass(RegionFragment.class);
    }

    @Override
    public final String getSignature() {
        return "handlePutRegionSuccess(Z)V";
    }

    @Override
    public Object invoke(Object p1) {
        // A null argument would throw NullPointerException on unboxing, so the emitter must pass a
        // Boolean.
        this.handle(((Boolean) p1).booleanValue());
        return Unit.INSTANCE;
    }
}
