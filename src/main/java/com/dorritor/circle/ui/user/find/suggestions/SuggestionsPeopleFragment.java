/*
 * Lists suggested users in a recycler view, loads them from the view model when the view is
 * created, and lets the user open a profile or follow and unfollow. The suggestions list is the
 * shared state: the adapter is built from it, a load result refills it, follow responses and RxBus
 * follow events update entries in place, and getFollowingUserIds reads it for the parent
 * FindPeopleFragment. Order matters: onCreateView creates the view model and UI, then
 * onViewCreated sets up the adapter before subscribing. It does this because every handler ends by
 * notifying the adapter.
 */
package com.dorritor.circle.ui.user.find.suggestions;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dorritor.circle.data.model.BackPressEvent;
import com.dorritor.circle.data.model.ComeBackFromBackGroundEvent;
import com.dorritor.circle.data.model.ListenLoadFollowerEvent;
import com.dorritor.circle.data.model.UserSuggested;
import com.dorritor.circle.data.source.ApiRepository;
import com.dorritor.circle.data.source.remote.network.RxBus;
import com.dorritor.circle.data.source.remote.response.FollowResponse;
import com.dorritor.circle.data.source.remote.response.SuggestionResponse;
import app.dialog.DialogUtils;
import com.dorritor.circle.util.RxUtils;
import com.dorritor.circle.ui.base.BaseFragment;
import com.dorritor.circle.ui.base.firebase.event.ButtonClickEvent;
import com.dorritor.circle.ui.base.firebase.event.ScreenViewEvent;
import com.dorritor.circle.ui.main.MainNavigator;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;

import org.jetbrains.anko.AnkoContext;

public final class SuggestionsPeopleFragment extends BaseFragment {
    public static final class Companion {
        public final SuggestionsPeopleFragment newInstance() {
            return new SuggestionsPeopleFragment();
        }

        private Companion() {
        }
    }
    public static final SuggestionsPeopleFragment.Companion Companion = new SuggestionsPeopleFragment.Companion();
    /**
     * Request code for the profile screen; onActivityResult logs this screen's view again when
     * that code comes back.
     */
    private static final int GO_TO_PROFILE = 5555;
    private SuggestionsViewModel viewModel;
    private SuggestionsPeopleUi ui;
    private SuggestionsAdapter adapter;
    /**
     * Handlers change this one list in place and then notify the adapter that was built from it.
     */
    private final List<UserSuggested> suggestions = new ArrayList<>();

    private final void setupRecyclerView() {
        this.adapter = new SuggestionsAdapter(this.suggestions);
        // The listeners are Kotlin function types, so each lambda returns Unit.INSTANCE.
        this.adapter.setOnItemClickListener((UserSuggested suggestion) -> {
            suggestionAdapterItemClick(suggestion);
            return Unit.INSTANCE;
        });
        this.adapter.setOnFollowClickListener((UserSuggested suggestion) -> {
            suggestionAdapterFollowButtonClick(suggestion);
            return Unit.INSTANCE;
        });
        RecyclerView recyclerView = this.ui.getRecyclerView();
        recyclerView.setAdapter(this.adapter);
    }

    private final void suggestionAdapterItemClick(UserSuggested suggestion) {
        BaseFragment.trackEvent$default(this, new ButtonClickEvent(null, null, "TxtUsername", null, null, null, null, null, 0, 507, null), false, 2, null);
        Fragment parentFragment = this.getParentFragment();
        // The navigator is looked up two levels up, through the parent pager host and then its
        // parent; if that is not a MainNavigator, the tap is only logged.
        Fragment grandParentFragment = parentFragment != null ? parentFragment.getParentFragment() : null;
        MainNavigator navigator = grandParentFragment instanceof MainNavigator ? (MainNavigator) grandParentFragment : null;

        if (navigator != null) {
            navigator.openProfileForResult(GO_TO_PROFILE, String.valueOf(suggestion.getUserApp().getIdAppUser()), false, "FindPeople-Profile");
        }

    }

