/*
 * Adapts BlockUserFragment.handleUnblockUserError to a one-argument Kotlin function for the
 * unblock error path. The fragment passed to the constructor becomes receiver, and invoke casts
 * its argument to Throwable and calls the static dispatchUnblockUserError, because
 * handleUnblockUserError is private and this class is outside the fragment.
 */
package com.dorritor.circle.ui.setting.blockuser;

import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Reflection;
import kotlin.Unit;

final class UnblockErrorHandler extends FunctionReference implements kotlin.jvm.functions.Function1 {

    UnblockErrorHandler(BlockUserFragment fragment) {
        super(1, fragment);
    }

    @Override
    public final String getName() {
        return "handleUnblockUserError";
    }

    @Override
    public final kotlin.reflect.KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinClass(BlockUserFragment.class);
    }

    @Override
    public final String getSignature() {
        return "handleUnblockUserError(Ljava/lang/Throwable;)V";
    }

    public final void onClick(Throwable p1) {


        BlockUserFragment.dispatchUnblockUserError((BlockUserFragment) receiver, p1);

    }

    @Override
    public Object invoke(Object error) {
        onClick((Throwable) error);
        return Unit.INSTANCE;
    }

}
