/*
 * Runs the terms-and-policy screen in one of two modes chosen by the fragment arguments. In update
 * mode, Finish sends a term update through the view model, then returns RESULT_OK to the host
 * activity and finishes it. In registration mode, Finish resolves an optional icon file
 * (downloading it when the path begins with http), registers the user, stores the returned access
 * token and asks the view model to load language and profile. The profile result comes back
 * through the stream subscribed in subscribeEvents: a value starts MainActivity and closes the
 * current task, and a failure shows a retry dialog. onCreateView must run first, because it builds
 * the viewModel and ui fields that every other step reads. The static bridge methods at the end
 * let the local listener and function-reference classes reach the private handlers.
 */
package com.dorritor.circle.ui.user.terms;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fastretailing.renleria.R;
import com.google.firebase.iid.FirebaseInstanceId;
import com.dorritor.circle.data.model.AccessToken;
import com.dorritor.circle.data.model.BackPressEvent;
import com.dorritor.circle.data.model.ComeBackFromBackGroundEvent;
import com.dorritor.circle.data.model.Language;
import com.dorritor.circle.architecture.data.entities.Location;
import com.dorritor.circle.data.model.LoginType2;
import com.dorritor.circle.architecture.data.entities.Region;
import com.dorritor.circle.data.model.SchemeSource;
import com.dorritor.circle.data.model.User;
import com.dorritor.circle.data.model.UserProfile;
import com.dorritor.circle.data.source.remote.network.ApiClient;
import com.dorritor.circle.data.source.ApiRepository;
import com.dorritor.circle.data.source.LocalRepository;
import com.dorritor.circle.data.source.remote.network.ApiException;
import com.dorritor.circle.data.source.remote.api.ProfileStore;
import com.dorritor.circle.data.source.remote.api.ServiceLocator;
import app.feed.model.TermPolicyResponse;
import com.dorritor.circle.data.source.repository.ApiHelper;
import com.dorritor.circle.data.source.repository.DataSource;
import com.dorritor.circle.data.source.datasource.LocalDataSource;
import com.dorritor.circle.ui.base.BaseFragment;
import com.dorritor.circle.ui.base.firebase.FirebaseTracker;
import com.dorritor.circle.ui.base.firebase.event.AnalyticsEvent;
import com.dorritor.circle.ui.base.firebase.event.ButtonClickEvent;
import com.dorritor.circle.ui.base.firebase.event.LoginTypeEvent;
import com.dorritor.circle.ui.base.firebase.event.ScreenViewEvent;
import com.dorritor.circle.ui.base.tracking.EventTracker;
import com.dorritor.circle.ui.main.MainActivity;
import com.dorritor.circle.ui.setting.region.RegionType;
import com.dorritor.circle.ui.user.UserActivity;
import app.dialog.DialogUtils;
import com.dorritor.circle.util.RxUtils;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.Notification;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.List;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;
import kotlin.text.StringsKt;

import org.jetbrains.anko.AlertBuilder;
import org.jetbrains.anko.AnkoContext;
import org.jetbrains.anko.internals.AnkoInternals;

/**
 * Most actions need the host to be a UserActivity; each such step reads getActivity() again, casts
 * it, and does nothing when the host is of another type.
 */
public final class TermsAndPolicyFragment extends BaseFragment {
  /**
   * Set from KEY_UPDATE in onCreateView and false when that key is absent; true routes submitTerms
   * to the term-update call and makes onViewCreated swap the visible views.
   */
  private boolean isUpdate;
  /**
   * Assigned in onCreateView; every read first checks for null and throws an
   * uninitialized-property exception, so no handler may run before the view is created.
   */
  private TermsViewModel viewModel;
  /**
   * Built in onCreateView and read for the accept button and the update/register views; reads
   * before then throw like viewModel reads do.
   */
  private TermsUi ui;

  /**
   * Shared builder for new instances; createInstance packs the gender and optional update flag
   * into the arguments that onCreateView reads.
   */
  public static final TermsAndPolicyFragment.Factory FACTORY = new TermsAndPolicyFragment.Factory((DefaultConstructorMarker) null);

  /**
   * Read from KEY_GENDER in onCreateView; Bundle.getInt returns 0 when the key is missing, and the
   * value goes unchanged to the register call.
   */
  private int gender;

  /**
   * Logs the Finish click, then logs a LoginTypeEvent when the host has a login type, and finally
   * starts submission; with no UserActivity host only the click is logged.
   */
  public final void onFinishClicked() {
    BaseFragment.logEvent(this, (AnalyticsEvent) (new ButtonClickEvent(null, null, "BtnFinish", null, null, null, null, null, 0, 507, null)), false, 2, null);
    Object currentActivity = this.getActivity();
    if (!(currentActivity instanceof UserActivity)) {
      currentActivity = null;
    }

    UserActivity activity = (UserActivity) currentActivity;
    LoginType2 loginType;
    if (activity != null) {
      loginType = activity.getLoginType();
      if (loginType != null) {
        BaseFragment.logEvent(this, (AnalyticsEvent) (new LoginTypeEvent(null, loginType.getType(), 1, null)), false, 2, null);
      }
    }

    currentActivity = this.getActivity();
    if (!(currentActivity instanceof UserActivity)) {
      currentActivity = null;
    }

    activity = (UserActivity) currentActivity;
    // When the host is not a UserActivity, Finish only logs events and submits nothing.
    if (activity != null) {
      this.submitTerms();
    }

  }

