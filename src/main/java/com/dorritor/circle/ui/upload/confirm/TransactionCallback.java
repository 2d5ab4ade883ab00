package com.dorritor.circle.ui.upload.confirm;

import android.support.v4.app.FragmentTransaction;

import c.g.b.k;
import c.g.b.l;
import c.r;

import com.dorritor.circle.util.FragmentNavigator;

/**
 * Stateless transaction hook, shared as a singleton, that applies the app's standard fragment
 * transition.
 */
final class TransactionCallback extends l implements c.g.a.b_2 {

    public static final TransactionCallback instance = new TransactionCallback();

    TransactionCallback() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        configure((FragmentTransaction) obj);
        return r.a;
    }

    public final void configure(FragmentTransaction fragmentTransaction) {
        k.b(fragmentTransaction, "it");
        // Applied before the transaction commits, so the transition is set up by then.
        FragmentNavigator.applyTransition(fragmentTransaction);
    }
}
