/*
 * Drives the screen where items detected in an uploaded photo are reviewed and tagged.
 * onCreateView reads the image path, source file name and start-from-upload flag from the
 * arguments, builds a TagItemsViewModel from the hosting UploadActivity's detection data and
 * creates a TagItemsView, so ui and viewModel must exist before the handlers run. Taps in the
 * horizontal item list update the view model's selection and move a pager of TagItemsChildFragment
 * pages to the same index. Adding an item goes through ManualCropFragment with request 1121, and
 * gender filtering goes through GenderFilterOptionActivity with request 2323. Both results return
 * through onActivityResult, and Finish hands the image to the review screen.
 */
package com.dorritor.circle.ui.upload.tagitems;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fastretailing.renleria.R;
import com.dorritor.circle.data.model.BackPressEvent;
import com.dorritor.circle.data.model.CropRect;
import com.dorritor.circle.data.model.DetectImage;
import com.dorritor.circle.data.model.Gender;
import com.dorritor.circle.data.source.remote.network.ApiClient;
import com.dorritor.circle.data.source.remote.response.DetectItemResponse;
import com.dorritor.circle.util.FragmentNavigator;
import com.dorritor.circle.util.KeyboardUtilsKt;
import com.dorritor.circle.util.RxUtils;
import com.dorritor.circle.ui.base.BaseFragment;
import com.dorritor.circle.ui.base.firebase.event.ButtonClickEvent;
import com.dorritor.circle.ui.base.firebase.event.ScreenViewEvent;
import com.dorritor.circle.ui.base.view.CustomViewPager;
import com.dorritor.circle.ui.upload.UploadActivity;
import com.dorritor.circle.ui.upload.manualcrop.ManualCropFragment;
import com.dorritor.circle.ui.upload.tagitems.gender.GenderFilterOptionActivity;

import io.reactivex.functions.Consumer;

import java.util.List;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

import org.jetbrains.anko.AnkoContext;
import org.jetbrains.anko.internals.AnkoInternals;

/**
 * Each handler that acts on one page gets that page's fragment by calling the pager adapter's
 * instantiateItem with the pager's current index. It keeps the result only if it is a
 * TagItemsChildFragment, so a null result means the handler does nothing to the page.
 */
public final class TagItemsFragment extends BaseFragment {

    /**
     * Image path from the arguments, used to build the view model and the view and passed on to
     * the manual crop, review and confirm screens; reading it before onCreateView throws.
     */
    private String path;
    /**
     * Source image file name from the arguments, given to TagItemsView and to the review screen on
     * Finish.
     */
    private String sourceImageFileName;

    /**
     * Created in onCreateView only when the host activity is an UploadActivity; with any other
     * host it stays unset and onCreateView throws when it reads it. Its item list is the one
     * handed to TagItemsView.
     */
    private TagItemsViewModel viewModel;

    /**
     * Page index whose child fragment onItemImageClicked clears before moving to a new index;
     * starts at 0 and only that method updates it.
     */
    private int currentPosition;
    /**
     * Last crop rectangle returned by the manual crop screen, set just before it is passed to
     * cropImage.
     */
    private CropRect cropResult;

    /**
     * Starts as the "all" gender value. It is replaced by the value returned from the gender
     * filter screen and applied to the item on the pager's current page.
     */
    private int genderValue = Gender.ALL.getValue();
    /**
     * Index last tapped through the item adapter; eventOnItemImageClicked compares against it to
     * decide whether the current page must drop focus first. Starts at 0.
     */
    private int selectedPosition;

    private DetectItemResponse uploadSession;
    /**
     * True when the screen was opened from the upload flow; it decides whether Back opens the
     * detect confirmation and is forwarded to the manual crop and review screens.
     */
    private boolean startFromUpload;

