/*
 * Runs account deletion through an embedded web login. The fragment loads a login page in a
 * WebView, and its client sends the page's access-token request again with OkHttp so the JSON
 * reply can be read before it is handed back to the page. A parsed token starts a one-time delete
 * request through the view model. Its success chains into a logout and then tells the parent
 * navigator the account is gone, and its failure shows a dialog that goes back. The host
 * MainActivity's loading indicator is shown while the page or the delete request runs, and hidden
 * when the page finishes, a load fails, the request ends or the view is torn down; ui and
 * viewModel are built in onCreateView, so every later step needs that to have run first.
 */
package com.dorritor.circle.ui.setting.delete.uniqlo;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

import com.google.gson.Gson;
import com.dorritor.circle.data.model.AccessTokenResponse;
import com.dorritor.circle.data.source.remote.network.ApiClient;
import com.dorritor.circle.data.source.ApiRepository;
import com.dorritor.circle.data.source.remote.response.DeleteAccountConfirmResponse;
import app.dialog.DialogUtils;
import com.dorritor.circle.util.RxUtils;
import com.dorritor.circle.util.StreamUtils;
import com.dorritor.circle.ui.base.BaseFragment;
import com.dorritor.circle.ui.base.firebase.event.AnalyticsEvent;
import com.dorritor.circle.ui.base.firebase.event.ButtonClickEvent;
import com.dorritor.circle.ui.base.firebase.event.ScreenViewEvent;
import com.dorritor.circle.ui.main.MainActivity;
import com.dorritor.circle.ui.main.MainNavigator;

import io.reactivex.Single;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;

import okhttp3.Call;
import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.jetbrains.anko.AlertBuilder;
import org.jetbrains.anko.AnkoContext;

public final class DeleteConfirmLoginUniqloWebViewFragment extends BaseFragment {
  /**
   * Shared entry point for creating instances; the marker argument only routes to the private
   * constructor.
   */
  public static final DeleteConfirmLoginUniqloWebViewFragment.Factory factory = new DeleteConfirmLoginUniqloWebViewFragment.Factory((DefaultConstructorMarker)null);
  /**
   * Built in onCreateView; every read goes through a null check that throws, so any method using
   * it must run after the view exists.
   */
  private CameraUi ui;
  private ChangePasswordViewModel viewModel;
  /**
   * Deletion reason read from the KEY_REASON_DELETE argument in onCreate and passed unchanged to
   * the delete call; it stays 0 when no argument was given.
   */
  private int reasonType;
  /**
   * Only ever set to true in this class, so token replies that arrive after the first one cannot
   * start a second delete request.
   */
  private boolean requestSent;

  /**
   * Static accessor that lets the nested callbacks read ui with the same uninitialized check as
   * the instance methods.
   */
  public static final CameraUi getUi(DeleteConfirmLoginUniqloWebViewFragment fragment) {
    CameraUi currentUi = fragment.ui;
    if(currentUi == null) {
      Intrinsics.throwUninitializedPropertyAccessException("ui");
    }

    return currentUi;
  }

