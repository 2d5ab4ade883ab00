/*
 * Binding base for the fragment_change_user_id layout. It holds references to the description
 * text, the root ConstraintLayout, the toolbar, the input field with its underline image, and the
 * prompt image and texts, all assigned once in the constructor. The static inflate overloads are
 * the entry points: the shorter one supplies DataBindingUtil's default component, and both end in
 * inflateInternal with the layout id, whose result is cast to this type. No variables are
 * declared, so after inflation only the view fields are of use.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fastretailing.renleria.R;
import com.dorritor.circle.architecture.ui.user.signup.SignUpEditText;

public abstract class FragmentChangeUserIdBinding extends ViewDataBinding {
    @NonNull
    public final TextView changeDescription;
    @NonNull
    public final ConstraintLayout rootView;

    public final Toolbar toolBar;

    @NonNull
    public final ImageView userEditLine;

    @NonNull
    public final ImageView userIdPromptSymbolImg;

    @NonNull
    public final TextView userIdPromptRepeat;

    @NonNull
    public final TextView userIdPromptSymbol;

    @NonNull
    public final SignUpEditText userIdInput;

    /**
     * The parameter order differs from the field order: userIdInput comes before the prompt texts,
     * and userIdPromptSymbolImg comes last. A subclass must pass arguments in this parameter
     * order.
     */
    protected FragmentChangeUserIdBinding(final Object bindingComponent, final View root, final int localFieldCount
            , final TextView changeDescription
            , final ConstraintLayout rootView
            , final Toolbar toolBar
            , final ImageView userEditLine
            , final SignUpEditText userIdInput
            , final TextView userIdPromptRepeat
            , final TextView userIdPromptSymbol
            , final ImageView userIdPromptSymbolImg
    ) {
        super(bindingComponent, root, localFieldCount);
        this.changeDescription = changeDescription;
        this.rootView = rootView;
        this.toolBar = toolBar;
        this.userEditLine = userEditLine;
        this.userIdPromptSymbolImg = userIdPromptSymbolImg;
        this.userIdPromptRepeat = userIdPromptRepeat;
        this.userIdPromptSymbol = userIdPromptSymbol;
        this.userIdInput = userIdInput;
    }

    @NonNull
    public static FragmentChangeUserIdBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot) {
        return FragmentChangeUserIdBinding.inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentChangeUserIdBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot, @Nullable final Object bindingComponent) {
        // The cast holds only if the binding created for this layout id is a subclass of this
        // type.
        return (FragmentChangeUserIdBinding) inflateInternal(inflater, R.layout.fragment_change_user_id, root, attachToRoot, bindingComponent);
    }
}
