/*
 * Abstract data binding for a toolbar above a result list, plus a nested settings binding. It has
 * four variables, which subclasses implement through the abstract setters.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ToolbarListBinding3 extends androidx.databinding.ViewDataBinding {

	/**
	 * Despite its name, this field holds a ProfileSettingsBinding rather than a view model.
	 */
	public final ProfileSettingsBinding viewModel;

	public final Toolbar toolbar;

	public final RecyclerView resultList;

	protected Integer countValue;

	protected Boolean enabledFlag;

	protected String textValue;

	protected Boolean flagValue;

	protected ToolbarListBinding3(Object bindingComponent,
			View root,
			int localFieldCount,
			ProfileSettingsBinding viewModel,
			Toolbar toolbar,
			RecyclerView resultList) {
		super(bindingComponent, root, localFieldCount);
		this.viewModel = viewModel;
		this.toolbar = toolbar;
		this.resultList = resultList;
	}

	public abstract void setTextValue(String textValue);
	public abstract void setFlagValue(Boolean flagValue);
	public abstract void setCountValue(Integer countValue);
	public abstract void setEnabledFlag(Boolean enabledFlag);

}
