/*
 * Runs the sign-up step where the user picks a gender. onCreateView builds the view and view
 * model, observeViewModel relabels the next button from the view model's apply-button status, and
 * gender picks go to the view model. On next, a logged-in user who did not arrive through a URL
 * scheme has the gender saved remotely, and success opens MainActivity and clears the task.
 * Otherwise the gender value is handed to the host UserActivity, which moves to its next step.
 * Events reach the base class only while a UserActivity host isn't blocking them.
 */
package com.dorritor.circle.ui.user.gender;

import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import kotlin.Pair;
import kotlin.TuplesKt;

import com.fastretailing.renleria.R;
import com.dorritor.circle.data.model.Gender;
import com.dorritor.circle.data.model.SchemeSource;
import com.dorritor.circle.data.source.GenderDataSource;
import com.dorritor.circle.data.source.datasource.GenderRepository;
import com.dorritor.circle.data.source.remote.response.GenderProfileResponse;
import com.dorritor.circle.ui.base.BaseFragment;
import com.dorritor.circle.ui.base.firebase.event.ButtonClickEvent;
import com.dorritor.circle.ui.base.firebase.event.ScreenViewEvent;
import com.dorritor.circle.ui.main.MainActivity;
import com.dorritor.circle.ui.user.UserActivity;
import app.dialog.DialogUtils;
import com.dorritor.circle.util.RxUtils;

import java.util.List;

