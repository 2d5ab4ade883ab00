/*
 * Shows the people tab of a text search: it runs a keyword search through a view model, pages in
 * more users as the list scrolls, and switches between the result list and an empty view. search()
 * resets the list and paging, then subscribes to the view model. On success refreshList() logs a
 * search event and picks which view to show, and errors go to showError(). An ImpressionTracker
 * built in onViewCreated() logs which rows stay on screen, and it is started and stopped by the
 * show, hide, pause and resume callbacks. Clicks, screen views and search events need a
 * TextSearchFragment parent for the search id and navigation. User objects posted on RxBus update
 * matching rows in place.
 */
package com.dorritor.circle.ui.search.people;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dorritor.circle.data.model.BackPressEvent;
import com.dorritor.circle.data.model.ComeBackFromBackGroundEvent;
import com.dorritor.circle.data.model.ShowingItem;
import com.dorritor.circle.data.model.User;
import com.dorritor.circle.data.model.UserApp;
import searchsuggestion.UserItem;
import com.dorritor.circle.data.source.UserRepository;
import com.dorritor.circle.data.source.remote.network.RxBus;
import com.dorritor.circle.data.source.remote.response.UserSearchResponse;
import app.dialog.DialogUtils;
import com.dorritor.circle.extension.RxUtils;
import com.dorritor.circle.ui.base.BaseFragment;
import com.dorritor.circle.ui.base.firebase.Analytics;
import com.dorritor.circle.ui.base.firebase.event.ButtonClickEvent;
import com.dorritor.circle.ui.base.firebase.event.ItemImpressionEvent;
import com.dorritor.circle.ui.base.firebase.event.ScreenViewEvent;
import com.dorritor.circle.ui.base.firebase.event.ScrollEvent;
import com.dorritor.circle.ui.base.firebase.event.SearchEvent;
import com.dorritor.circle.ui.base.firebase.definition.InstanceIdPrefixType;
import com.dorritor.circle.ui.base.firebase.definition.ObjectType;
import com.dorritor.circle.ui.base.firebase.param.ContentType;
import com.dorritor.circle.ui.search.FragmentSelectListener;
import com.dorritor.circle.ui.search.TextSearchFragment;
import com.dorritor.circle.util.ImpressionTracker;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.Unit;

import org.jetbrains.anko.AnkoContext;

/**
 * Child page of TextSearchFragment. viewModel, adapter and ui are assigned in onCreateView, so
 * every method that reads them assumes the view has been created.
 */
public final class TextSearchPeopleFragment extends BaseFragment implements FragmentSelectListener {

    public static final Companion Companion = new Companion();

    /**
     * Holds only the search and load-more subscriptions, so resetResults() can cancel pending
     * requests without touching the progress and RxBus subscriptions made in onViewCreated().
     */
    private final io.reactivex.disposables.CompositeDisposable disposables = new io.reactivex.disposables.CompositeDisposable();
    /**
     * Last submitted keyword, kept so refreshList() can log it once results arrive; it is empty
     * until search() is first called.
     */
    private String keyword = "";

    private PeopleViewModel viewModel;
    private PeopleAdapter adapter;
    private PeopleUi ui;
    /**
     * Impression tracker over the recycler view. It stays null until setupItemPager() runs in
     * onViewCreated(), which is why each start or stop call checks for null first.
     */
    private ImpressionTracker<UserItem> pager;

    @Override
    public void onBackPressEvent(BackPressEvent backPressEvent) {
        // Back presses are not handled by this page.
    }

    @Override
    public void onComeBackFromBackground(ComeBackFromBackGroundEvent comeBackFromBackGroundEvent) {
        // A parent of any other type is treated as absent, so the cast below cannot fail and the
        // screen view is simply not logged.
        Fragment parentFragment = getParentFragment();
        if (!(parentFragment instanceof TextSearchFragment)) {
            parentFragment = null;
        }
        TextSearchFragment textSearchFragment = (TextSearchFragment) parentFragment;
        // The screen view is logged only when the parent's search is active and this page is the
        // one the user sees, so hidden sibling tabs do not log it too.
        if (textSearchFragment != null && textSearchFragment.isSearchActive()) {
            if (getUserVisibleHint()) {
                Analytics.Companion.logEvent(Analytics.Companion,
                        new ScreenViewEvent(null, "TextSearch", null, null,
                                null, null, null, 125, null), false, 2, null);
            }
        }
    }