  /**
   * Called with the token parsed in the WebView client; it sends the delete request with the
   * reason code and the token string, and routes the outcome to handleDeleteAccountSuccess or
   * handleDeleteAccountError.
   */
  private final void deleteAccount(final AccessTokenResponse accessToken, final String responseBody) {
    if(!this.requestSent) {
      // The flag is set before the request is built, so a token arriving while this request is
      // still in flight is ignored.
      this.requestSent = true;
      ChangePasswordViewModel model = this.viewModel;
      if(model == null) {
        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
      }

      // doOnSubscribe runs on the subscribing thread, which here is the WebView's request thread
      // rather than the UI thread, so the loader and WebView changes are posted with
      // runOnUiThread.
      Single deleteRequest = RxUtils.applySchedulers(model.deleteAccount(this.reasonType, accessToken.getAccessToken().getToken())).doOnSubscribe((Consumer)(new Consumer<Disposable>() {
        @Override
        public final void accept(Disposable it) {
          DeleteConfirmLoginUniqloWebViewFragment.this.requireActivity().runOnUiThread((Runnable)(new Runnable() {
            @Override
            public final void run() {
              FragmentActivity activity = DeleteConfirmLoginUniqloWebViewFragment.this.getActivity();
              if(!(activity instanceof MainActivity)) {
                activity = null;
              }

              MainActivity mainActivity = (MainActivity)activity;
              if(mainActivity != null) {
                mainActivity.setLoadingVisibility(0);
              }

              // 4 is View.INVISIBLE: the page disappears but keeps its layout space while the
              // delete request runs.
              DeleteConfirmLoginUniqloWebViewFragment.getUi(DeleteConfirmLoginUniqloWebViewFragment.this).getWebView().setVisibility(4);
            }
          }));
        }
      })).doFinally((Action)(new Action() {
        @Override
        public final void run() {
          // doFinally runs after success, error or disposal; the activity may be gone by then, so
          // it returns early instead of calling requireActivity, which would throw.
          FragmentActivity host = DeleteConfirmLoginUniqloWebViewFragment.this.getActivity();
          if(host == null) {
            return;
          }
          host.runOnUiThread((Runnable)(new Runnable() {
            @Override
            public final void run() {
              FragmentActivity activity = DeleteConfirmLoginUniqloWebViewFragment.this.getActivity();
              if(!(activity instanceof MainActivity)) {
                activity = null;
              }

              MainActivity mainActivity = (MainActivity)activity;
              if(mainActivity != null) {
                // 8 is View.GONE, so the loader is hidden whatever the outcome, while the WebView
                // stays invisible.
                mainActivity.setLoadingVisibility(8);
              }

            }
          }));
        }
      }));
      final DeleteConfirmLoginUniqloWebViewFragment fragment = this;
      // Function-reference adapter that lets the success Consumer call the private handler through
      // onLogoutRequested; getName and getSignature only describe that target for Kotlin
      // reflection.
      final class DeleteSuccessHandler extends FunctionReference implements Function1 {
        DeleteSuccessHandler(DeleteConfirmLoginUniqloWebViewFragment owner) {
          super(1, owner);
        }

        @Override
        public final KDeclarationContainer getOwner() {
          return Reflection.getOrCreateKotlinClass(DeleteConfirmLoginUniqloWebViewFragment.class);
        }

        public final void invoke(DeleteAccountConfirmResponse p1) {
          Intrinsics.checkParameterIsNotNull(p1, "p1");
          DeleteConfirmLoginUniqloWebViewFragment.onLogoutRequested((DeleteConfirmLoginUniqloWebViewFragment)receiver, p1);
        }

        @Override
        public final String getName() {
          return "handleDeleteAccountSuccess";
        }

        @Override
        public final String getSignature() {
          return "handleDeleteAccountSuccess(Lcom/dorritor/circle/data/source/remote/response/DeleteAccountConfirmResponse;)V";
        }

        @Override
        public Object invoke(Object o) {
          invoke((DeleteAccountConfirmResponse)o);
          return Unit.INSTANCE;
        }
      }
      // Same adapter shape for the error path, forwarding the Throwable to
      // handleDeleteAccountError.
      final class DeleteErrorHandler extends FunctionReference implements Function1 {
        DeleteErrorHandler(DeleteConfirmLoginUniqloWebViewFragment owner) {
          super(1, owner);
        }

        @Override
        public final KDeclarationContainer getOwner() {
          return Reflection.getOrCreateKotlinClass(DeleteConfirmLoginUniqloWebViewFragment.class);
        }

        public final void invoke(Throwable p1) {
          Intrinsics.checkParameterIsNotNull(p1, "p1");
          DeleteConfirmLoginUniqloWebViewFragment.onErrorReceived((DeleteConfirmLoginUniqloWebViewFragment)receiver, p1);
        }

        @Override
        public final String getName() {
          return "handleDeleteAccountError";
        }

        @Override
        public final String getSignature() {
          return "handleDeleteAccountError(Ljava/lang/Throwable;)V";
        }

        @Override
        public Object invoke(Object o) {
          invoke((Throwable)o);
          return Unit.INSTANCE;
        }
      }
      // Subscribing is what starts the request, with separate consumers for the response and the
      // error.
      deleteRequest.subscribe((Consumer)(new CallbackConsumer((Function1)(new DeleteSuccessHandler(fragment)))), (Consumer)(new CallbackConsumer((Function1)(new DeleteErrorHandler(fragment)))));
    }

  }

