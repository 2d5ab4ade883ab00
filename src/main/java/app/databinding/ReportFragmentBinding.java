/*
 * Exposes the views of the report fragment layout (an image, two text views and a recycler view)
 * and offers static inflate methods that build the binding from that layout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fastretailing.renleria.R;

public abstract class ReportFragmentBinding extends ViewDataBinding {

    public final ImageView imageReport;
    public final TextView textReport;
    public final RecyclerView recyclerReport;
    public final TextView textFooter;

    protected ReportFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView imageReport, TextView textReport, RecyclerView recyclerReport, TextView textFooter) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageReport = imageReport;
        this.textReport = textReport;
        this.recyclerReport = recyclerReport;
        this.textFooter = textFooter;
    }

    /**
     * Takes the default binding component from DataBindingUtil, then delegates to the
     * four-argument form.
     */
    public static ReportFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ReportFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // inflateInternal inflates R.layout.fragment_report, adding it to root only when
        // attachToRoot is true, and the binding it returns is cast to this type.
        return (ReportFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_report, root, attachToRoot, component);
    }

}
