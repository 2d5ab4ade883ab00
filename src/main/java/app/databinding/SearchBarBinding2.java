/*
 * Abstract data binding for a search screen layout. It exposes the search input, clear and back
 * buttons, left and right containers, a divider, a result list, header and footer layouts, a
 * toolbar and a title as public final fields. It declares no variables or setters, so a subclass
 * has only these views to work with.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.dorritor.circle.ui.base.widget.CustomEditText;

public abstract class SearchBarBinding2 extends androidx.databinding.ViewDataBinding {

	public final CustomEditText searchInput;

	public final ImageView clearButton;

	public final ImageView backButton;

	public final LinearLayout leftContainer;

	public final LinearLayout rightContainer;

	public final View divider;

	public final RecyclerView resultList;

	public final RelativeLayout headerLayout;

	public final RelativeLayout footerLayout;

	public final Toolbar toolbar;

	public final TextView titleText;

	protected SearchBarBinding2(Object bindingComponent,
			View root,
			int localFieldCount,
			CustomEditText searchInput,
			ImageView clearButton,
			ImageView backButton,
			LinearLayout leftContainer,
			LinearLayout rightContainer,
			View divider,
			RecyclerView resultList,
			RelativeLayout headerLayout,
			RelativeLayout footerLayout,
			Toolbar toolbar,
			TextView titleText) {
		// The views arrive already found; the superclass records the root and field count before
		// the fields are stored.
		super(bindingComponent, root, localFieldCount);
		this.searchInput = searchInput;
		this.clearButton = clearButton;
		this.backButton = backButton;
		this.leftContainer = leftContainer;
		this.rightContainer = rightContainer;
		this.divider = divider;
		this.resultList = resultList;
		this.headerLayout = headerLayout;
		this.footerLayout = footerLayout;
		this.toolbar = toolbar;
		this.titleText = titleText;
	}

}
