/*
 * Gives typed access to the views of the fragment_tips_outfit_upload_review layout: the toolbar
 * and close button, the title and content edit fields, the image and suggestion lists, the gender,
 * height and location rows, the post button with its progress layout, and a tutorial overlay. It
 * holds 32 final view references set once by the constructor, with no bound variables of its own.
 * The static inflate and bind overloads all end in ViewDataBinding's inflateInternal or bind with
 * R.layout.fragment_tips_outfit_upload_review. The overloads without a component argument use
 * DataBindingUtil's default component.
 */
package com.dorritor.circle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.dorritor.circle.R;
import com.dorritor.circle.ui.base.widget.CustomEditText;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

public abstract class FragmentTipsOutfitUploadReviewBinding extends ViewDataBinding {

    /**
     * Every field is final and NonNull, and each is assigned exactly once in the constructor from
     * the value passed in its matching parameter.
     */
    @NonNull
    public final View buttonDivider;
    @NonNull
    public final ImageView closeButton;
    @NonNull
    public final View genderDivider;
    @NonNull
    public final TextView genderTitle;
    @NonNull
    public final TextView genderValue;
    @NonNull
    public final View heightDivider;
    @NonNull
    public final TextView heightTitle;
    @NonNull
    public final TextView heightValue;
    @NonNull
    public final View imageDriver;
    /**
     * imageRecyclerView, suggestLocationList and suggestTitleRecyclerview share the RecyclerView
     * type, so a mix-up among them would not be caught by type checks.
     */
    @NonNull
    public final RecyclerView imageRecyclerView;
    @NonNull
    public final ImageView locationCloseImg;
    @NonNull
    public final View locationDivider;
    @NonNull
    public final ImageView locationImg;
    @NonNull
    public final ImageView locationOpenImg;
    @NonNull
    public final TextView locationTitle;
    @NonNull
    public final View outfitContentDriver;
    /**
     * A MaterialButton from the Material Components library, so it supports the styling that
     * library adds beyond a plain Button.
     */
    @NonNull
    public final MaterialButton postButton;
    /**
     * The progress bar type comes from the materialprogressbar library rather than from the
     * platform.
     */
    @NonNull
    public final MaterialProgressBar progressBar;
    @NonNull
    public final ConstraintLayout progressBarLayout;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final NestedScrollView scrollView;
    @NonNull
    public final ConstraintLayout scrollViewRootLayout;
    @NonNull
    public final ConstraintLayout selectOptionLayout;
    @NonNull
    public final RecyclerView suggestLocationList;
    @NonNull
    public final View suggestTitleDivider;
    @NonNull
    public final RecyclerView suggestTitleRecyclerview;
    /**
     * Both edit fields use the project's CustomEditText type rather than the platform EditText.
     */
    @NonNull
    public final CustomEditText tipsEditContent;
    @NonNull
    public final CustomEditText tipsEditTitle;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final ConstraintLayout tutorialLayout;
    @NonNull
    public final TextView tutorialMsg;
    @NonNull
    public final ImageView tutorialTipTriangle;
    /**
     * Takes the 32 view references in the same order as the fields are declared. Many parameters
     * share a type (View, TextView, ImageView, ConstraintLayout, RecyclerView), so a caller that
     * passes two of them swapped still compiles and silently fills the wrong field.
     */
    protected FragmentTipsOutfitUploadReviewBinding(@Nullable Object _bindingComponent, @NonNull View _root,
        int _localFieldCount, View buttonDivider, ImageView closeButton, View genderDivider,
        TextView genderTitle, TextView genderValue, View heightDivider, TextView heightTitle,
        TextView heightValue, View imageDriver, RecyclerView imageRecyclerView,
        ImageView locationCloseImg, View locationDivider, ImageView locationImg,
        ImageView locationOpenImg, TextView locationTitle, View outfitContentDriver,
        MaterialButton postButton, MaterialProgressBar progressBar,
        ConstraintLayout progressBarLayout, ConstraintLayout rootLayout, NestedScrollView scrollView,
        ConstraintLayout scrollViewRootLayout, ConstraintLayout selectOptionLayout,
        RecyclerView suggestLocationList, View suggestTitleDivider,
        RecyclerView suggestTitleRecyclerview, CustomEditText tipsEditContent,
        CustomEditText tipsEditTitle, Toolbar toolbar, ConstraintLayout tutorialLayout,
        TextView tutorialMsg, ImageView tutorialTipTriangle) {
        // _localFieldCount is handed straight to the base class, which uses it to size its
        // tracking of observed fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.buttonDivider = buttonDivider;
        this.closeButton = closeButton;
        this.genderDivider = genderDivider;
        this.genderTitle = genderTitle;
        this.genderValue = genderValue;
        this.heightDivider = heightDivider;
        this.heightTitle = heightTitle;
        this.heightValue = heightValue;
        this.imageDriver = imageDriver;
        this.imageRecyclerView = imageRecyclerView;
        this.locationCloseImg = locationCloseImg;
        this.locationDivider = locationDivider;
        this.locationImg = locationImg;
        this.locationOpenImg = locationOpenImg;
        this.locationTitle = locationTitle;
        this.outfitContentDriver = outfitContentDriver;
        this.postButton = postButton;
        this.progressBar = progressBar;
        this.progressBarLayout = progressBarLayout;
        this.rootLayout = rootLayout;
        this.scrollView = scrollView;
        this.scrollViewRootLayout = scrollViewRootLayout;
        this.selectOptionLayout = selectOptionLayout;
        this.suggestLocationList = suggestLocationList;
        this.suggestTitleDivider = suggestTitleDivider;
        this.suggestTitleRecyclerview = suggestTitleRecyclerview;
        this.tipsEditContent = tipsEditContent;
        this.tipsEditTitle = tipsEditTitle;
        this.toolbar = toolbar;
        this.tutorialLayout = tutorialLayout;
        this.tutorialMsg = tutorialMsg;
        this.tutorialTipTriangle = tutorialTipTriangle;
    }

    /**
     * Convenience form that supplies DataBindingUtil's default component; root may be null, in
     * which case nothing is attached.
     */
    public static FragmentTipsOutfitUploadReviewBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentTipsOutfitUploadReviewBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates the layout and returns its binding, attaching the root to root only when
        // attachToRoot is true and root is non-null.
        return ViewDataBinding.<FragmentTipsOutfitUploadReviewBinding>inflateInternal(inflater, R.layout.fragment_tips_outfit_upload_review, root, attachToRoot, component);
    }

    /**
     * Inflates without a parent, so the returned root is detached and has no parent layout params;
     * the caller places it.
     */
    public static FragmentTipsOutfitUploadReviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentTipsOutfitUploadReviewBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Passes null and false for the parent and attach flag, which is the same as the
        // three-argument form called with no container.
        return ViewDataBinding.<FragmentTipsOutfitUploadReviewBinding>inflateInternal(inflater, R.layout.fragment_tips_outfit_upload_review, null, false, component);
    }

    /**
     * Wraps an existing view; view must be the root of a fragment_tips_outfit_upload_review layout
     * for the cast to hold.
     */
    public static FragmentTipsOutfitUploadReviewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentTipsOutfitUploadReviewBinding bind(@NonNull View view,
        @Nullable Object component) {
        // Looks up or creates the binding for view with the given component and this layout id,
        // then casts it to this type.
        return (FragmentTipsOutfitUploadReviewBinding)bind(component, view, R.layout.fragment_tips_outfit_upload_review);
    }
}