  /**
   * Update mode sends the term update and stops. Registration mode first works out the icon file,
   * then calls registerUser. The accept button is disabled before registration starts and turned
   * back on by registerUser's doFinally.
   */
  private final void submitTerms() {
    if (this.isUpdate) {
      TermsViewModel termsViewModel = this.viewModel;
      if (termsViewModel == null) {
        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
      }

      // observeOnUiThread delivers the result on the UI thread, where the success handler touches
      // the activity and the error handler shows a dialog.
      Single putTerm = RxUtils.observeOnUiThread(termsViewModel.putTerm());

      // Adapter that casts the emitted response and forwards it to handlePutTermSuccess through
      // the static bridge; getName and getSignature only describe that target.
      final class PutTermSuccessReference extends FunctionReference implements Function1 {
        PutTermSuccessReference(TermsAndPolicyFragment fragment) {
          super(1, fragment);
        }

        @Override
        public final KDeclarationContainer getOwner() {
          return Reflection.getOrCreateKotlinClass(TermsAndPolicyFragment.class);
        }

        public final void handle(TermPolicyResponse p1) {
          Intrinsics.checkParameterIsNotNull(p1, "p1");
          TermsAndPolicyFragment.handlePutTermSuccess((TermsAndPolicyFragment) this.receiver, p1);
        }

        @Override
        public final String getName() {
          return "handlePutTermSuccess";
        }

        @Override
        public final String getSignature() {
          return "handlePutTermSuccess(Lcom/dorritor/circle/data/source/remote/response/TermPolicyResponse;)V";
        }

        @Override
        public Object invoke(Object value) {
          this.handle((TermPolicyResponse) value);
          return Unit.INSTANCE;
        }
      }
      Function1 successHandler = (Function1) new PutTermSuccessReference(this);
      // The function reference is wrapped and passed to subscribe as the success Consumer.
      Consumer successConsumer = (Consumer) new ChangePasswordViewModel(successHandler);

      // Same adapter pattern for failures: any Throwable from the update call goes to
      // showErrorDialog.
      final class PutTermFailReference extends FunctionReference implements Function1 {
        PutTermFailReference(TermsAndPolicyFragment fragment) {
          super(1, fragment);
        }

        @Override
        public final KDeclarationContainer getOwner() {
          return Reflection.getOrCreateKotlinClass(TermsAndPolicyFragment.class);
        }

        public final void handle(Throwable p1) {
          Intrinsics.checkParameterIsNotNull(p1, "p1");
          TermsAndPolicyFragment.showErrorDialog((TermsAndPolicyFragment) this.receiver, p1);
        }

        @Override
        public final String getName() {
          return "handlePutTermFail";
        }

        @Override
        public final String getSignature() {
          return "handlePutTermFail(Ljava/lang/Throwable;)V";
        }

        @Override
        public Object invoke(Object value) {
          this.handle((Throwable) value);
          return Unit.INSTANCE;
        }
      }
      Function1 failHandler = (Function1) new PutTermFailReference(this);
      // The subscription goes to addDisposables together with both consumers, so success and error
      // each have a handler.
      addDisposables(putTerm.subscribe(successConsumer, (Consumer) new ChangePasswordViewModel(failHandler)));
      // Update mode ends here; none of the icon or registration steps below run.
      return;
    }

    // Holds the icon file, filled in by the download before registering
    final Ref.ObjectRef<File> fileRef = new Ref.ObjectRef<>();
    // A null File that the empty-path branch assigns, so an empty icon path gives registration a
    // null icon.
    File file = null;
    fileRef.element = (File) null;
    Object currentActivity = this.getActivity();
    if (!(currentActivity instanceof UserActivity)) {
      currentActivity = null;
    }

    UserActivity activity = (UserActivity) currentActivity;
    if (activity != null) {
      // A missing icon path is treated as an empty string, which leads to the null-icon branch
      // below.
      String url = activity.getIconPath();
      if (url == null) {
        url = "";
      }

      // Paths that begin with the lowercase text http (ignoreCase is false) are downloaded first;
      // any other non-empty value is used as a local file path.
      if (StringsKt.startsWith(url, "http", false)) {
        TermsViewModel termsViewModel = this.viewModel;
        if (termsViewModel == null) {
          Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        }

        // doOnSubscribe disables the button as soon as the download is subscribed. doFinally runs
        // after the success or error consumer below has set fileRef, so registerUser sees the
        // downloaded file, or null if the download failed.
        RxUtils.observeOnUiThread(termsViewModel.downloadImage(url)).doOnSubscribe((Consumer) (new Consumer<Disposable>() {
          @Override
          public final void accept(Disposable disposable) {
            TermsAndPolicyFragment.getUi(TermsAndPolicyFragment.this).getAcceptButton().setEnabled(false);
          }
        })).doFinally((Action) (new Action() {
          @Override
          public final void run() {
            TermsAndPolicyFragment.registerUser(TermsAndPolicyFragment.this, (File) fileRef.element);
          }
        })).subscribe((Consumer) (new Consumer<String>() {
          @Override
          public final void accept(String path) {
            // The download emits a path string, which becomes the icon file handed to
            // registration.
            fileRef.element = new File(path);
          }
        }), (Consumer) (new Consumer<Throwable>() {
          @Override
          public final void accept(Throwable error) {
            // A failed download only clears the icon; registration still runs through doFinally,
            // without an icon.
            fileRef.element = (File) null;
          }
        }));
      } else {
        // An empty path gives null, for example when the host has no icon path. Any other value,
        // such as a path beginning with /, is wrapped directly as a File.
        fileRef.element = url.length() == 0 ? file : new File(url);
        TermsUi termsUi = this.ui;
        if (termsUi == null) {
          Intrinsics.throwUninitializedPropertyAccessException("ui");
        }

        // Disables the button here as well, matching the download branch, before the synchronous
        // call to registerUser.
        termsUi.getAcceptButton().setEnabled(false);
        this.registerUser((File) fileRef.element);
      }
    }
  }

  /**
   * Sends gender, the username and nickname from the host's user info, the icon file, and the
   * place id and description of the host's location. Both location values are null when no
   * location is set. Success goes to handleAcceptButtonCompleted and errors go to
   * handleAcceptTermsError.
   */
  private final void registerUser(File iconFile) {
    Object currentActivity = this.getActivity();
    UserActivity activity = (UserActivity) (!(currentActivity instanceof UserActivity) ? null : currentActivity);
    if (activity != null) {
      Location location = activity.getLocation();
      String placeId = location != null ? location.getPlaceId() : null;
      location = activity.getLocation();
      String description = location != null ? location.getDescription() : null;
      TermsViewModel termsViewModel = this.viewModel;
      if (termsViewModel == null) {
        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
      }

      // doFinally turns the accept button back on after success or error, undoing the disable done
      // in submitTerms.
      Single registration = RxUtils.observeOnUiThread(termsViewModel.register(this.gender, activity.getUserInfo().getUsername(), activity.getUserInfo().getNickname(), iconFile, placeId, description)).doFinally((Action) (new Action() {
        @Override
        public final void run() {
          TermsAndPolicyFragment.getUi(TermsAndPolicyFragment.this).getAcceptButton().setEnabled(true);
        }
      }));

      // Adapter that casts the emitted AccessToken and forwards it to handleAcceptButtonCompleted
      // through the static bridge.
      final class AcceptButtonCompletedReference extends FunctionReference implements Function1 {
        AcceptButtonCompletedReference(TermsAndPolicyFragment fragment) {
          super(1, fragment);
        }

        @Override
        public final KDeclarationContainer getOwner() {
          return Reflection.getOrCreateKotlinClass(TermsAndPolicyFragment.class);
        }

        public final void handle(AccessToken p1) {
          Intrinsics.checkParameterIsNotNull(p1, "p1");
          TermsAndPolicyFragment.handleAcceptButtonCompleted((TermsAndPolicyFragment) this.receiver, p1);
        }

        @Override
        public final String getName() {
          return "handleAcceptButtonCompleted";
        }

        @Override
        public final String getSignature() {
          return "handleAcceptButtonCompleted(Lcom/dorritor/circle/data/model/AccessToken;)V";
        }

        @Override
        public Object invoke(Object value) {
          this.handle((AccessToken) value);
          return Unit.INSTANCE;
        }
      }
      Function1 successHandler = (Function1) new AcceptButtonCompletedReference(this);
      // The reference is wrapped as a CameraUi and passed to subscribe as the success Consumer.
      Consumer successConsumer = (Consumer) (new CameraUi(successHandler));

      // Adapter for registration errors, forwarding each Throwable to handleAcceptTermsError.
      final class AcceptTermsErrorReference extends FunctionReference implements Function1 {
        AcceptTermsErrorReference(TermsAndPolicyFragment fragment) {
          super(1, fragment);
        }

        @Override
        public final KDeclarationContainer getOwner() {
          return Reflection.getOrCreateKotlinClass(TermsAndPolicyFragment.class);
        }

        public final void handle(Throwable p1) {
          Intrinsics.checkParameterIsNotNull(p1, "p1");
          TermsAndPolicyFragment.handleAcceptTermsError((TermsAndPolicyFragment) this.receiver, p1);
        }

        @Override
        public final String getName() {
          return "handleAcceptTermsError";
        }

        @Override
        public final String getSignature() {
          return "handleAcceptTermsError(Ljava/lang/Throwable;)V";
        }

        @Override
        public Object invoke(Object value) {
          this.handle((Throwable) value);
          return Unit.INSTANCE;
        }
      }
      Function1 errorHandler = (Function1) new AcceptTermsErrorReference(this);
      // Both consumers are attached, so a failed registration reaches handleAcceptTermsError
      // rather than going unhandled.
      addDisposables(registration.subscribe(successConsumer, (Consumer) (new CameraUi(errorHandler))));
    }

  }

