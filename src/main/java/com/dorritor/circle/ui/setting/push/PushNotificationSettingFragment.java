/*
 * Shows and edits push notification preferences as a list of switches. onCreateView builds a
 * ReportUi view model (a ChangeEmailUi over a new ApiRepository), a CameraUi adapter over the
 * model's items and a ChangePasswordResponse view wrapper, and sends every switch change to
 * handleChangeSwitchClicked. onViewCreated then loads the current settings and listens for post
 * results, and bindViewModel mirrors the model's progress state onto MainActivity's progress
 * indicator. The model's resetting flag is shared state: the error-dialog callbacks set and clear
 * it, and while it is true, switch callbacks only advance retryCount instead of changing settings.
 */
package com.dorritor.circle.ui.setting.push;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dorritor.circle.data.model.PushNotificationItem;
import com.dorritor.circle.data.model.PushNotificationSettings;
import com.dorritor.circle.data.source.ApiRepository;
import com.dorritor.circle.data.source.remote.response.PushNotificationSettingResponse;
import com.dorritor.circle.ui.base.BaseFragment;
import com.dorritor.circle.ui.base.firebase.event.AnalyticsEvent;
import com.dorritor.circle.ui.base.firebase.event.ButtonClickEvent;
import com.dorritor.circle.ui.base.firebase.event.ScreenViewEvent;
import com.dorritor.circle.ui.main.MainActivity;
import app.dialog.DialogUtils;
import com.dorritor.circle.util.RxUtils;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.Notification;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

import org.jetbrains.anko.AnkoContext;

/**
 * Nested Lambda and FunctionReference classes inside the methods adapt the private handlers to
 * Kotlin function types. They reach those handlers through the static access$ bridges, so each
 * bridge must keep matching the handler it forwards to.
 */
public final class PushNotificationSettingFragment extends BaseFragment {
   /**
    * Holds newInstance; its public constructor ignores its DefaultConstructorMarker argument and
    * delegates to the private one.
    */
   public static final PushNotificationSettingFragment.Companion Companion = new PushNotificationSettingFragment.Companion(null);
   /**
    * View builder created in onCreateView from the adapter; its createView result becomes the
    * fragment's root view.
    */
   private ChangePasswordResponse ui;
   /**
    * Set in onCreateView; every read checks for null and throws
    * UninitializedPropertyAccessException, so a handler that runs before then fails at once.
    */
   private ReportUi viewModel;
   /**
    * Redrawn with notifyDataSetChanged after a settings load succeeds and from the post-error
    * dialog callback.
    */
   private CameraUi adapter;
   // Counts switch callbacks that are ignored until the view model's switch count is reached
   private int retryCount;

   /**
    * Static bridge that gives nested callback classes the adapter, with the same
    * uninitialized-property error as a direct read while it is still null.
    */
   public static final CameraUi access$getAdapter$p(PushNotificationSettingFragment fragment) {
      CameraUi adapter = fragment.adapter;
      if (adapter == null) {
         Intrinsics.throwUninitializedPropertyAccessException("adapter");
      }
      return adapter;
   }

   /**
    * Ignores the response body and only asks the adapter to redraw from the item list it was built
    * with.
    */
   private final void handleGetNotificationSettingSuccess(PushNotificationSettingResponse response) {
      CameraUi adapter = this.adapter;
      if (adapter == null) {
         Intrinsics.throwUninitializedPropertyAccessException("adapter");
      }
      adapter.notifyDataSetChanged();
   }

   /**
    * Static bridges like this one let the function-reference classes in onCreateView,
    * onViewCreated and bindViewModel call private handlers with the fragment as receiver.
    */
   public static final void access$handleGetNotificationSettingSuccess(PushNotificationSettingFragment fragment, PushNotificationSettingResponse response) {
      fragment.handleGetNotificationSettingSuccess(response);
   }

   public static final void access$handlePostNotification(PushNotificationSettingFragment fragment, Notification notification) {
      fragment.handlePostNotification(notification);
   }

