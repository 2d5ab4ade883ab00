/*
 * Shows the outfit results of a text search inside a parent TextSearchFragment, and reports
 * screen, search, click, scroll and impression events. The adapter, the impression tracker and the
 * view model all work on the one list from viewModel.getItems(), so every change below edits that
 * list and then tells the adapter which rows moved or changed. search() empties the list and asks
 * for the first page, and handleGetItemsSuccess() switches between the recycler and the empty
 * view. RxBus events for comments, stars and user profiles update matching rows in place.
 * onCreateView must run before onViewCreated and search(), since they read viewModel, adapter and
 * ui, which are set there.
 */
package com.dorritor.circle.ui.search.outfit;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.DefaultConstructorMarker;

import com.dorritor.circle.data.model.BackPressEvent;
import com.dorritor.circle.data.model.ComeBackFromBackGroundEvent;
import com.dorritor.circle.data.model.ImageInfo;
import com.dorritor.circle.data.model.GalroLio;
import com.dorritor.circle.data.model.OutfitItem;
import com.dorritor.circle.data.model.OutfitTag;
import com.dorritor.circle.data.model.ShowingItem;
import com.dorritor.circle.data.model.StarInfoEvent;
import com.dorritor.circle.data.model.UpdateCommentEvent;
import com.dorritor.circle.data.model.User;
import com.dorritor.circle.data.model.UserApp;
import com.dorritor.circle.data.source.ApiClient2;
import com.dorritor.circle.data.source.DependencyContainer;
import com.dorritor.circle.data.source.remote.network.RxBus;
import com.dorritor.circle.data.source.remote.response.StarCountResponse;
import com.dorritor.circle.data.source.remote.response.TextSearchOutfitResponse;
import app.dialog.DialogUtils;
import com.dorritor.circle.extension.RxUtils;
import com.dorritor.circle.ui.base.BaseActivity;
import com.dorritor.circle.ui.base.BaseFragment;
import com.dorritor.circle.ui.base.firebase.Analytics;
import com.dorritor.circle.ui.base.firebase.event.ButtonClickEvent;
import com.dorritor.circle.ui.base.firebase.event.ItemImpressionEvent;
import com.dorritor.circle.ui.base.firebase.event.OutfitEvent;
import com.dorritor.circle.ui.base.firebase.event.ScreenViewEvent;
import com.dorritor.circle.ui.base.firebase.event.ScrollEvent;
import com.dorritor.circle.ui.base.firebase.event.SearchEvent;
import com.dorritor.circle.ui.base.firebase.definition.InstanceIdPrefixType;
import com.dorritor.circle.ui.base.firebase.definition.ObjectType;
import com.dorritor.circle.ui.base.firebase.type.ContentType;
import com.dorritor.circle.ui.search.FragmentSelectListener;
import com.dorritor.circle.ui.search.TextSearchFragment;
import com.dorritor.circle.util.ImpressionTracker;

import io.reactivex.functions.Consumer;
import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.jetbrains.anko.AnkoContext;

public final class TextSearchOutfitFragment extends BaseFragment implements FragmentSelectListener {
    /**
     * Static factory holder, so callers write TextSearchOutfitFragment.Companion.create().
     */
    public static final Companion Companion = new Companion(null);
    private OutfitViewModel viewModel;
    private OutfitAdapter adapter;
    private OutfitUi ui;
    /**
     * Index that removeOutfit() last removed from, or -1 before any match; restoreOutfit() reads
     * it together with selectedItem.
     */
    private int selectedPosition = -1;
    /**
     * Null until removeOutfit() first runs, and restoreOutfit() does nothing while it is null;
     * restoreOutfit() does not reset it.
     */
    private OutfitItem selectedItem;
    /**
     * Holds the search and page-load subscriptions so that resetList() can cancel them; the stream
     * subscriptions made in onViewCreated go through the base class's addDisposables instead and
     * are not cleared here.
     */
    private final io.reactivex.disposables.CompositeDisposable disposables = new io.reactivex.disposables.CompositeDisposable();
    /**
     * Last term passed to search(), starting empty; it is sent as the keyword of the search event.
     */
    private String keyword = "";

