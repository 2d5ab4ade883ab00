/*
 * Shows the list of users the current user has blocked, and lets them unblock a user or open that
 * user's profile. onCreate builds the view model from a new ApiRepository and an adapter over the
 * view model's users, then routes adapter clicks to eventBtnBlockClicked; onCreateView wraps that
 * adapter in BlockUserUi; onViewCreated loads the list and listens for BlockUserEvent. Unblocking
 * goes through a confirmation dialog, then the view model, then a row-removal notice to the
 * adapter. A BlockUserEvent only sets needsReload; the list is fetched again when a result with
 * request code 2211, the code used to open a profile, comes back.
 */
package com.dorritor.circle.ui.setting.blockuser;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import com.dorritor.circle.data.model.BlockUserEvent;
import com.dorritor.circle.data.model.UserApp;
import com.dorritor.circle.data.source.ApiRepository;
import com.dorritor.circle.data.source.remote.network.RxBus;
import com.dorritor.circle.data.source.core.response.BlockUserListResponse;
import app.dialog.DialogUtils;
import com.dorritor.circle.util.RxUtils;
import com.dorritor.circle.ui.base.BaseFragment;
import com.dorritor.circle.ui.base.firebase.event.AnalyticsEvent;
import com.dorritor.circle.ui.base.firebase.event.ButtonClickEvent;
import com.dorritor.circle.ui.base.firebase.event.ScreenViewEvent;
import com.dorritor.circle.ui.main.MainNavigator;

import io.reactivex.Single;

import android.arch.lifecycle.ViewModelProvider;

import org.jetbrains.anko.AnkoContext;

public final class BlockUserFragment extends BaseFragment {

    private BlockUserUi ui;
    /**
     * Created once in onCreate and reused by every BlockUserUi built in onCreateView, so it lives
     * longer than any one view.
     */
    private BlockUserAdapter adapter;
    private BlockUserViewModel viewModel;
    /**
     * Set true by any BlockUserEvent from RxBus and cleared once the list is reloaded after a
     * profile result; until such a result arrives, no reload happens.
     */
    private boolean needsReload;

    public static final class Companion {

        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Returns a new fragment with no arguments; all of its state is built in onCreate.
         */
        public final BlockUserFragment newInstance() {
            return new BlockUserFragment();
        }
    }

    public static final Companion Companion = new Companion(null);

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        final ApiRepository repository = new ApiRepository();
        // ViewModelProvider may hand back an existing instance for this fragment, so the factory
        // and the new repository are used only when none is stored yet.
        viewModel = new ViewModelProvider(this, new BlockUserViewModelFactory(repository)).get(BlockUserViewModel.class);

        // The view model must exist first because the adapter is built from its user list.
        adapter = new BlockUserAdapter(viewModel.getUsers());
        BlockUserFragment fragment = this;
        // Adapts eventBtnBlockClicked to the two-argument Kotlin function the adapter expects; the
        // fragment passed to super becomes receiver.
        final class BlockClickHandler extends kotlin.jvm.internal.FunctionReference implements Function2 {
            BlockClickHandler(BlockUserFragment owner) {
                super(2, owner);
            }

            @Override
            public final kotlin.reflect.KDeclarationContainer getOwner() {
                return Reflection.getOrCreateKotlinClass(BlockUserFragment.class);
            }

            public final void onBlockClicked(int position, int action) {
                BlockUserFragment.dispatchBlockClicked((BlockUserFragment) receiver, position, action);
            }

            @Override
            public final String getName() {
                return "eventBtnBlockClicked";
            }

            @Override
            public final String getSignature() {
                return "eventBtnBlockClicked(II)V";
            }

            @Override
            public Object invoke(Object position, Object action) {
                // Arguments arrive boxed, so each is read as a Number and turned into an int,
                // position first and then action, before dispatch.
                onBlockClicked(((Number) position).intValue(), ((Number) action).intValue());
                return kotlin.Unit.INSTANCE;
            }
        }
        adapter.setOnBlockClickListener(
                (Function2) new BlockClickHandler(fragment)
        );

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // A new BlockUserUi is made for each view, around the adapter kept from onCreate.
        ui = new BlockUserUi(adapter);
        return (View) ui.b(AnkoContext.Companion.create(requireContext(), this, false));

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

