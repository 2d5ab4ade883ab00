/*
 * Returns new view ids by calling the platform's View.generateViewId.
 */
package app.indicator2;

import android.view.View;

import java.util.concurrent.atomic.AtomicInteger;

public abstract class ViewIds {
    private static final AtomicInteger idCounter = new AtomicInteger(1);

    public static int generateId() {
        return View.generateViewId();
    }
}
