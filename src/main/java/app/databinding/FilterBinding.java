/*
 * Abstract data binding base that exposes three FilterView widgets and a CheckedTextView, all
 * passed in by a concrete subclass after it maps its layout.
 */
package app.databinding;

import android.view.View;
import android.widget.CheckedTextView;

import androidx.databinding.ViewDataBinding;

import com.dorritor.circle.widgets.filter.FilterView;

public abstract class FilterBinding extends ViewDataBinding {

    public final CheckedTextView checkedText;
    public final FilterView firstFilter;
    public final FilterView secondFilter;
    public final FilterView thirdFilter;

    /**
     * The parameters put firstFilter before checkedText, which differs from the field order, so
     * subclasses must pass the views in this argument order.
     */
    protected FilterBinding(Object bindingComponent, View root, int localFieldCount, FilterView firstFilter,
            CheckedTextView checkedText, FilterView secondFilter, FilterView thirdFilter) {
        super(bindingComponent, root, localFieldCount);
        this.firstFilter = firstFilter;
        this.checkedText = checkedText;
        this.secondFilter = secondFilter;
        this.thirdFilter = thirdFilter;
    }
}
