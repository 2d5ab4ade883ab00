/*
 * Holds public references to the views of a match detail screen plus one item variable, so screen
 * code can reach the views without lookups. A subclass resolves the views and passes them to the
 * single constructor in the fixed order of its parameter list, and the constructor stores each
 * one. The subclass also implements setItem, and getItem reads the stored item back.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.dorritor.circle.architecture.ui.match.MatchItItemDetail;

public abstract class MatchDetailBinding extends ViewDataBinding {

    // views
    public final AppBarLayout appBarLayout;
    public final LinearLayout headerLayout;
    public final ImageView imageView1;
    public final View dividerView;
    public final LinearLayout leftPanel;
    public final LinearLayout rightPanel;
    public final View separatorView;
    public final TextView labelView;
    public final ConstraintLayout infoLayout;
    public final TextView valueView;
    public final ConstraintLayout detailLayout;
    public final ImageView iconView;
    public final TextView captionView;
    public final View divider2;
    public final View divider3;
    public final RelativeLayout overlayLayout;
    public final LinearLayout footerLayout;
    public final RecyclerView recyclerView1;
    public final RecyclerView recyclerView2;
    public final TextView sectionTitle;
    public final Toolbar toolbar;
    public final View divider4;
    public final ConstraintLayout bottomLayout;
    public final TextView bottomLabel;
    public final ImageView bottomIcon;
    public final View divider5;
    // variables
    protected MatchItItemDetail mItem;

    /**
     * Arguments are positional: each one is stored in the field assigned at the same position
     * below. Several parameters share a type, such as the View and LinearLayout ones, so swapping
     * two of them still compiles but stores the wrong view in the field.
     */
    protected MatchDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppBarLayout appBar
        , LinearLayout blender
        , ImageView controlImage
        , View divider
        , LinearLayout hopperLeftInput
        , LinearLayout hopperRightInput
        , View inputCenterDivider
        , TextView inputLeftDescription
        , ConstraintLayout inputLeftInfo
        , TextView inputLeftInfoText
        , ConstraintLayout inputLeftLabel
        , ImageView inputLeftLabelImage
        , TextView inputLeftLabelText
        , View inputLeftSeparator
        , View inputLeftTint
        , RelativeLayout inputLeftView
        , LinearLayout inputToggle
        , RecyclerView matchBlender
        , RecyclerView matchSuggestion
        , TextView matchTItle
        , Toolbar toolbar
        , View tutorial
        , ConstraintLayout tutorialBackLayout
        , TextView tutorialDescription
        , ImageView tutorialImageView
        , View tutorialImages
    ) {
        // The superclass is given the root and the observed-field count before any field is
        // assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.appBarLayout = appBar;
        this.headerLayout = blender;
        this.imageView1 = controlImage;
        this.dividerView = divider;
        this.leftPanel = hopperLeftInput;
        this.rightPanel = hopperRightInput;
        this.separatorView = inputCenterDivider;
        this.labelView = inputLeftDescription;
        this.infoLayout = inputLeftInfo;
        this.valueView = inputLeftInfoText;
        this.detailLayout = inputLeftLabel;
        this.iconView = inputLeftLabelImage;
        this.captionView = inputLeftLabelText;
        this.divider2 = inputLeftSeparator;
        this.divider3 = inputLeftTint;
        this.overlayLayout = inputLeftView;
        this.footerLayout = inputToggle;
        this.recyclerView1 = matchBlender;
        this.recyclerView2 = matchSuggestion;
        this.sectionTitle = matchTItle;
        this.toolbar = toolbar;
        this.divider4 = tutorial;
        this.bottomLayout = tutorialBackLayout;
        this.bottomLabel = tutorialDescription;
        this.bottomIcon = tutorialImageView;
        this.divider5 = tutorialImages;
    }
    /**
     * Returns whatever is currently in mItem, which is null until something assigns it. This
     * method never triggers a rebind.
     */
    public MatchItItemDetail getItem() {
        return mItem;
    }

    /**
     * Subclasses define how the item is stored and applied to the views; getItem reads mItem.
     */
    public abstract void setItem(MatchItItemDetail item);

}