  /**
   * The delete response itself is not inspected; any successful delete is followed by a logout,
   * and the logout's boolean result decides whether navigation happens.
   */
  private final void handleDeleteAccountSuccess(DeleteAccountConfirmResponse responseBody) {
    ChangePasswordViewModel model = this.viewModel;
    if(model == null) {
      Intrinsics.throwUninitializedPropertyAccessException("viewModel");
    }

    Single logoutRequest = RxUtils.applySchedulers(model.logout());
    final DeleteConfirmLoginUniqloWebViewFragment fragment = this;
    // Adapter that unboxes the Boolean emitted by the logout Single before calling
    // handleLogoutSuccess.
    final class LogoutSuccessHandler extends FunctionReference implements Function1 {
      LogoutSuccessHandler(DeleteConfirmLoginUniqloWebViewFragment owner) {
        super(1, owner);
      }

      @Override
      public final KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinClass(DeleteConfirmLoginUniqloWebViewFragment.class);
      }

      public final void invoke(boolean z) {
        DeleteConfirmLoginUniqloWebViewFragment.onLogoutResult((DeleteConfirmLoginUniqloWebViewFragment)receiver, z);
      }

      @Override
      public final String getName() {
        return "handleLogoutSuccess";
      }

      @Override
      public final String getSignature() {
        return "handleLogoutSuccess(Z)V";
      }

      @Override
      public Object invoke(Object o) {
        invoke(((Boolean)o).booleanValue());
        return Unit.INSTANCE;
      }
    }
    logoutRequest.subscribe((Consumer)(new BooleanCallbackConsumer((Function1)(new LogoutSuccessHandler(fragment)))));
  }

  /**
   * Static bridges used by the nested client and handler classes to reach the private instance
   * methods.
   */
  public static final void onAccessTokenReceived(DeleteConfirmLoginUniqloWebViewFragment fragment, AccessTokenResponse accessToken, String responseBody) {
    fragment.deleteAccount(accessToken, responseBody);
  }

  public static final void onLogoutRequested(DeleteConfirmLoginUniqloWebViewFragment fragment, DeleteAccountConfirmResponse responseBody) {
    fragment.handleDeleteAccountSuccess(responseBody);
  }

  public static final void onErrorReceived(DeleteConfirmLoginUniqloWebViewFragment fragment, Throwable e) {
    fragment.handleDeleteAccountError(e);
  }

  public static final void onLogoutResult(DeleteConfirmLoginUniqloWebViewFragment fragment, boolean isLoggedOut) {
    fragment.handleLogoutSuccess(isLoggedOut);
  }

  /**
   * The error dialog appears only while the fragment still has a context; its callback sends a
   * back press to the activity.
   */
  private final void handleDeleteAccountError(Throwable e) {
    Context context = this.getContext();
    if(context != null) {
      final class ErrorDialogBackAction extends Lambda implements Function0 {
        ErrorDialogBackAction() {
          super(0);
        }

        public final void onDialogBack() {
          FragmentActivity activity = DeleteConfirmLoginUniqloWebViewFragment.this.getActivity();
          if(activity != null) {
            activity.onBackPressed();
          }

        }

        @Override
        public Object invoke() {
          onDialogBack();
          return Unit.INSTANCE;
        }
      }
      DialogUtils.showErrorDialog(context, e, 0, (Function0)(new ErrorDialogBackAction()), 2, (Object)null);
    }

  }

  private final void handleLogoutSuccess(boolean isLoggedOut) {
    // A false result does nothing, leaving the WebView invisible from the delete step.
    if(isLoggedOut) {
      Fragment parent = this.getParentFragment();
      if(!(parent instanceof MainNavigator)) {
        parent = null;
      }

      MainNavigator navigator = (MainNavigator)parent;
      if(navigator != null) {
        FragmentActivity activity = this.getActivity();
        if(activity != null) {
          // Focus is cleared before navigating, so no field on the outgoing page keeps it.
          View currentFocus = activity.getCurrentFocus();
          if(currentFocus != null) {
            currentFocus.clearFocus();
          }
        }

        navigator.onAccountDeleted();
      }
    }

  }

  /**
   * Touches on the root layout hide the keyboard through DialogUtils, and the callback then clears
   * the current focus; skipped when the fragment is detached.
   */
  private final void setupKeyboardDismiss() {
    FragmentActivity activity = this.getActivity();
    if(activity != null) {
      Activity hostActivity = (Activity)activity;
      CameraUi currentUi = this.ui;
      if(currentUi == null) {
        Intrinsics.throwUninitializedPropertyAccessException("ui");
      }

      final class HideKeyboardAction extends Lambda implements Function0 {
        HideKeyboardAction() {
          super(0);
        }

        public final void onHideKeyboard() {
          FragmentActivity currentActivity = DeleteConfirmLoginUniqloWebViewFragment.this.getActivity();
          if(currentActivity != null) {
            View currentFocus = currentActivity.getCurrentFocus();
            if(currentFocus != null) {
              currentFocus.clearFocus();
            }
          }

        }

        @Override
        public Object invoke() {
          onHideKeyboard();
          return Unit.INSTANCE;
        }
      }
      DialogUtils.setupHideKeyboardOnTouch(hostActivity, (View)currentUi.getRootLayout(), (Function0)(new HideKeyboardAction()));
    }
  }

  /**
   * The intercepting client is installed before loadUrl, so the login page's access-token request
   * is caught from the very first load.
   */
  private final void loadLoginPage() {
    CameraUi currentUi = this.ui;
    if(currentUi == null) {
      Intrinsics.throwUninitializedPropertyAccessException("ui");
    }

    WebView webView = currentUi.getWebView();
    webView.setWebViewClient((WebViewClient)(new DeleteConfirmLoginUniqloWebViewFragment.DeleteAccountWebViewClient()));
    WebSettings settings = webView.getSettings();
    Intrinsics.checkExpressionValueIsNotNull(settings, "settings");
    // Pins the page's text zoom at 100 percent.
    settings.setTextZoom(100);
    webView.loadUrl("https://www.shop.example/us/en/login?prompt=sh-delete");
  }

  @Override
  public void clearViewCache() {
  }

  /**
   * Keyboard hiding and back navigation happen only inside a MainNavigator parent; the button
   * click event is logged in every case.
   */
  public final void onReturnClicked() {
    Fragment parent = this.getParentFragment();
    if(!(parent instanceof MainNavigator)) {
      parent = null;
    }

    MainNavigator navigator = (MainNavigator)parent;
    if(navigator != null) {
      FragmentActivity activity = this.getActivity();
      if(activity != null) {
        DialogUtils.hideKeyboard((Context)activity, (Activity)this.requireActivity());
      }

      this.navigateBack();
    }

    BaseFragment.logEvent((BaseFragment)this, (AnalyticsEvent)(new ButtonClickEvent(null, null, "BtnReturn", null, null, null, null, null, 0, 507, null)), false, 2, (Object)null);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    Context context = this.getContext();
    if(context != null) {
      // Gives DialogUtils the context before any dialog from this fragment is shown.
      DialogUtils.setupContext(context);
    }

    Bundle arguments = this.getArguments();
    // The containsKey check leaves reasonType at its default 0 when the key is absent.
    if(arguments != null && arguments.containsKey("KEY_REASON_DELETE")) {
      this.reasonType = arguments.getInt("KEY_REASON_DELETE");
    }

  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    Intrinsics.checkParameterIsNotNull(inflater, "inflater");
    // A new ui and view model are created each time a view is made, so nothing from an earlier
    // view is reused.
    this.ui = new CameraUi();
    Object apiClientCompanion = ApiClient.Companion;
    Context context = this.requireContext();
    Intrinsics.checkExpressionValueIsNotNull(context, "requireContext()");
    ApiClient apiClient = new ApiClient(context);
    ApiRepository repository = new ApiRepository();
    // The view model is built from an ApiClient bound to this fragment's context and a fresh
    // repository.
    this.viewModel = (ChangePasswordViewModel)new ChangePasswordViewModelImpl(apiClient, repository);
    CameraUi currentUi = this.ui;
    if(currentUi == null) {
      Intrinsics.throwUninitializedPropertyAccessException("ui");
    }

    AnkoContext.Companion ankoContextFactory = AnkoContext.Companion;
    Context layoutContext = this.requireContext();
    Intrinsics.checkExpressionValueIsNotNull(layoutContext, "requireContext()");
    // The layout is built through an Anko context owned by this fragment without being set as the
    // activity content, and the resulting view is returned to the framework.
    return currentUi.createView(ankoContextFactory.create(layoutContext, this, false));
  }

  @Override
  public void onDestroy() {
    // Hides the loader in case the page or request was still running, then destroys the WebView;
    // ui must already exist, or this throws.
    super.onDestroy();
    FragmentActivity activity = this.getActivity();
    if(!(activity instanceof MainActivity)) {
      activity = null;
    }

    MainActivity mainActivity = (MainActivity)activity;
    if(mainActivity != null) {
      mainActivity.setLoadingVisibility(8);
    }

    CameraUi currentUi = this.ui;
    if(currentUi == null) {
      Intrinsics.throwUninitializedPropertyAccessException("ui");
    }

    currentUi.getWebView().destroy();
  }

  @Override
  public void onDestroyView() {
    // Hides the loader when only the view is torn down, since the fragment itself can outlive its
    // view.
    super.onDestroyView();
    FragmentActivity activity = this.getActivity();
    if(!(activity instanceof MainActivity)) {
      activity = null;
    }

    MainActivity mainActivity = (MainActivity)activity;
    if(mainActivity != null) {
      mainActivity.setLoadingVisibility(8);
    }

  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    Intrinsics.checkParameterIsNotNull(view, "view");
    super.onViewCreated(view, savedInstanceState);
    // Order matters: keyboard handling needs the ui from onCreateView, and the loader is shown
    // before loadLoginPage so that onPageFinished or an error callback can hide it.
    this.setupKeyboardDismiss();
    FragmentActivity activity = this.getActivity();
    if(!(activity instanceof MainActivity)) {
      activity = null;
    }

    MainActivity mainActivity = (MainActivity)activity;
    if(mainActivity != null) {
      mainActivity.setLoadingVisibility(0);
    }

    // Logs a screen view for this page each time the view is created.
    BaseFragment.logEvent((BaseFragment)this, (AnalyticsEvent)(new ScreenViewEvent(null, null, null, null, null, null, null, 127, null)), false, 2, (Object)null);
    this.loadLoginPage();
  }

  public static final class Factory {
    /**
     * Stores the reason code in the arguments bundle so it survives fragment recreation and is
     * read back in onCreate.
     */
    public final DeleteConfirmLoginUniqloWebViewFragment newInstance(int reasonType) {
      DeleteConfirmLoginUniqloWebViewFragment fragment = new DeleteConfirmLoginUniqloWebViewFragment();
      Bundle arguments = new Bundle();
      arguments.putInt("KEY_REASON_DELETE", reasonType);
      fragment.setArguments(arguments);
      return fragment;
    }

    private Factory() {
    }

    public Factory(DefaultConstructorMarker marker) {
      this();
    }
  }

  /**
   * WebView client that takes over one request URL and leaves the rest to default loading; its
   * other callbacks hide the loader when loading ends or fails.
   */
  private final class DeleteAccountWebViewClient extends WebViewClient {
    // The access token request is replayed natively so the token can be read before the response goes back to the page.
    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
      String body = null;
      // String.valueOf turns a null request into "null", which never matches the token URL and
      // falls through to default handling.
      String url = String.valueOf(request != null?request.getUrl():null);
      if(Intrinsics.areEqual((Object)url, (Object)"https://www.shop.example/us/en/api/uas/accesstoken")) {
        WebResourceResponse response = this.interceptAccessTokenRequest(request);

        try {
          if(response != null) {
            InputStream data = response.getData();
            if(data != null) {
              // Reading consumes the original stream, so the text is wrapped in a new UTF-8 stream
              // and the encoding set to match, letting the page still receive the same body.
              body = StreamUtils.readText(data, null, 1, null);
              response.setData(new ByteArrayInputStream(body.getBytes(Charset.forName("UTF-8"))));
              response.setEncoding("utf-8");
            }
          }

          // When no body was read, String.valueOf gives "null", Gson returns null for it, and no
          // delete request is started.
          String json = String.valueOf(body);
          AccessTokenResponse tokenResponse = (AccessTokenResponse)(new Gson()).fromJson(json, AccessTokenResponse.class);
          if(tokenResponse != null) {
            DeleteConfirmLoginUniqloWebViewFragment.onAccessTokenReceived(DeleteConfirmLoginUniqloWebViewFragment.this, tokenResponse, json);
          }
        } catch (Exception ignored) {
          ;
        }

        // A null here, from a failed native call, lets the WebView load the request itself.
        return response;
      } else {
        return super.shouldInterceptRequest(view, request);
      }
    }

    /**
     * Hides the loader shown in onViewCreated; this runs for every finished page, including
     * about:blank after an error.
     */
    @Override
    public void onPageFinished(WebView view, String url) {
      super.onPageFinished(view, url);
      FragmentActivity activity = DeleteConfirmLoginUniqloWebViewFragment.this.getActivity();
      if(!(activity instanceof MainActivity)) {
        activity = null;
      }

      MainActivity mainActivity = (MainActivity)activity;
      if(mainActivity != null) {
        mainActivity.setLoadingVisibility(8);
      }

    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
      super.onReceivedError(view, errorCode, description, failingUrl);
      FragmentActivity activity = DeleteConfirmLoginUniqloWebViewFragment.this.getActivity();
      if(!(activity instanceof MainActivity)) {
        activity = null;
      }

      MainActivity mainActivity = (MainActivity)activity;
      if(mainActivity != null) {
        mainActivity.setLoadingVisibility(8);
      }

      // -1 to -16 are the WebViewClient.ERROR_* load failure codes
      if(-1 >= errorCode && -16 <= errorCode) {
        // The blank page replaces the WebView's own error page before the dialog appears.
        this.clearPage(view);
        this.showConnectionError(errorCode);
      }

    }

    /**
     * HTTP errors only hide the loader; unlike load errors, they neither clear the page nor show a
     * dialog.
     */
    @Override
    public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse error) {
      super.onReceivedHttpError(view, request, error);
      FragmentActivity activity = DeleteConfirmLoginUniqloWebViewFragment.this.getActivity();
      if(!(activity instanceof MainActivity)) {
        activity = null;
      }

      MainActivity mainActivity = (MainActivity)activity;
      if(mainActivity != null) {
        mainActivity.setLoadingVisibility(8);
      }

    }

    private final WebResourceResponse interceptAccessTokenRequest(WebResourceRequest request) {
      // Builds a new client for each call, copying the page request's URL, method and headers and
      // always sending an empty JSON object as the body. execute blocks, and it runs on the
      // WebView's request thread, not the UI thread.
      Call call = (new OkHttpClient()).newCall((new Request.Builder()).url(String.valueOf(request != null?request.getUrl():null)).method(request != null?request.getMethod():null, RequestBody.create(MediaType.parse("application/json"), "{}")).headers(Headers.of(request != null?request.getRequestHeaders():null)).build());

      WebResourceResponse result;
      try {
        Response response = call.execute();
        response.headers();
        ResponseBody body = response.body();
        // If headers are missing, the MIME type falls back to text/plain and the encoding to
        // utf-8. The encoding is taken from the charset of the content type.
        MediaType contentType = body != null?body.contentType():null;
        result = new WebResourceResponse(response.header("content-type", "text/plain"), contentType != null && contentType.charset() != null?contentType.charset().name():"utf-8", body != null?body.byteStream():null);
      } catch (IOException e) {
        // On an I/O failure the trace is printed and null is returned, which hands the request
        // back to the WebView.
        e.printStackTrace();
        result = (WebResourceResponse)null;
      }

      return result;
    }

    /**
     * Does nothing when the fragment is no longer attached to a context.
     */
    private final void showConnectionError(final int errorCode) {
      Context context = DeleteConfirmLoginUniqloWebViewFragment.this.getContext();
      if(context != null) {
        final class ConnectionErrorDialogBuilder extends Lambda implements Function1 {
          ConnectionErrorDialogBuilder() {
            super(1);
          }

          public final void buildDialog(AlertBuilder<? extends DialogInterface> builder) {
            Intrinsics.checkParameterIsNotNull(builder, "$receiver");
            // Code -2 gets a dedicated title and message; every other code in the range shows a
            // single title string and no message.
            if(errorCode == -2) {
              String title = DeleteConfirmLoginUniqloWebViewFragment.this.getString(com.fastretailing.renleria.R.string.webViewConnectionErrorTitle);
              Intrinsics.checkExpressionValueIsNotNull((Object)title, "getString(R.string.webViewConnectionErrorTitle)");
              builder.setTitle((CharSequence)title);
              String message = DeleteConfirmLoginUniqloWebViewFragment.this.getString(com.fastretailing.renleria.R.string.webViewConnectionErrorMessage);
              Intrinsics.checkExpressionValueIsNotNull((Object)message, "getString(R.string.webViewConnectionErrorMessage)");
              builder.setMessage((CharSequence)message);
            } else {
              String title = DeleteConfirmLoginUniqloWebViewFragment.this.getString(com.fastretailing.renleria.R.string.loginEmailWebViewFragmentMessage);
              Intrinsics.checkExpressionValueIsNotNull((Object)title, "getString(R.string.login…ilWebViewFragmentMessage)");
              builder.setTitle((CharSequence)title);
            }

            // The dialog cannot be cancelled, so the only way out is the OK button, which sends a
            // back press to the activity.
            builder.setCancelable(false);
            final class OkClickAction extends Lambda implements Function1 {
              OkClickAction() {
                super(1);
              }

              public final void onOkClicked(DialogInterface it) {
                Intrinsics.checkParameterIsNotNull(it, "it");
                FragmentActivity activity = DeleteConfirmLoginUniqloWebViewFragment.this.getActivity();
                if(activity != null) {
                  activity.onBackPressed();
                }

              }

              @Override
              public Object invoke(Object o) {
                onOkClicked((DialogInterface)o);
                return Unit.INSTANCE;
              }
            }
            builder.positiveButton(com.fastretailing.renleria.R.string.alertButtonOk, (Function1)(new OkClickAction()));
          }

          @Override
          public Object invoke(Object o) {
            buildDialog((AlertBuilder)o);
            return Unit.INSTANCE;
          }
        }
        AlertBuilder<DialogInterface> dialog = DialogUtils.createAlert(context, (Function1)(new ConnectionErrorDialogBuilder()));
        // The alert is shown only when DialogUtils returned a builder.
        if(dialog != null) {
          dialog.show();
        }
      }

    }

    private final void clearPage(WebView view) {
      if(view != null) {
        // Skipped when the callback passes no WebView.
        view.loadUrl("about:blank");
      }

    }
  }
}