    /**
     * Assigned in onCreateView; the methods that touch the view read it and throw if it has not
     * been assigned yet.
     */
    public TagItemsView ui;
    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Stores both strings and the flag under the keys that onCreateView reads back, and
         * returns a fragment not yet attached; a null string throws here rather than later.
         */
        public final TagItemsFragment newInstance(String str, String str2, boolean z) {
            Intrinsics.checkParameterIsNotNull(str, "path");
            Intrinsics.checkParameterIsNotNull(str2, "sourceImageFileName");
            TagItemsFragment tagItemsFragment = new TagItemsFragment();
            Bundle bundle = new Bundle();
            bundle.putString("KEY_PATH", str);
            bundle.putString("KEY_SOURCE_IMAGE_FILE_NAME", str2);
            bundle.putBoolean("key_start_from_upload", z);
            tagItemsFragment.setArguments(bundle);
            return tagItemsFragment;
        }
    }

    @Override
    public void onSubmitComplete() {
    }

    /**
     * Used by the posted scroll runnable and by onActivityResult; throws if called before
     * onCreateView has assigned ui.
     */
    public final TagItemsView getUi() {
        TagItemsView tagItemsView = this.ui;
        if (tagItemsView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("ui");
        }
        return tagItemsView;
    }

    /**
     * Connects the item adapter's two callbacks to this fragment: a tap on an image at a position
     * calls eventOnItemImageClicked, and the add-tag cell calls eventOnAddTagClicked. It must run
     * after ui exists, which is why onViewCreated calls it.
     */
    private final void bindUiEvents() {
        TagItemsView tagItemsView = this.ui;
        if (tagItemsView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("ui");
        }
        // Callable bound to this fragment as receiver; its name and signature strings describe the
        // private target method for reflection.
        final class ItemImageClickReference extends FunctionReference implements Function1 {
            ItemImageClickReference(TagItemsFragment fragment) {
                super(1, fragment);
            }

            @Override
            public final KDeclarationContainer getOwner() {
                return Reflection.getOrCreateKotlinClass(TagItemsFragment.class);
            }

            public final void callTarget(int position) {
                ((TagItemsFragment) receiver).eventOnItemImageClicked(position);
            }

            @Override
            public final String getName() {
                return "eventOnItemImageClicked";
            }

            @Override
            public final String getSignature() {
                return "eventOnItemImageClicked(I)V";
            }

            @Override
            public Object invoke(Object o) {
                // The adapter passes the position boxed, so it is unwrapped through Number before
                // the call.
                callTarget(((Number) o).intValue());
                return Unit.INSTANCE;
            }
        }
        tagItemsView.getItemAdapter().setOnItemImageClickListener(new ItemImageClickReference(this));
        TagItemsView tagItemsView2 = this.ui;
        if (tagItemsView2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("ui");
        }
        // Zero-argument counterpart, bound the same way, that forwards to eventOnAddTagClicked.
        final class AddTagClickReference extends FunctionReference implements Function0 {
            AddTagClickReference(TagItemsFragment fragment) {
                super(0, fragment);
            }

            @Override
            public final KDeclarationContainer getOwner() {
                return Reflection.getOrCreateKotlinClass(TagItemsFragment.class);
            }

            @Override
            public final String getName() {
                return "eventOnAddTagClicked";
            }

            @Override
            public final String getSignature() {
                return "eventOnAddTagClicked()V";
            }

            public final void callTarget() {
                ((TagItemsFragment) receiver).eventOnAddTagClicked();
            }

            @Override
            public Object invoke() {
                callTarget();
                return Unit.INSTANCE;
            }
        }
        tagItemsView2.getItemAdapter().setOnAddTagClickListener(new AddTagClickReference(this));
    }

    /**
     * Runs after a manual crop has produced its bitmap. It selects the last index of the view
     * model's list (5 items gives index 4) and refreshes both adapters. It then moves the pager,
     * widens the pager's offscreen limit to the item count, and finally shows or hides the list,
     * content and add button depending on whether the list is empty.
     */
    private final void addNewTagItem() {
        TagItemsViewModel tagItemsViewModel = this.viewModel;
        if (tagItemsViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        }
        TagItemsViewModel tagItemsViewModel2 = this.viewModel;
        if (tagItemsViewModel2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        }
        // Computed from the size at this moment; an empty list gives -1.
        tagItemsViewModel.setSelectedPosition(tagItemsViewModel2.getItems().size() - 1);
        TagItemsView tagItemsView = this.ui;
        if (tagItemsView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("ui");
        }
        // Scroll the item list to its last entry once the list has been laid out
        tagItemsView.getItemRecyclerView().post(new Runnable() {
            @Override
            public final void run() {
                // Reads the adapter's count when the runnable runs rather than when it is posted,
                // and puts that last entry at offset 0.
                TagItemsFragment.this.getUi().getLayoutManager()
                        .scrollToPositionWithOffset(TagItemsFragment.this.getUi().getItemAdapter().getItemCount() - 1, 0);
            }
        });
        TagItemsView tagItemsView2 = this.ui;
        if (tagItemsView2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("ui");
        }
        // Both adapters are told the data changed before the pager is moved, so the pager's page
        // count is updated before setCurrentItem.
        tagItemsView2.getItemAdapter().notifyDataSetChanged();
        TagItemsView tagItemsView3 = this.ui;
        if (tagItemsView3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("ui");
        }
        tagItemsView3.getPagerAdapter().notifyDataSetChanged();
        TagItemsView tagItemsView4 = this.ui;
        if (tagItemsView4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("ui");
        }
        CustomViewPager viewPager = tagItemsView4.getViewPager();
        TagItemsViewModel tagItemsViewModel3 = this.viewModel;
        if (tagItemsViewModel3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        }
        viewPager.setCurrentItem(tagItemsViewModel3.getItems().size());
        TagItemsView tagItemsView5 = this.ui;
        if (tagItemsView5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("ui");
        }
        CustomViewPager viewPager2 = tagItemsView5.getViewPager();
        TagItemsViewModel tagItemsViewModel4 = this.viewModel;
        if (tagItemsViewModel4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        }
        // With n items the pager keeps n pages on each side of the current one, so each page's
        // fragment is kept rather than destroyed when the user pages away.
        viewPager2.setOffscreenPageLimit(tagItemsViewModel4.getItems().size());
        TagItemsViewModel tagItemsViewModel5 = this.viewModel;
        if (tagItemsViewModel5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        }
        // With no items the list, content area and add button are all set to GONE (8); otherwise
        // all three are set to VISIBLE (0). The add button may be absent from the view, so it is
        // null-checked.
        if (tagItemsViewModel5.getItems().isEmpty()) {
            TagItemsView tagItemsView6 = this.ui;
            if (tagItemsView6 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("ui");
            }
            tagItemsView6.getItemListLayout().setVisibility(8);
            TagItemsView tagItemsView7 = this.ui;
            if (tagItemsView7 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("ui");
            }
            tagItemsView7.getContentLayout().setVisibility(8);
            TagItemsView tagItemsView8 = this.ui;
            if (tagItemsView8 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("ui");
            }
            FloatingActionButton addButton = tagItemsView8.getAddButton();
            if (addButton != null) {
                addButton.setVisibility(8);
                return;
            }
            return;
        }
        TagItemsView tagItemsView6 = this.ui;
        if (tagItemsView6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("ui");
        }
        tagItemsView6.getItemListLayout().setVisibility(0);
        TagItemsView tagItemsView7 = this.ui;
        if (tagItemsView7 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("ui");
        }
        tagItemsView7.getContentLayout().setVisibility(0);
        TagItemsView tagItemsView8 = this.ui;
        if (tagItemsView8 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("ui");
        }
        FloatingActionButton addButton = tagItemsView8.getAddButton();
        if (addButton != null) {
            addButton.setVisibility(0);
        }
    }

    public final boolean isStartFromUpload() {
        return this.startFromUpload;
    }

    /**
     * Handles two request codes. 1121 is the manual crop request and is acted on only with
     * RESULT_OK (-1) and non-null data. 2323 is the gender filter request and is acted on whenever
     * data is non-null, whatever the result code.
     */
    @Override
    public void onActivityResult(int i, int i2, Intent intent) {
        super.onActivityResult(i, i2, intent);
        if (i2 == -1) {
            String str = "crop_result";
            if (i == 1121) {
                if (intent != null) {
                    // Assumes the extras bundle is present; a missing crop_result value throws at
                    // the check below.
                    Parcelable parcelable = intent.getExtras().getParcelable(str);
                    Intrinsics.checkExpressionValueIsNotNull(parcelable, "data.extras.getParcelabl\u2026Fragment.KEY_CROP_RESULT)");
                    this.cropResult = (CropRect) parcelable;
                    // Initial scale from the crop screen, -1.0f when the extra is absent, passed
                    // unchanged to cropImage.
                    float f = intent.getExtras().getFloat("key_initial_scale", -1.0f);
                    TagItemsViewModel tagItemsViewModel = this.viewModel;
                    if (tagItemsViewModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    }
                    CropRect cropRect = this.cropResult;
                    if (cropRect == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("cropResult");
                    }
                    // cropImage runs with the schedulers from RxUtils. Only on success is
                    // addNewTagItem called; any error is dropped by IgnoreErrorConsumer, so a
                    // failed crop adds nothing and shows no message.
                    RxUtils.applySchedulers(tagItemsViewModel.cropImage(cropRect, f)).subscribe(new Consumer<Bitmap>() {
                        @Override
                        public final void accept(Bitmap bitmap) {
                            TagItemsFragment.this.addNewTagItem();
                        }
                    }, IgnoreErrorConsumer.INSTANCE);
                }
            }
        }
        Integer num;
        if (i == 2323) {
            if (intent != null) {
                // A missing extra gives -1, which is then stored and applied like any other value.
                num = Integer.valueOf(intent.getIntExtra("KEY_GENDER_VALUE", -1));
            } else {
                num = null;
            }
            if (num != null) {
                this.genderValue = num.intValue();
                TagItemsViewModel tagItemsViewModel2 = this.viewModel;
                if (tagItemsViewModel2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                }
                // The gender is applied to the item at the pager's current index, first in the
                // view model and then, below, as the filter of that page's child fragment.
                tagItemsViewModel2.setGender(getUi().getViewPager().getCurrentItem(), this.genderValue);
                TagItemsView tagItemsView = this.ui;
                if (tagItemsView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("ui");
                }
                TagItemsPagerAdapter pagerAdapter = tagItemsView.getPagerAdapter();
                TagItemsView tagItemsView2 = this.ui;
                if (tagItemsView2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("ui");
                }
                CustomViewPager viewPager = tagItemsView2.getViewPager();
                TagItemsView tagItemsView3 = this.ui;
                if (tagItemsView3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("ui");
                }
                Object instantiateItem = pagerAdapter.instantiateItem((ViewGroup) viewPager, tagItemsView3.getViewPager().getCurrentItem());
                if (!(instantiateItem instanceof Fragment)) {
                    instantiateItem = null;
                }
                Fragment fragment2 = (Fragment) instantiateItem;
                if (!(fragment2 instanceof TagItemsChildFragment)) {
                    fragment2 = null;
                }
                TagItemsChildFragment tagItemsChildFragment = (TagItemsChildFragment) fragment2;
                if (tagItemsChildFragment != null) {
                    tagItemsChildFragment.setGenderFilter(this.genderValue);
                }
            }
        }
    }

    /**
     * Runs the base handling, then resumes the adapter of the current page's child fragment, the
     * counterpart of the pauseAdapter calls in onBackClicked and onFinishClicked. The incoming
     * fragment argument is used only for the base call and is then replaced by the child lookup.
     */
    @Override
    public void onBackFromFragment(Fragment fragment) {
        super.onBackFromFragment(fragment);
        TagItemsView tagItemsView = this.ui;
        if (tagItemsView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("ui");
        }
        TagItemsPagerAdapter pagerAdapter = tagItemsView.getPagerAdapter();
        TagItemsView tagItemsView2 = this.ui;
        if (tagItemsView2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("ui");
        }
        CustomViewPager viewPager = tagItemsView2.getViewPager();
        TagItemsView tagItemsView3 = this.ui;
        if (tagItemsView3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("ui");
        }
        Object instantiateItem = pagerAdapter.instantiateItem((ViewGroup) viewPager, tagItemsView3.getViewPager().getCurrentItem());
        if (!(instantiateItem instanceof Fragment)) {
            instantiateItem = null;
        }
        fragment = (Fragment) instantiateItem;
        if (!(fragment instanceof TagItemsChildFragment)) {
            fragment = null;
        }
        TagItemsChildFragment tagItemsChildFragment = (TagItemsChildFragment) fragment;
        if (tagItemsChildFragment != null) {
            tagItemsChildFragment.resumeAdapter();
        }
    }

    /**
     * Reads the arguments set by newInstance and builds the view model from the host
     * UploadActivity's detect response and detected objects, the path and a new ApiClient. If the
     * arguments are missing or the host is not an UploadActivity, viewModel stays unset and the
     * check after the block throws. The view comes from TagItemsView, using an AnkoContext owned
     * by this fragment with setContentView false.
     */
    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkParameterIsNotNull(layoutInflater, "inflater");
        bundle = getArguments();
        if (bundle != null) {
            String string = bundle.getString("KEY_PATH");
            // Both strings must be present in the arguments; a missing one throws here.
            Intrinsics.checkExpressionValueIsNotNull((Object) string, "it.getString(KEY_PATH)");
            this.path = string;
            string = bundle.getString("KEY_SOURCE_IMAGE_FILE_NAME");
            Intrinsics.checkExpressionValueIsNotNull((Object) string, "it.getString(KEY_SOURCE_IMAGE_FILE_NAME)");
            this.sourceImageFileName = string;
            // An absent flag reads as false.
            this.startFromUpload = bundle.getBoolean("key_start_from_upload");
            FragmentActivity activity = getActivity();
            UploadActivity uploadActivity = (UploadActivity) (!(activity instanceof UploadActivity) ? null : activity);
            if (uploadActivity != null) {
                this.uploadSession = uploadActivity.getDetectItemResponse();
            }
            FragmentActivity activity2 = getActivity();
            UploadActivity uploadActivity2 = (UploadActivity) (!(activity2 instanceof UploadActivity) ? null : activity2);
            if (uploadActivity2 != null) {
                DetectItemResponse detectItemResponse = uploadActivity2.getDetectItemResponse();
                List detectedObjects = uploadActivity2.getDetectedObjects();
                String str = this.path;
                if (str == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("path");
                }
                Object obj = ApiClient.Companion;
                Context requireContext = requireContext();
                Intrinsics.checkExpressionValueIsNotNull(requireContext, "requireContext()");
                this.viewModel = new DefaultTagItemsViewModel(detectItemResponse, detectedObjects, str, new ApiClient(requireContext));
            }
        }
        TagItemsViewModel tagItemsViewModel = this.viewModel;
        // Throws here whenever the block above did not build the view model.
        if (tagItemsViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        }
        List items = tagItemsViewModel.getItems();
        String str2 = this.path;
        if (str2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("path");
        }
        String str3 = this.sourceImageFileName;
        if (str3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("sourceImageFileName");
        }
        // The view receives the view model's item list together with the path and file name.
        this.ui = new TagItemsView(items, str2, str3);
        TagItemsView tagItemsView = this.ui;
        if (tagItemsView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("ui");
        }
        AnkoContext.Companion ankoContextCompanion = AnkoContext.Companion;
        Context context = requireContext();
        Intrinsics.checkExpressionValueIsNotNull(context, "requireContext()");
        return tagItemsView.createView(ankoContextCompanion.create(context, this, false));
    }

    /**
     * Sets the initial visibility using the same empty-list rule as addNewTagItem and sets the
     * manual tagging hint. It then wires the adapter callbacks, reports the screen view, and makes
     * a tap on the hint text toggle the tag mode of the current page.
     */
    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        super.onViewCreated(view, bundle);
        TagItemsViewModel tagItemsViewModel = this.viewModel;
        if (tagItemsViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        }
        if (tagItemsViewModel.getItems().isEmpty()) {
            TagItemsView tagItemsView = this.ui;
            if (tagItemsView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("ui");
            }
            tagItemsView.getItemListLayout().setVisibility(8);
            TagItemsView tagItemsView2 = this.ui;
            if (tagItemsView2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("ui");
            }
            tagItemsView2.getContentLayout().setVisibility(8);
            TagItemsView tagItemsView3 = this.ui;
            if (tagItemsView3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("ui");
            }
            FloatingActionButton addButton = tagItemsView3.getAddButton();
            if (addButton != null) {
                addButton.setVisibility(8);
            }
        } else {
            TagItemsView tagItemsView = this.ui;
            if (tagItemsView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("ui");
            }
            tagItemsView.getItemListLayout().setVisibility(0);
            TagItemsView tagItemsView2 = this.ui;
            if (tagItemsView2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("ui");
            }
            tagItemsView2.getContentLayout().setVisibility(0);
            tagItemsView2 = this.ui;
            if (tagItemsView2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("ui");
            }
            FloatingActionButton addButton = tagItemsView2.getAddButton();
            if (addButton != null) {
                addButton.setVisibility(0);
            }
        }
        String str = "requireContext().getStri\u2026emsFragmentManualTagging)";
        String string = requireContext().getString(R.string.tagItemsFragmentManualTagging);
        Intrinsics.checkExpressionValueIsNotNull((Object) string, str);
        setHintText(string);
        bindUiEvents();
        reportEvent$default(this, new ScreenViewEvent(null, null, null, null, null, null, null, 127, null), false, 2, null);
        TagItemsView tagItemsView = this.ui;
        if (tagItemsView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("ui");
        }
        final class HintClickAction extends Lambda implements Function0 {
            HintClickAction() {
                super(0);
            }

            public final void onClick() {
                TagItemsFragment.this.toggleTagMode();
            }

            @Override
            public Object invoke() {
                onClick();
                return Unit.INSTANCE;
            }
        }
        // A tap on the hint calls toggleTagMode, which acts on whichever page is current at the
        // time of the tap.
        KeyboardUtilsKt.onClick(tagItemsView.getHintTextView(), new HintClickAction());
    }

    /**
     * When the list is not empty, it first clears focus, hides the keyboard and pauses the adapter
     * of the current child page; it then reports the return tap and pops the back stack. It opens
     * the detect confirmation only when the screen started from upload, the host is an
     * UploadActivity and that activity's detect response is non-null, and the pop happens before
     * that call.
     */
    public final void onBackClicked() {
        Object instantiateItem;
        TagItemsView tagItemsView = this.ui;
        if (tagItemsView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("ui");
        }
        TagItemsPagerAdapter pagerAdapter = tagItemsView.getPagerAdapter();
        TagItemsView tagItemsView2 = this.ui;
        if (tagItemsView2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("ui");
        }
        CustomViewPager viewPager = tagItemsView2.getViewPager();
        TagItemsView tagItemsView3 = this.ui;
        if (tagItemsView3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("ui");
        }
        instantiateItem = pagerAdapter.instantiateItem((ViewGroup) viewPager, tagItemsView3.getViewPager().getCurrentItem());
        if (!(instantiateItem instanceof Fragment)) {
            instantiateItem = null;
        }
        Fragment fragment = (Fragment) instantiateItem;
        TagItemsViewModel tagItemsViewModel = this.viewModel;
        if (tagItemsViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        }
        if (!tagItemsViewModel.getItems().isEmpty()) {
            Object obj = !(fragment instanceof TagItemsChildFragment) ? null : fragment;
            TagItemsChildFragment tagItemsChildFragment = (TagItemsChildFragment) obj;
            if (tagItemsChildFragment != null) {
                tagItemsChildFragment.clearFocusAndHideKeyboard();
            }
            obj = !(fragment instanceof TagItemsChildFragment) ? null : fragment;
            TagItemsChildFragment tagItemsChildFragment2 = (TagItemsChildFragment) obj;
            if (tagItemsChildFragment2 != null) {
                tagItemsChildFragment2.pauseAdapter();
            }
        }
        reportEvent$default(this, new ButtonClickEvent(null, null, "BtnReturn", null, null, null, null, null, 0, 507, null), false, 2, null);
        FragmentActivity requireActivity = requireActivity();
        Intrinsics.checkExpressionValueIsNotNull(requireActivity, "requireActivity()");
        FragmentNavigator.popBackStack(requireActivity);
        if (this.startFromUpload) {
            FragmentActivity activity = getActivity();
            UploadActivity uploadActivity = (UploadActivity) (!(activity instanceof UploadActivity) ? null : activity);
            if (uploadActivity != null) {
                DetectItemResponse detectItemResponse = uploadActivity.getDetectItemResponse();
                if (detectItemResponse != null) {
                    instantiateItem = this.path;
                    if (instantiateItem == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("path");
                    }
                    // The path is sent with the activity's detect response; the last argument
                    // passes startFromUpload, which is true on this branch.
                    uploadActivity.showConfirmFromDetect((String) instantiateItem, detectItemResponse, false, this.startFromUpload);
                }
            }
        }
    }

    /**
     * The event is null-checked and otherwise ignored here.
     */
    @Override
    public void onBackPressed(BackPressEvent backPressEvent) {
        Intrinsics.checkParameterIsNotNull(backPressEvent, "backPressEvent");
    }

    /**
     * Moves focus to the view's focus view; onItemImageClicked calls this after choosing the hint.
     */
    public final void focusTextInput() {
        TagItemsView tagItemsView = this.ui;
        if (tagItemsView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("ui");
        }
        tagItemsView.getFocusView().requestFocus();
    }

    public final String getPath() {
        String str = this.path;
        if (str == null) {
            Intrinsics.throwUninitializedPropertyAccessException("path");
        }
        return str;
    }

    /**
     * Does the same per-page preparation as Back when items exist, calls hideKeyboard and reports
     * the finish tap. When the host is an UploadActivity it opens the review screen with the path,
     * source file name, screen name and start-from-upload flag; with any other host nothing
     * navigates.
     */
    public final void onFinishClicked() {
        Object instantiateItem;
        TagItemsViewModel tagItemsViewModel = this.viewModel;
        if (tagItemsViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        }
        if (!tagItemsViewModel.getItems().isEmpty()) {
            TagItemsView tagItemsView = this.ui;
            if (tagItemsView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("ui");
            }
            TagItemsPagerAdapter pagerAdapter = tagItemsView.getPagerAdapter();
            TagItemsView tagItemsView2 = this.ui;
            if (tagItemsView2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("ui");
            }
            CustomViewPager viewPager = tagItemsView2.getViewPager();
            TagItemsView tagItemsView3 = this.ui;
            if (tagItemsView3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("ui");
            }
            instantiateItem = pagerAdapter.instantiateItem((ViewGroup) viewPager, tagItemsView3.getViewPager().getCurrentItem());
            if (!(instantiateItem instanceof Fragment)) {
                instantiateItem = null;
            }
            Fragment fragment = (Fragment) instantiateItem;
            Object obj = !(fragment instanceof TagItemsChildFragment) ? null : fragment;
            TagItemsChildFragment tagItemsChildFragment = (TagItemsChildFragment) obj;
            if (tagItemsChildFragment != null) {
                tagItemsChildFragment.clearFocusAndHideKeyboard();
            }
            obj = !(fragment instanceof TagItemsChildFragment) ? null : fragment;
            TagItemsChildFragment tagItemsChildFragment2 = (TagItemsChildFragment) obj;
            if (tagItemsChildFragment2 != null) {
                tagItemsChildFragment2.pauseAdapter();
            }
        }
        hideKeyboard();
        reportEvent$default(this, new ButtonClickEvent(null, null, "BtnFinish", null, null, null, null, null, 0, 507, null), false, 2, null);
        instantiateItem = getActivity();
        UploadActivity uploadActivity = (UploadActivity) (!(instantiateItem instanceof UploadActivity) ? null : instantiateItem);
        if (uploadActivity != null) {
            String str = this.path;
            if (str == null) {
                Intrinsics.throwUninitializedPropertyAccessException("path");
            }
            String str2 = this.sourceImageFileName;
            if (str2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("sourceImageFileName");
            }
            uploadActivity.showReview("OutfitUpload-TagItems", str, str2, false, this.startFromUpload);
        }
    }

    /**
     * Reports the filter tap. Only if the current page is a TagItemsChildFragment does it start
     * GenderFilterOptionActivity with that page's current gender filter and the screen name under
     * request 2323, and the chosen value comes back through onActivityResult.
     */
    public final void openGenderFilter() {
        Object instantiateItem;
        reportEvent$default(this, new ButtonClickEvent(null, null, "BtnFilter", null, null, null, null, null, 0, 507, null), false, 2, null);
        TagItemsView tagItemsView = this.ui;
        if (tagItemsView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("ui");
        }
        TagItemsPagerAdapter pagerAdapter = tagItemsView.getPagerAdapter();
        TagItemsView tagItemsView2 = this.ui;
        if (tagItemsView2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("ui");
        }
        CustomViewPager viewPager = tagItemsView2.getViewPager();
        TagItemsView tagItemsView3 = this.ui;
        if (tagItemsView3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("ui");
        }
        instantiateItem = pagerAdapter.instantiateItem((ViewGroup) viewPager, tagItemsView3.getViewPager().getCurrentItem());
        if (!(instantiateItem instanceof Fragment)) {
            instantiateItem = null;
        }
        Fragment fragment = (Fragment) instantiateItem;
        if (!(fragment instanceof TagItemsChildFragment)) {
            fragment = null;
        }
        TagItemsChildFragment tagItemsChildFragment = (TagItemsChildFragment) fragment;
        if (tagItemsChildFragment != null) {
            Pair[] pairArr = new Pair[]{TuplesKt.to("KEY_SELECTED_GENDER", Integer.valueOf(tagItemsChildFragment.getGenderFilter())), TuplesKt.to("KEY_SCREEN_NAME", "OutfitUpload-TagItems")};
            FragmentActivity requireActivity = requireActivity();
            Intrinsics.checkExpressionValueIsNotNull(requireActivity, "requireActivity()");
            startActivityForResult(AnkoInternals.createIntent((Context) requireActivity, GenderFilterOptionActivity.class, pairArr), 2323);
        }
    }

    /**
     * A public selection path that, unlike eventOnItemImageClicked, never moves the pager and
     * always scrolls the list to i. It does nothing when the list is empty; otherwise i must be a
     * valid index into the items or the lookup throws.
     */
    public final void onItemImageClicked(int i) {
        Object instantiateItem;
        TagItemsViewModel tagItemsViewModel = this.viewModel;
        if (tagItemsViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        }
        if (!tagItemsViewModel.getItems().isEmpty()) {
            TagItemsView tagItemsView = this.ui;
            if (tagItemsView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("ui");
            }
            TagItemsPagerAdapter pagerAdapter = tagItemsView.getPagerAdapter();
            TagItemsView tagItemsView2 = this.ui;
            if (tagItemsView2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("ui");
            }
            CustomViewPager viewPager = tagItemsView2.getViewPager();
            TagItemsView tagItemsView3 = this.ui;
            if (tagItemsView3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("ui");
            }
            instantiateItem = pagerAdapter.instantiateItem((ViewGroup) viewPager, tagItemsView3.getViewPager().getCurrentItem());
            if (!(instantiateItem instanceof Fragment)) {
                instantiateItem = null;
            }
            Fragment fragment = (Fragment) instantiateItem;
            Object fragment2 = !(fragment instanceof TagItemsChildFragment) ? null : fragment;
            TagItemsChildFragment tagItemsChildFragment = (TagItemsChildFragment) fragment2;
            if (tagItemsChildFragment != null) {
                TagItemsViewModel tagItemsViewModel2 = this.viewModel;
                if (tagItemsViewModel2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                }
                // A checked item gets the text-edit hint and hides the add button, and an
                // unchecked one gets the manual tagging hint and shows it; this runs only when the
                // current page has a child fragment.
                if (((DetectImage) tagItemsViewModel2.getItems().get(i)).isChecked()) {
                    String string = requireContext().getString(R.string.tagItemsFragmentTextEdit);
                    Intrinsics.checkExpressionValueIsNotNull(string, "requireContext().getStri\u2026tagItemsFragmentTextEdit)");
                    setHintText(string);
                    setAddButtonVisible(false);
                } else {
                    String string2 = requireContext().getString(R.string.tagItemsFragmentManualTagging);
                    Intrinsics.checkExpressionValueIsNotNull(string2, "requireContext().getStri\u2026emsFragmentManualTagging)");
                    setHintText(string2);
                    setAddButtonVisible(true);
                }
            }
            focusTextInput();
            TagItemsView tagItemsView4 = this.ui;
            if (tagItemsView4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("ui");
            }
            TagItemsPagerAdapter pagerAdapter2 = tagItemsView4.getPagerAdapter();
            TagItemsView tagItemsView5 = this.ui;
            if (tagItemsView5 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("ui");
            }
            // The page at currentPosition, the index from the previous call (0 at first), is
            // looked up apart from the current page and loses focus before currentPosition moves
            // to i.
            instantiateItem = pagerAdapter2.instantiateItem((ViewGroup) tagItemsView5.getViewPager(), this.currentPosition);
            if (!(instantiateItem instanceof TagItemsChildFragment)) {
                instantiateItem = null;
            }
            TagItemsChildFragment tagItemsChildFragment2 = (TagItemsChildFragment) instantiateItem;
            if (tagItemsChildFragment2 != null) {
                tagItemsChildFragment2.clearFocusAndHideKeyboard();
            }
            this.currentPosition = i;
            tagItemsViewModel = this.viewModel;
            if (tagItemsViewModel == null) {
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            }
            // The view model's selection and the list are updated, but the pager stays on its
            // page.
            tagItemsViewModel.setSelectedPosition(i);
            tagItemsView = this.ui;
            if (tagItemsView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("ui");
            }
            tagItemsView.getItemAdapter().notifyDataSetChanged();
            tagItemsView = this.ui;
            if (tagItemsView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("ui");
            }
            tagItemsView.getItemRecyclerView().scrollToPosition(i);
        }
    }

    /**
     * Handles taps in the item list, with i as the tapped position, and reports the tap with that
     * position. Only when i differs from selectedPosition does the current page drop focus first.
     * It then sets the hint and add-button visibility from the item's checked state, records i in
     * selectedPosition and the view model, refreshes the list and moves the pager to page i.
     */
    private final void eventOnItemImageClicked(int i) {
        Object instantiateItem;
        reportEvent$default(this, new ButtonClickEvent(null, null, "CtnDetectItemList", null, null, null, null, null, i, 251, null), false, 2, null);
        TagItemsView tagItemsView = this.ui;
        if (tagItemsView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("ui");
        }
        TagItemsPagerAdapter pagerAdapter = tagItemsView.getPagerAdapter();
        TagItemsView tagItemsView2 = this.ui;
        if (tagItemsView2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("ui");
        }
        CustomViewPager viewPager = tagItemsView2.getViewPager();
        TagItemsView tagItemsView3 = this.ui;
        if (tagItemsView3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("ui");
        }
        instantiateItem = pagerAdapter.instantiateItem((ViewGroup) viewPager, tagItemsView3.getViewPager().getCurrentItem());
        if (!(instantiateItem instanceof Fragment)) {
            instantiateItem = null;
        }
        Fragment fragment = (Fragment) instantiateItem;
        Object fragment2;
        if (this.selectedPosition != i) {
            fragment2 = !(fragment instanceof TagItemsChildFragment) ? null : fragment;
            TagItemsChildFragment tagItemsChildFragment = (TagItemsChildFragment) fragment2;
            if (tagItemsChildFragment != null) {
                tagItemsChildFragment.clearFocusAndHideKeyboard();
            }
        }
        fragment2 = !(fragment instanceof TagItemsChildFragment) ? null : fragment;
        TagItemsChildFragment tagItemsChildFragment2 = (TagItemsChildFragment) fragment2;
        if (tagItemsChildFragment2 != null) {
            TagItemsViewModel tagItemsViewModel = this.viewModel;
            if (tagItemsViewModel == null) {
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            }
            // The item at i must exist; an index outside the list throws here.
            if (((DetectImage) tagItemsViewModel.getItems().get(i)).isChecked()) {
                String string = requireContext().getString(R.string.tagItemsFragmentTextEdit);
                Intrinsics.checkExpressionValueIsNotNull(string, "requireContext().getStri\u2026tagItemsFragmentTextEdit)");
                setHintText(string);
                setAddButtonVisible(false);
            } else {
                String string2 = requireContext().getString(R.string.tagItemsFragmentManualTagging);
                Intrinsics.checkExpressionValueIsNotNull(string2, "requireContext().getStri\u2026emsFragmentManualTagging)");
                setHintText(string2);
                setAddButtonVisible(true);
            }
        }
        this.selectedPosition = i;
        TagItemsViewModel tagItemsViewModel2 = this.viewModel;
        if (tagItemsViewModel2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        }
        tagItemsViewModel2.setSelectedPosition(i);
        TagItemsView tagItemsView4 = this.ui;
        if (tagItemsView4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("ui");
        }
        tagItemsView4.getItemAdapter().notifyDataSetChanged();
        tagItemsView4 = this.ui;
        if (tagItemsView4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("ui");
        }
        tagItemsView4.getViewPager().setCurrentItem(i);
        tagItemsViewModel2 = this.viewModel;
        if (tagItemsViewModel2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        }
        // The list is scrolled only when the last item is tapped: with 5 items, tapping index 4
        // scrolls and tapping 2 does not.
        int size = tagItemsViewModel2.getItems().size() - 1;
        if (i == size) {
            tagItemsView2 = this.ui;
            if (tagItemsView2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("ui");
            }
            tagItemsView2.getItemRecyclerView().scrollToPosition(i);
        }
    }

    /**
     * true gives VISIBLE (0) and false gives GONE (8); nothing happens if the view has no add
     * button.
     */
    public final void setAddButtonVisible(boolean z) {
        TagItemsView tagItemsView = this.ui;
        if (tagItemsView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("ui");
        }
        FloatingActionButton addButton = tagItemsView.getAddButton();
        if (addButton != null) {
            addButton.setVisibility(z ? 0 : 8);
        }
    }

    /**
     * The text is parsed with Html.fromHtml, so markup in the string resources is rendered; a null
     * text throws.
     */
    public final void setHintText(String str) {
        Intrinsics.checkParameterIsNotNull(str, "text");
        TagItemsView tagItemsView = this.ui;
        if (tagItemsView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("ui");
        }
        tagItemsView.getHintTextView().setText(Html.fromHtml(str));
    }

    /**
     * Reports the manual crop tap and pushes a ManualCropFragment for the same image, passing the
     * screen name and start-from-upload flag. Setting this fragment as the target with 1121 routes
     * the crop result back to onActivityResult, and BackStackCommitter applies the shared
     * transition to the transaction.
     */
    private final void eventOnAddTagClicked() {
        reportEvent$default(this, new ButtonClickEvent(null, null, "BtnManualCrop", null, null, null, null, null, 0, 507, null), false, 2, null);
        ManualCropFragment.Companion companion = ManualCropFragment.Companion;
        String str = this.path;
        if (str == null) {
            Intrinsics.throwUninitializedPropertyAccessException("path");
        }
        ManualCropFragment createWithDefaults$default = ManualCropFragment.Companion.createWithDefaults$default(companion, str, false, "OutfitUpload-TagItems", 0, 0, false, this.startFromUpload, 56, null);
        createWithDefaults$default.setTargetFragment(this, 1121);
        FragmentActivity requireActivity = requireActivity();
        Intrinsics.checkExpressionValueIsNotNull(requireActivity, "requireActivity()");
        // The last string ends with the current time in milliseconds, so each push passes a
        // different value.
        FragmentNavigator.addFragment(requireActivity, R.id.baseGalleryActivityContainer, createWithDefaults$default, BackStackCommitter.INSTANCE, "tag_skip_on_back", "javaClass" + System.currentTimeMillis());
    }

    /**
     * Sets the checked flag of the item on the pager's current page, not the list selection, then
     * refreshes the item list so the change shows; the current page index must be a valid index
     * into the items.
     */
    public final void setItemChecked(boolean z) {
        TagItemsViewModel tagItemsViewModel = this.viewModel;
        if (tagItemsViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        }
        List items = tagItemsViewModel.getItems();
        TagItemsView tagItemsView = this.ui;
        if (tagItemsView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("ui");
        }
        ((DetectImage) items.get(tagItemsView.getViewPager().getCurrentItem())).setChecked(z);
        tagItemsView = this.ui;
        if (tagItemsView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("ui");
        }
        tagItemsView.getItemAdapter().notifyDataSetChanged();
    }

    /**
     * Runs from a tap on the hint text. If the current page reports isManualTagged it calls
     * setupManualTagging; otherwise it hides the add button and calls onSolmeRixAdded. Nothing
     * happens when there is no current child page.
     */
    public final void toggleTagMode() {
        Object instantiateItem;
        TagItemsView tagItemsView = this.ui;
        if (tagItemsView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("ui");
        }
        TagItemsPagerAdapter pagerAdapter = tagItemsView.getPagerAdapter();
        TagItemsView tagItemsView2 = this.ui;
        if (tagItemsView2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("ui");
        }
        CustomViewPager viewPager = tagItemsView2.getViewPager();
        TagItemsView tagItemsView3 = this.ui;
        if (tagItemsView3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("ui");
        }
        instantiateItem = pagerAdapter.instantiateItem((ViewGroup) viewPager, tagItemsView3.getViewPager().getCurrentItem());
        if (!(instantiateItem instanceof Fragment)) {
            instantiateItem = null;
        }
        Fragment fragment = (Fragment) instantiateItem;
        Object fragment2 = !(fragment instanceof TagItemsChildFragment) ? null : fragment;
        TagItemsChildFragment tagItemsChildFragment = (TagItemsChildFragment) fragment2;
        if (tagItemsChildFragment != null) {
            if (tagItemsChildFragment.isManualTagged()) {
                tagItemsChildFragment.setupManualTagging();
            } else {
                tagItemsView2 = this.ui;
                if (tagItemsView2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("ui");
                }
                FloatingActionButton addButton = tagItemsView2.getAddButton();
                if (addButton != null) {
                    addButton.setVisibility(8);
                }
                tagItemsChildFragment.onSolmeRixAdded();
            }
        }
    }
}