  /**
   * Builds the view model from a LocalRepository, an ApiClient bound to this context and an
   * ApiRepository. It then reads gender and the update flag from the arguments and builds the
   * TermsUi view, so every later viewModel or ui read depends on it.
   */
  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    Intrinsics.checkParameterIsNotNull(inflater, "inflater");
    LocalDataSource localSource = (LocalDataSource) new LocalRepository();
    Object companion = ApiClient.Companion;
    Context activityContext = this.requireContext();
    Intrinsics.checkExpressionValueIsNotNull(activityContext, "requireContext()");

    DataSource apiClient = (DataSource) new ApiClient(activityContext);
    ApiHelper apiHelper = (ApiHelper) (new ApiRepository());
    // The view model instance is a ReportUi cast to TermsViewModel.
    this.viewModel = (TermsViewModel) (new ReportUi(localSource, apiClient, apiHelper));
    Bundle argument = this.getArguments();
    // Null arguments leave gender at 0 and isUpdate at false.
    if (argument != null) {
      this.gender = argument.getInt("KEY_GENDER");
      // The containsKey check leaves isUpdate unchanged when the key is absent, which matches
      // Factory writing the key only for true.
      if (argument.containsKey("KEY_UPDATE")) {
        this.isUpdate = argument.getBoolean("KEY_UPDATE");
      }
    }

    this.ui = new TermsUi();
    TermsUi termsUi = this.ui;
    if (termsUi == null) {
      Intrinsics.throwUninitializedPropertyAccessException("ui");
    }

