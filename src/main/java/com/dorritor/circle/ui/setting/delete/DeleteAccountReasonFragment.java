/*
 * Shows the reasons a user can give for deleting their account, asks them to confirm the chosen
 * one, and hands the deletion to the parent navigator according to the login type. onCreateView
 * builds the view model, starts loading the reasons and wires item taps on the adapter. When the
 * load succeeds, its handler fills the shared reasons list and stores the user name and type that
 * later steps read. Confirming the dialog calls deleteAccount, which branches on userType: Twitter
 * first fetches a token, while Instagram and email go straight to the navigator, with email also
 * split by region.
 */
package com.dorritor.circle.ui.setting.delete;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fastretailing.renleria.R;
import com.dorritor.circle.data.model.LoginType;
import com.dorritor.circle.data.model.SelectionItem;
import com.dorritor.circle.data.model.UserApp;
import com.dorritor.circle.data.source.remote.network.ApiClient;
import com.dorritor.circle.data.source.ApiRepository;
import com.dorritor.circle.data.source.ResponseStore;
import com.dorritor.circle.data.source.remote.response.SelectionResponse;
import app.dialog.DialogUtils;
import com.dorritor.circle.util.RxUtils;
import com.dorritor.circle.ui.base.BaseFragment;
import com.dorritor.circle.ui.base.firebase.event.ButtonClickEvent;
import com.dorritor.circle.ui.base.firebase.event.ScreenViewEvent;
import com.dorritor.circle.ui.main.MainNavigator;
import com.dorritor.circle.ui.setting.region.RegionType;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.concurrent.ThreadsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import org.jetbrains.anko.AlertBuilder;
import org.jetbrains.anko.AnkoContext;

public final class DeleteAccountReasonFragment extends BaseFragment {

  private DeleteAccountUi ui;
  /**
   * The adapter receives this same list instance, so the handlers change it in place and call
   * notifyDataSetChanged instead of replacing it.
   */
  private List<SelectionItem> reasons = new ArrayList<>();
  private DeleteAccountViewModel viewModel;
  /**
   * Both stay null until handleWhenGetListReasonSuccess runs; the dialog title and the
   * deleteAccount branch read them.
   */
  private String userName;
  private String userType;
  /**
   * Id of the most recently tapped reason, passed to whichever navigator delete call deleteAccount
   * makes.
   */
  private int selectedReasonId;
  public DeleteAccountReasonAdapter deleteAccountReasonAdapter;

  @Override
  public View onCreateView(
          LayoutInflater inflater,
          ViewGroup container,
          Bundle savedInstanceState
  ) {
    viewModel = new DeleteAccountViewModelImpl(
            new ApiRepository(), new ResponseStore(), new ApiClient(requireContext())
    );
    RxUtils.applySchedulers(viewModel.getListReason())
            .a(this::handleWhenGetListReasonSuccess, this::handleWhenGetListReasonError);

    deleteAccountReasonAdapter = new DeleteAccountReasonAdapter(reasons);
    // The adapter takes a Kotlin function type, so the lambda must return Unit.INSTANCE.
    deleteAccountReasonAdapter.setOnItemClickListener((Integer position) -> {
      onItemDeleteAccountReasonClicked(position);
      return Unit.INSTANCE;
    });

    ui = new DeleteAccountUi();
    BaseFragment.sendEvent(this, new ScreenViewEvent(null, null, null, null, null, null, null, 127, null), false, 2, null);

    return ui.createView(AnkoContext.Companion.create(requireContext(), this, false));
  }

  public final void onReturnClicked() {
    BaseFragment.sendEvent(this, new ButtonClickEvent(null, null, "BtnReturn", null, null, null, null, null, 0, 507, null), false, 2, null);
    // goBack runs only when the parent fragment is a MainNavigator; otherwise the tap only logs
    // the event.
    if ((MainNavigator) (getParentFragment() instanceof MainNavigator ? getParentFragment() : null) != null) {
      goBack();
    }
  }

  private void onItemDeleteAccountReasonClicked(int position) {
    // Ignore taps while a request is running.
    if (viewModel.isLoading()) return;
    // Logs the tapped reason's value as "reason=<value>", for example "reason=Too many emails".
    BaseFragment.sendEvent(this, new ButtonClickEvent(null, null, "BtnDeleteReason", null, null, null, null, "reason=" + reasons.get(position).getValue(), 0, 379, null), false, 2, null);
    selectedReasonId = reasons.get(position).getIdMstSelection();
    Context context = requireContext();
    // The dialog can't be cancelled by tapping outside it, so the user must choose. Only the
    // positive button goes on to deleteAccount, and Cancel just logs.
    DialogUtils.createAlert(context, (AlertBuilder<? extends DialogInterface> builder) -> {
      builder.setTitle(getString(R.string.deleteAccountFragmentAlertTitle, userName));
      builder.setMessage(getString(R.string.deleteAccountFragmentAlertMessage));
      builder.setCancelable(false);
      builder.positiveButton(R.string.deleteAccountFragmentAlertButtonYes, (DialogInterface dialogInterface) -> {
        BaseFragment.sendEvent(this, new ButtonClickEvent(null, null, "BtnDeleteConfirmed", null, null, null, null, null, 0, 507, null), false, 2, null);
        deleteAccount();
        return Unit.INSTANCE;
      });
      builder.negativeButton(R.string.deleteAccountFragmentAlertButtonCancel, (DialogInterface dialogInterface) -> {
        BaseFragment.sendEvent(this, new ButtonClickEvent(null, null, "BtnDeleteCancel", null, null, null, null, null, 0, 507, null), false, 2, null);
        return Unit.INSTANCE;
      });
      return Unit.INSTANCE;
    })
            .b();

  }

