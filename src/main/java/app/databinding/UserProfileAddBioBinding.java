/*
 * Abstract data binding for the add-bio profile screen, holding a bio EditText, a toolbar and a
 * counter text. Its static inflate methods inflate the fragment_user_profile_add_bio layout and
 * return its binding. The shorter form supplies the default binding component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;

import com.fastretailing.renleria.R;

public abstract class UserProfileAddBioBinding extends androidx.databinding.ViewDataBinding {

	public final EditText bioInput;

	public final Toolbar toolbar;

	public final TextView counterText;

	protected UserProfileAddBioBinding(Object bindingComponent,
			View root,
			int localFieldCount,
			EditText bioInput,
			Toolbar toolbar,
			TextView counterText) {
		super(bindingComponent, root, localFieldCount);
		this.bioInput = bioInput;
		this.toolbar = toolbar;
		this.counterText = counterText;
	}

	/**
	 * Convenience form that passes the default binding component.
	 */
	public static UserProfileAddBioBinding inflate(LayoutInflater inflater,
			ViewGroup root, boolean attachToParent) {
		return inflate(inflater, root, attachToParent, DataBindingUtil.getDefaultComponent());
	}

	public static UserProfileAddBioBinding inflate(LayoutInflater inflater,
			ViewGroup root,
			boolean attachToParent,
			Object bindingComponent) {

		// inflateInternal inflates the layout and creates its binding; the cast holds only when
		// that layout's binding is this class or a subclass of it.
		return (UserProfileAddBioBinding) androidx.databinding.ViewDataBinding.inflateInternal(
				inflater, R.layout.fragment_user_profile_add_bio,
				root,
				attachToParent, bindingComponent);
	}

}