   public static final void access$handleGetNotificationSettingError(PushNotificationSettingFragment fragment, Throwable error) {
      fragment.handleGetNotificationSettingError(error);
   }

   public static final void access$handleShowProgressDialog(PushNotificationSettingFragment fragment, boolean show) {
      fragment.handleShowProgressDialog(show);
   }

   public static final void access$handleChangeSwitchClicked(PushNotificationSettingFragment fragment, boolean isChecked, PushNotificationItem.PushNotificationItemType type) {
      fragment.handleChangeSwitchClicked(isChecked, type);
   }

   /**
    * Reacts to a post result only when notification.isOnError() holds and no reset is already in progress.
    * This prevents a second error dialog from stacking while the switches are being restored.
    */
   private final void handlePostNotification(Notification<Boolean> notification) {
      if (notification.isOnError()) {
         ReportUi model = viewModel;
         if (model == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
         }
         if (!model.isResetting()) {
            Context context = getContext();
            // getContext() returns null once the fragment is detached, and then the error is
            // dropped without a dialog.
            if (context != null) {
               // First dialog callback: redraws the list so the switches show the stored state
               // again, then clears resetting 200 ms later.
               final class ReloadAdapterAction extends Lambda implements Function0 {
                  ReloadAdapterAction() {
                     super(0);
                  }

                  public final void run() {
                     PushNotificationSettingFragment.access$getAdapter$p(PushNotificationSettingFragment.this)
                           .notifyDataSetChanged();
                     // Until this delayed task runs, handleChangeSwitchClicked treats every switch
                     // callback, including any raised by the redraw, as one to count rather than
                     // apply.
                     new Handler().postDelayed((Runnable) new Runnable() {
                        @Override
                        public final void run() {
                           PushNotificationSettingFragment.access$getViewModel$p(PushNotificationSettingFragment.this).setResetting(false);
                        }
                     }, 200L);
                  }

                  @Override
                  public Object invoke() {
                     run();
                     return Unit.INSTANCE;
                  }
               }
               // Second dialog callback: sets resetting to true, which blocks further post-error
               // dialogs and settings updates until the first callback's delayed clear runs.
               final class EnableSwitchAfterPostAction extends Lambda implements Function0 {
                  EnableSwitchAfterPostAction() {
                     super(0);
                  }

                  public final void run() {
                     PushNotificationSettingFragment.access$getViewModel$p(PushNotificationSettingFragment.this).setResetting(true);
                  }

                  @Override
                  public Object invoke() {
                     run();
                     return Unit.INSTANCE;
                  }
               }
               // Passes the Notification itself, unlike the load-error path, which passes a
               // Throwable, together with both callbacks.
               DialogUtils.showErrorDialog(context, notification, (Function0) new ReloadAdapterAction(), (Function0) new EnableSwitchAfterPostAction(), false, 8, null);
            }
         }
      }
   }

   /**
    * Shows a load-error dialog unless a reset is under way. Here the first callback clears
    * resetting directly and the second sets it. No list redraw happens on this path.
    */
   private final void handleGetNotificationSettingError(Throwable error) {
      ReportUi model = viewModel;
      if (model == null) {
         Intrinsics.throwUninitializedPropertyAccessException("viewModel");
      }
      if (!model.isResetting()) {
         // requireContext() throws IllegalStateException when the fragment is not attached, unlike
         // the getContext() null check in handlePostNotification.
         Context context = requireContext();
         Intrinsics.checkExpressionValueIsNotNull(context, "requireContext()");
         final class DisableSwitchAction extends Lambda implements Function0 {
            DisableSwitchAction() {
               super(0);
            }

            public final void run() {
               PushNotificationSettingFragment.access$getViewModel$p(PushNotificationSettingFragment.this).setResetting(false);
            }

            @Override
            public Object invoke() {
               run();
               return Unit.INSTANCE;
            }
         }
         final class EnableSwitchAction extends Lambda implements Function0 {
            EnableSwitchAction() {
               super(0);
            }

            public final void run() {
               PushNotificationSettingFragment.access$getViewModel$p(PushNotificationSettingFragment.this).setResetting(true);
            }

            @Override
            public Object invoke() {
               run();
               return Unit.INSTANCE;
            }
         }
         DialogUtils.showErrorDialog(context, error, (Function0) new DisableSwitchAction(), (Function0) new EnableSwitchAction());
      }
   }

