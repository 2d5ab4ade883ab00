/*
 * Declares the views of a for-you section: an avatar image, a content layout, a title text and a
 * recycler view. It also declares a ForYouViewModel variable that subclasses set through
 * setViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dorritor.circle.architecture.ui.explore.foryou.ForYouViewModel;

public abstract class ForYouBinding extends ViewDataBinding {
    public final ImageView avatarImage;
    public final ConstraintLayout contentLayout;
    public final RecyclerView recyclerView;
    public final TextView titleText;
    /**
     * Stays null until a subclass's setViewModel assigns it; the constructor does not set it.
     */
    protected ForYouViewModel viewModel;

    protected ForYouBinding(Object component, View root, int localFieldCount, RecyclerView recyclerView, ImageView avatarImage, ConstraintLayout contentLayout, TextView titleText) {
        super(component, root, localFieldCount);
        this.recyclerView = recyclerView;
        this.avatarImage = avatarImage;
        this.contentLayout = contentLayout;
        this.titleText = titleText;
    }

    public abstract void setViewModel(ForYouViewModel forYouViewModel);
}
