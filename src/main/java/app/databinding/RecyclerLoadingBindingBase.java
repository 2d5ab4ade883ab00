package app.databinding;

import android.view.View;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.fastretailing.renleria.R;

/**
 * Base of RecyclerLoadingBinding: the views it finds by id (and the included layouts), and the
 * variables it binds.
 */
public abstract class RecyclerLoadingBindingBase extends ViewDataBinding {
    public final ConstraintLayout loading;
    public final RecyclerView recycle;
    public final Toolbar toolbar;

    protected RecyclerLoadingBindingBase(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout loading, RecyclerView recycle, Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.loading = loading;
        this.recycle = recycle;
        this.toolbar = toolbar;
    }
}
