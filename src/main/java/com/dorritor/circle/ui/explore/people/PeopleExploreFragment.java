/*
 * Shows a list of users to explore inside a parent explore screen, loading them through a view
 * model and drawing them with an adapter built from that view model's user list. onCreateView
 * builds the view model, adapter and view in that order; onViewCreated then sets up an impression
 * tracker over the list and subscribes to bus events for blocked users and updated user profiles.
 * reloadUserExplore empties the list, resets the view model and fetches again: on success it shows
 * either the list or the loading view depending on whether the list has items, and on failure it
 * shows an error dialog unless the parent has suppressed dialogs. Impressions and item clicks are
 * logged as analytics events keyed by the user's app id, and a click opens that user's profile
 * through the grandparent navigator. A block event only marks a refresh as pending, and that
 * refresh runs when the fragment next becomes visible while resumed.
 */
package com.dorritor.circle.ui.explore.people;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dorritor.circle.data.model.BackPressEvent;
import com.dorritor.circle.data.model.BlockUserEvent;
import com.dorritor.circle.data.model.ComeBackFromBackGroundEvent;
import com.dorritor.circle.data.model.ShowingItem;
import com.dorritor.circle.data.model.User;
import com.dorritor.circle.data.model.UserApp;
import com.dorritor.circle.data.model.UserExploreItem;
import com.dorritor.circle.data.source.remote.network.ApiClient;
import com.dorritor.circle.data.source.ApiRepository;
import com.dorritor.circle.data.source.remote.network.RxBus;
import com.dorritor.circle.data.source.remote.response.UserExploreResponse;
import app.dialog.DialogUtils;
import com.dorritor.circle.extension.RxUtils;
import com.dorritor.circle.ui.base.BaseActivity;
import com.dorritor.circle.ui.base.BaseFragment;
import com.dorritor.circle.ui.base.firebase.definition.ObjectType;
import com.dorritor.circle.ui.base.firebase.event.ButtonClickEvent;
import com.dorritor.circle.ui.base.firebase.event.ItemImpressionEvent;
import com.dorritor.circle.ui.explore.ExploreFragment;
import com.dorritor.circle.ui.main.MainNavigator;
import com.dorritor.circle.ui.search.FragmentSelectListener;
import com.dorritor.circle.util.ImpressionTracker;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

import org.jetbrains.anko.AnkoContext;
import org.jetbrains.anko.DimensionsKt;

public final class PeopleExploreFragment extends BaseFragment implements FragmentSelectListener {
   public static final PeopleExploreFragment.Companion Companion = new PeopleExploreFragment.Companion(null);
   /**
    * ui, adapter and viewModel are assigned in onCreateView. Every read goes through an
    * uninitialized-property check, so any method that uses them before onCreateView has run throws
    * instead of failing later.
    */
   private PeopleExploreView ui;
   private PeopleExploreAdapter adapter;
   private PeopleExploreViewModel viewModel;
   /**
    * Created in setupItemList, so it stays null until the view exists. Every use checks for null,
    * and a call made before then does nothing.
    */
   private ImpressionTracker<UserExploreItem> listHelper;
   /**
    * Set to true only at the end of setupItemList. It gates the pause, refresh and detach calls so
    * they act only on a tracker that already has its comparator and handler installed.
    */
   private boolean listLoaded;
   /**
    * Set by a block-user event and consumed by refreshUsers or by the empty-list reload in
    * setUserVisibleHint, so the reload waits until the fragment is visible and resumed.
    */
   private boolean pendingRefresh;

   public final void refreshUsers() {
      // The flag is cleared first so that a later visibility change does not trigger the same
      // reload again. The tracker is cleared before the list is rebuilt, so impressions recorded
      // for the old rows are dropped.
      this.pendingRefresh = false;
      ImpressionTracker<UserExploreItem> listHelper = this.listHelper;
      if(listHelper != null) {
         listHelper.clear();
      }

      this.reloadUserExplore();
   }

   @Override
   public void onParentFragmentResumed(Fragment parentFragment) {
      // Unlike onVisibleRefresh, this does not check listLoaded; the null check alone covers the
      // case where the view was never built.
      ImpressionTracker<UserExploreItem> listHelper = this.listHelper;
      if(listHelper != null) {
         listHelper.refresh();
      }
   }

   @Override
   public void onEventReceived(c.i.b_2<?> event) {
   }

   @Override
   public void onBackPressed(BackPressEvent backPressEvent) {
      // Only checks the argument. Neither a back press nor a return from background causes any
      // action in this fragment.
      Intrinsics.checkParameterIsNotNull(backPressEvent, "backPressEvent");
   }

   @Override
   public void onComeBackFromBackground(ComeBackFromBackGroundEvent comeBackFromBackGroundEvent) {
      Intrinsics.checkParameterIsNotNull(comeBackFromBackGroundEvent, "comeBackFromBackGroundEvent");
   }