    public final void search(String keyword) {
        // Stored before the request so the search event logged in refreshList() carries this
        // keyword.
        this.keyword = keyword;
        PeopleViewModel peopleViewModel = this.viewModel;
        // Old results are dropped and the adapter told at once, so the previous search's rows are
        // not shown while the new request is in flight.
        peopleViewModel.getUsers().clear();
        PeopleAdapter peopleAdapter = this.adapter;
        peopleAdapter.notifyDataSetChanged();
        PeopleUi peopleUi = this.ui;
        peopleUi.getRecyclerView().removeAllViews();
        PeopleUi peopleUi2 = this.ui;
        // Returns to the top so the new results start at the first row instead of the old scroll
        // offset.
        peopleUi2.getRecyclerView().scrollToPosition(0);
        PeopleViewModel peopleViewModel2 = this.viewModel;
        // Paging is reset before the request, so later loadPage() calls count from the new first
        // page.
        peopleViewModel2.resetPaging();
        PeopleUi peopleUi3 = this.ui;
        // 8 and 0 are View.GONE and View.VISIBLE: the empty view is hidden and the list shown
        // until the response decides between them.
        peopleUi3.getEmptyView().setVisibility(8);
        PeopleUi peopleUi4 = this.ui;
        peopleUi4.getRecyclerView().setVisibility(0);
        io.reactivex.disposables.CompositeDisposable compositeDisposable = this.disposables;
        PeopleViewModel peopleViewModel3 = this.viewModel;
        // Runs the search with the project's scheduler helper. Success goes to refreshList().
        // Failure goes to showError() with no retry from the dialog and a list reset.
        compositeDisposable.add(RxUtils.applySchedulers(peopleViewModel3.search(keyword)).subscribe(new io.reactivex.functions.Consumer<UserSearchResponse>() {
            @Override
            public final void accept(UserSearchResponse userSearchResponse) {
                refreshList();
            }
        }, new io.reactivex.functions.Consumer<Throwable>() {
            @Override
            public final void accept(Throwable throwable) {
                showError(throwable, false, true);
            }
        }));
    }

