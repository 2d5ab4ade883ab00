/*
 * Abstract binding for a tag item detail screen. It holds public final references to ten views,
 * set once in the constructor, and three bound values: expanded, selectedTab and viewModel. A
 * concrete subclass implements the setters for those values. Only selectedTab has a getter here,
 * and it reads the protected field directly.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.dorritor.circle.architecture.ui.tag.detail.TagItemDetailViewModel;

public abstract class TagDetailBinding2 extends ViewDataBinding {

    public final ConstraintLayout firstPanel;

    public final ImageView closeIcon;

    public final ImageView headerImage;

    protected boolean expanded;

    public final LinearLayout indicatorContainer;

    protected int selectedTab;

    public final TextView countView;

    public final LinearLayout tabsContainer;

    public final AppCompatTextView titleView;

    public final ConstraintLayout secondPanel;

    protected TagItemDetailViewModel viewModel;

    public final ViewPager2 pager;

    public final AppCompatTextView subtitleView;

    /**
     * The parameter order differs from the field declaration order, so callers must pass the views
     * in this parameter order.
     */
    protected TagDetailBinding2(Object _bindingComponent, View _root, int _localFieldCount
            , ImageView headerImage
            , LinearLayout tabsContainer
            , AppCompatTextView titleView
            , AppCompatTextView subtitleView
            , LinearLayout indicatorContainer
            , ConstraintLayout firstPanel
            , ConstraintLayout secondPanel
            , TextView countView
            , ImageView closeIcon
            , ViewPager2 pager
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headerImage = headerImage;
        this.tabsContainer = tabsContainer;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.indicatorContainer = indicatorContainer;
        this.firstPanel = firstPanel;
        this.secondPanel = secondPanel;
        this.countView = countView;
        this.closeIcon = closeIcon;
        this.pager = pager;
    }

    /**
     * The setters are implemented by a subclass; this class assigns none of the three bound fields
     * itself.
     */
    public abstract void setExpanded(boolean Expanded);

    public abstract void setSelectedTab(int SelectedTab);

    /**
     * Returns whatever the field holds, which is 0 until it is assigned.
     */
    public int getSelectedTab() {
        return selectedTab;
    }

    public abstract void setViewModel(TagItemDetailViewModel ViewModel);

}