   @Override
   public void onShowList() {
      super.onShowList();
      // Pauses impression tracking once the list exists. Before setupItemList has run there is
      // nothing to pause.
      if(this.listLoaded) {
         ImpressionTracker<UserExploreItem> listHelper = this.listHelper;
         if(listHelper != null) {
            listHelper.pause();
         }
      }
   }

   @Override
   public void onRefreshItems() {
      ImpressionTracker<UserExploreItem> listHelper = this.listHelper;
      if(listHelper != null) {
         listHelper.refresh();
      }
   }

   @Override
   public void onVisibleRefresh() {
      // Refreshes impressions only after setupItemList has run. Before that point listHelper would
      // be null anyway, so both checks must pass.
      if(this.listLoaded) {
         ImpressionTracker<UserExploreItem> listHelper = this.listHelper;
         if(listHelper != null) {
            listHelper.refresh();
         }
      }
   }

   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      Intrinsics.checkParameterIsNotNull(inflater, "inflater");
      // Each view creation builds a new view model with its own repository and network client, so
      // users loaded into a view model from an earlier view are dropped.
      ApiRepository apiRepository = new ApiRepository();
      Context context = this.requireContext();
      Intrinsics.checkExpressionValueIsNotNull(context, "requireContext()");
      ApiClient apiClient = new ApiClient(context);
      this.viewModel = new PeopleExploreViewModelImpl(apiRepository, apiClient);
      PeopleExploreViewModel viewModel = this.viewModel;
      if(viewModel == null) {
         Intrinsics.throwUninitializedPropertyAccessException("viewModel");
      }

      List<UserExploreItem> users = viewModel.getUsers();
      // The adapter is given the list returned by getUsers(). reloadUserExplore and
      // updateUserInList change the view model's list and then notify this adapter to redraw the
      // rows.
      this.adapter = new PeopleExploreAdapter(users);
      PeopleExploreAdapter adapter = this.adapter;
      if(adapter == null) {
         Intrinsics.throwUninitializedPropertyAccessException("adapter");
      }

      // A click listener that receives an item position and forwards it to onUserItemClicked
      // through the static accessor. getName and getSignature only describe the function it refers
      // to.
      final class ItemClickHandler extends FunctionReference implements Function1 {
         ItemClickHandler(PeopleExploreFragment fragment) {
            super(1, fragment);
         }

         @Override
         public final KDeclarationContainer getOwner() {
            return Reflection.getOrCreateKotlinClass(PeopleExploreFragment.class);
         }

         public final void invoke(int position) {
            PeopleExploreFragment.onUserItemClicked((PeopleExploreFragment) this.receiver, position);
         }

         @Override
         public final String getName() {
            return "eventUserExploreItemClicked";
         }

         @Override
         public final String getSignature() {
            return "eventUserExploreItemClicked(I)V";
         }

         @Override
         public Object invoke(Object position) {
            this.invoke(((Number) position).intValue());
            return Unit.INSTANCE;
         }
      }
      adapter.setItemClickListener(new ItemClickHandler(this));
      PeopleExploreAdapter viewAdapter = this.adapter;
      if(viewAdapter == null) {
         Intrinsics.throwUninitializedPropertyAccessException("adapter");
      }

      // The view is constructed with the adapter, so the adapter has to exist before this line.
      this.ui = new PeopleExploreView(viewAdapter);
      PeopleExploreView ui = this.ui;
      if(ui == null) {
         Intrinsics.throwUninitializedPropertyAccessException("ui");
      }