        super.onViewCreated(view, savedInstanceState);
        BaseFragment.logEventWithDefaults(this, (AnalyticsEvent) new ScreenViewEvent(null, null, null, null, null, null, null, 127, null), false, 2, null);
        // Runs on every view creation, not only the first.
        loadBlockUserList();

        // A block change elsewhere makes the list reload after returning from a profile
        addDisposables(RxUtils.applySchedulers(RxBus.INSTANCE.listen(BlockUserEvent.class))
                .subscribe((io.reactivex.functions.Consumer) new io.reactivex.functions.Consumer<BlockUserEvent>() {
                    @Override
                    public final void accept(BlockUserEvent event) {
                        // Only sets the flag; the fetch waits until a profile result reaches
                        // onChildFragmentResult or onActivityResult.
                        BlockUserFragment.setNeedsReload(BlockUserFragment.this, true);
                    }
                }));

    }

    @Override
    public boolean isTransparentStatusBar() {
        return false;
    }

    private final void loadBlockUserList() {

        Single observable =
                RxUtils.applySchedulers(viewModel.getBlockUserList());

        // Wraps handleGetBlockUserListError as a one-argument function so that FunctionConsumer
        // can serve as the Rx error Consumer.
        final class LoadErrorHandler extends kotlin.jvm.internal.FunctionReference implements kotlin.jvm.functions.Function1 {
            LoadErrorHandler(BlockUserFragment owner) {
                super(1, owner);
            }

            @Override
            public final kotlin.reflect.KDeclarationContainer getOwner() {
                return Reflection.getOrCreateKotlinClass(BlockUserFragment.class);
            }

            public final void onError(Throwable p1) {
                BlockUserFragment.dispatchGetBlockUserListError((BlockUserFragment) receiver, p1);
            }

            @Override
            public final String getName() {
                return "handleGetBlockUserListError";
            }

            @Override
            public final String getSignature() {
                return "handleGetBlockUserListError(Ljava/lang/Throwable;)V";
            }

            @Override
            public Object invoke(Object error) {
                onError((Throwable) error);
                return kotlin.Unit.INSTANCE;
            }
        }

        observable.subscribe(
                (io.reactivex.functions.Consumer) new io.reactivex.functions.Consumer<BlockUserListResponse>() {
                    @Override
                    public final void accept(BlockUserListResponse response) {
                        // The response value is not read; the adapter is only told to redraw every
                        // row from the data it already holds.
                        BlockUserFragment.refreshList(BlockUserFragment.this);
                    }
                },
                (io.reactivex.functions.Consumer) new FunctionConsumer((kotlin.jvm.functions.Function1) (new LoadErrorHandler(this)))
        );

    }

    private void notifyDataChanged() {
        adapter.notifyDataSetChanged();
    }

    private void notifyItemRemovedAt(int position) {
        adapter.notifyItemRemoved(position);
    }

    /**
     * Shows the load error in a dialog whose action finishes the host activity; if the fragment
     * has no activity, no dialog is shown.
     */
    private final void handleGetBlockUserListError(Throwable error) {

        FragmentActivity activity = getActivity();
        if (activity != null) {
            final class FinishActivityAction extends Lambda implements kotlin.jvm.functions.Function0 {
                FinishActivityAction() {
                    super(0);
                }

                public final void onClick() {
                    // The activity is looked up again when the action runs, so if the fragment was
                    // detached while the dialog was open, nothing is finished.
                    FragmentActivity currentActivity = BlockUserFragment.this.getActivity();
                    if (currentActivity != null) {
                        DialogUtils.finishActivity((Activity) currentActivity);
                    }
                }

                @Override
                public Object invoke() {
                    onClick();
                    return kotlin.Unit.INSTANCE;
                }
            }
            DialogUtils.showError((Context) activity,
                    error,
                    0,
                    (kotlin.jvm.functions.Function0) (new FinishActivityAction()),
                    2,
                    null
            );
        }

    }

    /**
     * Shows the unblock error with an action that does nothing, so the screen and the list stay as
     * they were; skipped when no activity is attached.
     */
    private final void handleUnblockUserError(Throwable error) {

        FragmentActivity activity = getActivity();
        if (activity != null) {
            DialogUtils.showError((Context) activity,
                    error,
                    0,
                    (kotlin.jvm.functions.Function0) EmptyAlertHandler.INSTANCE,
                    2,
                    null
            );
        }

    }

    /**
     * Logs the BtnReturn click first, then finishes the host activity if there is one.
     */
    public final void onReturnClicked() {

        BaseFragment.logEventWithDefaults(this, (AnalyticsEvent) (new ButtonClickEvent(null, null, "BtnReturn", null, null, null, null, null, 0, 507, null)), false, 2, null);

        FragmentActivity activity = getActivity();
        if (activity != null) {

            DialogUtils.finishActivity((Activity) activity);
        }

    }

    @Override
    public void onPlaceholder() {
    }

    /**
     * A click counts only when 0 <= position < the size of the view model's users; with 3 users,
     * for example, position 3 or -1 is ignored. Action 0 opens the unblock dialog, action 1 opens
     * the profile, and any other action does nothing.
     */
    private final void eventBtnBlockClicked(int position, int action) {

        if (position >= 0 && viewModel.getUsers().size() > position) {

            if (action == 0) {
                showUnblockDialog(position);
            } else if (action == 1) {

                BaseFragment.logEventWithDefaults(
                        this,
                        (AnalyticsEvent) (new ButtonClickEvent(null, null, "BtnProfile", null, null, null, null, null, 0, 0x1fb, null)),
                        false,
                        2,
                        null
                );

                int userId = ((UserApp) viewModel.getUsers().get(position)).getIdAppUser();

                // The parent is used only if it is a MainNavigator; any other parent, or none,
                // leaves the navigator null, so the click does nothing after the log.
                Object parent = getParentFragment();

                if (!(parent instanceof MainNavigator)) {
                    parent = null;
                }

                MainNavigator navigator = (MainNavigator) parent;
                if (navigator != null) {
                    // 2211 is the request code that onChildFragmentResult and onActivityResult
                    // check for; the user id is passed as a string.
                    navigator.openUserProfile(
                            2211,
                            String.valueOf(userId),
                            false,
                            "BlockUser-UserProfile"
                    );
                }

            }

        }

    }

    /**
     * The position is captured when the dialog is built and is used again on confirm, both for the
     * view model call and for the row removal.
     */
    private final void showUnblockDialog(final int position) {
        Context context = getContext();
        if (context != null) {

            final class AlertBuilderAction extends Lambda implements kotlin.jvm.functions.Function1 {
                AlertBuilderAction() {
                    super(1);
                }

                public final void onBuild(org.jetbrains.anko.AlertBuilder<? extends DialogInterface> builder) {
                    // The title is the format string filled with the name of the user at position.
                    String title = BlockUserFragment.this.getString(com.fastretailing.renleria.R.string.blockUserFragmentCustomAlertTitle,
                            ((UserApp) BlockUserFragment.getViewModel(BlockUserFragment.this).getUsers().get(position)).getUserName());
                    builder.setTitle((CharSequence) title);
                    String message = BlockUserFragment.this.getString(com.fastretailing.renleria.R.string.blockUserFragmentCustomAlertMessage);
                    builder.setMessage((CharSequence) message);
                    // Not cancelable, so the back key and taps outside do not close it; only the
                    // two buttons act on it.
                    builder.setCancelable(false);
                    builder.negativeButton(com.fastretailing.renleria.R.string.blockUserFragmentCustomAlertNegativeButton,
                            (kotlin.jvm.functions.Function1) NoOpDialogClickListener.INSTANCE);
                    final class UnblockClickAction extends Lambda implements kotlin.jvm.functions.Function1 {
                        UnblockClickAction() {
                            super(1);
                        }

                        public final void onClick(DialogInterface it) {
                            BaseFragment.logEventWithDefaults(BlockUserFragment.this,
                                    (AnalyticsEvent) new ButtonClickEvent(null, null, "BtnUnblock", null,
                                            null, null, null, null, 0, 507, null), false, 2, null);
                            // The unblock goes through the view model by position; on success only
                            // the adapter is told about the removed row, and the fragment itself
                            // does not edit the list.
                            Single observable = RxUtils.applySchedulers(BlockUserFragment.getViewModel(BlockUserFragment.this).unblockUser(position));
                            io.reactivex.functions.Consumer<Boolean> onSuccess = (io.reactivex.functions.Consumer) new io.reactivex.functions.Consumer<Boolean>() {
                                @Override
                                public final void accept(Boolean unblocked) {
                                    BlockUserFragment.removeItemAt(BlockUserFragment.this, position);
                                }
                            };
                            kotlin.jvm.functions.Function1 onError = (kotlin.jvm.functions.Function1) new UnblockErrorHandler(BlockUserFragment.this);
                            observable.subscribe(onSuccess, (io.reactivex.functions.Consumer) new FunctionConsumer(onError));
                        }

                        @Override
                        public Object invoke(Object dialog) {
                            onClick((DialogInterface) dialog);
                            return kotlin.Unit.INSTANCE;
                        }
                    }
                    builder.positiveButton(com.fastretailing.renleria.R.string.blockUserFragmentCustomAlertPositiveButton,
                            (kotlin.jvm.functions.Function1) new UnblockClickAction());
                }

                @Override
                public Object invoke(Object builder) {
                    onBuild((org.jetbrains.anko.AlertBuilder) builder);
                    return kotlin.Unit.INSTANCE;
                }
            }

            org.jetbrains.anko.AlertBuilder<DialogInterface> builder = DialogUtils.createAlert((Context) context,
                    (kotlin.jvm.functions.Function1) (new AlertBuilderAction()));

            // createAlert may return null, and then no dialog is shown.
            if (builder != null) {
                builder.show();
            }

        }

    }

    // Accessors used by the callback classes of this screen
    public static final BlockUserViewModel getViewModel(BlockUserFragment fragment) {
        return fragment.viewModel;
    }

    /**
     * Tells only the adapter that one row at position was removed.
     */
    public static final void removeItemAt(BlockUserFragment fragment, int position) {
        fragment.notifyItemRemovedAt(position);
    }

    public static final void dispatchBlockClicked(BlockUserFragment fragment, int position, int action) {
        fragment.eventBtnBlockClicked(position, action);
    }

    public static final void dispatchUnblockUserError(BlockUserFragment fragment, Throwable error) {
        fragment.handleUnblockUserError(error);
    }

    /**
     * Written by the RxBus subscriber set up in onViewCreated.
     */
    public static final void setNeedsReload(BlockUserFragment fragment, boolean needsReload) {
        fragment.needsReload = needsReload;
    }

    public static final void refreshList(BlockUserFragment fragment) {
        fragment.notifyDataChanged();
    }

    public static final void dispatchGetBlockUserListError(BlockUserFragment fragment, Throwable error) {
        fragment.handleGetBlockUserListError(error);
    }

    @Override
    public void onChildFragmentResult(Fragment fragment, int requestCode, int resultCode, Intent data) {

        super.onChildFragmentResult(fragment, requestCode, resultCode, data);

        // Only the profile request code triggers work here; other results go to the base class
        // only.
        if (requestCode == 2211) {

            if (needsReload) {
                // The reload runs before the flag is cleared; without clearing it, every later
                // profile result would fetch again.
                loadBlockUserList();
                needsReload = false;
            }

            // A fresh BlockUserFragment is passed to setCurrentFragment after any reload.
            setCurrentFragment((Fragment) new BlockUserFragment());

        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);

        // Same handling as onChildFragmentResult, for results that arrive through the activity
        // instead.
        if (requestCode == 2211) {

            if (needsReload) {
                loadBlockUserList();
                needsReload = false;
            }

            setCurrentFragment((Fragment) new BlockUserFragment());

        }

    }


}