    /**
     * Null until setupTrackers() runs from onViewCreated, which is why every start and stop call
     * checks it first.
     */
    private ImpressionTracker<OutfitItem> tracker;

    @Override
    public void onFragmentAttached(Fragment fragment) {
        super.onFragmentAttached(fragment);
        // A screen view is logged each time the fragment is attached to a parent.
        BaseFragment.track$default(this, new ScreenViewEvent(null, "TextSearch", null, null, null, null, null, 125, null), false, 2, null);

        // The parent is used only when it is a TextSearchFragment; any other parent, or none,
        // skips the keyboard hide.
        Fragment parentFragment = getParentFragment();
        if (!(parentFragment instanceof TextSearchFragment)) {
            parentFragment = null;
        }
        TextSearchFragment textSearchFragment = (TextSearchFragment) parentFragment;
        if (textSearchFragment != null) {
            textSearchFragment.hideKeyboard();
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A new view model is built on every view creation, so the list it holds starts over each
        // time.
        this.viewModel = new OutfitViewModelFactory(new ApiClient2(), new DependencyContainer());
        FragmentActivity activity = getActivity();
        if (!(activity instanceof BaseActivity)) {
            activity = null;
        }
        BaseActivity baseActivity = (BaseActivity) activity;
        // Guest mode counts as off when the host activity is not a BaseActivity; the adapter gets
        // this flag once at creation.
        boolean isGuestMode = baseActivity != null ? baseActivity.isGuestMode() : false;
        // The adapter gets the view model's list itself, so later edits through
        // viewModel.getItems() need only a notify call.
        this.adapter = new OutfitAdapter(this.viewModel.getItems(), isGuestMode);

        // Taps give back an adapter position, which the handlers check against the current list
        // size before use.
        this.adapter.setOnSingleTap(new Function1<Integer, Unit>() {
            @Override
            public Unit invoke(Integer position) {
                handleOnSingleTap(position);
                return Unit.INSTANCE;
            }
        });
        this.adapter.setOnDoubleTap(new Function2<Integer, Boolean, Unit>() {
            @Override
            public Unit invoke(Integer position, Boolean isStar) {
                handleOnDoubleTap(position, isStar);
                return Unit.INSTANCE;
            }
        });

        this.ui = new OutfitUi(this.adapter);
        // ui keeps the recycler and empty-view references that the show and hide logic below
        // toggles.
        return this.ui.createView(AnkoContext.Companion.create(requireContext(), this, false));
    }

    private void setupTrackers() {
        RecyclerView recyclerView = this.ui.getRecyclerView();
        List<OutfitItem> innerList = this.viewModel.getItems();
        // The tracker watches the recycler over the same list the adapter draws, so its positions
        // match the list indexes.
        this.tracker = new ImpressionTracker<>(recyclerView, innerList, 0, 0, 12, null);

        ImpressionTracker<OutfitItem> impressionTracker = this.tracker;
        if (impressionTracker != null) {
            // Two showings count as the same item when their outfit ids match, whatever their
            // positions.
            impressionTracker.setItemComparator(new Function2<ShowingItem<OutfitItem>, ShowingItem<OutfitItem>, Boolean>() {
                @Override
                public Boolean invoke(ShowingItem<OutfitItem> p1, ShowingItem<OutfitItem> p2) {
                    return areItemTheSame(p1, p2);
                }
            });
        }

        impressionTracker = this.tracker;
        if (impressionTracker != null) {
            // Each item the tracker reports is passed to processItem(), which logs one impression
            // event.
            impressionTracker.setItemProcessor(new Function1<ShowingItem<OutfitItem>, Unit>() {
                @Override
                public Unit invoke(ShowingItem<OutfitItem> p1) {
                    processItem(p1);
                    return Unit.INSTANCE;
                }
            });
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupTrackers();

        // Each loading state goes straight to the parent's main-tab visibility.
        addDisposables(RxUtils.applySchedulers((Observable) this.viewModel.getLoadingState())
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean isProgress) {
                        handleShowProgressDialog(isProgress);
                    }
                }));

