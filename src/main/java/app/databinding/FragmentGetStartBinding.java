/*
 * Binding base for the fragment_get_start layout, holding ten view references and a nullable
 * GetStartViewModel variable. Callers inflate through the static overloads, which end in
 * inflateInternal with the layout id, and then hand in the view model through setViewModel. The
 * subclass in this package keeps the view model in mViewModel and reads it on each click. The
 * field root is filled from the rootLayout parameter, while the ViewDataBinding super call
 * receives the separate View argument also named root.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fastretailing.renleria.R;
import com.dorritor.circle.architecture.ui.start.GetStartViewModel;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

public abstract class FragmentGetStartBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final Button nextButton;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final MaterialProgressBar progressBar;
    @NonNull
    public final TextView messageText;
    @NonNull
    public final ImageView icon;
    @NonNull
    public final TextView readText;
    @NonNull
    public final TextView readMsgText;
    @NonNull
    public final ImageView loadingIcon;
    @NonNull
    public final TextView errorText;

    /**
     * A subclass must pass views in exactly this order; a mismatch is caught only by the casts the
     * subclass performs.
     */
    protected FragmentGetStartBinding(final Object bindingComponent, final View root, final int localFieldCount
            , final ConstraintLayout rootLayout
            , final Button nextButton
            , final TextView titleText
            , final MaterialProgressBar progressBar
            , final TextView messageText
            , final ImageView icon
            , final TextView readText
            , final TextView readMsgText
            , final ImageView loadingIcon
            , final TextView errorText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.root = rootLayout;
        this.nextButton = nextButton;
        this.titleText = titleText;
        this.progressBar = progressBar;
        this.messageText = messageText;
        this.icon = icon;
        this.readText = readText;
        this.readMsgText = readMsgText;
        this.loadingIcon = loadingIcon;
        this.errorText = errorText;
    }

    @NonNull
    public static FragmentGetStartBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot) {
        // Delegates with DataBindingUtil's default binding component.
        return FragmentGetStartBinding.inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentGetStartBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot, @Nullable final Object bindingComponent) {
        return (FragmentGetStartBinding) inflateInternal(inflater, R.layout.fragment_get_start, root, attachToRoot, bindingComponent);
    }

    /**
     * The implementation in this package sets dirty bit 0x1, notifies observers and requests a
     * rebind.
     */
    public abstract void setViewModel(@Nullable final GetStartViewModel viewModel);

    @Nullable
    protected GetStartViewModel mViewModel;
}