    /**
     * Collects ids whose isFollowing is true, in list order: ids 4, 5 and 6 flagged true, false
     * and true give [4, 6]. The result is empty before suggestions load.
     */
    public final List<Integer> getFollowingUserIds() {
        List<Integer> followingIds = new ArrayList<>();
        for (UserSuggested suggestion : this.suggestions) {
            if (suggestion.isFollowing()) {
                followingIds.add(suggestion.getUserApp().getIdAppUser());
            }
        }

        return followingIds;
    }

    /**
     * Applies a follow change posted on RxBus by finding the first suggestion with the event's
     * user id; position ends as -1 when none matches.
     */
    private final void handleUpdateStatusAfterFollow(ListenLoadFollowerEvent it) {
        Iterator<UserSuggested> iterator = this.suggestions.iterator();
        int position = 0;

        while (true) {
            if (!iterator.hasNext()) {
                position = -1;
                break;
            }
            if (iterator.next().getUserApp().getIdAppUser() == it.getIdUser()) {
                break;
            }
            position++;
        }

        int size = this.suggestions.size();
        // The range check skips the -1 case; a match at index 2 sets that row's following state
        // and redraws only row 2, passing the suggestion as payload.
        if (0 <= position && size > position) {
            this.suggestions.get(position).setFollowing(it.isFollow());
            this.adapter.notifyItemChanged(position, this.suggestions.get(position));
        }

    }

    /**
     * Replaces the list with only the users that have a latest outfit, so ten returned users with
     * three lacking one give seven rows.
     */
    private final void handleGetSuggestionsSuccess(SuggestionResponse it) {
        this.suggestions.clear();
        for (UserSuggested suggestion : it.getUserlist()) {
            if (suggestion.getLatestOutfit() != null) {
                this.suggestions.add(suggestion);
            }
        }

        this.adapter.notifyDataSetChanged();
    }

    private final void handleGetSuggestionsFail(Throwable error) {
        Context context = this.getContext();
        // With no context, because the fragment is detached, the error is dropped without a
        // dialog.
        if (context != null) {
            // Closing the error dialog dismisses the parent screen
            DialogUtils.show$default(context, error, 0, () -> {
                Fragment parentFragment = getParentFragment();
                BaseFragment fragment = parentFragment instanceof BaseFragment ? (BaseFragment) parentFragment : null;
                if (fragment != null) {
                    fragment.dismiss();
                }
                return Unit.INSTANCE;
            }, 2, null);
        }

    }

    /**
     * Matches the response to the first suggestion with the same id, which followUser and
     * unfollowUser wrote into the response. If nothing matches, no entry changes but the whole
     * list is still redrawn.
     */
    private final void handleFollowResult(FollowResponse response) {
        Iterator<UserSuggested> iterator = this.suggestions.iterator();

        UserSuggested suggestion;
        while (true) {
            if (!iterator.hasNext()) {
                suggestion = null;
                break;
            }
            suggestion = iterator.next();
            if (suggestion.getUserApp().getIdAppUser() == response.getIdUser()) {
                break;
            }
        }

        if (suggestion != null) {
            suggestion.setFollowing(response.isFollow());
        }

        this.adapter.notifyDataSetChanged();
    }

    private final void handleFollowActionError(Throwable error) {
        // The view model's loading flag limits this to one error dialog at a time: it is set
        // before showing and cleared when the dialog closes, and errors arriving meanwhile are
        // ignored.
        if (!this.viewModel.isLoading()) {
            this.viewModel.setLoading(true);
            Context context = this.getContext();
            if (context != null) {
                DialogUtils.show$default(context, error, 0, () -> {
                    viewModel.setLoading(false);
                    return Unit.INSTANCE;
                }, 2, null);
            }
        }

    }

