package com.dorritor.circle.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;

/**
 * Binding for layout_results: the result count text, the apply button, a top border and the
 * loading animation shown while the count is fetched.
 */
public abstract class LayoutResultsBinding extends ViewDataBinding {
    @NonNull
    public final TextView content;
    @NonNull
    public final MaterialButton apply;
    @NonNull
    public final View border;
    @NonNull
    public final LottieAnimationView loading;

    protected LayoutResultsBinding(Object bindingComponent, View root, int localFieldCount, TextView content,
            MaterialButton apply, View border, LottieAnimationView loading) {
        super(bindingComponent, root, localFieldCount);
        this.content = content;
        this.apply = apply;
        this.border = border;
        this.loading = loading;
    }
}
