/*
 * Declares the view fields and bindable inputs of a reason row: an icon, a title and its root
 * ConstraintLayout, plus a Selection2 state and a DeleteReasonViewModel. The constructor stores
 * the views it is given. The two abstract setters are the entry points for the state and the view
 * model.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.dorritor.circle.architecture.ui.setting.delete.DeleteReasonViewModel;

import app.feed.model.Selection2;

public abstract class DeleteReasonBinding extends ViewDataBinding {
    public final AppCompatImageView icon;
    public final AppCompatTextView title;
    public final ConstraintLayout rootLayout;
    protected Selection2 mUiState;
    protected DeleteReasonViewModel mViewModel;

    protected DeleteReasonBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatImageView icon
        , AppCompatTextView title
        , ConstraintLayout rootLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.title = title;
        this.rootLayout = rootLayout;
    }
    public abstract void setUiState(Selection2 uiState);

    public abstract void setViewModel(DeleteReasonViewModel viewModel);

}
