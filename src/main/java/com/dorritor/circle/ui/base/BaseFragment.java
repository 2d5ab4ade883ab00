package com.dorritor.circle.ui.base;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.dorritor.circle.data.model.BackPressEvent;
import com.dorritor.circle.data.model.ComeBackFromBackGroundEvent;
import com.dorritor.circle.data.source.remote.network.RxBus;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import kotlin.reflect.KClass;

/**
 * Base of the app's fragments: the screen name that analytics events carry, a hook to bind the
 * view model once the view exists, and analytics hooks for a return from background, a device back
 * press and a return to this screen.
 */
public abstract class BaseFragment extends Fragment {

    private final CompositeDisposable busDisposables = new CompositeDisposable();

    public abstract String getCurrentScreenFirebaseName();

    public abstract void onBindViewModel();

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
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

    public void trackEventScreenComeback(@Nullable KClass<? extends Fragment> previousClass) {
    }

    public void trackEventScreenOpenFromBackGround(@NonNull ComeBackFromBackGroundEvent comeBackFromBackGroundEvent) {
    }

    public void trackUsrOnDeviceBackPressEvent(@NonNull BackPressEvent backPressEvent) {
    }

    /**
     * Called with the result of a fragment this one opened for a result.
     */
    public void onComeBackForResult(@Nullable Fragment fragment, int requestCode, int resultCode, @Nullable Intent data) {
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
}