    AnkoContext.Companion ankoCompanion = AnkoContext.Companion;
    activityContext = this.requireContext();
    Intrinsics.checkExpressionValueIsNotNull(activityContext, "requireContext()");
    // Passing false to AnkoContext.create means the view is not set as the activity's content; it
    // is returned for the fragment to host.
    return (View) termsUi.createView(ankoCompanion.create(activityContext, this, false));
  }

  /**
   * After detaching, asks DialogUtils to dismiss dialogs for the context, which is skipped when no
   * context is left.
   */
  @Override
  public void onDetach() {
    super.onDetach();
    Context context = this.getContext();
    if (context != null) {
      DialogUtils.dismissDialogs(context);
    }

  }

  /**
   * Logs the screen view. In update mode it shows the update view and hides the register view;
   * otherwise both keep their layout defaults.
   */
  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    Intrinsics.checkParameterIsNotNull(view, "view");
    super.onViewCreated(view, savedInstanceState);
    BaseFragment.logEvent(this, (AnalyticsEvent) (new ScreenViewEvent(null, null, null, null, null, null, null, 127, null)), false, 2, null);
    if (this.isUpdate) {
      TermsUi termsUi = this.ui;
      if (termsUi == null) {
        Intrinsics.throwUninitializedPropertyAccessException("ui");
      }

      termsUi.getUpdateView().setVisibility(View.VISIBLE);
      termsUi = this.ui;
      if (termsUi == null) {
        Intrinsics.throwUninitializedPropertyAccessException("ui");
      }

      termsUi.getRegisterView().setVisibility(View.GONE);
    }

  }

  /**
   * Subscribes to two view-model streams: progress flags go to setProgressVisible, and profile
   * notifications go to handleGetUserProfileInformationSuccess. Both disposables are registered
   * together at the end.
   */
  @Override
  public void subscribeEvents() {
    Disposable[] disposables = new Disposable[2];

    TermsViewModel termsViewModel = this.viewModel;
    if (termsViewModel == null) {
      Intrinsics.throwUninitializedPropertyAccessException("viewModel");
    }
    // Progress values are delivered on the UI thread because the handler changes a view's
    // visibility on the host.
    Observable progress = RxUtils.observeObservableOnUiThread((Observable) termsViewModel.updateProgressDialog());

    // Adapter that unboxes each Boolean emission and forwards it to setProgressVisible.
    final class ProgressDialogReference extends FunctionReference implements Function1 {
      ProgressDialogReference(TermsAndPolicyFragment fragment) {
        super(1, fragment);
      }

      @Override
      public final KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinClass(TermsAndPolicyFragment.class);
      }

      public final void handle(boolean visible) {
        TermsAndPolicyFragment.setProgressVisible((TermsAndPolicyFragment) this.receiver, visible);
      }

      @Override
      public final String getName() {
        return "handleProgressDialog";
      }

      @Override
      public final String getSignature() {
        return "handleProgressDialog(Z)V";
      }

      @Override
      public Object invoke(Object value) {
        this.handle(((Boolean) value).booleanValue());
        return Unit.INSTANCE;
      }
    }
    Function1 progressHandler = (Function1) new ProgressDialogReference(this);
    Disposable progressSubscription = progress.subscribe((Consumer) new ChangePasswordViewModel(progressHandler));
    Intrinsics.checkExpressionValueIsNotNull(progressSubscription, "viewModel.updateProgress…is::handleProgressDialog)");
    // Slot 0 holds the progress subscription; slot 1 is filled below before the array is
    // registered.
    disposables[0] = progressSubscription;

    termsViewModel = this.viewModel;
    if (termsViewModel == null) {
      Intrinsics.throwUninitializedPropertyAccessException("viewModel");
    }
    // Profile results arrive wrapped in Notification, so a failure reaches the handler as a value;
    // this subscribe call passes no separate error consumer.
    io.c.j.c_2<Notification<UserProfile>> profileObservable = termsViewModel.getLanguageAndProfileObservable();

    // Adapter that forwards each Notification to the success handler, which itself decides between
    // the value and failure paths.
    final class UserProfileReference extends FunctionReference implements Function1 {
      UserProfileReference(TermsAndPolicyFragment fragment) {
        super(1, fragment);
      }

      @Override
      public final KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinClass(TermsAndPolicyFragment.class);
      }

      public final void handle(Notification<UserProfile> p1) {
        Intrinsics.checkParameterIsNotNull(p1, "p1");
        TermsAndPolicyFragment.handleGetUserProfileInformationSuccess((TermsAndPolicyFragment) this.receiver, p1);
      }

      @Override
      public final String getName() {
        return "handleGetUserProfileInformationSuccess";
      }

      @Override
      public final String getSignature() {
        return "handleGetUserProfileInformationSuccess(Lio/reactivex/Notification;)V";
      }

      @Override
      public Object invoke(Object value) {
        this.handle((Notification<UserProfile>) value);
        return Unit.INSTANCE;
      }
    }
    Function1 userProfileHandler = (Function1) new UserProfileReference(this);
    Disposable profileSubscription = profileObservable.subscribe((Consumer) new ChangePasswordViewModel(userProfileHandler));
    Intrinsics.checkExpressionValueIsNotNull(profileSubscription, "viewModel.getLanguageAnd…rofileInformationSuccess)");
    disposables[1] = profileSubscription;
    // Both subscriptions are registered in one call once the array is full.
    addDisposables(disposables);
  }

  /**
   * Logs the click, hides the keyboard, then asks the host UserActivity to go back; without that
   * host only the first two steps run.
   */
  public final void onReturnClicked() {
    BaseFragment.logEvent(this, (AnalyticsEvent) (new ButtonClickEvent(null, null, "BtnReturn", null, null, null, null, null, 0, 507, null)), false, 2, null);
    hideKeyboard();
    Object currentActivity = this.getActivity();
    if (!(currentActivity instanceof UserActivity)) {
      currentActivity = null;
    }

    UserActivity activity = (UserActivity) currentActivity;
    if (activity != null) {
      activity.goBack();
    }

  }

  /**
   * Logs the click and asks the host to show the terms of use; it does nothing else when the host
   * isn't a UserActivity.
   */
  public final void onTermsOfUseClicked() {
    BaseFragment.logEvent(this, (AnalyticsEvent) (new ButtonClickEvent(null, null, "BtnTermsOfUse", null, null, null, null, null, 0, 507, null)), false, 2, null);
    Object currentActivity = this.getActivity();
    if (!(currentActivity instanceof UserActivity)) {
      currentActivity = null;
    }

    UserActivity activity = (UserActivity) currentActivity;
    if (activity != null) {
      activity.showTermsOfUse();
    }

  }

  /**
   * Logs the click and asks the host to show the privacy policy, with the same host check.
   */
  public final void onPrivacyPolicyClicked() {
    BaseFragment.logEvent(this, (AnalyticsEvent) (new ButtonClickEvent(null, null, "BtnPrivacyPolicy", null, null, null, null, null, 0, 507, null)), false, 2, null);
    Object currentActivity = this.getActivity();
    if (!(currentActivity instanceof UserActivity)) {
      currentActivity = null;
    }

    UserActivity activity = (UserActivity) currentActivity;
    if (activity != null) {
      activity.showPrivacyPolicy();
    }

  }

  /**
   * Only records analytics, with the given condition string carried in the click event; agreement
   * state is not stored here.
   */
  public final void onAgreementClicked(String condition) {
    Intrinsics.checkParameterIsNotNull(condition, "condition");
    BaseFragment.logEvent(this, (AnalyticsEvent) (new ButtonClickEvent(null, null, "BtnAgreement", null, null, null, null, condition, 0, 379, null)), false, 2, null);
  }

  /**
   * Returning from the background logs the screen view again, as onViewCreated does.
   */
  @Override
  public void onComeBackFromBackground(ComeBackFromBackGroundEvent comeBackFromBackGroundEvent) {
    Intrinsics.checkParameterIsNotNull(comeBackFromBackGroundEvent, "comeBackFromBackGroundEvent");
    BaseFragment.logEvent(this, (AnalyticsEvent) (new ScreenViewEvent(null, null, null, null, null, null, null, 127, null)), false, 2, null);
  }

  /**
   * Only logs the device back press; this method doesn't navigate.
   */
  @Override
  public void onBackPressEvent(BackPressEvent backPressEvent) {
    Intrinsics.checkParameterIsNotNull(backPressEvent, "backPressEvent");
    BaseFragment.logEvent(this, (AnalyticsEvent) (new ButtonClickEvent(null, null, "BtnDeviceBack", null, null, null, null, null, 0, 507, null)), false, 2, null);
  }

  /**
   * For a value notification, saves language, region and gender, records the user id with the view
   * model and both trackers, logs Register, sets the region by login type, then starts
   * MainActivity and closes the current task. Any other notification goes to the fail handler.
   */
  private final void handleGetUserProfileInformationSuccess(Notification<UserProfile> notification) {
    if (notification.isOnNext()) {
      UserProfile userProfile = notification.getValue();
      // Stays null; it is the fallback for the last post-permission extra when there is no user.
      Boolean noPermission = null;
      User user;
      if (userProfile != null) {
        user = userProfile.getUser();
      } else {
        user = null;
      }

      TermsViewModel termsViewModel = this.viewModel;
      if (termsViewModel == null) {
        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
      }

      UserProfile languageProfile = notification.getValue();
      Language language;
      String languageString;
      if (languageProfile != null && (language = languageProfile.getLanguage()) != null) {
        languageString = language.getLanguage();
      } else {
        languageString = null;
      }

      UserProfile regionProfile = notification.getValue();
      Region region;
      String regionString;
      if (regionProfile != null && (region = regionProfile.getRegion()) != null) {
        regionString = region.getRegion();
      } else {
        regionString = null;
      }

      UserProfile genderProfile = notification.getValue();
      User genderUser;
      Integer userGender;
      if (genderProfile != null && (genderUser = genderProfile.getUser()) != null) {
        userGender = genderUser.getGender();
      } else {
        userGender = null;
      }

      // Any field the profile lacks is passed as null; for example, a profile without a region
      // sends null as the region.
      termsViewModel.saveUserSettings(languageString, regionString, userGender);

      // Language and region are also written to the ProfileStore obtained from ServiceLocator,
      // separately from the view-model settings.
      ProfileStore languageStore = (ProfileStore) ServiceLocator.getInstance(ProfileStore.Companion, null, false, 2, null);
      UserProfile storedLanguageProfile = notification.getValue();
      Language storedLanguage;
      String storedLanguageString;
      if (storedLanguageProfile != null && (storedLanguage = storedLanguageProfile.getLanguage()) != null) {
        storedLanguageString = storedLanguage.getLanguage();
      } else {
        storedLanguageString = null;
      }
      languageStore.saveLanguage(storedLanguageString);

      ProfileStore regionStore = (ProfileStore) ServiceLocator.getInstance(ProfileStore.Companion, null, false, 2, null);
      UserProfile storedRegionProfile = notification.getValue();
      Region storedRegion;
      String storedRegionString;
      if (storedRegionProfile != null && (storedRegion = storedRegionProfile.getRegion()) != null) {
        storedRegionString = storedRegion.getRegion();
      } else {
        storedRegionString = null;
      }
      regionStore.saveRegion(storedRegionString);

      termsViewModel = this.viewModel;
      if (termsViewModel == null) {
        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
      }

      // String.valueOf on a null Integer returns the text "null", so a missing user stores that
      // four-character string as the id, here and in both trackers. A user with id 42 stores "42".
      termsViewModel.saveUserId(String.valueOf(user != null ? Integer.valueOf(user.getId()) : null));
      FirebaseTracker.INSTANCE.setUserId(String.valueOf(user != null ? Integer.valueOf(user.getId()) : null));
      EventTracker.INSTANCE.setUserId(String.valueOf(user != null ? Integer.valueOf(user.getId()) : null));
      EventTracker tracker = EventTracker.INSTANCE;
      Context requireContext = this.requireContext();
      Intrinsics.checkExpressionValueIsNotNull(requireContext, "requireContext()");
      // Logs the Register event once the profile has been saved.
      EventTracker.logEvent(tracker, requireContext, "Register", null, 4, null);

      FragmentActivity currentActivity = this.getActivity();
      UserActivity userActivity = (UserActivity) (!(currentActivity instanceof UserActivity) ? null : currentActivity);
      // False when the host isn't a UserActivity.
      boolean fromUrlScheme = userActivity != null ? userActivity.isOpenFromUrlScheme() : false;

      currentActivity = this.getActivity();
      userActivity = (UserActivity) (!(currentActivity instanceof UserActivity) ? null : currentActivity);
      Integer schemeSourceValue;
      int schemeSource;
      // Uses the host's scheme source when present and otherwise the type of SchemeSource.NONE.
      if (userActivity != null && (schemeSourceValue = userActivity.getSchemeSource()) != null) {
        schemeSource = schemeSourceValue;
      } else {
        schemeSource = SchemeSource.NONE.getType();
      }

      currentActivity = this.getActivity();
      userActivity = (UserActivity) (!(currentActivity instanceof UserActivity) ? null : currentActivity);
      List webSchemes = userActivity != null ? userActivity.getWebSchemes() : null;

      currentActivity = this.getActivity();
      userActivity = (UserActivity) (!(currentActivity instanceof UserActivity) ? null : currentActivity);
      // EMAIL logins get the region of RegionType.JAPAN and UNIQLOANDGU logins get RegionType.US;
      // any other login type, or a missing host, leaves the region as it is.
      if (userActivity != null) {
        if (userActivity.getLoginType() == LoginType2.EMAIL) {
          termsViewModel = this.viewModel;
          if (termsViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
          }
          termsViewModel.updateRegion(RegionType.JAPAN.getRegion());
        } else if (userActivity.getLoginType() == LoginType2.UNIQLOANDGU) {
          termsViewModel = this.viewModel;
          if (termsViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
          }
          termsViewModel.updateRegion(RegionType.US.getRegion());
        }
      }

      // Launch extras for MainActivity: source name, post permission, user app id, URL-scheme flag
      // and source, web schemes and URL scheme; values taken from the host are null without a
      // UserActivity.
      Pair[] extras = new Pair[8];
      extras[0] = TuplesKt.to("KEY_EXPLORE_OUTFIT_SOURCE_NAME", "Signup-ChooseGender");
      extras[1] = TuplesKt.to("KEY_POST_PERMISSION", user != null ? Boolean.valueOf(user.getPostPermission()) : null);
      currentActivity = this.getActivity();
      userActivity = (UserActivity) (!(currentActivity instanceof UserActivity) ? null : currentActivity);
      extras[2] = TuplesKt.to("KEY_ID_USER_APP", userActivity != null ? userActivity.getUserAppId() : null);
      extras[3] = TuplesKt.to("KEY_OPEN_FROM_URL_SCHEME", fromUrlScheme);
      extras[4] = TuplesKt.to("KEY_SCHEME_SOURCE", schemeSource);
      extras[5] = TuplesKt.to("KEY_WEB_SCHEME", webSchemes);
      currentActivity = this.getActivity();
      userActivity = (UserActivity) (!(currentActivity instanceof UserActivity) ? null : currentActivity);
      extras[6] = TuplesKt.to("KEY_URL_SCHEME", userActivity != null ? userActivity.getUrlScheme() : null);
      extras[7] = TuplesKt.to("KEY_POST_PERMISSION", user != null ? Boolean.valueOf(user.getPostPermission()) : noPermission);
      FragmentActivity requireActivity = this.requireActivity();
      Intrinsics.checkExpressionValueIsNotNull(requireActivity, "requireActivity()");
      // MainActivity is started first; finishAffinity then closes this activity and those below it
      // with the same affinity, which leaves the new screen showing.
      AnkoInternals.internalStartActivity((Context) requireActivity, MainActivity.class, extras);
      ActivityCompat.finishAffinity((Activity) this.requireActivity());
    } else {
      // This branch also receives completion notifications, which carry no value and no error.
      this.handleGetUserProfileInformationFail(notification);
    }
  }

  /**
   * API errors with status 401 or 426 return without any dialog. Any other error, including
   * non-API throwables and a completion notification whose error is null, shows a retry dialog.
   */
  private final void handleGetUserProfileInformationFail(Notification<UserProfile> notification) {
    Throwable error = notification.getError();
    boolean isApiException = error instanceof ApiException;
    if (isApiException) {
      Integer statusCode = null;
      // Cast result is non-null here because isApiException was checked above; the status is read
      // again below for the 426 check.
      ApiException apiException = (ApiException) (!isApiException ? null : error);
      Integer firstStatusCode;
      if (apiException != null) {
        firstStatusCode = apiException.getStatusCode();
      } else {
        firstStatusCode = null;
      }

      // A 401 stops here with no dialog; a 500, for example, passes both checks and reaches the
      // dialog.
      if (firstStatusCode != null && firstStatusCode.intValue() == 401) {
        return;
      }

      if (apiException != null) {
        statusCode = apiException.getStatusCode();
      }

      // A 426 also returns silently.
      if (statusCode != null && statusCode.intValue() == 426) {
        return;
      }
    }

    Context context = this.requireContext();
    Intrinsics.checkExpressionValueIsNotNull(context, "requireContext()");

    // Configures the Anko alert: it cannot be cancelled, shows the retry message and has one
    // button.
    final class RetryDialogBuilder extends Lambda implements Function1 {
      RetryDialogBuilder() {
        super(1);
      }

      public final void handle(AlertBuilder<? extends DialogInterface> builder) {
        Intrinsics.checkParameterIsNotNull(builder, "$receiver");
        // Not cancelable, so the user can only leave the dialog through the retry button.
        builder.setCancelable(false);
        String message = TermsAndPolicyFragment.this.getString(R.string.alertRetryMessage);
        Intrinsics.checkExpressionValueIsNotNull(message, "getString(R.string.alertRetryMessage)");
        builder.setMessage((CharSequence) message);
        String buttonText = TermsAndPolicyFragment.this.getString(R.string.alertRetryButton);
        Intrinsics.checkExpressionValueIsNotNull(buttonText, "getString(R.string.alertRetryButton)");

        // Retry asks the view model to run loadLanguageAndProfile again, and the result comes back
        // through the same subscribed handler.
        final class RetryClickListener extends Lambda implements Function1 {
          RetryClickListener() {
            super(1);
          }

          public final void handle(DialogInterface it) {
            Intrinsics.checkParameterIsNotNull(it, "it");
            TermsAndPolicyFragment.getViewModel(TermsAndPolicyFragment.this).loadLanguageAndProfile();
          }

          @Override
          public Object invoke(Object value) {
            this.handle((DialogInterface) value);
            return Unit.INSTANCE;
          }
        }
        builder.positiveButton(buttonText, (Function1) new RetryClickListener());
      }

      @Override
      public Object invoke(Object value) {
        this.handle((AlertBuilder) value);
        return Unit.INSTANCE;
      }
    }
    DialogUtils.alert(context, (Function1) new RetryDialogBuilder()).show();
  }

  /**
   * Continues only for a non-empty token; an empty token string ends here with nothing saved. It
   * saves the token, clears the logged-out flag, stores the token in the ProfileStore and then
   * loads language and profile. The profile result later arrives at
   * handleGetUserProfileInformationSuccess.
   */
  private final void handleAcceptButtonCompleted(AccessToken accessToken) {
    boolean isNotEmpty = ((CharSequence) accessToken.getToken()).length() > 0;
    if (isNotEmpty) {
      TermsViewModel viewUserModel = this.viewModel;
      if (viewUserModel == null) {
        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
      }

      viewUserModel.saveAccessToken(accessToken);
      viewUserModel = this.viewModel;
      if (viewUserModel == null) {
        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
      }

      viewUserModel.setLoggedOut(false);
      ((ProfileStore) ServiceLocator.getInstance(ProfileStore.Companion, null, false, 2, null)).saveToken(accessToken.getToken());
      viewUserModel = this.viewModel;
      if (viewUserModel == null) {
        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
      }

      // Runs after the token has been saved in both places.
      viewUserModel.loadLanguageAndProfile();
      // When the value read from FirebaseInstanceId is non-null, it is passed to
      // registerDeviceToken; a null value skips that call.
      FirebaseInstanceId firebaseInstance = FirebaseInstanceId.getInstance();
      Intrinsics.checkExpressionValueIsNotNull(firebaseInstance, "FirebaseInstanceId.getInstance()");
      String firebaseToken = firebaseInstance.d();
      if (firebaseToken != null) {
        viewUserModel = this.viewModel;
        if (viewUserModel == null) {
          Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        }

        Intrinsics.checkExpressionValueIsNotNull(firebaseToken, "it");
        RxUtils.observeOnUiThread(viewUserModel.registerDeviceToken(firebaseToken)).t_();
      }
    }

  }

  /**
   * Adds KEY_PUT_TERM_SUCCESS to the host's own launch intent, returns that intent as RESULT_OK
   * and finishes the host. requireActivity throws if the fragment is detached, while the later
   * calls skip a null activity.
   */
  private final void handlePutTermSuccess(TermPolicyResponse termPolicyResponse) {
    FragmentActivity activity = this.requireActivity();
    Intrinsics.checkExpressionValueIsNotNull(activity, "requireActivity()");
    Intent intent = activity.getIntent();
    intent.putExtra("KEY_PUT_TERM_SUCCESS", true);
    FragmentActivity resultActivity = this.getActivity();
    if (resultActivity != null) {
      resultActivity.setResult(Activity.RESULT_OK, intent);
    }

    FragmentActivity finishingActivity = this.getActivity();
    if (finishingActivity != null) {
      finishingActivity.finish();
    }
  }

  /**
   * A 400 whose first reported field equals the USERNAME title "username" shows the username-taken
   * dialog. Other statuses, other fields and non-API errors go to the generic error dialog, which
   * is shown only while a context exists.
   */
  private final void handleAcceptTermsError(Throwable error) {
    ApiException acceptTerms = (ApiException) (!(error instanceof ApiException) ? null : error);
    if (acceptTerms != null) {
      Integer httpStatus = acceptTerms.getStatusCode();
      if (httpStatus != null && httpStatus.intValue() == 400
              && Intrinsics.areEqual((Object) (String) acceptTerms.getFields().get(0), (Object) TermsAndPolicyFragment.InputField.USERNAME.getTitle())) {
        this.showRegisterFailDialog();
        return;
      }
    }

    Context context = this.getContext();
    if (context != null) {
      // The trailing arguments are defaults passed to DialogUtils.showError; only the context and
      // the error vary.
      DialogUtils.showError(context, error, 0, null, 6, null);
    }

  }

  /**
   * Ignores its flag and asks the view model to log out the social user; a result goes to
   * handleLogoutSuccessFromSocialUser.
   */
  private final void handleLogOutSNSSuccess(boolean success) {
    TermsViewModel termsViewModel = this.viewModel;
    if (termsViewModel == null) {
      Intrinsics.throwUninitializedPropertyAccessException("viewModel");
    }

    Single logout = RxUtils.observeOnUiThread(termsViewModel.logoutSocialUser());

    // Adapter that unboxes the Boolean result and forwards it to
    // handleLogoutSuccessFromSocialUser.
    final class LogoutSocialUserReference extends FunctionReference implements Function1 {
      LogoutSocialUserReference(TermsAndPolicyFragment fragment) {
        super(1, fragment);
      }

      @Override
      public final KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinClass(TermsAndPolicyFragment.class);
      }

      public final void handle(boolean logoutSuccess) {
        TermsAndPolicyFragment.handleLogoutSuccessFromSocialUser((TermsAndPolicyFragment) this.receiver, logoutSuccess);
      }

      @Override
      public final String getName() {
        return "handleLogoutSuccessFromSocialUser";
      }

      @Override
      public final String getSignature() {
        return "handleLogoutSuccessFromSocialUser(Z)V";
      }

      @Override
      public Object invoke(Object value) {
        this.handle(((Boolean) value).booleanValue());
        return Unit.INSTANCE;
      }
    }
    Function1 logoutHandler = (Function1) new LogoutSocialUserReference(this);
    addDisposables(logout.subscribe((Consumer) new ChangePasswordViewModel(logoutHandler)));

  }

  /**
   * Ignores the result flag. It closes this task's activities, then starts a fresh UserActivity
   * with no extras, using the same activity as the launch context.
   */
  private final void handleLogoutSuccessFromSocialUser(boolean success) {
    ActivityCompat.finishAffinity((Activity) this.requireActivity());
    Pair[] extras = new Pair[0];
    FragmentActivity requireActivity = this.requireActivity();
    Intrinsics.checkExpressionValueIsNotNull(requireActivity, "requireActivity()");
    AnkoInternals.internalStartActivity((Context) requireActivity, UserActivity.class, extras);

  }

  /**
   * A status of 700 shows the error and stops. Any other failure, API or not, continues as if the
   * SNS logout succeeded and goes on to the social-user logout.
   */
  private final void handleLogOutSNSFail(Throwable error) {
    ApiException apiException = (ApiException) (!(error instanceof ApiException) ? null : error);
    if (apiException != null) {
      Integer statusCode = apiException.getStatusCode();
      if (statusCode != null && statusCode.intValue() == 700) {
        Context context = this.requireContext();
        Intrinsics.checkExpressionValueIsNotNull(context, "requireContext()");
        DialogUtils.showError(context, error, 0, null, 6, null);
        return;
      }
    }

    this.handleLogOutSNSSuccess(true);
  }

  /**
   * Shows a confirmation dialog that cannot be cancelled. The positive button logs BtnLogout and
   * runs logoutSns, with success going to handleLogOutSNSSuccess and failure to
   * handleLogOutSNSFail; the negative button's handler has an empty body.
   */
  public final void showLogoutDialog() {
    Context context = this.requireContext();
    Intrinsics.checkExpressionValueIsNotNull(context, "requireContext()");

    final class LogoutDialogBuilder extends Lambda implements Function1 {
      LogoutDialogBuilder() {
        super(1);
      }

      public final void handle(AlertBuilder<? extends DialogInterface> builder) {
        Intrinsics.checkParameterIsNotNull(builder, "$receiver");
        builder.setCancelable(false);
        String message = TermsAndPolicyFragment.this.getString(R.string.confirmLogoutDialogMessage);
        Intrinsics.checkExpressionValueIsNotNull(message, "getString(R.string.confirmLogoutDialogMessage)");
        builder.setMessage((CharSequence) message);

        final class LogoutClickListener extends Lambda implements Function1 {
          LogoutClickListener() {
            super(1);
          }

          public final void handle(DialogInterface it) {
            Intrinsics.checkParameterIsNotNull(it, "it");
            BaseFragment.logEvent(TermsAndPolicyFragment.this, (AnalyticsEvent) (new ButtonClickEvent(null, null, "BtnLogout", null, null, null, null, null, 0, 507, null)), false, 2, null);
            // The SNS logout result is delivered on the UI thread, because both handlers may open
            // dialogs or restart activities.
            Single logout = RxUtils.observeOnUiThread(TermsAndPolicyFragment.getViewModel(TermsAndPolicyFragment.this).logoutSns());

            // Adapter that unboxes the SNS logout flag and forwards it to handleLogOutSNSSuccess.
            final class LogOutSnsSuccessReference extends FunctionReference implements Function1 {
              LogOutSnsSuccessReference(TermsAndPolicyFragment fragment) {
                super(1, fragment);
              }

              @Override
              public final KDeclarationContainer getOwner() {
                return Reflection.getOrCreateKotlinClass(TermsAndPolicyFragment.class);
              }

              public final void handle(boolean logoutSuccess) {
                TermsAndPolicyFragment.handleLogOutSNSSuccess((TermsAndPolicyFragment) this.receiver, logoutSuccess);
              }

              @Override
              public final String getName() {
                return "handleLogOutSNSSuccess";
              }

              @Override
              public final String getSignature() {
                return "handleLogOutSNSSuccess(Z)V";
              }

              @Override
              public Object invoke(Object value) {
                this.handle(((Boolean) value).booleanValue());
                return Unit.INSTANCE;
              }
            }
            Function1 successHandler = (Function1) new LogOutSnsSuccessReference(TermsAndPolicyFragment.this);
            Consumer successConsumer = (Consumer) new ChangePasswordViewModel(successHandler);

            // Adapter that forwards SNS logout errors to handleLogOutSNSFail, which may still go
            // on to the success path.
            final class LogOutSnsFailReference extends FunctionReference implements Function1 {
              LogOutSnsFailReference(TermsAndPolicyFragment fragment) {
                super(1, fragment);
              }

              @Override
              public final KDeclarationContainer getOwner() {
                return Reflection.getOrCreateKotlinClass(TermsAndPolicyFragment.class);
              }

              public final void handle(Throwable p1) {
                Intrinsics.checkParameterIsNotNull(p1, "p1");
                TermsAndPolicyFragment.handleLogOutSNSFail((TermsAndPolicyFragment) this.receiver, p1);
              }

              @Override
              public final String getName() {
                return "handleLogOutSNSFail";
              }

              @Override
              public final String getSignature() {
                return "handleLogOutSNSFail(Ljava/lang/Throwable;)V";
              }

              @Override
              public Object invoke(Object value) {
                this.handle((Throwable) value);
                return Unit.INSTANCE;
              }
            }
            Function1 failHandler = (Function1) new LogOutSnsFailReference(TermsAndPolicyFragment.this);
            // Registers the logout subscription with both success and failure consumers.
            addDisposables(logout.subscribe(successConsumer, (Consumer) new ChangePasswordViewModel(failHandler)));
          }

          @Override
          public Object invoke(Object value) {
            this.handle((DialogInterface) value);
            return Unit.INSTANCE;
          }
        }
        builder.positiveButton(R.string.confirmLogoutDialogPositiveButton, (Function1) new LogoutClickListener());

        // Empty handler; the negative button triggers no action from this fragment.
        final class DismissClickListener extends Lambda implements Function1 {
          DismissClickListener() {
            super(1);
          }

          public final void handle(DialogInterface it) {
            Intrinsics.checkParameterIsNotNull(it, "it");
          }

          @Override
          public Object invoke(Object value) {
            this.handle((DialogInterface) value);
            return Unit.INSTANCE;
          }
        }
        builder.negativeButton(R.string.confirmLogoutDialogNegativeButton, (Function1) new DismissClickListener());
      }

      @Override
      public Object invoke(Object value) {
        this.handle((AlertBuilder) value);
        return Unit.INSTANCE;
      }
    }
    DialogUtils.alert(context, (Function1) new LogoutDialogBuilder()).show();
  }

  /**
   * Maps true to View.VISIBLE (0) and false to View.GONE (8) and passes the result to the host's
   * progress view; with no UserActivity host, either branch returns early.
   */
  private final void setProgressVisible(boolean isVisible) {
    UserActivity activity;
    int visibility;
    if (isVisible) {
      FragmentActivity currentActivity = this.getActivity();
      activity = (UserActivity) (!(currentActivity instanceof UserActivity) ? null : currentActivity);
      if (activity == null) {
        return;
      }
      visibility = 0;
    } else {
      FragmentActivity currentActivity = this.getActivity();
      activity = (UserActivity) (!(currentActivity instanceof UserActivity) ? null : currentActivity);
      if (activity == null) {
        return;
      }
      visibility = 8;
    }
    activity.setProgressVisibility(visibility);
  }

  /**
   * Used for term-update failures; requireContext throws if the fragment is no longer attached
   * when the error arrives.
   */
  private final void showErrorDialog(Throwable error) {
    Context context = this.requireContext();
    Intrinsics.checkExpressionValueIsNotNull(context, "requireContext()");
    DialogUtils.showError(context, error, 0, null, 6, null);
  }

  /**
   * Shown when registration reports the username as taken; its OK button reloads the host
   * activity.
   */
  private final void showRegisterFailDialog() {
    Context context = this.requireContext();
    Intrinsics.checkExpressionValueIsNotNull(context, "requireContext()");

    final class RegisterFailDialogBuilder extends Lambda implements Function1 {
      RegisterFailDialogBuilder() {
        super(1);
      }

      public final void handle(AlertBuilder<? extends DialogInterface> builder) {
        Intrinsics.checkParameterIsNotNull(builder, "$receiver");
        String title = TermsAndPolicyFragment.this.getString(R.string.termOfUseActivityFailRegisterInformationTitle);
        Intrinsics.checkExpressionValueIsNotNull(title, "getString(R.string.termO…RegisterInformationTitle)");
        builder.setTitle((CharSequence) title);
        String message = TermsAndPolicyFragment.this.getString(R.string.termOfUseActivityUserNameUsedMessage);
        Intrinsics.checkExpressionValueIsNotNull(message, "getString(R.string.termO…ivityUserNameUsedMessage)");
        builder.setMessage((CharSequence) message);

        final class RegisterFailClickListener extends Lambda implements Function1 {
          RegisterFailClickListener() {
            super(1);
          }

          public final void handle(DialogInterface it) {
            Intrinsics.checkParameterIsNotNull(it, "it");
            // Goes through the static bridge to reloadActivity.
            TermsAndPolicyFragment.reloadActivity(TermsAndPolicyFragment.this);
          }

          @Override
          public Object invoke(Object value) {
            this.handle((DialogInterface) value);
            return Unit.INSTANCE;
          }
        }
        builder.positiveButton(R.string.alertButtonOk, (Function1) new RegisterFailClickListener());
      }

      @Override
      public Object invoke(Object value) {
        this.handle((AlertBuilder) value);
        return Unit.INSTANCE;
      }
    }
    DialogUtils.alert(context, (Function1) new RegisterFailDialogBuilder()).show();
  }

  /**
   * Raises the host's reloading flag only for the duration of the reload call and clears it
   * afterwards; without a UserActivity host nothing happens.
   */
  private final void reloadActivity() {
    FragmentActivity currentActivity = this.getActivity();
    UserActivity activity = (UserActivity) (!(currentActivity instanceof UserActivity) ? null : currentActivity);
    if (activity != null) {
      activity.setReloading(true);
      activity.reload();
      activity.setReloading(false);
    }

  }

  /**
   * createInstance always stores the gender but writes KEY_UPDATE only when it is true. So
   * createInstance(1, false) produces a bundle with only the gender key, and isUpdate stays false.
   */
  public static final class Factory {
    private Factory() {
    }

    /**
     * Public constructor taking a marker, used by FACTORY with a null marker; it delegates to the
     * private no-argument constructor.
     */
    public Factory(DefaultConstructorMarker marker) {
      this();
    }

    public final TermsAndPolicyFragment createInstance(int gender, boolean isUpdate) {
      TermsAndPolicyFragment fragment = new TermsAndPolicyFragment();
      Bundle bundle = new Bundle();
      bundle.putInt("KEY_GENDER", gender);
      if (isUpdate) {
        bundle.putBoolean("KEY_UPDATE", isUpdate);
      }
      fragment.setArguments(bundle);
      return fragment;
    }

  }

  /**
   * Field names matched against the fields of API errors; in this class only USERNAME's title is
   * compared, in handleAcceptTermsError.
   */
  public static enum InputField {
    PIN("pin"),
    LOGIN_ID("login_id"),
    USERNAME("username"),
    NICKNAME("nick_name"),
    PASSWORD("password"),
    GENDER("gender");

    private final String title;

    private InputField(String title) {
      this.title = title;
    }

    public final String getTitle() {
      return this.title;
    }
  }

  /**
   * Static bridges let the local listener and function-reference classes reach private fields and
   * handlers. getUi and getViewModel throw when the field has not been set yet.
   */
  public static final TermsUi getUi(TermsAndPolicyFragment fragment) {
    TermsUi termsUi = fragment.ui;
    if (termsUi == null) {
      Intrinsics.throwUninitializedPropertyAccessException("ui");
    }
    return termsUi;
  }

  /**
   * Bridge used by the progress-stream adapter in subscribeEvents.
   */
  public static final void setProgressVisible(TermsAndPolicyFragment fragment, boolean isVisible) {
    fragment.setProgressVisible(isVisible);
  }

  public static final TermsViewModel getViewModel(TermsAndPolicyFragment fragment) {
    TermsViewModel termsViewModel = fragment.viewModel;
    if (termsViewModel == null) {
      Intrinsics.throwUninitializedPropertyAccessException("viewModel");
    }
    return termsViewModel;
  }

  /**
   * Bridge for the term-update failure adapter.
   */
  public static final void showErrorDialog(TermsAndPolicyFragment fragment, Throwable error) {
    fragment.showErrorDialog(error);
  }

  /**
   * Bridge used when SNS logout succeeds and by the fallback in handleLogOutSNSFail.
   */
  public static final void handleLogOutSNSSuccess(TermsAndPolicyFragment fragment, boolean logoutSuccess) {
    fragment.handleLogOutSNSSuccess(logoutSuccess);
  }

  public static final void handleLogOutSNSFail(TermsAndPolicyFragment fragment, Throwable error) {
    fragment.handleLogOutSNSFail(error);
  }

  public static final void handleLogoutSuccessFromSocialUser(TermsAndPolicyFragment fragment, boolean logoutSuccess) {
    fragment.handleLogoutSuccessFromSocialUser(logoutSuccess);
  }

  /**
   * Bridge for the profile-stream adapter; it receives both value and failure notifications.
   */
  public static final void handleGetUserProfileInformationSuccess(TermsAndPolicyFragment fragment, Notification<UserProfile> notification) {
    fragment.handleGetUserProfileInformationSuccess(notification);
  }

  /**
   * Bridge called from the download's doFinally, so registration runs whether the download
   * succeeded or failed.
   */
  public static final void registerUser(TermsAndPolicyFragment fragment, File iconFile) {
    fragment.registerUser(iconFile);
  }

  /**
   * Bridge for registration success, which leads to token storage and profile loading.
   */
  public static final void handleAcceptButtonCompleted(TermsAndPolicyFragment fragment, AccessToken accessToken) {
    fragment.handleAcceptButtonCompleted(accessToken);
  }

  public static final void handleAcceptTermsError(TermsAndPolicyFragment fragment, Throwable error) {
    fragment.handleAcceptTermsError(error);
  }

  /**
   * Bridge for the term-update success adapter, which finishes the host with a result.
   */
  public static final void handlePutTermSuccess(TermsAndPolicyFragment fragment, TermPolicyResponse termPolicyResponse) {
    fragment.handlePutTermSuccess(termPolicyResponse);
  }

  public static final void reloadActivity(TermsAndPolicyFragment fragment) {
    fragment.reloadActivity();
  }
}
