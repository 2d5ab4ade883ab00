package com.dorritor.circle.ui.upload.about;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import c.g.b.g;
import c.g.b.k;
import c.g.b.l;
import c.g.b.q;
import c.r;

import com.dorritor.circle.data.repository.LocalRepository;
import app.dialog.DialogUtils;
import com.dorritor.circle.util.RxUtils;
import com.dorritor.circle.ui.base.BaseFragment;
import com.dorritor.circle.ui.base.firebase.event.ButtonClickEvent;
import com.dorritor.circle.ui.base.firebase.event.ScreenViewEvent;
import com.dorritor.circle.ui.upload.UploadActivity;

import io.c.e.d_2;

import org.b.a.g_2;

/**
 * Upload screen step with a selection view; Finish either saves the selection and returns to the
 * camera, or returns straight away.
 */
public final class UploadAboutFragment extends BaseFragment {
    public static final Companion Companion = new Companion(null);

    private UploadAboutUi ui;
    private CameraUi viewModel;

    /**
     * Zero-argument callback for the error dialog, so dismissing it returns to the camera the same
     * way a successful finish does.
     */
    private final class CloseUploadAction extends l implements c.g.a.a_2 {
        CloseUploadAction() {
            super(0);
        }

        @Override
        public Object invoke() {
            closeScreen();
            return r.a;
        }

        public final void closeScreen() {
            FragmentActivity activity = UploadAboutFragment.this.getActivity();
            // Only an UploadActivity host can show the camera; any other or missing host makes
            // this a no-op.
            UploadActivity uploadActivity = (UploadActivity) (!(activity instanceof UploadActivity) ? null : activity);
            if (uploadActivity != null) {
                uploadActivity.showCamera();
            }
        }
    }

    private final void showError(Throwable error) {
        Context context = getActivity();
        if (context != null) {
            // Dialog shown only while attached to an activity; an error arriving after detach is
            // dropped silently.
            DialogUtils.showErrorDialog$default(context, error, 0, (c.g.a.a_2) new CloseUploadAction(), 2, null);
        }
    }

    private final void closeUpload() {
        FragmentActivity activity = getActivity();
        UploadActivity uploadActivity = (UploadActivity) (!(activity instanceof UploadActivity) ? null : activity);
        if (uploadActivity != null) {
            uploadActivity.showCamera();
        }
    }

    public final void onFinishClicked() {
        BaseFragment.logEvent$default(this, new ButtonClickEvent(null, null,
                "BtnFinish",
                null, null, null, null, null, 0, 507,
                null), false, 2, null);
        UploadAboutUi uploadAboutUi = this.ui;
        if (uploadAboutUi == null) {
            k.b("ui");
        }
        // The save runs only when the selection view is selected; otherwise the screen closes
        // without persisting anything.
        if (uploadAboutUi.getSelectionView().isSelected()) {
            CameraUi cameraUi = this.viewModel;
            if (cameraUi == null) {
                k.b("viewModel");
            }
            // Selection is marked before saving so saveSelection sees the updated state.
            cameraUi.markSelected();
            CameraUi cameraUi2 = this.viewModel;
            if (cameraUi2 == null) {
                k.b("viewModel");
            }
            // Adapter that routes save errors to showError, which shows a dialog and then closes.
            final class ShowErrorReference extends c.g.b.j implements c.g.a.b_2 {
                ShowErrorReference(UploadAboutFragment fragment) {
                    super(1, fragment);
                }

                @Override
                public final c.i.c_2 a() {
                    return q.a(UploadAboutFragment.class);
                }

                public final void handle(Throwable p1) {
                    k.b(p1, "p1");
                    ((UploadAboutFragment) b).showError(p1);
                }

                @Override
                public final String b() {
                    return "handleVisibilityError";
                }

                @Override
                public final String c() {
                    return "handleVisibilityError(Ljava/lang/Throwable;)V";
                }

                @Override
                public Object invoke(Object o) {
                    handle((Throwable) o);
                    return r.a;
                }
            }
            // Close only after the save emits; the Boolean result itself is ignored, so a false
            // result still closes the screen.
            RxUtils.applySchedulers(cameraUi2.saveSelection()).a((d_2<Boolean>) new d_2<Boolean>() {
                @Override
                public final void a(Boolean result) {
                    closeUpload();
                }
            }, (d_2) new FunctionConsumer((c.g.a.b_2) new ShowErrorReference(this)));
            // Early return keeps the unselected path below from also calling showCamera.
            return;
        }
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
        k.b(layoutInflater, "inflater");
        BaseFragment.logEvent$default(this, new ScreenViewEvent(null, null,
                null, null, null, null, null, 127, null), false, 2, null);
        // ui and viewModel are recreated on each view creation; every handler reads them through
        // these fields.
        this.ui = new UploadAboutUi();
        this.viewModel = new CameraUi(new LocalRepository());
        g_2.a_2 ankoCompanion = g_2.a;
        Context requireContext = requireContext();
        k.a(requireContext, "requireContext()");
        g_2 ankoContext = g_2.a_2.a(ankoCompanion, requireContext, this,
                false, 4, null);
        UploadAboutUi uploadAboutUi = this.ui;
        if (uploadAboutUi == null) {
            k.b("ui");
        }
        return uploadAboutUi.a(ankoContext);
    }

    public static final class Companion {
        private Companion() {
        }

        public final UploadAboutFragment newInstance() {
            return new UploadAboutFragment();
        }

        public Companion(g marker) {
            this();
        }
    }
}
