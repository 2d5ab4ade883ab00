/*
 * Binding base for fragment_trendy_hashtag, holding a toolbar, a RecyclerView, a FrameLayout
 * container and emptyState, which is itself a binding for an included layout. Its one variable, an
 * EmptyErrorCallback, is set through the abstract setter and read back through
 * getEmptyErrorCallback from the protected field. Both inflate overloads end in inflateInternal
 * with the layout id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fastretailing.renleria.R;
import com.dorritor.circle.architecture.data.entities.EmptyErrorCallback;

public abstract class FragmentTrendyHashtagBinding extends ViewDataBinding {
    /**
     * A nested binding: the included layout's views and variables are reached through this object
     * rather than as fields here.
     */
    @NonNull
    public final ErrorMessageBinding emptyState;
    @NonNull
    public final Toolbar toolBar;
    @NonNull
    public final RecyclerView trendyHashTagRecyclerView;
    @NonNull
    public final FrameLayout container;

    protected FragmentTrendyHashtagBinding(final Object bindingComponent, final View root, final int localFieldCount
            , final ErrorMessageBinding emptyState
            , final Toolbar toolBar
            , final RecyclerView trendyHashTagRecyclerView
            , final FrameLayout container
    ) {
        super(bindingComponent, root, localFieldCount);
        this.emptyState = emptyState;
        this.toolBar = toolBar;
        this.trendyHashTagRecyclerView = trendyHashTagRecyclerView;
        this.container = container;
    }

    /**
     * Delegates to the four-argument overload with a null binding component.
     */
    @NonNull
    public static FragmentTrendyHashtagBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        return FragmentTrendyHashtagBinding.inflate(inflater, root, attachToRoot, null);
    }

    @NonNull
    public static FragmentTrendyHashtagBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot, @Nullable final Object bindingComponent) {
        return (FragmentTrendyHashtagBinding) inflateInternal(inflater, R.layout.fragment_trendy_hashtag, root, attachToRoot, bindingComponent);
    }

    /**
     * The base only declares this; a subclass decides how the callback reaches the views.
     */
    public abstract void setEmptyErrorCallback(@Nullable final EmptyErrorCallback emptyErrorCallBack);

    @Nullable
    protected EmptyErrorCallback mEmptyErrorCallback;

    /**
     * Returns null until a value has been stored in mEmptyErrorCallback.
     */
    @Nullable
    public EmptyErrorCallback getEmptyErrorCallback() {
        return mEmptyErrorCallback;
    }
}
