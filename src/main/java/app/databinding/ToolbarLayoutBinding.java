/*
 * Exposes the views of a layout with a toolbar, a coordinator layout, a progress bar, a message
 * text view and four linear layouts for the header, body, footer and container. It declares no
 * variable and no inflate method, so a subclass receives the views from the inflated tree and
 * implements ViewDataBinding's binding steps.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ToolbarLayoutBinding extends ViewDataBinding {

    public final LinearLayout layoutHeader;
    public final LinearLayout layoutBody;
    public final LinearLayout layoutFooter;
    public final TextView textMessage;
    public final ProgressBar progressBar;
    public final LinearLayout layoutContainer;
    public final CoordinatorLayout coordinatorLayout;
    public final Toolbar toolbar;

    /**
     * Each view is stored in parameter order with no checks, and _localFieldCount passes to
     * ViewDataBinding unchanged.
     */
    protected ToolbarLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout layoutHeader, LinearLayout layoutBody, LinearLayout layoutFooter, TextView textMessage, ProgressBar progressBar, LinearLayout layoutContainer, CoordinatorLayout coordinatorLayout, Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutHeader = layoutHeader;
        this.layoutBody = layoutBody;
        this.layoutFooter = layoutFooter;
        this.textMessage = textMessage;
        this.progressBar = progressBar;
        this.layoutContainer = layoutContainer;
        this.coordinatorLayout = coordinatorLayout;
        this.toolbar = toolbar;
    }

}