  /**
   * Both branches clear the list, and only a non-empty response adds items, so an empty response
   * leaves the screen with no reasons.
   */
  private void handleWhenGetListReasonSuccess(SelectionResponse bodyResponse) {
    List<SelectionItem> reasonList = bodyResponse.getSelectionList();
    if (reasonList.isEmpty()) {
      reasons.clear();
      deleteAccountReasonAdapter.notifyDataSetChanged();
    } else {
      reasons.clear();
      reasons.addAll(reasonList);
      deleteAccountReasonAdapter.notifyDataSetChanged();
    }
    UserApp userApp = bodyResponse.getUserApp();
    userName = userApp.getUserName();
    userType = userApp.getUserType();
  }

  /**
   * The error dialog's callback presses back, so a failed load leaves this screen.
   */
  private void handleWhenGetListReasonError(Throwable throwable) {
    Context context = getContext();
    if (context != null) {
      DialogUtils.showError(context, throwable, 0, () -> {
        FragmentActivity activity = getActivity();
        if (activity != null) {
          activity.onBackPressed();
        }
        return Unit.INSTANCE;
      }, 2, null);
    }
  }

  /**
   * A userType that matches none of the three LoginType values does nothing. An email account
   * whose region is neither Japan nor US also does nothing.
   */
  private void deleteAccount() {
    if (Intrinsics.areEqual((Object) userType, (Object) LoginType.TWITTER.getType())) {
      // Runs on a new thread.
      ThreadsKt.thread(true, false, null, null, -1, () -> {
        viewModel.setLoading(true);
        RxUtils.applySchedulers(viewModel.getTwitterToken())
                .a(() -> new Handler().postDelayed(() -> viewModel.setLoading(false), 300L))
                .a(this::handleGetTokenSuccess, this::handleGetTokenError);
        return Unit.INSTANCE;
      });
    } else if (Intrinsics.areEqual((Object) userType, (Object) LoginType.INSTAGRAM.getType())) {
      MainNavigator mainNavigator = (MainNavigator) (getParentFragment() instanceof MainNavigator ? getParentFragment() : null);
      if (mainNavigator != null) {
        mainNavigator.deleteInstagramAccount(selectedReasonId);
      }
    } else if (Intrinsics.areEqual((Object) userType, (Object) LoginType.EMAIL.getType())) {
      MainNavigator mainNavigator = (MainNavigator) (getParentFragment() instanceof MainNavigator ? getParentFragment() : null);
      if (mainNavigator != null) {
        if (Intrinsics.areEqual((Object) viewModel.getRegion(), (Object) RegionType.JAPAN.getRegion())) {
          mainNavigator.deleteEmailAccountJapan(selectedReasonId);
        } else if (Intrinsics.areEqual((Object) viewModel.getRegion(), (Object) RegionType.US.getRegion())) {
          mainNavigator.deleteEmailAccountUs(selectedReasonId);
        }
      }
    }
  }

  /**
   * A blank token, such as "" or "  ", shows the Twitter error alert instead of calling the
   * navigator.
   */
  private void handleGetTokenSuccess(String token) {
    if (!StringsKt.isBlank(token)) {
      MainNavigator mainNavigator = (MainNavigator) (getParentFragment() instanceof MainNavigator ? getParentFragment() : null);
      if (mainNavigator != null) {
        mainNavigator.deleteTwitterAccount(token, selectedReasonId);
      }
    } else {
      showErrorAlert();
    }
  }

  private void handleGetTokenError(Throwable throwable) {
    Context context = getContext();
    if (context != null) {
      // No callback is passed, so dismissing the error keeps the user on this screen.
      DialogUtils.showError(context, throwable, 0, null, 6, null);
    }
  }

  private void showErrorAlert() {
    Context context = getContext();
    if (context != null) {
      AlertBuilder<DialogInterface> dialog = DialogUtils.createAlert(context, (AlertBuilder<? extends DialogInterface> builder) -> {
        String errorAlertTitle = getString(R.string.errorAlertTitle);
        builder.setTitle(errorAlertTitle);
        builder.setCancelable(false);
        String message = getString(R.string.loginTwitterWebViewFragmentMessage);
        builder.setMessage(message);
        // The OK button only closes the alert.
        builder.positiveButton(R.string.alertButtonOk, DialogDismissHandler.INSTANCE);
        return Unit.INSTANCE;
      });
      if (dialog != null) {
        dialog.show();
      }
    }
  }

  public final DeleteAccountReasonAdapter getDeleteAccountReasonAdapter() {
    return deleteAccountReasonAdapter;
  }

  @Override
  public void onBindViewModel() {
    // do nothing..
  }

  /**
   * Exposed through the static field companion; newInstance takes no arguments, because the
   * fragment loads everything it needs itself.
   */
  public static final class Companion {
    private Companion() {
    }

    public final DeleteAccountReasonFragment newInstance() {
      return new DeleteAccountReasonFragment();
    }
  }

  public static final DeleteAccountReasonFragment.Companion companion = new DeleteAccountReasonFragment.Companion();
}
