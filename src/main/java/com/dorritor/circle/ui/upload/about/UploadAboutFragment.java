/*
 * Runs the final "about" step of the upload flow and then sends the host UploadActivity back to
 * its camera. onCreateView logs a screen view, creates a fresh UploadAboutUi and a CameraUi backed
 * by a new LocalRepository, and builds the view through Anko. onFinishClicked logs the button
 * press and checks the selection view. If it is selected, the fragment marks and saves the
 * selection asynchronously, then returns to the camera on success or shows an error dialog whose
 * close action also returns to the camera. If it is not selected, the fragment returns to the
 * camera at once.
 */
package com.dorritor.circle.ui.upload.about;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.Unit;

import com.dorritor.circle.data.repository.LocalRepository;
import app.dialog.DialogUtils;
import com.dorritor.circle.util.RxUtils;
import com.dorritor.circle.ui.base.BaseFragment;
import com.dorritor.circle.ui.base.firebase.event.ButtonClickEvent;
import com.dorritor.circle.ui.base.firebase.event.ScreenViewEvent;
import com.dorritor.circle.ui.upload.UploadActivity;

import io.reactivex.functions.Consumer;

import org.jetbrains.anko.AnkoContext;

public final class UploadAboutFragment extends BaseFragment {
    /**
     * Single shared companion; it only offers newInstance.
     */
    public static final Companion Companion = new Companion(null);

    /**
     * Both ui and viewModel are assigned in onCreateView, so onFinishClicked throws
     * UninitializedPropertyAccessException if it runs before the view is created.
     */
    private UploadAboutUi ui;
    private CameraUi viewModel;

    /**
     * Zero-argument callback given to the error dialog. It does nothing when the fragment has no
     * activity or the host is not an UploadActivity.
     */
    private final class CloseUploadAction extends Lambda implements kotlin.jvm.functions.Function0 {
        CloseUploadAction() {
            super(0);
        }

        @Override
        public Object invoke() {
            closeScreen();
            return Unit.INSTANCE;
        }

        public final void closeScreen() {
            FragmentActivity activity = UploadAboutFragment.this.getActivity();
            UploadActivity uploadActivity = (UploadActivity) (!(activity instanceof UploadActivity) ? null : activity);
            if (uploadActivity != null) {
                uploadActivity.showCamera();
            }
        }
    }

    /**
     * getActivity() is null once the fragment is detached, and then no dialog is shown and the
     * error is dropped.
     */
    private final void showError(Throwable error) {
        Context context = getActivity();
        if (context != null) {
            DialogUtils.showErrorDialog$default(context, error, 0, (kotlin.jvm.functions.Function0) new CloseUploadAction(), 2, null);
        }
    }

    /**
     * The conditional cast yields null for a missing or different host, so the call is skipped
     * instead of throwing ClassCastException.
     */
    private final void closeUpload() {
        FragmentActivity activity = getActivity();
        UploadActivity uploadActivity = (UploadActivity) (!(activity instanceof UploadActivity) ? null : activity);
        if (uploadActivity != null) {
            uploadActivity.showCamera();
        }
    }

    /**
     * Both branches end by calling showCamera on an UploadActivity host: through the save
     * subscription when the selection view is selected, directly otherwise.
     */
    public final void onFinishClicked() {
        BaseFragment.logEvent$default(this, new ButtonClickEvent(null, null,
                "BtnFinish",
                null, null, null, null, null, 0, 507,
                null), false, 2, null);
        UploadAboutUi uploadAboutUi = this.ui;
        if (uploadAboutUi == null) {
            Intrinsics.throwUninitializedPropertyAccessException("ui");
        }
        if (uploadAboutUi.getSelectionView().isSelected()) {
            CameraUi cameraUi = this.viewModel;
            if (cameraUi == null) {
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            }
            // markSelected runs before saveSelection, so the save sees the marked state.
            cameraUi.markSelected();
            CameraUi cameraUi2 = this.viewModel;
            if (cameraUi2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            }
            // Bound function reference with this fragment as receiver; handle forwards the
            // Throwable to showError. The name and signature strings are only reported through the
            // reflection API and do not affect the call.
            final class ShowErrorReference extends kotlin.jvm.internal.FunctionReference implements kotlin.jvm.functions.Function1 {
                ShowErrorReference(UploadAboutFragment fragment) {
                    super(1, fragment);
                }

                @Override
                public final kotlin.reflect.KDeclarationContainer getOwner() {
                    return Reflection.getOrCreateKotlinClass(UploadAboutFragment.class);
                }

                public final void handle(Throwable p1) {
                    Intrinsics.checkParameterIsNotNull(p1, "p1");
                    ((UploadAboutFragment) receiver).showError(p1);
                }

                @Override
                public final String getName() {
                    return "handleVisibilityError";
                }

                @Override
                public final String getSignature() {
                    return "handleVisibilityError(Ljava/lang/Throwable;)V";
                }

                @Override
                public Object invoke(Object o) {
                    handle((Throwable) o);
                    return Unit.INSTANCE;
                }
            }
            // The emitted Boolean is not inspected, so any success value closes the upload; errors
            // go to ShowErrorReference instead.
            RxUtils.applySchedulers(cameraUi2.saveSelection()).subscribe((Consumer<Boolean>) new Consumer<Boolean>() {
                @Override
                public final void accept(Boolean result) {
                    closeUpload();
                }
            }, (Consumer) new FunctionConsumer((kotlin.jvm.functions.Function1) new ShowErrorReference(this)));
            return;
        }
        // An unselected view skips saving entirely and goes straight back to the camera.
        FragmentActivity activity = getActivity();
        UploadActivity uploadActivity = (UploadActivity) (activity instanceof UploadActivity ? activity : null);
        if (uploadActivity != null) {
            uploadActivity.showCamera();
        }
    }

    @Override
    public void onInitialize() {
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkParameterIsNotNull(layoutInflater, "inflater");
        BaseFragment.logEvent$default(this, new ScreenViewEvent(null, null,
                null, null, null, null, null, 127, null), false, 2, null);
        // Each onCreateView replaces ui and viewModel, so no state from an earlier view survives.
        this.ui = new UploadAboutUi();
        this.viewModel = new CameraUi(new LocalRepository());
        AnkoContext.Companion ankoCompanion = AnkoContext.Companion;
        Context requireContext = requireContext();
        Intrinsics.checkExpressionValueIsNotNull(requireContext, "requireContext()");
        // Passing false keeps Anko from installing the built view as the activity's content view;
        // the fragment returns it from onCreateView instead.
        AnkoContext ankoContext = ankoCompanion.create(requireContext, this,
                false);
        UploadAboutUi uploadAboutUi = this.ui;
        if (uploadAboutUi == null) {
            Intrinsics.throwUninitializedPropertyAccessException("ui");
        }
        return uploadAboutUi.a(ankoContext);
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * Takes no arguments and puts no Bundle on the fragment.
         */
        public final UploadAboutFragment newInstance() {
            return new UploadAboutFragment();
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
