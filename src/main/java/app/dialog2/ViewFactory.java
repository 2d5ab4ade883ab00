/*
 * Builds a View inside the given AnkoContext; implementations supply the view hierarchy.
 */
package app.dialog2;

import android.view.View;

import org.jetbrains.anko.AnkoContext;

public interface ViewFactory {
    View createView(AnkoContext ui);
}
