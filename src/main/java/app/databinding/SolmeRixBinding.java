/*
 * Base for a tag-list binding with a header, a footer, a container, a RecyclerView and an
 * empty-state text, plus four variables: loading, empty and editable flags and a
 * BaseSolmeRixViewModel. A subclass implements the four setters and stores into the protected
 * fields.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dorritor.circle.architecture.ui.tag.detail.manual.base.BaseSolmeRixViewModel;

public abstract class SolmeRixBinding extends ViewDataBinding {

    /**
     * The five views are stored in parameter order, without checks.
     */
    protected SolmeRixBinding(Object bindingComponent, View root, int localFieldCount
        , View headerView
        , View footerView
        , ConstraintLayout container
        , RecyclerView tagList
        , TextView emptyText
        ) {
        super(bindingComponent, root, localFieldCount);
        this.headerView = headerView;
        this.footerView = footerView;
        this.container = container;
        this.tagList = tagList;
        this.emptyText = emptyText;
    }

    public abstract void setLoading(boolean loading);
    public abstract void setEmpty(boolean empty);
    public abstract void setEditable(boolean editable);
    public abstract void setViewModel(BaseSolmeRixViewModel viewModel);
    /**
     * The three flags default to false, and the view model to null, until their setters run.
     */
    protected boolean loading;
    protected boolean empty;
    protected boolean editable;
    public final View headerView;
    public final View footerView;
    public final ConstraintLayout container;
    public final RecyclerView tagList;
    public final TextView emptyText;
    protected BaseSolmeRixViewModel viewModel;
}
