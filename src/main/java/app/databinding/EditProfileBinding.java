/*
 * Abstract binding for the profile-editing screen. It holds final references to the screen's root,
 * two popup spinners, the avatar, a scroll view, a toolbar, six input layouts, six edit texts and
 * four text views, plus the user being edited. A concrete subclass supplies the views in
 * constructor order and implements setUser, and callers read the user back with getUser. Both
 * inflate overloads end in inflateInternal with the fragment_edit_profile layout. The returned
 * object is whatever binding class the library maps to that layout, cast to this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.github.siyamed.shapeimageview.RoundedImageView;
import com.google.android.material.textfield.TextInputLayout;
import com.dorritor.circle.data.model.User;
import com.dorritor.circle.ui.base.widget.customspinner.CustomPopupSpinner;
import com.dorritor.circle.ui.base.widget.CustomEditText;

public abstract class EditProfileBinding extends ViewDataBinding {

    /**
     * getUser returns this field directly; it stays null until a subclass setter stores a value.
     */
    protected User user;

    public final ConstraintLayout rootLayout;
    public final CustomPopupSpinner firstSpinner;
    public final CustomPopupSpinner secondSpinner;
    public final RoundedImageView avatarImage;
    public final ScrollView scrollView;
    public final Toolbar toolbar;
    public final TextInputLayout inputLayout1;
    public final TextInputLayout inputLayout2;
    public final TextInputLayout inputLayout3;
    public final TextInputLayout inputLayout4;
    public final TextInputLayout inputLayout5;
    public final TextInputLayout inputLayout6;
    public final CustomEditText editText1;
    public final TextView textView1;
    public final TextView textView2;
    public final CustomEditText editText2;
    public final CustomEditText editText3;
    public final CustomEditText editText4;
    public final TextView textView3;
    public final CustomEditText editText5;
    public final CustomEditText editText6;
    public final TextView textView4;


    /**
     * Each argument is stored in the like-named field with no null checks, so the subclass must
     * pass the views in exactly this parameter order. Several parameters share a type, so a
     * swapped pair would still compile.
     */
    protected EditProfileBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout rootLayout
        , CustomPopupSpinner firstSpinner
        , CustomPopupSpinner secondSpinner
        , RoundedImageView avatarImage
        , ScrollView scrollView
        , Toolbar toolbar
        , TextInputLayout inputLayout1
        , TextInputLayout inputLayout2
        , TextInputLayout inputLayout3
        , TextInputLayout inputLayout4
        , TextInputLayout inputLayout5
        , TextInputLayout inputLayout6
        , CustomEditText editText1
        , TextView textView1
        , TextView textView2
        , CustomEditText editText2
        , CustomEditText editText3
        , CustomEditText editText4
        , TextView textView3
        , CustomEditText editText5
        , CustomEditText editText6
        , TextView textView4
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.firstSpinner = firstSpinner;
        this.secondSpinner = secondSpinner;
        this.avatarImage = avatarImage;
        this.scrollView = scrollView;
        this.toolbar = toolbar;
        this.inputLayout1 = inputLayout1;
        this.inputLayout2 = inputLayout2;
        this.inputLayout3 = inputLayout3;
        this.inputLayout4 = inputLayout4;
        this.inputLayout5 = inputLayout5;
        this.inputLayout6 = inputLayout6;
        this.editText1 = editText1;
        this.textView1 = textView1;
        this.textView2 = textView2;
        this.editText2 = editText2;
        this.editText3 = editText3;
        this.editText4 = editText4;
        this.textView3 = textView3;
        this.editText5 = editText5;
        this.editText6 = editText6;
        this.textView4 = textView4;
    }

    public User getUser() {
        return user;
    }

    public abstract void setUser(User user);

    /**
     * Uses the library's default binding component; to supply a different component, such as one
     * carrying custom binding adapters, call the other overload.
     */
    public static EditProfileBinding inflate(LayoutInflater layoutInflater, ViewGroup root, boolean attachToRoot) {
        return inflate(layoutInflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static EditProfileBinding inflate(LayoutInflater layoutInflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // attachToRoot follows LayoutInflater rules: when it is true, the inflated view is added
        // to root; when it is false, root only supplies layout parameters. The cast throws if the
        // layout maps to a binding that does not extend this class.
        return (EditProfileBinding) ViewDataBinding.inflateInternal(layoutInflater, com.fastretailing.renleria.R.layout.fragment_edit_profile, root, attachToRoot, bindingComponent);
    }

}
