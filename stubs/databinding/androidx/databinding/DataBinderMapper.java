// Stand-in for androidx.databinding.DataBinderMapper (data binding runtime, not served by any registry here).
package androidx.databinding;

import android.view.View;

import java.util.Collections;
import java.util.List;

/** Turns a layout id (or a root tag) into the binding class made for that layout. */
public abstract class DataBinderMapper {

    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
            int layoutId);

    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] view,
            int layoutId);

    /** The layout id for a root tag such as "layout/name_0", 0 when unknown. */
    public abstract int getLayoutId(String tag);

    /** Mappers of other modules this one relies on. */
    public List<DataBinderMapper> collectDependencies() {
        return Collections.emptyList();
    }
}