    /**
     * Cancels every pending search or page request and stops impression tracking. With clearItems
     * true it also empties the list, so a caller can either keep or drop the rows already shown.
     */
    public final void resetResults(boolean clearItems) {
        this.disposables.clear();
        ImpressionTracker impressionTracker = this.pager;
        if (impressionTracker != null) {
            impressionTracker.stop();
        }
        if (clearItems) {
            PeopleViewModel peopleViewModel = this.viewModel;
            peopleViewModel.getUsers().clear();
            this.adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onHide() {
        super.onHide();
        // Impression timing is stopped only if this page was the visible one, since a hidden
        // page's tracker should already be idle.
        if (getUserVisibleHint()) {
            ImpressionTracker impressionTracker = this.pager;
            if (impressionTracker != null) {
                impressionTracker.stop();
            }
        }
    }

    @Override
    public void onHidden() {
    }

    @Override
    public void onShow() {
        // Restarts impression tracking only when this page is the one the user is looking at.
        if (getUserVisibleHint()) {
            ImpressionTracker impressionTracker = this.pager;
            if (impressionTracker != null) {
                impressionTracker.start();
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle bundle) {
        UserRepository userRepository = new UserRepository();
        // Each view creation builds a new repository and view model, so results do not survive a
        // view rebuild.
        this.viewModel = new PeopleViewModelImpl(userRepository);
        PeopleViewModel peopleViewModel = this.viewModel;
        // The adapter is built from the view model's user list, and every later clear or load is
        // followed by a notify call so the adapter redraws it.
        this.adapter = new PeopleAdapter(peopleViewModel.getUsers());
        PeopleAdapter peopleAdapter = this.adapter;
        // The listeners are Kotlin function types, so each lambda returns Unit.INSTANCE after
        // handling the tapped row.
        peopleAdapter.setOnUserNameClickListener(position -> {
            handleUserNameClicked(position);
            return Unit.INSTANCE;
        });
        PeopleAdapter peopleAdapter2 = this.adapter;
        peopleAdapter2.setOnImageClickListener(position -> {
            handleImageClicked(position);
            return Unit.INSTANCE;
        });
        PeopleAdapter peopleAdapter3 = this.adapter;
        this.ui = new PeopleUi(peopleAdapter3);
        PeopleUi peopleUi = this.ui;
        AnkoContext.Companion ankoContextFactory = AnkoContext.Companion;
        Context requireContext = requireContext();
        // The Anko UI is built from the fragment's context with this fragment as owner.
        return peopleUi.createView(ankoContextFactory.a(requireContext, this, false));
    }

    private final void handleUserNameClicked(int position) {
        PeopleViewModel peopleViewModel = this.viewModel;
        // The position is range-checked against the current list, so a tap on a row that a new
        // search has just cleared does nothing.
        if (position >= 0 && peopleViewModel.getUsers().size() > position) {
            Analytics.Companion analytics = Analytics.Companion;
            // The button event's extra value is built as "username=" followed by the tapped user's
            // name, for example "username=alex".
            StringBuilder sb = new StringBuilder();
            sb.append("username=");
            PeopleViewModel peopleViewModel2 = this.viewModel;
            sb.append(((UserItem) peopleViewModel2.getUsers().get(position)).getUserApp().getUserName());
            Analytics.Companion.logEvent(analytics,
                    new ButtonClickEvent(null, "TextSearch", "BtnProfile", null, null, null,
                            null, sb.toString(), 0, 377, null), false, 2, null);
            Fragment parentFragment = getParentFragment();
            if (!(parentFragment instanceof TextSearchFragment)) {
                parentFragment = null;
            }
            TextSearchFragment textSearchFragment = (TextSearchFragment) parentFragment;
            if (textSearchFragment != null) {
                String searchId = textSearchFragment.getSearchId();
                // The scroll event reports the position as one-based: a tap on the first row
                // (position 0) is logged as 1, together with the parent's current search id.
                BaseFragment.logEvent(this, new ScrollEvent(null, position + 1, searchId, 1, null), false, 2, null);
                PeopleViewModel peopleViewModel3 = this.viewModel;
                // Navigation goes through the parent, which opens the profile for the row's user
                // id passed as a string.
                textSearchFragment.openUserProfile(String.valueOf(((UserItem) peopleViewModel3.getUsers().get(position)).getUserApp().getIdAppUser()));
            }
        }
    }

    private final void setupItemPager() {
        PeopleUi peopleUi = this.ui;
        RecyclerView recyclerView = peopleUi.getRecyclerView();
        PeopleViewModel peopleViewModel = this.viewModel;
        // The tracker watches the recycler view and the view model's user list.
        this.pager = new ImpressionTracker<>(recyclerView, peopleViewModel.getUsers(), 0, 0, 12, null);
        ImpressionTracker<UserItem> impressionTracker = this.pager;
        if (impressionTracker != null) {
            // Two sightings count as the same item when their user ids match, so a row that is
            // rebound or moved is not counted as a new impression.
            impressionTracker.setItemComparator((first, second) -> areItemTheSame(first, second));
        }
        ImpressionTracker<UserItem> impressionTracker2 = this.pager;
        if (impressionTracker2 != null) {
            // Each impression the tracker reports is passed to processItem() for logging.
            impressionTracker2.setItemProcessor(showingItem -> {
                processItem(showingItem);
                return Unit.INSTANCE;
            });
        }
    }

    private final boolean areItemTheSame(ShowingItem<UserItem> showingItem, ShowingItem<UserItem> showingItem2) {
        return ((UserItem) showingItem.getItem()).getUserApp().getIdAppUser() == ((UserItem) showingItem2.getItem()).getUserApp().getIdAppUser();
    }

    private final void processItem(ShowingItem<UserItem> showingItem) {
        // Logs one impression with the user id as the content id, how long the row was showing,
        // and its list position.
        BaseFragment.logEvent(this,
                new ItemImpressionEvent("TextSearch",
                        "CtnPeoplePhotoList",
                        null,
                        showingItem.getShowingTime(),
                        ContentType.PERSON.getType(),
                        null,
                        String.valueOf(((UserItem) showingItem.getItem()).getUserApp().getIdAppUser()),
                        null,
                        showingItem.getPositionOnList(),
                        164,
                        null), false, 2, null);
    }

    public final void loadPage(int visibleItemCount, int totalItemCount, int firstVisibleItem) {
        PeopleViewModel peopleViewModel = this.viewModel;
        // loadMore() decides from the three scroll counts whether another page is due and returns
        // null when none is. In that case nothing is subscribed.
        io.reactivex.Single<UserSearchResponse> request = peopleViewModel.loadMore(visibleItemCount, totalItemCount, firstVisibleItem);
        if (request != null) {
            this.disposables.add(RxUtils.applySchedulers(request).subscribe(new io.reactivex.functions.Consumer<UserSearchResponse>() {
                @Override
                public final void accept(UserSearchResponse userSearchResponse) {
                    // New users are added to the shared list by the view model, so a full data-set
                    // refresh is enough to show them.
                    adapter.notifyDataSetChanged();
                }
            }, new io.reactivex.functions.Consumer<Throwable>() {
                @Override
                public final void accept(Throwable throwable) {
                    // A failed page keeps the rows already loaded (no reset) but lets the dialog
                    // retry the request.
                    showError(throwable, true, false);
                }
            }));
        }
    }

    private final void showError(Throwable throwable, boolean retry, boolean resetList) {
        // When resetList is set and rows exist, they are cleared. When the list is already empty,
        // only the empty view is hidden, so an error is never shown next to a "no results"
        // message.
        if (resetList) {
            PeopleViewModel peopleViewModel = this.viewModel;
            Collection collection = peopleViewModel.getUsers();
            if (!collection.isEmpty()) {
                PeopleViewModel peopleViewModel2 = this.viewModel;
                peopleViewModel2.getUsers().clear();
                PeopleAdapter peopleAdapter = this.adapter;
                peopleAdapter.notifyDataSetChanged();
            } else {
                PeopleUi peopleUi = this.ui;
                peopleUi.getEmptyView().setVisibility(8);
            }
        }
        FragmentActivity activity = getActivity();
        // The dialog is skipped when the fragment is no longer attached to an activity.
        if (activity != null) {
            // The dialog callback retries the failed page load only when asked to.
            DialogUtils.showErrorDialog((Context) activity, throwable, 0, () -> {
                if (retry) {
                    // retry is true only for load-more failures, so a failed first search is not
                    // re-requested from the dialog.
                    viewModel.retry();
                }
                return Unit.INSTANCE;
            }, 2, null);
        }
    }

    private final void handleShowProgressDialog(boolean isShowing) {
        Fragment parentFragment = getParentFragment();
        if (!(parentFragment instanceof TextSearchFragment)) {
            parentFragment = null;
        }
        TextSearchFragment textSearchFragment = (TextSearchFragment) parentFragment;
        if (textSearchFragment != null) {
            // The progress flag is passed unchanged to the parent as its main-tab visibility.
            textSearchFragment.setMainTabVisible(isShowing);
        }
    }

    private final void handleImageClicked(int position) {
        PeopleViewModel peopleViewModel = this.viewModel;
        // Same bounds check as the name tap, so a stale position cannot index past the end of the
        // list.
        if (position >= 0 && peopleViewModel.getUsers().size() > position) {
            ContentType contentType = ContentType.PERSON;
            String type = contentType.getType();
            PeopleViewModel peopleViewModel2 = this.viewModel;
            String valueOf = String.valueOf(((UserItem) peopleViewModel2.getUsers().get(position)).getUserApp().getIdAppUser());
            StringBuilder sb = new StringBuilder();
            sb.append("username=");
            PeopleViewModel peopleViewModel3 = this.viewModel;
            sb.append(((UserItem) peopleViewModel3.getUsers().get(position)).getUserApp().getUserName());
            BaseFragment.logEvent(this,
                    new ButtonClickEvent(null, "TextSearch", "CtnPeoplePhotoList", null,
                            type, "", valueOf, sb.toString(), position, 9, null), false, 2, null);
            Fragment parentFragment = getParentFragment();
            if (!(parentFragment instanceof TextSearchFragment)) {
                parentFragment = null;
            }
            TextSearchFragment textSearchFragment = (TextSearchFragment) parentFragment;
            if (textSearchFragment != null) {
                String searchId = textSearchFragment.getSearchId();
                // As with the name tap, the position is logged one-based together with the
                // parent's search id before the profile is opened.
                BaseFragment.logEvent(this, new ScrollEvent(null, position + 1, searchId, 1, null), false, 2, null);
                PeopleViewModel peopleViewModel4 = this.viewModel;
                textSearchFragment.openUserProfile(String.valueOf(((UserItem) peopleViewModel4.getUsers().get(position)).getUserApp().getIdAppUser()));
            }
        }
    }

    // Logs the search, then shows either the result list or the empty view.
    private final void refreshList() {
        // Logging needs the parent for the search source and a new search id, so with any other
        // parent only the views are updated.
        Fragment parentFragment = getParentFragment();
        if (!(parentFragment instanceof TextSearchFragment)) {
            parentFragment = null;
        }
        TextSearchFragment textSearchFragment = (TextSearchFragment) parentFragment;
        if (textSearchFragment != null) {
            String type = textSearchFragment.getSearchSource().getType();
            String type2 = ObjectType.USER.getType();
            String str = this.keyword;
            PeopleViewModel peopleViewModel = this.viewModel;
            // The logged result count is the list size after the response, so a search with no
            // matches logs 0.
            BaseFragment.logEvent(this,
                    new SearchEvent(null, type, type2, str,
                            peopleViewModel.getUsers().size(),
                            textSearchFragment.generateSearchId(InstanceIdPrefixType.TEXT_SEARCH.getType()),
                            1, null), false, 2, null);
        }
        PeopleViewModel peopleViewModel2 = this.viewModel;
        // Any result shows the list and hides the empty view. An empty result does the opposite.
        if ((!((Collection) peopleViewModel2.getUsers()).isEmpty() ? 1 : 0) != 0) {
            PeopleAdapter peopleAdapter = this.adapter;
            peopleAdapter.notifyDataSetChanged();
            PeopleUi peopleUi = this.ui;
            peopleUi.getEmptyView().setVisibility(8);
            PeopleUi peopleUi2 = this.ui;
            peopleUi2.getRecyclerView().setVisibility(0);
            return;
        }
        PeopleUi peopleUi3 = this.ui;
        peopleUi3.getRecyclerView().setVisibility(8);
        PeopleUi peopleUi4 = this.ui;
        peopleUi4.getEmptyView().setVisibility(0);
    }

    private final void handleUpdateUserProfile(User user) {
        PeopleViewModel peopleViewModel = this.viewModel;
        // Matches are gathered in a first pass and updated in a second, so the list is not changed
        // while it is being scanned by id.
        List<UserItem> matchingItems = new ArrayList<>();
        for (UserItem it : peopleViewModel.getUsers()) {
            if (it.getUserApp().getIdAppUser() == user.getId()) {
                matchingItems.add(it);
            }
        }
        for (UserItem userItem : matchingItems) {
            PeopleViewModel peopleViewModel2 = this.viewModel;
            // Each match is located again by indexOf, and a -1 result is skipped, so an item gone
            // from the list is not updated.
            int indexOf = peopleViewModel2.getUsers().indexOf(userItem);
            if (indexOf != -1) {
                // A fresh UserApp is built from the posted user's id, name, nickname, image URL
                // and type, and only that row is redrawn.
                UserApp userApp = new UserApp(user.getId(), user.getUserName(), user.getNickname(), user.getUserProfileImageUrl(), user.getUserType());
                PeopleViewModel peopleViewModel3 = this.viewModel;
                ((UserItem) peopleViewModel3.getUsers().get(indexOf)).setUserApp(userApp);
                PeopleAdapter peopleAdapter = this.adapter;
                peopleAdapter.notifyItemChanged(indexOf);
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pausing stops impression timing only for the visible page, matching the check in
        // onResume().
        if (getUserVisibleHint()) {
            ImpressionTracker impressionTracker = this.pager;
            if (impressionTracker != null) {
                impressionTracker.stop();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (getUserVisibleHint()) {
            ImpressionTracker impressionTracker = this.pager;
            if (impressionTracker != null) {
                impressionTracker.start();
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // The tracker is built here rather than in onCreateView because it needs the recycler view
        // that onCreateView has just created.
        setupItemPager();
        PeopleViewModel peopleViewModel = this.viewModel;
        // Progress changes from the view model are moved onto the stream schedulers and passed to
        // handleShowProgressDialog().
        Observable progressUpdates = RxUtils.applyStreamSchedulers((Observable) peopleViewModel.getProgressObservable());
        addDisposables(progressUpdates.subscribe((io.reactivex.functions.Consumer<Boolean>) isShowing -> handleShowProgressDialog(isShowing)));
        // Any User posted on the app-wide bus refreshes rows for that user, so profile edits made
        // elsewhere show here without a new search.
        Observable userUpdates = RxBus.INSTANCE.listen(User.class);
        addDisposables(userUpdates.subscribe((io.reactivex.functions.Consumer<User>) user -> handleUpdateUserProfile(user)));
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * Creates the page with no arguments; its state is built later, when the view is created.
         */
        public final TextSearchPeopleFragment newInstance() {
            return new TextSearchPeopleFragment();
        }
    }
}
