/*
 * Binds an existing view tree whose root is a ConstraintLayout holding a required TextView,
 * without data binding variables; the private constructor is reached only through the static bind
 * method.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.fastretailing.renleria.R;

public final class TextViewLayoutBinding implements p1.a_2 {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView textView;

    private TextViewLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull TextView textView) {
        this.rootView = rootView;
        this.textView = textView;
    }

    @NonNull
    public static TextViewLayoutBinding bind(@NonNull View rootView) {
        // textView
        TextView textView = (TextView) p1.b_2.a(rootView, R.id.textView);
        // A missing view fails at once with a NullPointerException whose message ends in the id's
        // full resource name.
        if (textView == null) {
            String missingId =
                    rootView.getResources().getResourceName(R.id.textView);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The cast throws ClassCastException if the given root is not a ConstraintLayout.
        return new TextViewLayoutBinding((ConstraintLayout) rootView, textView);
    }

}
