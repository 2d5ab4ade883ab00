package com.dorritor.circle.ui.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.fragment.app.Fragment;
import java.util.List;

import com.dorritor.circle.data.model.BackPressEvent;
import com.dorritor.circle.data.model.ComeBackFromBackGroundEvent;
import com.dorritor.circle.data.source.remote.network.RxBus;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import kotlin.reflect.KClass;

/**
 * Base of the app's fragments: the screen name that analytics events carry, a hook to bind the
 * view model once the view exists, and analytics hooks for a return from background, a device back
 * press and a return to this screen.
 */
public abstract class BaseFragment extends Fragment {

    private final CompositeDisposable busDisposables = new CompositeDisposable();

    /**
     * The code this screen was opened with for a result; its result goes back under this code.
     */
    private int requestCode;

    /**
     * The screen name analytics events carry: set by whoever opens the screen, or given by the
     * screen itself by overriding the getter.
     */
    private String currentScreenFirebaseName;

    public String getCurrentScreenFirebaseName() {
        return currentScreenFirebaseName;
    }

    public void setCurrentScreenFirebaseName(String currentScreenFirebaseName) {
        this.currentScreenFirebaseName = currentScreenFirebaseName;
    }

    public abstract void onBindViewModel();

    /**
     * Keeps a subscription of this screen's view until the view is destroyed.
     */
    public void addDisposables(Disposable disposable) {
        busDisposables.add(disposable);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        busDisposables.add(RxBus.INSTANCE.listen(ComeBackFromBackGroundEvent.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::trackEventScreenOpenFromBackGround));
        busDisposables.add(RxBus.INSTANCE.listen(BackPressEvent.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::trackUsrOnDeviceBackPressEvent));
        onBindViewModel();
    }

    @Override
    public void onDestroyView() {
        busDisposables.clear();
        super.onDestroyView();
    }

    /**
     * A fragment shown again after another one covered it tracks its screen once more.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            trackEventScreenComeback(null);
        }
    }

    /**
     * Called when the screen is shown again after {@code from} closed over it.
     */
    public void onComeBack(Fragment from) {
    }

    public void trackEventScreenComeback(KClass<? extends Fragment> previousClass) {
    }

    public void trackEventScreenOpenFromBackGround(ComeBackFromBackGroundEvent comeBackFromBackGroundEvent) {
    }

    public void trackUsrOnDeviceBackPressEvent(BackPressEvent backPressEvent) {
    }

    /**
     * Called with the result of a fragment this one opened for a result.
     */
    public void onComeBackForResult(Fragment fragment, int requestCode, int resultCode, Intent data) {
    }

    /**
     * True once another screen was added over this one (set by the activity before it calls
     * {@link #onMoveToNextScreen()}), until this screen comes back.
     */
    public boolean moveToNextScreen;

    /**
     * Called when this screen's tab is shown again with this screen on top; screens showing
     * server data reload it here.
     */
    public void reloadContent() {
    }

    /**
     * Called on the screen on top just before another screen is added over it.
     */
    public void onMoveToNextScreen() {
        moveToNextScreen = true;
    }

    /**
     * Closes this screen: pops it from the back stack of the container that holds it.
     */
    public void finish() {
        getParentFragmentManager().popBackStack();
    }

    /**
     * Back press inside this container: tells the top child screen, then pops it.
     */
    public void childBackPress() {
        List<Fragment> children = getChildFragmentManager().getFragments();
        if (!children.isEmpty() && children.get(children.size() - 1) instanceof BaseFragment) {
            BaseFragment top = (BaseFragment) children.get(children.size() - 1);
            top.onBackPressFragment();
            // The top screen consumed the back press itself (e.g. its web view went back).
            if (top.shouldHookPopBackStack()) {
                return;
            }
        }
        getChildFragmentManager().popBackStack();
    }

    /**
     * Read after onBackPressFragment: true keeps this screen on the back stack.
     */
    public boolean shouldHookPopBackStack() {
        return false;
    }

    /**
     * Called on the top child screen just before its container pops it on a back press.
     */
    public void onBackPressFragment() {
    }

    public int getRequestCode() {
        return requestCode;
    }

    public void setRequestCode(int requestCode) {
        this.requestCode = requestCode;
    }

    /**
     * Sends a result, under the code this screen was opened with, to the screen that opened it.
     */
    public void setResult(int resultCode, Intent data) {
        if (getParentFragment() instanceof BaseFragment) {
            ((BaseFragment) getParentFragment()).onComeBackForResult(this, requestCode, resultCode, data);
        }
    }

    public boolean shouldHookMainHideKeyboard() {
        return true;
    }

    public boolean shouldHookBaseHideKeyboard() {
        return true;
    }

    public boolean isShowFooterBar() {
        return true;
    }

    /**
     * Hides the soft keyboard of this screen's window; screens that keep it up override this.
     */
    public void hideKeyBoard() {
        View view = getView();
        if (view == null) return;
        InputMethodManager manager = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (manager != null) manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
}
