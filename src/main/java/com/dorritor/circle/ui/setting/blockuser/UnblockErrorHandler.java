package com.dorritor.circle.ui.setting.blockuser;

import c.g.b.j;
import c.g.b.q;
import c.r;

/**
 * Error callback for an unblock request. Forwards the throwable to the fragment captured at
 * construction, which shows an error dialog.
 */
final class UnblockErrorHandler extends j implements c.g.a.b_2 {

    UnblockErrorHandler(BlockUserFragment fragment) {
        super(1, fragment);
    }

    @Override
    public final String b() {
        return "handleUnblockUserError";
    }

    @Override
    public final c.i.c_2 a() {
        return q.a(BlockUserFragment.class);
    }

    @Override
    public final String c() {
        return "handleUnblockUserError(Ljava/lang/Throwable;)V";
    }

    public final void onClick(Throwable p1) {


        BlockUserFragment.dispatchUnblockUserError((BlockUserFragment) b, p1);

    }

    @Override
    public Object invoke(Object error) {
        onClick((Throwable) error);
        return r.a;
    }

}