   /**
    * Both branches find the host the same way and differ only in the visibility they pass on. A
    * host that is not a MainActivity makes the call a no-op.
    */
   private final void handleShowProgressDialog(boolean show) {
      MainActivity activity;
      int visibility;
      if (show) {
         FragmentActivity currentActivity = getActivity();
         activity = (MainActivity) (!(currentActivity instanceof MainActivity) ? null : currentActivity);
         if (activity == null) {
            return;
         }
         // 0 is View.VISIBLE.
         visibility = 0;
      } else {
         FragmentActivity currentActivity = getActivity();
         activity = (MainActivity) (!(currentActivity instanceof MainActivity) ? null : currentActivity);
         if (activity == null) {
            return;
         }
         // 8 is View.GONE.
         visibility = 8;
      }
      activity.setProgressVisibility(visibility);
   }

   /**
    * Applies one switch change to the view model's settings, but only when resetting is false and
    * retryCount has reached getSwitchCount(). Every other call, including each call made while
    * resetting, only increments retryCount. Example: with a switch count of 5 and retryCount at 0,
    * the first five callbacks raise it to 5 and change nothing. The sixth and later callbacks are
    * applied and leave retryCount at 5, because the applied path returns before the increment.
    */
   private final void handleChangeSwitchClicked(boolean isChecked, PushNotificationItem.PushNotificationItemType type) {
      ReportUi model = viewModel;
      if (model == null) {
         Intrinsics.throwUninitializedPropertyAccessException("viewModel");
      }
      if (!model.isResetting()) {
         int count = retryCount;
         ReportUi countModel = viewModel;
         if (countModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
         }
         if (count >= countModel.getSwitchCount()) {
            ReportUi settingsModel = viewModel;
            if (settingsModel == null) {
               Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            }
            // If the model has no settings object, nothing is applied, and the method still
            // returns without touching retryCount.
            PushNotificationSettings settings = settingsModel.getSettings();
            if (settings != null) {
               ButtonClickEvent event;
               // Each case sets one field and logs an On or Off click event named for that field.
               // The other ButtonClickEvent arguments are the same in every case.
               switch (type) {
               case NEW_FOLLOW:
                  settings.setFollow(isChecked);
                  event = new ButtonClickEvent(null, null, isChecked ? "BtnFollowersOn" : "BtnFollowersOff", null, null, null, null, null, 0, 507, null);
                  BaseFragment.logEvent(this, (AnalyticsEvent) event, false, 2, null);
                  break;
               case COMMENTS:
                  settings.setComment(isChecked);
                  event = new ButtonClickEvent(null, null, isChecked ? "BtnCommentsOn" : "BtnCommentsOff", null, null, null, null, null, 0, 507, null);
                  BaseFragment.logEvent(this, (AnalyticsEvent) event, false, 2, null);
                  break;
               case COMMENT_MENTION:
                  settings.setMention(isChecked);
                  event = new ButtonClickEvent(null, null, isChecked ? "BtnMentionOn" : "BtnMentionOff", null, null, null, null, null, 0, 507, null);
                  BaseFragment.logEvent(this, (AnalyticsEvent) event, false, 2, null);
                  break;
               case LIKES:
                  settings.setStar(isChecked);
                  event = new ButtonClickEvent(null, null, isChecked ? "BtnLikesOn" : "BtnLikesOff", null, null, null, null, null, 0, 507, null);
                  BaseFragment.logEvent(this, (AnalyticsEvent) event, false, 2, null);
                  break;
               case NEWS:
                  settings.setNews(isChecked);
                  event = new ButtonClickEvent(null, null, isChecked ? "BtnNewsOn" : "BtnNewsOff", null, null, null, null, null, 0, 507, null);
                  BaseFragment.logEvent(this, (AnalyticsEvent) event, false, 2, null);
                  break;
               // Any other item type changes no field and logs nothing, yet the unchanged settings
               // are still passed to updateSettings below.
               default:
                  break;
               }
               ReportUi updateModel = viewModel;
               if (updateModel == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("viewModel");
               }
               // Hands the whole settings object, not just the changed field, back to the view
               // model.
               updateModel.updateSettings(settings);
            }
            return;
         }
      }
      // Reached only from the resetting and below-threshold paths; the applied path returns above.
      retryCount++;
   }