      AnkoContext.Companion ankoContext = AnkoContext.Companion;
      FragmentActivity activity = this.requireActivity();
      Intrinsics.checkExpressionValueIsNotNull(activity, "requireActivity()");
      // Builds the view through an Anko context bound to the host activity, with this fragment as
      // owner. Passing false keeps the view from becoming the activity's content view; the
      // fragment returns it as its own view instead.
      return ui.createView(ankoContext.create(activity, this, false));
   }

   @Override
   public void onViewCreated(View view, Bundle savedInstanceState) {
      Intrinsics.checkParameterIsNotNull(view, "view");
      super.onViewCreated(view, savedInstanceState);
      // Runs first because it needs ui and viewModel from onCreateView. It also creates
      // listHelper, which the callbacks registered below and the lifecycle hooks use.
      this.setupItemList();
      // Block events pass through the RxUtils schedulers before being handled. The handler only
      // flags a pending refresh and does not reload at once.
      Observable blockUserEvents = RxUtils.applySchedulers(RxBus.INSTANCE.observe(BlockUserEvent.class));
      final class BlockUserSuccessHandler extends FunctionReference implements Function1 {
         BlockUserSuccessHandler(PeopleExploreFragment fragment) {
            super(1, fragment);
         }

         @Override
         public final KDeclarationContainer getOwner() {
            return Reflection.getOrCreateKotlinClass(PeopleExploreFragment.class);
         }

         public final void invoke(BlockUserEvent p1) {
            Intrinsics.checkParameterIsNotNull(p1, "p1");
            PeopleExploreFragment.onBlockUserEvent((PeopleExploreFragment) this.receiver, p1);
         }

         @Override
         public final String getName() {
            return "handleBlockUserSuccess";
         }

         @Override
         public final String getSignature() {
            return "handleBlockUserSuccess(Lcom/dorritor/circle/data/model/BlockUserEvent;)V";
         }

         @Override
         public Object invoke(Object event) {
            this.invoke((BlockUserEvent) event);
            return Unit.INSTANCE;
         }
      }
      // The subscription is kept until the view is destroyed.
      this.addDisposables(blockUserEvents.subscribe(new ConsumerAdapter(new BlockUserSuccessHandler(this))));
      // A user posted on the bus replaces the app-user data of every matching row in the list.
      Observable userEvents = RxBus.INSTANCE.observe(User.class);
      final class UserUpdateHandler extends FunctionReference implements Function1 {
         UserUpdateHandler(PeopleExploreFragment fragment) {
            super(1, fragment);
         }

         @Override
         public final KDeclarationContainer getOwner() {
            return Reflection.getOrCreateKotlinClass(PeopleExploreFragment.class);
         }

         public final void invoke(User p1) {
            Intrinsics.checkParameterIsNotNull(p1, "p1");
            PeopleExploreFragment.updateUserInList((PeopleExploreFragment) this.receiver, p1);
         }

         @Override
         public final String getName() {
            return "handleUpdateUserProfile";
         }

         @Override
         public final String getSignature() {
            return "handleUpdateUserProfile(Lcom/dorritor/circle/data/model/User;)V";
         }

         @Override
         public Object invoke(Object user) {
            this.invoke((User) user);
            return Unit.INSTANCE;
         }
      }
      this.addDisposables(userEvents.subscribe(new ConsumerAdapter(new UserUpdateHandler(this))));
      Fragment parentFragment = this.getParentFragment();
      // The scroll callback is installed only when the direct parent is an ExploreFragment;
      // otherwise nothing here ever calls updateListPadding.
      ExploreFragment exploreFragment = parentFragment instanceof ExploreFragment ? (ExploreFragment) parentFragment : null;
      if(exploreFragment != null) {
         final class ScrollHandler extends FunctionReference implements Function1 {
            ScrollHandler(PeopleExploreFragment fragment) {
               super(1, fragment);
            }

            @Override
            public final KDeclarationContainer getOwner() {
               return Reflection.getOrCreateKotlinClass(PeopleExploreFragment.class);
            }

            /**
             * When expand is true, updateListPadding chooses the larger bottom padding.
             */
            public final void invoke(boolean expand) {
               PeopleExploreFragment.updateListPadding((PeopleExploreFragment) this.receiver, expand);
            }

            @Override
            public final String getName() {
               return "handleScrollPeople";
            }

            @Override
            public final String getSignature() {
               return "handleScrollPeople(Z)V";
            }

            @Override
            public Object invoke(Object expand) {
               this.invoke(((Boolean) expand).booleanValue());
               return Unit.INSTANCE;
            }
         }
         exploreFragment.setBottomBarCallback(new ScrollHandler(this));
      }
   }

   @Override
   public void onStop() {
      super.onStop();
      // Detaches the tracker using the host activity's screen id, or null when the activity is
      // missing or is not a BaseActivity. onDestroy repeats the same detach call.
      if(this.listLoaded) {
         ImpressionTracker<UserExploreItem> listHelper = this.listHelper;
         if(listHelper != null) {
            FragmentActivity activity = this.getActivity();
            BaseActivity baseActivity = activity instanceof BaseActivity ? (BaseActivity) activity : null;
            listHelper.detach(this, baseActivity != null ? baseActivity.getScreenId() : null);
         }
      }
   }

   @Override
   public void onDestroy() {
      super.onDestroy();
      if(this.listLoaded) {
         ImpressionTracker<UserExploreItem> listHelper = this.listHelper;
         if(listHelper != null) {
            FragmentActivity activity = this.getActivity();
            BaseActivity baseActivity = activity instanceof BaseActivity ? (BaseActivity) activity : null;
            listHelper.detach(this, baseActivity != null ? baseActivity.getScreenId() : null);
         }
      }
   }

   private final void setupItemList() {
      PeopleExploreView ui = this.ui;
      if(ui == null) {
         Intrinsics.throwUninitializedPropertyAccessException("ui");
      }

      RecyclerView listView = ui.getListView();
      PeopleExploreViewModel viewModel = this.viewModel;
      if(viewModel == null) {
         Intrinsics.throwUninitializedPropertyAccessException("viewModel");
      }

      // The tracker gets the view model's user list as its items and the tab layout height, read
      // in pixels from the dimension resource, as its fourth argument.
      List<UserExploreItem> users = viewModel.getUsers();
      FragmentActivity activity = this.requireActivity();
      Intrinsics.checkExpressionValueIsNotNull(activity, "requireActivity()");
      int tabLayoutHeight = DimensionsKt.dimen(activity, com.fastretailing.renleria.R.dimen.tabLayoutHeight);
      // Default-arguments constructor: mask 4 leaves the third optional parameter at its default
      this.listHelper = new ImpressionTracker<>(listView, users, 0, tabLayoutHeight, 4, null);
      // The comparator makes the tracker treat two shown entries as the same item when their
      // app-user ids are equal.
      ImpressionTracker<UserExploreItem> comparatorTracker = this.listHelper;
      if(comparatorTracker != null) {
         final class SameItemChecker extends FunctionReference implements Function2 {
            SameItemChecker(PeopleExploreFragment fragment) {
               super(2, fragment);
            }

            @Override
            public final KDeclarationContainer getOwner() {
               return Reflection.getOrCreateKotlinClass(PeopleExploreFragment.class);
            }

            public final boolean invoke(ShowingItem<UserExploreItem> p1, ShowingItem<UserExploreItem> p2) {
               Intrinsics.checkParameterIsNotNull(p1, "p1");
               Intrinsics.checkParameterIsNotNull(p2, "p2");
               return PeopleExploreFragment.areItemsSame((PeopleExploreFragment) this.receiver, p1, p2);
            }

            @Override
            public final String getName() {
               return "areItemTheSame";
            }

            @Override
            public final String getSignature() {
               return "areItemTheSame(Lcom/dorritor/circle/data/model/ShowingItem;Lcom/dorritor/circle/data/model/ShowingItem;)Z";
            }

            @Override
            public Object invoke(Object first, Object second) {
               return this.invoke((ShowingItem) first, (ShowingItem) second);
            }
         }
         comparatorTracker.setItemComparator(new SameItemChecker(this));
      }

      // The tracker passes each item it reports to this handler, which logs an impression event
      // for it.
      ImpressionTracker<UserExploreItem> handlerTracker = this.listHelper;
      if(handlerTracker != null) {
         final class ItemImpressionHandler extends FunctionReference implements Function1 {
            ItemImpressionHandler(PeopleExploreFragment fragment) {
               super(1, fragment);
            }

            @Override
            public final KDeclarationContainer getOwner() {
               return Reflection.getOrCreateKotlinClass(PeopleExploreFragment.class);
            }

            public final void invoke(ShowingItem<UserExploreItem> p1) {
               Intrinsics.checkParameterIsNotNull(p1, "p1");
               PeopleExploreFragment.logItemImpression((PeopleExploreFragment) this.receiver, p1);
            }

            @Override
            public final String getName() {
               return "processItem";
            }

            @Override
            public final String getSignature() {
               return "processItem(Lcom/dorritor/circle/data/model/ShowingItem;)V";
            }

            @Override
            public Object invoke(Object item) {
               this.invoke((ShowingItem) item);
               return Unit.INSTANCE;
            }
         }
         handlerTracker.setItemHandler(new ItemImpressionHandler(this));
      }

      // Marked only after the comparator and handler are installed. This way lifecycle hooks that
      // check listLoaded never reach a tracker that is only half configured.
      this.listLoaded = true;
   }

   private final boolean areItemsSame(ShowingItem<UserExploreItem> first, ShowingItem<UserExploreItem> second) {
      // Identity is the app-user id alone, so two entries for the same user at different positions
      // count as the same item.
      return first.getItem().getUserApp().getIdAppUser() == second.getItem().getUserApp().getIdAppUser();
   }

   private final void logItemImpression(ShowingItem<UserExploreItem> item) {
      // Logs the item under the list name CtnExploreUserList with the person object type, the
      // user's id as a string, the time it was shown and its position in the list.
      BaseFragment.trackEvent$default(this, new ItemImpressionEvent(null, "CtnExploreUserList", null, item.getShowingTime(), ObjectType.PERSON.getType(), null, String.valueOf(item.getItem().getUserApp().getIdAppUser()), null, item.getPositionOnList(), 165, null), false, 2, null);
   }

   private final void onUserItemClicked(int position) {
      String contentType = ObjectType.PERSON.getType();
      PeopleExploreViewModel viewModel = this.viewModel;
      if(viewModel == null) {
         Intrinsics.throwUninitializedPropertyAccessException("viewModel");
      }

      // position indexes the view model's list directly. A position outside the list, such as a
      // click that arrives after reloadUserExplore has emptied it, throws before anything is
      // logged.
      String clickTargetId = String.valueOf(viewModel.getUsers().get(position).getUserApp().getIdAppUser());
      // The click is logged before navigation, so it is recorded even when no navigator is found.
      BaseFragment.trackEvent$default(this, new ButtonClickEvent(null, null, "CtnExploreUserList", null, contentType, "", clickTargetId, null, position, 139, null), false, 2, null);
      // The navigator is looked up two levels up, on the parent's parent. If there is no parent,
      // or the grandparent is not a MainNavigator, the click is only logged.
      Fragment parentFragment = this.getParentFragment();
      Fragment grandParentFragment;
      if(parentFragment != null) {
         grandParentFragment = parentFragment.getParentFragment();
      } else {
         grandParentFragment = null;
      }

      MainNavigator mainNavigator = grandParentFragment instanceof MainNavigator ? (MainNavigator) grandParentFragment : null;
      if(mainNavigator != null) {
         PeopleExploreViewModel currentViewModel = this.viewModel;
         if(currentViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
         }

         // The id is read from the list again rather than reused from clickTargetId; both produce
         // the same string for the same position.
         mainNavigator.openUserProfile(1005, String.valueOf(currentViewModel.getUsers().get(position).getUserApp().getIdAppUser()), false, "People-Profile");
      }
   }

   private final void updateUserInList(User user) {
      PeopleExploreViewModel viewModel = this.viewModel;
      if(viewModel == null) {
         Intrinsics.throwUninitializedPropertyAccessException("viewModel");
      }

      // Collects every entry whose app-user id equals the posted user's id. If one user appears in
      // several rows, all of them are updated.
      List<UserExploreItem> matchingItems = new ArrayList<>();
      for(UserExploreItem item : viewModel.getUsers()) {
         if(item.getUserApp().getIdAppUser() == user.getId()) {
            matchingItems.add(item);
         }
      }

      for(UserExploreItem item : matchingItems) {
         PeopleExploreViewModel listViewModel = this.viewModel;
         if(listViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
         }

         // indexOf finds each match again in the current list. A result of -1 means the entry is
         // no longer there, and it is skipped.
         int index = listViewModel.getUsers().indexOf(item);
         if(index != -1) {
            // A new UserApp is built from the user's id, user name, nickname, profile image URL
            // and type and replaces the entry's old one. Only that row is then redrawn.
            UserApp userApp = new UserApp(user.getId(), user.getUserName(), user.getNickname(), user.getUserProfileImageUrl(), user.getUserType());
            PeopleExploreViewModel updateViewModel = this.viewModel;
            if(updateViewModel == null) {
               Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            }

            updateViewModel.getUsers().get(index).setUserApp(userApp);
            PeopleExploreAdapter adapter = this.adapter;
            if(adapter == null) {
               Intrinsics.throwUninitializedPropertyAccessException("adapter");
            }

            adapter.notifyItemChanged(index);
         }
      }
   }

   private final void onBlockUserEvent(BlockUserEvent event) {
      // Only records that a refresh is needed; the event's contents are never read.
      // setUserVisibleHint later calls refreshUsers once the fragment is visible and resumed.
      this.pendingRefresh = true;
   }

   public final void reloadUserExplore() {
      PeopleExploreViewModel viewModel = this.viewModel;
      if(viewModel == null) {
         Intrinsics.throwUninitializedPropertyAccessException("viewModel");
      }

      // The list is emptied and the adapter notified before the request starts, so the old rows
      // disappear while the fetch is still pending.
      viewModel.getUsers().clear();
      PeopleExploreAdapter adapter = this.adapter;
      if(adapter == null) {
         Intrinsics.throwUninitializedPropertyAccessException("adapter");
      }

      adapter.notifyDataSetChanged();
      PeopleExploreViewModel resetViewModel = this.viewModel;
      if(resetViewModel == null) {
         Intrinsics.throwUninitializedPropertyAccessException("viewModel");
      }

      // The view model is reset between clearing the list and building the fetch. onLoadError
      // resets it again if the fetch fails.
      resetViewModel.reset();
      PeopleExploreViewModel fetchViewModel = this.viewModel;
      if(fetchViewModel == null) {
         Intrinsics.throwUninitializedPropertyAccessException("viewModel");
      }

      // The fetch runs on the RxUtils schedulers. Success goes to onUserExploreLoaded and failure
      // goes to onLoadError.
      Single userExplore = RxUtils.applySchedulers(fetchViewModel.fetchUserExplore());
      final class UserExploreSuccessHandler extends FunctionReference implements Function1 {
         UserExploreSuccessHandler(PeopleExploreFragment fragment) {
            super(1, fragment);
         }

         @Override
         public final KDeclarationContainer getOwner() {
            return Reflection.getOrCreateKotlinClass(PeopleExploreFragment.class);
         }

         public final void invoke(UserExploreResponse p1) {
            Intrinsics.checkParameterIsNotNull(p1, "p1");
            PeopleExploreFragment.onUserExploreLoaded((PeopleExploreFragment) this.receiver, p1);
         }

         @Override
         public final String getName() {
            return "handleGetUserExploreSuccess";
         }

         @Override
         public final String getSignature() {
            return "handleGetUserExploreSuccess(Lcom/dorritor/circle/data/source/remote/response/UserExploreResponse;)V";
         }

         @Override
         public Object invoke(Object response) {
            this.invoke((UserExploreResponse) response);
            return Unit.INSTANCE;
         }
      }
      Consumer successConsumer = new ConsumerAdapter(new UserExploreSuccessHandler(this));
      final class UserExploreErrorHandler extends FunctionReference implements Function1 {
         UserExploreErrorHandler(PeopleExploreFragment fragment) {
            super(1, fragment);
         }

         @Override
         public final KDeclarationContainer getOwner() {
            return Reflection.getOrCreateKotlinClass(PeopleExploreFragment.class);
         }

         public final void invoke(Throwable p1) {
            Intrinsics.checkParameterIsNotNull(p1, "p1");
            PeopleExploreFragment.onLoadError((PeopleExploreFragment) this.receiver, p1);
         }

         @Override
         public final String getName() {
            return "handleGetUserExploreError";
         }

         @Override
         public final String getSignature() {
            return "handleGetUserExploreError(Ljava/lang/Throwable;)V";
         }

         @Override
         public Object invoke(Object throwable) {
            this.invoke((Throwable) throwable);
            return Unit.INSTANCE;
         }
      }
      userExplore.subscribe(successConsumer, new ConsumerAdapter(new UserExploreErrorHandler(this)));
   }

   public final void loadUserExplore(int requestPage, int perPage, int userType) {
      // Requests another page using the given page number, page size and user type. If the view
      // model returns null instead of a Single, no request is made and nothing happens.
      PeopleExploreViewModel viewModel = this.viewModel;
      if(viewModel == null) {
         Intrinsics.throwUninitializedPropertyAccessException("viewModel");
      }

      Single<UserExploreResponse> userExplore = viewModel.loadUserExplore(requestPage, perPage, userType);
      if(userExplore != null) {
         Single scheduledUserExplore = RxUtils.applySchedulers(userExplore);
         final class LoadMoreSuccessHandler extends FunctionReference implements Function1 {
            LoadMoreSuccessHandler(PeopleExploreFragment fragment) {
               super(1, fragment);
            }

            @Override
            public final KDeclarationContainer getOwner() {
               return Reflection.getOrCreateKotlinClass(PeopleExploreFragment.class);
            }

            public final void invoke(UserExploreResponse p1) {
               Intrinsics.checkParameterIsNotNull(p1, "p1");
               PeopleExploreFragment.onUserExploreLoaded((PeopleExploreFragment) this.receiver, p1);
            }

            @Override
            public final String getName() {
               return "handleGetUserExploreSuccess";
            }

            @Override
            public final String getSignature() {
               return "handleGetUserExploreSuccess(Lcom/dorritor/circle/data/source/remote/response/UserExploreResponse;)V";
            }

            @Override
            public Object invoke(Object response) {
               this.invoke((UserExploreResponse) response);
               return Unit.INSTANCE;
            }
         }
         Function1 successHandler = new LoadMoreSuccessHandler(this);
         // Success uses the same onUserExploreLoaded path as a reload. Failure goes to
         // showErrorDialog with retry set to true rather than to onLoadError, so the list and the
         // view model stay as they were and the dialog's action can call retryLoad.
         scheduledUserExplore.subscribe(new ConsumerWrapper(successHandler), new Consumer<Throwable>() {
            @Override
            public final void accept(Throwable it) {
               PeopleExploreFragment fragment = PeopleExploreFragment.this;
               Intrinsics.checkExpressionValueIsNotNull(it, "it");
               PeopleExploreFragment.showErrorDialog(fragment, it, true);
            }
         });
      }
   }

   private final void onUserExploreLoaded(UserExploreResponse response) {
      // Reads only the view model's list and ignores the response argument. A non-empty list shows
      // the list view, hides the loading view and refreshes impressions; an empty list does the
      // reverse and clears the tracker.
      PeopleExploreAdapter adapter = this.adapter;
      if(adapter == null) {
         Intrinsics.throwUninitializedPropertyAccessException("adapter");
      }

      adapter.notifyDataSetChanged();
      PeopleExploreViewModel viewModel = this.viewModel;
      if(viewModel == null) {
         Intrinsics.throwUninitializedPropertyAccessException("viewModel");
      }

      if(!viewModel.getUsers().isEmpty()) {
         PeopleExploreView ui = this.ui;
         if(ui == null) {
            Intrinsics.throwUninitializedPropertyAccessException("ui");
         }

         // 8 and 0 are View.GONE and View.VISIBLE.
         ui.getLoadingView().setVisibility(8);
         PeopleExploreView listUi = this.ui;
         if(listUi == null) {
            Intrinsics.throwUninitializedPropertyAccessException("ui");
         }

         listUi.getListView().setVisibility(0);
         ImpressionTracker<UserExploreItem> listHelper = this.listHelper;
         if(listHelper != null) {
            listHelper.refresh();
         }
      } else {
         PeopleExploreView ui = this.ui;
         if(ui == null) {
            Intrinsics.throwUninitializedPropertyAccessException("ui");
         }

         ui.getListView().setVisibility(8);
         PeopleExploreView loadingUi = this.ui;
         if(loadingUi == null) {
            Intrinsics.throwUninitializedPropertyAccessException("ui");
         }

         loadingUi.getLoadingView().setVisibility(0);
         ImpressionTracker<UserExploreItem> listHelper = this.listHelper;
         if(listHelper != null) {
            listHelper.clear();
         }
      }
   }

   private final void onLoadError(Throwable throwable) {
      PeopleExploreView ui = this.ui;
      if(ui == null) {
         Intrinsics.throwUninitializedPropertyAccessException("ui");
      }

      // Hiding the loading view here is what later lets setUserVisibleHint reload. An empty list
      // with the loading view gone triggers a fetch the next time the fragment becomes visible.
      ui.getLoadingView().setVisibility(8);
      PeopleExploreViewModel viewModel = this.viewModel;
      if(viewModel == null) {
         Intrinsics.throwUninitializedPropertyAccessException("viewModel");
      }

      // The view model is reset and the adapter redrawn before any dialog is shown, so the list
      // reflects the reset state whether or not a dialog appears.
      viewModel.reset();
      PeopleExploreAdapter adapter = this.adapter;
      if(adapter == null) {
         Intrinsics.throwUninitializedPropertyAccessException("adapter");
      }

      adapter.notifyDataSetChanged();
      Fragment parentFragment = this.getParentFragment();
      ExploreFragment exploreFragment = parentFragment instanceof ExploreFragment ? (ExploreFragment) parentFragment : null;
      // No dialog is shown when the parent is not an ExploreFragment, when its suppression flag is
      // set, or when it has no context. The two callbacks passed in clear and set that flag.
      if(exploreFragment != null && !exploreFragment.isErrorDialogSuppressed()) {
         Context context = exploreFragment.getContext();
         if(context != null) {
            DialogUtils.showErrorDialog(context, throwable, new PeopleExploreFragment$HideLoadingAction(exploreFragment), new PeopleExploreFragment$ShowLoadingAction(exploreFragment));
         }
      }
   }

   private final void showErrorDialog(Throwable throwable, boolean retry) {
      // Unlike onLoadError, this leaves the list, the loading view and the view model unchanged.
      // It passes the retry action, which may call retryLoad.
      Fragment parentFragment = this.getParentFragment();
      ExploreFragment exploreFragment = parentFragment instanceof ExploreFragment ? (ExploreFragment) parentFragment : null;
      if(exploreFragment != null && !exploreFragment.isErrorDialogSuppressed()) {
         Context context = exploreFragment.getContext();
         if(context != null) {
            DialogUtils.showErrorDialog(context, throwable, new PeopleExploreFragment$RetryErrorAction(exploreFragment, this, throwable, retry), new PeopleExploreFragment$ShowLoadingAfterErrorAction(exploreFragment));
         }
      }
   }

   private final void updateListPadding(boolean expand) {
      RecyclerView listView;
      int bottomPadding;
      // Expanded padding is the tab layout height plus the maximum tab title text height plus the
      // toolbar height; collapsed padding is the tab layout height alone. For example, heights of
      // 48, 20 and 56 px give 124 px expanded and 48 px collapsed.
      if(expand) {
         PeopleExploreView ui = this.ui;
         if(ui == null) {
            Intrinsics.throwUninitializedPropertyAccessException("ui");
         }

         listView = ui.getListView();
         FragmentActivity activity = this.requireActivity();
         Intrinsics.checkExpressionValueIsNotNull(activity, "requireActivity()");
         bottomPadding = DimensionsKt.dimen(activity, com.fastretailing.renleria.R.dimen.tabLayoutHeight);
         activity = this.requireActivity();
         Intrinsics.checkExpressionValueIsNotNull(activity, "requireActivity()");
         bottomPadding += DimensionsKt.dimen(activity, com.fastretailing.renleria.R.dimen.customToolBarTabTitleTextHeightMax);
         activity = this.requireActivity();
         Intrinsics.checkExpressionValueIsNotNull(activity, "requireActivity()");
         bottomPadding += DimensionsKt.dimen(activity, com.fastretailing.renleria.R.dimen.toolBarHeight);
      } else {
         PeopleExploreView ui = this.ui;
         if(ui == null) {
            Intrinsics.throwUninitializedPropertyAccessException("ui");
         }

         listView = ui.getListView();
         FragmentActivity activity = this.requireActivity();
         Intrinsics.checkExpressionValueIsNotNull(activity, "requireActivity()");
         bottomPadding = DimensionsKt.dimen(activity, com.fastretailing.renleria.R.dimen.tabLayoutHeight);
      }

      // Only the bottom padding is set; the left, top and right padding are forced to 0.
      listView.setPadding(0, 0, 0, bottomPadding);
   }

   // Static accessors used by the callback classes
   public static final PeopleExploreViewModel access$getViewModel$p(PeopleExploreFragment fragment) {
      // Throws when viewModel has not been set yet, so a retry action that runs before
      // onCreateView fails here.
      PeopleExploreViewModel viewModel = fragment.viewModel;
      if(viewModel == null) {
         Intrinsics.throwUninitializedPropertyAccessException("viewModel");
      }

      return viewModel;
   }

   public static final void onUserItemClicked(PeopleExploreFragment fragment, int position) {
      fragment.onUserItemClicked(position);
   }

   public static final void logItemImpression(PeopleExploreFragment fragment, ShowingItem item) {
      fragment.logItemImpression(item);
   }

   public static final void updateUserInList(PeopleExploreFragment fragment, User user) {
      fragment.updateUserInList(user);
   }

   public static final void onBlockUserEvent(PeopleExploreFragment fragment, BlockUserEvent event) {
      fragment.onBlockUserEvent(event);
   }

   public static final void onUserExploreLoaded(PeopleExploreFragment fragment, UserExploreResponse response) {
      fragment.onUserExploreLoaded(response);
   }

   public static final void onLoadError(PeopleExploreFragment fragment, Throwable throwable) {
      fragment.onLoadError(throwable);
   }

   public static final void showErrorDialog(PeopleExploreFragment fragment, Throwable throwable, boolean retry) {
      fragment.showErrorDialog(throwable, retry);
   }

   public static final void updateListPadding(PeopleExploreFragment fragment, boolean expand) {
      fragment.updateListPadding(expand);
   }

   public static final boolean areItemsSame(PeopleExploreFragment fragment, ShowingItem first, ShowingItem second) {
      return fragment.areItemsSame(first, second);
   }

   public final void pauseList() {
      // Unlike onShowList, this pauses the tracker without checking listLoaded.
      ImpressionTracker<UserExploreItem> listHelper = this.listHelper;
      if(listHelper != null) {
         listHelper.pause();
      }
   }

   public final void onExploreTabSelected() {
      // Asks the parent to collapse its tab layout. Nothing happens when the parent is not an
      // ExploreFragment.
      Fragment parentFragment = this.getParentFragment();
      ExploreFragment exploreFragment = parentFragment instanceof ExploreFragment ? (ExploreFragment) parentFragment : null;
      if(exploreFragment != null) {
         exploreFragment.collapseTabLayout();
      }
   }

   public final void enableParentScroll() {
      // Calls expandTabLayout(true) on the parent; nothing happens when the parent is not an
      // ExploreFragment.
      Fragment parentFragment = this.getParentFragment();
      ExploreFragment exploreFragment = parentFragment instanceof ExploreFragment ? (ExploreFragment) parentFragment : null;
      if(exploreFragment != null) {
         exploreFragment.expandTabLayout(true);
      }
   }

   public final void disableParentScroll() {
      // Calls hideToolbar(true) on the parent; nothing happens when the parent is not an
      // ExploreFragment.
      Fragment parentFragment = this.getParentFragment();
      ExploreFragment exploreFragment = parentFragment instanceof ExploreFragment ? (ExploreFragment) parentFragment : null;
      if(exploreFragment != null) {
         exploreFragment.hideToolbar(true);
      }
   }

   @Override
   public void setUserVisibleHint(boolean isVisibleToUser) {
      super.setUserVisibleHint(isVisibleToUser);
      // Visibility hints can arrive before onCreateView, so every branch here checks its
      // preconditions before touching ui or the tracker.
      if(this.listLoaded && isVisibleToUser) {
         ImpressionTracker<UserExploreItem> listHelper = this.listHelper;
         if(listHelper != null) {
            listHelper.refresh();
         }
      }

      // Checks the raw field because this method can run before onCreateView, when the throwing
      // accessor check would fail.
      if(isVisibleToUser && this.viewModel != null) {
         PeopleExploreViewModel viewModel = this.viewModel;
         if(viewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
         }

         if(viewModel.getUsers().isEmpty()) {
            PeopleExploreView ui = this.ui;
            if(ui == null) {
               Intrinsics.throwUninitializedPropertyAccessException("ui");
            }

            // An empty list with the loading view gone is the state that onLoadError leaves
            // behind. In that case the list reloads and pendingRefresh is cleared, and the early
            // return stops refreshUsers from reloading a second time.
            if(ui.getLoadingView().getVisibility() == 8) {
               this.reloadUserExplore();
               this.pendingRefresh = false;
               return;
            }
         }
      }

      // Otherwise a pending block refresh runs only when the fragment is both visible and resumed.
      // For example, a block that happens while the fragment is hidden sets pendingRefresh, and
      // the next visible hint that arrives while resumed calls refreshUsers.
      if(isVisibleToUser && this.isResumed() && this.pendingRefresh) {
         this.refreshUsers();
      }
   }

   public static final class Companion {
      private Companion() {
      }

      public Companion(DefaultConstructorMarker constructorMarker) {
         this();
      }

      /**
       * Creates the fragment without an arguments bundle; all of its state is built later in
       * onCreateView and onViewCreated.
       */
      public final PeopleExploreFragment newInstance() {
         return new PeopleExploreFragment();
      }
   }
}