    private final void suggestionAdapterFollowButtonClick(UserSuggested suggestion) {
        // The flag is set on subscribe and cleared in doFinally, so taps during a pending request
        // for this user cannot start a second one.
        if (suggestion.isRequesting()) {
            return;
        }

        ButtonClickEvent event;
        // The current following state picks the request: a followed user is unfollowed, otherwise
        // followed; the matching click is logged after the request starts.
        if (suggestion.isFollowing()) {
            this.unfollowUser(suggestion);
            event = new ButtonClickEvent(null, null, "BtnUnfollow", null, null, null, null, null, 0, 507, null);
        } else {
            this.followUser(suggestion);
            event = new ButtonClickEvent(null, null, "BtnFollow", null, null, null, null, null, 0, 507, null);
        }

        BaseFragment.trackEvent$default(this, event, false, 2, null);
    }

    private final void followUser(UserSuggested suggestion) {
        int userId = suggestion.getUserApp().getIdAppUser();
        // doOnSubscribe marks the suggestion as requesting, and doFinally clears it after success,
        // error or disposal.
        io.reactivex.Single request = RxUtils.applySchedulers(this.viewModel.follow(userId))
                .doOnSubscribe(new FollowRequestStartConsumer(suggestion))
                .doFinally(new FollowRequestEndAction(suggestion));
        Consumer<FollowResponse> onSuccess = response -> {
            // The response is stamped with the requested id so handleFollowResult can find the
            // row; following user 42 gives a response with id 42.
            response.setIdUser(userId);
            handleFollowResult(response);
        };
        Consumer<Throwable> onError = this::handleFollowActionError;

        request.subscribe(onSuccess, onError);
    }

    private final void unfollowUser(UserSuggested suggestion) {
        int userId = suggestion.getUserApp().getIdAppUser();
        // Mirrors followUser with the unfollow call; handleFollowResult sets the row from the
        // response's isFollow.
        io.reactivex.Single request = RxUtils.applySchedulers(this.viewModel.unfollow(userId))
                .doOnSubscribe(new UnfollowRequestStartConsumer(suggestion))
                .doFinally(new UnfollowRequestEndAction(suggestion));
        Consumer<FollowResponse> onSuccess = response -> {
            response.setIdUser(userId);
            handleFollowResult(response);
        };
        Consumer<Throwable> onError = this::handleFollowActionError;

        request.subscribe(onSuccess, onError);
    }

    @Override
    public void onBindViewModel() {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == GO_TO_PROFILE) {
            BaseFragment.trackEvent$default(this, new ScreenViewEvent(null, null, null, null, null, null, null, 127, null), false, 2, null);
        }

    }

    @Override
    public void handleBackPressEvent(BackPressEvent backPressEvent) {
    }

    @Override
    public void handleComeBackFromBackground(ComeBackFromBackGroundEvent comeBackFromBackGroundEvent) {
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                                       ViewGroup container,
                                       Bundle savedInstanceState) {
        // The view model is created here with its own repository, so it exists before
        // onViewCreated starts loading.
        this.viewModel = new SuggestionsViewModelImpl(new ApiRepository());
        this.ui = new SuggestionsPeopleUi();
        AnkoContext.Companion companion = AnkoContext.Companion;
        Context context = this.requireContext();
        return this.ui.createView(companion.create(context, this, false));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The adapter must exist before the load result arrives, since handleGetSuggestionsSuccess
        // notifies it.
        this.setupRecyclerView();
        io.reactivex.Single request = RxUtils.applySchedulers(this.viewModel.loadSuggestions());
        Consumer<SuggestionResponse> onSuccess = this::handleGetSuggestionsSuccess;
        Consumer<Throwable> onError = this::handleGetSuggestionsFail;

        request.subscribe(onSuccess, onError);
        // Follow changes posted on RxBus update matching rows while this view is shown.
        io.reactivex.Observable followEvents = RxBus.INSTANCE.listen(ListenLoadFollowerEvent.class);
        Consumer<ListenLoadFollowerEvent> onFollowStatusChanged = this::handleUpdateStatusAfterFollow;

        // The subscription is kept so that it ends with this fragment's view.
        addDisposables(followEvents.subscribe(onFollowStatusChanged));
    }
}