   /**
    * Used by the dialog callbacks to read the current view model and toggle its resetting flag.
    */
   public static final ReportUi access$getViewModel$p(PushNotificationSettingFragment fragment) {
      ReportUi viewModel = fragment.viewModel;
      if (viewModel == null) {
         Intrinsics.throwUninitializedPropertyAccessException("viewModel");
      }
      return viewModel;
   }

   /**
    * Logs the BtnReturn click event before navigating away with goBack.
    */
   public final void onReturnClicked() {
      BaseFragment.logEvent(this, (AnalyticsEvent) new ButtonClickEvent(null, null, "BtnReturn", null, null, null, null, null, 0, 507, null), false, 2, null);
      goBack();
   }

   /**
    * Mirrors the view model's progress-bar state onto the host activity. The stream goes through
    * RxUtils.applySchedulers, and each Boolean reaches handleShowProgressDialog through a function
    * reference wrapped in ReportAdapter. The single subscription is then passed to addDisposables.
    */
   @Override
   public void bindViewModel() {
      Disposable[] disposables = new Disposable[1];
      ReportUi model = viewModel;
      if (model == null) {
         Intrinsics.throwUninitializedPropertyAccessException("viewModel");
      }
      Observable progressObservable = RxUtils.applySchedulers((Observable) model.getProgressBarState());
      // Function reference to handleShowProgressDialog. getName and getSignature describe the
      // target for Kotlin reflection, and invoke(Object) unboxes the Boolean before forwarding it.
      final class ShowProgressDialogReference extends FunctionReference implements Function1 {
         ShowProgressDialogReference(PushNotificationSettingFragment fragment) {
            super(1, fragment);
         }

         @Override
         public final KDeclarationContainer getOwner() {
            return Reflection.getOrCreateKotlinClass(PushNotificationSettingFragment.class);
         }

         public final void invoke(boolean show) {
            PushNotificationSettingFragment.access$handleShowProgressDialog((PushNotificationSettingFragment) receiver, show);
         }

         @Override
         public final String getName() {
            return "handleShowProgressDialog";
         }

         @Override
         public final String getSignature() {
            return "handleShowProgressDialog(Z)V";
         }

         @Override
         public Object invoke(Object value) {
            invoke(((Boolean) value).booleanValue());
            return Unit.INSTANCE;
         }
      }
      Function1 showProgress = (Function1) new ShowProgressDialogReference(this);
      Disposable disposable = progressObservable.subscribe((Consumer) new ReportAdapter(showProgress));
      Intrinsics.checkExpressionValueIsNotNull(disposable, "viewModel.progressBarSta\u2026handleShowProgressDialog)");
      disposables[0] = disposable;
      addDisposables(disposables);
   }

   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      Intrinsics.checkParameterIsNotNull(inflater, "inflater");
      ApiRepository repository = new ApiRepository();
      // A fresh view model and repository are created on every view creation, so retryCount,
      // which lives on the fragment, is reset along with it.
      viewModel = (ReportUi) new ChangeEmailUi(repository);
      retryCount = 0;
      ReportUi model = viewModel;
      if (model == null) {
         Intrinsics.throwUninitializedPropertyAccessException("viewModel");
      }
      List<PushNotificationItem> items = model.getItems();
      // Built before ui because ChangePasswordResponse takes the adapter, and before the switch
      // listener is attached to it.
      adapter = new CameraUi(items);
      CameraUi currentAdapter = adapter;
      if (currentAdapter == null) {
         Intrinsics.throwUninitializedPropertyAccessException("adapter");
      }
      final class ChangeSwitchReference extends FunctionReference implements Function2 {
         ChangeSwitchReference(PushNotificationSettingFragment fragment) {
            super(2, fragment);
         }