        // Any data change from the view model redraws the whole list, whatever the emitted value.
        addDisposables(RxUtils.applySchedulers((Observable) this.viewModel.getDataChanges())
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean changed) {
                        adapter.notifyDataSetChanged();
                    }
                }));

        // A comment added or removed elsewhere changes the count shown on the matching outfit.
        addDisposables(RxBus.INSTANCE.observe(UpdateCommentEvent.class)
                .subscribe(new Consumer<UpdateCommentEvent>() {
                    @Override
                    public void accept(UpdateCommentEvent event) {
                        handleUpdateComment(event);
                    }
                }));

        // Star changes made on other screens are copied onto the matching row.
        addDisposables(RxBus.INSTANCE.observe(StarInfoEvent.class)
                .subscribe(new Consumer<StarInfoEvent>() {
                    @Override
                    public void accept(StarInfoEvent event) {
                        handleUpdateStarInfoSuccess(event);
                    }
                }));

        // A profile update changes the author shown on each outfit by that user.
        addDisposables(RxBus.INSTANCE.observe(User.class)
                .subscribe(new Consumer<User>() {
                    @Override
                    public void accept(User user) {
                        handleUpdateUserProfile(user);
                    }
                }));
    }

    @Override
    public void onStartTracking() {
        // Tracking starts only while this page is the one the user sees; hidden pages in a pager
        // are skipped.
        if (getUserVisibleHint()) {
            ImpressionTracker<OutfitItem> impressionTracker = this.tracker;
            if (impressionTracker != null) {
                impressionTracker.start();
            }
        }
    }

    @Override
    public void onStopTracking() {
        // Stops under the same visibility check as onStartTracking(), so starts and stops come in
        // pairs.
        super.onStopTracking();
        if (getUserVisibleHint()) {
            ImpressionTracker<OutfitItem> impressionTracker = this.tracker;
            if (impressionTracker != null) {
                impressionTracker.stop();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // On resume the tracker restarts, but only for the visible page and only once
        // onViewCreated has built it.
        if (getUserVisibleHint()) {
            ImpressionTracker<OutfitItem> impressionTracker = this.tracker;
            if (impressionTracker != null) {
                impressionTracker.start();
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pausing stops impression counting, so time spent in the background is not counted as
        // showing time.
        if (getUserVisibleHint()) {
            ImpressionTracker<OutfitItem> impressionTracker = this.tracker;
            if (impressionTracker != null) {
                impressionTracker.stop();
            }
        }
    }

    public final OutfitItem getSelectedItem() {
        return this.selectedItem;
    }



    // Keeps the removed item and its position so restoreOutfit() can put it back.
    public final void removeOutfit(int id) {
        List<OutfitItem> items = viewModel.getItems();
        int selectedId = id;
        // Reset first, so an index left from an earlier removal is not used for this id.
        this.selectedPosition = -1;


        // Finds the first item with this id. Example: ids [5, 9, 12] and id 9 give
        // selectedPosition 1, and the list becomes [5, 12].
        for(int i = 0; i < items.size(); i++) {
            if (items.get(i).getIdOutFit() == selectedId) {
                this.selectedPosition = i;
                break;
            }
        }


        this.selectedItem = viewModel.getItems().get(this.selectedPosition);
        viewModel.getItems().remove(this.selectedPosition);
        this.adapter.notifyItemRemoved(this.selectedPosition);
        // Once the last item is gone the recycler is hidden (8 is View.GONE) and the empty view
        // shown (0 is View.VISIBLE).
        if (viewModel.getItems().isEmpty()) {
            this.ui.getRecyclerView().setVisibility(8);
            this.ui.getEmptyView().setVisibility(0);
        }
    }

    public final void restoreOutfit() {
        OutfitItem it = this.selectedItem;
        if (it != null) {
            // When the list is empty the empty view is on screen, so the views swap back before
            // the item is put in.
            if (viewModel.getItems().isEmpty()) {
                this.ui.getEmptyView().setVisibility(8);
                this.ui.getRecyclerView().setVisibility(0);
            }
            // This re-inserts at the index saved by removeOutfit(). If the list has shrunk since
            // then, for example after a new search cleared it, the item goes to the end instead.
            int position = Math.min(this.selectedPosition, viewModel.getItems().size());
            viewModel.getItems().add(position, it);
            this.adapter.notifyItemInserted(position);
        }
    }


    /**
     * clearItems empties the list and redraws it; when the list is already empty the empty view is
     * hidden instead. The dialog's callback calls viewModel.retry() only when shouldRetry is set,
     * which here is only for page loads.
     */
    private final void showError(Throwable throwable, final boolean shouldRetry, boolean clearItems) {
        if (clearItems) {
            if (!viewModel.getItems().isEmpty()) {
                viewModel.getItems().clear();
                this.adapter.notifyDataSetChanged();
            } else {
                this.ui.getEmptyView().setVisibility(8);
            }
        }
        // No dialog is shown once the fragment is detached from its activity.
        FragmentActivity activity = getActivity();

        if (activity != null) {
            DialogUtils.showErrorDialog((Context) activity, throwable, 0, new Function0<Unit>() {
                @Override
                public Unit invoke() {
                    if (shouldRetry) {
                        viewModel.retry();
                    }
                    return Unit.INSTANCE;
                }
            }, 2, null);
        }
    }



    private final void handleOnSingleTap(int position) {
            int size = this.viewModel.getItems().size();
            // Positions outside the current list are ignored, since the list can change between a
            // tap and its handling.
            if (position >= 0 && size > position) {
                Analytics.AnalyticsTracker analyticsTracker = Analytics.tracker;
                String outfit = ContentType.OUTFIT.getType();
                String str = String.valueOf(this.viewModel.getItems().get(position).getIdOutFit());
                Analytics.AnalyticsTracker.trackEvent$default(analyticsTracker, new ButtonClickEvent(null, "TextSearch", "CtnOutfitPhotoList", null, outfit, null, str, null, 0, 425, null), false, 2, null);
                OutfitItem outfitItem = this.viewModel.getItems().get(position);
                String sourceImageURL = outfitItem.getSourceImageURL();

                int width = outfitItem.getWidth();
                int height = outfitItem.getHeight();
                String alt = "";
                // The detail opened on tap carries only the item's image URL and size, with an
                // empty alt text.
                ImageInfo imageInfo = new ImageInfo(sourceImageURL, width, height, alt);

                List<OutfitTag> tagList = new ArrayList<>();
                // Apart from the image info, every field of this GalroLio is a fixed value and its
                // tag list is empty; the parent's openGalroLio gets it with the outfit id.
                GalroLio detail = new GalroLio(imageInfo, 
                    false, 1L, 
                    1L, 0L, 
                    false, 0L, 
                    "", null,
                    tagList, 1, 
                    0, 
                    "", 
                    "", 0, 0, 
                    null);

                Fragment parentFragment = getParentFragment();
                if (!(parentFragment instanceof TextSearchFragment)) {
                    parentFragment = null;
                }
                
                TextSearchFragment textSearchFragment = (TextSearchFragment) parentFragment;
                if (textSearchFragment != null) {
                    textSearchFragment.openGalroLio(outfitItem.getIdOutFit(), detail);
                    String str2 = textSearchFragment.getSearchId();
                    // The scroll event reports a 1-based position, so a tap on index 0 is sent as
                    // 1, with the parent's current search id.
                    BaseFragment.track$default(this, new ScrollEvent(null, position + 1, str2, 1, null), false, 2, null);
                }
            }
    }

    private final void handleOnDoubleTap(final int position, boolean isStar) {
        FragmentActivity activity = getActivity();
        if (!(activity instanceof BaseActivity)) {
            activity = null;
        }
        BaseActivity baseActivity = (BaseActivity) activity;
        // Guests get the login dialog and nothing else, before any bounds check or request.
        if (baseActivity != null && baseActivity.isGuestMode()) {
            showLoginDialog();
            return;
        }

        int size = this.viewModel.getItems().size();
        if (position >= 0 && size > position) {
            // Only an item not yet starred is starred here; a double tap on a starred item does
            // nothing.
            if (!isStar) {
                Analytics.AnalyticsTracker.trackEvent$default(Analytics.tracker, new ButtonClickEvent(null, "TextSearch", "BtnOutfitStar", null, null, null, null, null, 0, 505, null), false, 2, null);
                OutfitItem item = this.viewModel.getItems().get(position);
                // The success handler gets the position from tap time, not the id, so it checks
                // the list size again when the reply comes.
                RxUtils.applySchedulers(this.viewModel.starOutfit(item.getIdOutFit()))
                .subscribe(new Consumer<StarCountResponse>() {
                        @Override
                        public void accept(StarCountResponse response) {
                            handleStarOutfitSuccess(response, position);
                        }
                    }, 
                    new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) {
                            // Star failures show the error dialog without retry and leave the list
                            // as it is.
                            showError(throwable, false, false);
                        }
                    });

                String outfit = ContentType.OUTFIT.getType();
                String str = String.valueOf(item.getIdOutFit());

                String caption = item.getCaption();
                // The outfit event is logged as soon as the request is sent, without waiting for
                // its result.
                BaseFragment.track$default(this, 
                                           new OutfitEvent(null, 
                                                            "TextSearch", 
                                                            null, outfit, 
                                                            caption, str, 
                                                            null, 69, 
                                                            null), 
                                        false, 2, null);
            }
        }
    }

    private final void handleShowProgressDialog(boolean isProgress) {
        Fragment parentFragment = getParentFragment();

        if (!(parentFragment instanceof TextSearchFragment)) {
            parentFragment = null;
        }
        TextSearchFragment textSearchFragment = (TextSearchFragment) parentFragment;

        if (textSearchFragment != null) {
            // The loading flag is passed to setMainTabVisible without change.
            textSearchFragment.setMainTabVisible(isProgress);
        }
    }

    /**
     * Runs after the view model has filled the list for a new search, so the item count in the
     * search event is the size after loading.
     */
    private final void handleGetItemsSuccess(TextSearchOutfitResponse response) {
        Fragment parentFragment = getParentFragment();
        if (!(parentFragment instanceof TextSearchFragment)) {
            parentFragment = null;
        }
        TextSearchFragment textSearchFragment = (TextSearchFragment) parentFragment;
        if (textSearchFragment != null) {
            String source = textSearchFragment.getSearchSource().getType();
            String group = ObjectType.OUTFIT.getType();
            String keyword = this.keyword;
            int size = this.viewModel.getItems().size();
            // A new search id is made on every successful search; scroll events later read it back
            // through getSearchId().
            String localSearchId = textSearchFragment.generateSearchId(InstanceIdPrefixType.TEXT_SEARCH.getType());
            BaseFragment.track$default(this, new SearchEvent(null, source, group, keyword, size, localSearchId, 1, null), false, 2, null);
        }
        if (!this.viewModel.getItems().isEmpty()) {
            this.adapter.notifyDataSetChanged();
            this.ui.getEmptyView().setVisibility(8);
            this.ui.getRecyclerView().setVisibility(0);
            // The server time from the response is given to the adapter before the rows it uses
            // are drawn.
            this.adapter.setCurrentTime(response.getCurrentTime());
            // Tracking starts 500 ms after the rows are notified, not at once; the Handler posts
            // to the looper of the thread that runs this callback.
            new Handler()
                .postDelayed((Runnable) new Runnable() {
                    @Override
                    public final void run() {
                        ImpressionTracker<OutfitItem> tracker = TextSearchOutfitFragment.this.tracker;
                        if (tracker != null) {
                            tracker.start();
                        }
                    }
                }, 500);
        } else {
            // An empty result hides the recycler and shows the empty view.
            this.ui.getRecyclerView().setVisibility(8);
            this.ui.getEmptyView().setVisibility(0);
        }
    }

    private final void handleUpdateComment(UpdateCommentEvent updateCommentEvent) {
        List<OutfitItem> items = this.viewModel.getItems();
        UpdateCommentEvent updateCommentEventOuter = updateCommentEvent;
        int selectedId = updateCommentEventOuter.getIdOutfit();
        int selectedPosition = -1;
        // Finds the first item with the event's outfit id; when none is in this list the event is
        // ignored.
        for(int i = 0; i < items.size(); i++) {
            if (items.get(i).getIdOutFit() == selectedId) {
                selectedPosition = i;
                break;
            }
        }

        if (selectedPosition != -1) {
            OutfitItem innerItem = this.viewModel.getItems().get(selectedPosition);
            // The event count is added or subtracted. Example: a count of 3 with 2 new comments
            // gives 5, and one deleted comment gives 2.
            int i = updateCommentEventOuter.isAddNewComment() ? innerItem.getCommentCount() + updateCommentEventOuter.getItemCount() 
                                                              :innerItem.getCommentCount() - updateCommentEventOuter.getItemCount();
            innerItem.setCommentCount(i);
            // The false payload asks the adapter for a partial rebind of this row instead of a
            // full redraw.
            this.adapter.notifyItemChanged(selectedPosition, Boolean.valueOf(false));
        }
    }



    private final void handleUpdateStarInfoSuccess(StarInfoEvent starInfoEvent) {
        List<OutfitItem> items = this.viewModel.getItems();
        int currentId = starInfoEvent.getId();
        int indexToUpdate = -1;
        // Same first-match search by id as handleUpdateComment(); events for outfits not in this
        // list are ignored.
        for(int i = 0; i < items.size(); i++) {
            if (items.get(i).getIdOutFit() == currentId) {
                indexToUpdate = i;
                break;
            }
        }

        if (indexToUpdate != -1) {
            OutfitItem currentItem = this.viewModel.getItems().get(indexToUpdate);
            // Flag and count both come from the event, so starring and unstarring elsewhere are
            // both reflected.
            currentItem.setStarFlag(starInfoEvent.getStarFlag());
            currentItem.setStarCount(starInfoEvent.getStarCount());
            this.adapter.notifyItemChanged(indexToUpdate, Boolean.valueOf(false));
        }

    }

    private final void handleUpdateUserProfile(User user) {
        Iterable temp = (Iterable) this.viewModel.getItems();
        
        Collection dest = new ArrayList();
        // First collects every item whose author id equals the user's id; a user may own many
        // outfits in the list.
        for( Object element : temp) {
            OutfitItem userItem = (OutfitItem) element;
            if (userItem.getUserApp().getIdAppUser() == user.getId()) {
                dest.add(element);
            }
        }

        List userList = (List) dest;

        for (Object element : userList) {
            OutfitItem outfitItem = (OutfitItem) element;
            // Each collected item is found again by indexOf(), which compares with equals and
            // returns the first match.
            int i = this.viewModel.getItems().indexOf(outfitItem);
            if (i != -1) {
                // A new UserApp is built from the user's current id, names, image URL and type and
                // replaces the item's old author.
                UserApp userApp = new UserApp(user.getId(), 
                                              user.getUserName(), 
                                              user.getNickname(), 
                                              user.getUserProfileImageUrl(), 
                                              user.getUserType());

                this.viewModel.getItems().get(i).setUserApp(userApp);
                // A full rebind without payload, unlike the comment and star updates, so the whole
                // author area redraws.
                this.adapter.notifyItemChanged(i);
            }
        }
    }

    private final void handleStarOutfitSuccess(StarCountResponse response, int position) {
        // The list may have shrunk while the star request was pending; a position past the end is
        // dropped.
        if (position >= this.viewModel.getItems().size()) {
            return;
        }
        OutfitItem item = this.viewModel.getItems().get(position);
        // A successful star always sets the flag to true and takes the count from the server
        // reply.
        item.setStarFlag(true);
        item.setStarCount(response.getStarCount());
        this.adapter.notifyItemChanged(position, Boolean.valueOf(false));
    }

    private final boolean areItemTheSame(ShowingItem<OutfitItem> showingItem1, ShowingItem<OutfitItem> showingItem2) {
        // Equality for the tracker is by outfit id only.
        return showingItem1.getItem().getIdOutFit() == showingItem2.getItem().getIdOutFit();
    }

    private final void processItem(ShowingItem<OutfitItem> showingItem) {
        String id = String.valueOf(showingItem.getItem().getIdOutFit());
        String outfit = ContentType.OUTFIT.getType();
        // One impression event per tracked item, with how long it was shown and its position on
        // the list.
        BaseFragment.track$default(this, 
                                   new ItemImpressionEvent("TextSearch", 
                                                            "CtnOutfitPhotoList", 
                                                            null, showingItem.getShowingTime(), 
                                                            outfit, null, 
                                                            id, null, 
                                                            showingItem.getPositionOnList(), 164, 
                                                            null), 
                                    false, 2, null);
    }


    public final void search(String keyword) {

        // The order matters: the keyword is stored, the list is cleared and redrawn, the recycler
        // is reset to the top and page 1 is set before the request is sent.
        this.keyword = keyword;
        this.viewModel.getItems().clear();
        this.adapter.notifyDataSetChanged();
        this.ui.getRecyclerView().removeAllViews();
        this.ui.getRecyclerView().scrollToPosition(0);
        this.viewModel.setPage(1);
        this.ui.getEmptyView().setVisibility(8);
        // The recycler is shown and the empty view hidden while the request runs;
        // handleGetItemsSuccess() then picks the final state.
        this.ui.getRecyclerView().setVisibility(0);

        io.reactivex.Single<TextSearchOutfitResponse> single = RxUtils.applySchedulers(this.viewModel.searchOutfits(keyword));
        
        // Earlier search subscriptions are not cancelled here; resetList() is what clears them.
        this.disposables.add(single
            .subscribe(new Consumer<TextSearchOutfitResponse>() {
                    @Override
                    public void accept(TextSearchOutfitResponse response) {
                        handleGetItemsSuccess(response);
                    }
                }, 
                new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        // A failed search clears the list and offers no retry.
                        showError(throwable, false, true);
                    }
                }));
    }

    @Override
    public void onRefreshed() {
    }

    @Override
    public void onComeBackFromBackground(ComeBackFromBackGroundEvent comeBackFromBackgroundEvent) {
        Fragment parentFragment = getParentFragment();
        if (!(parentFragment instanceof TextSearchFragment)) {
            parentFragment = null;
        }
        TextSearchFragment textSearchFragment = (TextSearchFragment) parentFragment;
        // The screen view is logged again only when the parent's search is active and this page is
        // the one shown.
        if (textSearchFragment != null && textSearchFragment.isSearchActive()) {
            if (getUserVisibleHint()) {
                Analytics.AnalyticsTracker.trackEvent$default(Analytics.tracker, new ScreenViewEvent(null, "TextSearch", null, null, null, null, null, 125, null), false, 2, null);
            }
        }
    }

    @Override
    public void onBackPressed(BackPressEvent backPressEvent) {
    }

    public final void loadOutfits(int page, int condition, int position) {
        // The view model may return null, in which case no request is made.
        io.reactivex.Single<TextSearchOutfitResponse> source = this.viewModel.loadOutfitPage(page, condition, position);
        if (source != null) {
            this.disposables.add(RxUtils.applySchedulers(source)
            .subscribe(new Consumer<TextSearchOutfitResponse>() {
                    @Override
                    public void accept(TextSearchOutfitResponse response) {
                        // A loaded page updates the server time and redraws the whole list; the
                        // new rows are already in the shared list.
                        adapter.setCurrentTime(response.getCurrentTime());
                        adapter.notifyDataSetChanged();
                    }
                },
            new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        // Page-load errors keep the shown items and offer a retry through
                        // viewModel.retry().
                        showError(throwable, true, false);
                    }
                }));
        }
    }

    public final void resetList(boolean force) {
        // Clearing cancels pending search and page-load requests but leaves the stream
        // subscriptions from onViewCreated active.
        this.disposables.clear();
        ImpressionTracker<OutfitItem> innerImpressionTracker = this.tracker;

        if (innerImpressionTracker != null) {
            innerImpressionTracker.stop();
        }

        // With force set the list is emptied, but the adapter is not notified here, so the caller
        // must redraw or search next.
        if (force) {
            viewModel.getItems().clear();
        }
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Builds an empty fragment with no arguments; the keyword comes later through search().
         */
        public final TextSearchOutfitFragment create() {
            return new TextSearchOutfitFragment();
        }
    }
}
