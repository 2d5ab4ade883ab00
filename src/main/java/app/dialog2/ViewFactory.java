package app.dialog2;

import android.view.View;

/**
 * Builds a view inside the given UI context.
 */
public interface ViewFactory {
    View createView(AnkoContext ui);
}