         @Override
         public final KDeclarationContainer getOwner() {
            return Reflection.getOrCreateKotlinClass(PushNotificationSettingFragment.class);
         }

         public final void invoke(boolean isChecked, PushNotificationItem.PushNotificationItemType p2) {
            Intrinsics.checkParameterIsNotNull(p2, "p2");
            PushNotificationSettingFragment.access$handleChangeSwitchClicked((PushNotificationSettingFragment) receiver, isChecked, p2);
         }

         @Override
         public final String getName() {
            return "handleChangeSwitchClicked";
         }

         @Override
         public final String getSignature() {
            return "handleChangeSwitchClicked(ZLcom/dorritor/circle/data/model/PushNotificationItem$PushNotificationItemType;)V";
         }

         @Override
         public Object invoke(Object checked, Object type) {
            invoke(((Boolean) checked).booleanValue(), (PushNotificationItem.PushNotificationItemType) type);
            return Unit.INSTANCE;
         }
      }
      // Routes every switch toggle to handleChangeSwitchClicked with its checked state and item
      // type; the reference rejects a null type.
      currentAdapter.setOnSwitchChangedListener((Function2) new ChangeSwitchReference(this));
      CameraUi uiAdapter = adapter;
      if (uiAdapter == null) {
         Intrinsics.throwUninitializedPropertyAccessException("adapter");
      }
      this.ui = new ChangePasswordResponse(uiAdapter);
      // Logs a screen view each time the view is created, not once per fragment instance.
      BaseFragment.logEvent(this, (AnalyticsEvent) new ScreenViewEvent(null, null, null, null, null, null, null, 127, null), false, 2, null);
      ChangePasswordResponse currentUi = this.ui;
      if (currentUi == null) {
         Intrinsics.throwUninitializedPropertyAccessException("ui");
      }
      AnkoContext.Companion ankoFactory = AnkoContext.Companion;
      Context context = requireContext();
      Intrinsics.checkExpressionValueIsNotNull(context, "requireContext()");
      // Builds the layout with an AnkoContext owned by this fragment, without setting it as the
      // activity's content view.
      return currentUi.createView(ankoFactory.create(context, this, false));
   }

   @Override
   public void onViewCreated(View view, Bundle savedInstanceState) {
      Intrinsics.checkParameterIsNotNull(view, "view");
      // Starts two subscriptions: a one-shot settings load whose result goes to the success or
      // error handler, and the stream of post results sent to handlePostNotification.
      super.onViewCreated(view, savedInstanceState);
      ReportUi model = viewModel;
      if (model == null) {
         Intrinsics.throwUninitializedPropertyAccessException("viewModel");
      }
      // getNotificationSetting is a Single, so at most one of the success and error handlers runs
      // for each view creation.
      Single settingRequest = RxUtils.applySchedulers(model.getNotificationSetting());
      // Forwards the loaded response to handleGetNotificationSettingSuccess; like the other
      // references, it throws if given null.
      final class GetSettingSuccessReference extends FunctionReference implements Function1 {
         GetSettingSuccessReference(PushNotificationSettingFragment fragment) {
            super(1, fragment);
         }

         @Override
         public final KDeclarationContainer getOwner() {
            return Reflection.getOrCreateKotlinClass(PushNotificationSettingFragment.class);
         }

         public final void invoke(PushNotificationSettingResponse p1) {
            Intrinsics.checkParameterIsNotNull(p1, "p1");
            PushNotificationSettingFragment.access$handleGetNotificationSettingSuccess((PushNotificationSettingFragment) receiver, p1);
         }

         @Override
         public final String getName() {
            return "handleGetNotificationSettingSuccess";
         }

         @Override
         public final String getSignature() {
            return "handleGetNotificationSettingSuccess(Lcom/dorritor/circle/data/source/remote/response/PushNotificationSettingResponse;)V";
         }

         @Override
         public Object invoke(Object value) {
            invoke((PushNotificationSettingResponse) value);
            return Unit.INSTANCE;
         }
      }
      Function1 onSuccess = (Function1) new GetSettingSuccessReference(this);
      // The ReportAdapter wrapper is cast to an RxJava Consumer; the same wrapper type is used for
      // the success, error, progress and post handlers.
      Consumer successConsumer = (Consumer) new ReportAdapter(onSuccess);
      final class GetSettingErrorReference extends FunctionReference implements Function1 {
         GetSettingErrorReference(PushNotificationSettingFragment fragment) {
            super(1, fragment);
         }

         @Override
         public final KDeclarationContainer getOwner() {
            return Reflection.getOrCreateKotlinClass(PushNotificationSettingFragment.class);
         }

         public final void invoke(Throwable p1) {
            Intrinsics.checkParameterIsNotNull(p1, "p1");
            PushNotificationSettingFragment.access$handleGetNotificationSettingError((PushNotificationSettingFragment) receiver, p1);
         }

         @Override
         public final String getName() {
            return "handleGetNotificationSettingError";
         }

         @Override
         public final String getSignature() {
            return "handleGetNotificationSettingError(Ljava/lang/Throwable;)V";
         }

         @Override
         public Object invoke(Object value) {
            invoke((Throwable) value);
            return Unit.INSTANCE;
         }
      }
      Function1 onError = (Function1) new GetSettingErrorReference(this);
      // Both success and error consumers are supplied, so a failed load reaches
      // handleGetNotificationSettingError instead of RxJava's default error handling.
      Disposable settingDisposable = settingRequest.subscribe(successConsumer, (Consumer) new ReportAdapter(onError));
      addDisposables(new Disposable[]{settingDisposable});
      ReportUi postModel = viewModel;
      if (postModel == null) {
         Intrinsics.throwUninitializedPropertyAccessException("viewModel");
      }
      // Post outcomes arrive as Notification values, so errors come as ordinary items that
      // handlePostNotification inspects with isOnError().
      Observable postObservable = RxUtils.applySchedulers((Observable) postModel.getPostNotificationResult());
      final class PostNotificationReference extends FunctionReference implements Function1 {
         PostNotificationReference(PushNotificationSettingFragment fragment) {
            super(1, fragment);
         }

         @Override
         public final KDeclarationContainer getOwner() {
            return Reflection.getOrCreateKotlinClass(PushNotificationSettingFragment.class);
         }

         public final void invoke(Notification<Boolean> p1) {
            Intrinsics.checkParameterIsNotNull(p1, "p1");
            PushNotificationSettingFragment.access$handlePostNotification((PushNotificationSettingFragment) receiver, p1);
         }

         @Override
         public final String getName() {
            return "handlePostNotification";
         }

         @Override
         public final String getSignature() {
            return "handlePostNotification(Lio/reactivex/Notification;)V";
         }

         @Override
         public Object invoke(Object value) {
            invoke((Notification) value);
            return Unit.INSTANCE;
         }
      }
      Function1 onPost = (Function1) new PostNotificationReference(this);
      postObservable.subscribe((Consumer) new ReportAdapter(onPost));
   }

   /**
    * Factory holder for the fragment.
    */
   public static final class Companion {
      private Companion() {
      }

      public Companion(DefaultConstructorMarker marker) {
         this();
      }

      /**
       * Takes no arguments. The view model, adapter and ui are all created later in onCreateView.
       */
      public final PushNotificationSettingFragment newInstance() {
         return new PushNotificationSettingFragment();
      }
   }
}