import org.jetbrains.anko.AnkoContext;

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link SignUpChooseGenderFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public final class SignUpChooseGenderFragment extends BaseFragment {
    /**
     * Created in onCreateView, so observeViewModel and handleApplyButtonStatus rely on the view
     * having been built first.
     */
    private ReportAdapter ui;
    private SignUpChooseGenderViewModel viewModel;

    @Override
    public void observeViewModel() {
        io.reactivex.disposables.Disposable observer =
                viewModel.getApplyButtonStatus()
                        .d(this::handleApplyButtonStatus);
        requireDisposables(new io.reactivex.disposables.Disposable[]{observer});
    }

    /**
     * An active status labels the button with signUpChooseGenderNext, an inactive one with
     * signUpChooseGenderSkip.
     */
    private void handleApplyButtonStatus(boolean active) {
        String nextText = active ? getString(R.string.signUpChooseGenderNext) : getString(R.string
                .signUpChooseGenderSkip);
        ui.getNextButton().setText(nextText);
    }


    public void onNextClicked() {
        // The click event carries the selected gender's title, so a title of "Female" gives
        // "gender=Female".
        String gender = "gender=" + viewModel.getSelectedGender().getTitle();
        BaseFragment.trackEvent(this, new ButtonClickEvent(null, null, "BtnNext", null, null, null, null,
                gender, 0, 379, null), false, 2, null);
        // A host that isn't a UserActivity yields null, and then the click is only tracked.
        UserActivity userActivity = getActivity() instanceof UserActivity ? (UserActivity)
                getActivity() : null;
        if (userActivity != null) {
            // Logged in and not launched from a URL scheme: save the gender right away
            if (!userActivity.isOpenFromUrlScheme() && userActivity.getLocalRepository().isLogin()) {
                io.reactivex.Single<GenderProfileResponse> applySingle =
                        RxUtils.applySchedulers(viewModel.updateGenderProfile());
                // A failed save shows an error dialog and leaves the user on this screen.
                applySingle.subscribe(this::handleApplyButtonSuccess, this::handleApplyButtonError);
                return;
            }
            // Otherwise hand the selected gender over to the activity
            userActivity.setSelectedGender(viewModel.getSelectedGender().getValue());
            userActivity.goToNextStep();
        }
    }

    /**
     * Go to main screen
     */
    private void handleApplyButtonSuccess(GenderProfileResponse response) {
        // The response body is unused, and a detached fragment stops here because requireActivity
        // below would throw.
        if (getActivity() == null) {
            return;
        }
        boolean openFromSchema =
                getActivity() instanceof UserActivity && ((UserActivity) getActivity())
                        .isOpenFromUrlScheme();
        Integer source = getActivity() instanceof UserActivity
                ? ((UserActivity) getActivity()).getSchemeSource() : null;
        // A missing scheme source falls back to the type of SchemeSource.NONE.
        int schemeSource = source != null ? source : SchemeSource.NONE.getType();

        List<String> w = getActivity() instanceof UserActivity
                ? ((UserActivity) getActivity()).getWebScheme() : null;

        // Each pair becomes an extra for MainActivity. A non-UserActivity host gives false for the
        // URL-scheme flag and null for the user id, URL scheme and web scheme.
        Pair[] param = {TuplesKt.to("KEY_EXPLORE_OUTFIT_SOURCE_NAME", "Signup-ChooseGender")
                , TuplesKt.to("KEY_OPEN_FROM_URL_SCHEME", openFromSchema), TuplesKt
                .to("KEY_SCHEME_SOURCE", schemeSource), TuplesKt.to("KEY_ID_USER_APP",
                getActivity() instanceof UserActivity ?
                        ((UserActivity) getActivity()).getIdUserApp() : null), TuplesKt.to("KEY_URL_SCHEME",
                getActivity() instanceof UserActivity ?
                        ((UserActivity) getActivity()).getUrlScheme() : null), TuplesKt.to("KEY_WEB_SCHEME", w)};

        org.jetbrains.anko.internals.AnkoInternals.internalStartActivity(requireActivity(), MainActivity.class, param);
        // Closes this activity and those below it in the task, so back from MainActivity does not
        // return to sign-up.
        ActivityCompat.finishAffinity(requireActivity());
    }

    private void handleApplyButtonError(Throwable error) {
        // Without a context no dialog can be shown, so the error is dropped.
        if (getContext() == null) {
            return;
        }
        DialogUtils.showError(getContext(), error, 0, null, 6, null);
    }

    /**
     * On gender selected
     *
     * @param gender [Gender]
     */
    public void onGenderSelected(Gender gender) {
        viewModel.selectGender(gender);
    }

    /**
     * Go back
     */
    public void goBack() {
        BaseFragment.trackEvent(this, new ButtonClickEvent(null, null, "BtnReturn", null, null, null, null,
                null, 0, 507, null), false, 2, null);
        UserActivity userActivity = getActivity() instanceof UserActivity ? (UserActivity)
                getActivity() : null;
        if (userActivity != null) {
            // The flag is set before onBackPressed, so it is already in place while the activity
            // handles the back press.
            userActivity.setBackPressed(true);
            userActivity.onBackPressed();
        }
    }

    @Override
    public void onEventReceived(c.i.b_2<?> event) {
        // Events are dropped when the host isn't a UserActivity or reports events as blocked.
        if ((getActivity() instanceof UserActivity) && !((UserActivity) getActivity()).isEventBlocked()) {
            super.onEventReceived(event);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        ui = new ReportAdapter();

        // Init ViewModel
        GenderRepository repository = new GenderDataSource();
        // Each view creation builds a fresh data source and view model, so a selection does not
        // survive a rebuilt view.
        viewModel = new SignUpChooseGenderViewModelImpl(repository);

        // Init UI
        return ui.createView(AnkoContext.Companion.create(requireContext(), this, false));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A screen view is tracked every time the view is created.
        BaseFragment.trackEvent(this, new ScreenViewEvent(null, null, null, null, null, null, null,
                127, null), false, 2, null);
    }


    /**
     * Support new Instance method
     */
    public static final Companion Companion = new Companion();

    public static final class Companion {
        private Companion() {
        }

        public final SignUpChooseGenderFragment newInstance() {
            SignUpChooseGenderFragment fragment = new SignUpChooseGenderFragment();
            return fragment;
        }
    }

}
