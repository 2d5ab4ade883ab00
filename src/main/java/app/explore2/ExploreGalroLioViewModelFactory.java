/*
 * Wires 23 dependency providers into ExploreGalroLioViewModel construction for Dagger. create()
 * captures the providers in fixed positions, get() resolves one value from each and hands them to
 * newInstance, and newInstance passes them straight to the view model constructor. The position of
 * each provider is the only link to the constructor parameter it feeds, so create, the fields, get
 * and newInstance must keep the same order. Apart from the final provider fields no state is held,
 * so one factory can serve any number of get() calls.
 */
package app.explore2;

import com.dorritor.circle.architecture.analytics.AnalyticsHelper;

import app.cache.ExploreOutfitCache;
import app.comment.usecase.FetchCommentsWithOutfitsUseCase;
import app.follow.DeleteItemUseCase;
import app.follow.DeleteOutfitUseCase;
import app.follow.ToggleLikeUseCase;
import app.di.factory2.CheckOutfitStarredUseCase;
import app.di.factory2.GetGalroLioUseCase;
import app.di.factory2.GetOutfitStarUsersUseCase;
import app.di.factory2.GetOutfitTagsUseCase;
import app.di.factory2.GetOutfitUseCase;
import app.di.factory2.GetSimilarOutfitsUseCase;
import app.di.factory2.GetTaggedItemsUseCase;
import app.di.factory2.PostOutfitFlowUseCase;
import app.di.factory2.PostOutfitStarFlowUseCase;
import app.injection.usecases.OutfitCardView;
import com.dorritor.circle.architecture.data.prefs.PreferenceStorage;
import app.preference.usecase.GetPreferenceString;
import app.preference.usecase.GetPreferenceValue;
import app.preference.usecase.GetLoggedInState;
import app.viewmodel.ClosetController;
import app.viewmodel.TipsController;
import app.viewmodel.UserProfileController;

import com.dorritor.circle.architecture.ui.explore.ExploreGalroLioViewModel;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds an ExploreGalroLioViewModel from 23 providers. Each get() creates a new view model
 * and calls every provider once.
 */
public final class ExploreGalroLioViewModelFactory implements Factory {

  /**
   * Fields are indexed by argument position: p0 feeds the first view model constructor argument
   * and p22 the last; each is final and set once in the constructor.
   */
  private final Provider<GetLoggedInState> p0;

  /**
   * Supplies the PreferenceStorage that newInstance receives as renleriaPreferences, the second
   * constructor argument.
   */
  private final Provider<PreferenceStorage> p1;

  private final Provider<AnalyticsHelper> p2;

  private final Provider<GetOutfitTagsUseCase> p3;

  private final Provider<GetOutfitUseCase> p4;

  private final Provider<GetGalroLioUseCase> p5;

  private final Provider<GetTaggedItemsUseCase> p6;

  private final Provider<GetPreferenceValue> p7;

  private final Provider<GetPreferenceString> p8;

  private final Provider<GetOutfitStarUsersUseCase> p9;

  private final Provider<FetchCommentsWithOutfitsUseCase> p10;

  private final Provider<GetSimilarOutfitsUseCase> p11;

  private final Provider<DeleteOutfitUseCase> p12;

  private final Provider<CheckOutfitStarredUseCase> p13;

  private final Provider<ExploreOutfitCache> p14;

  private final Provider<PostOutfitStarFlowUseCase> p15;

  private final Provider<PostOutfitFlowUseCase> p16;

  private final Provider<TipsController> p17;

  private final Provider<ClosetController> p18;

  /**
   * Written with the fully qualified name, but it is the same OutfitCardView type imported above
   * and is passed as the twentieth argument.
   */
  private final Provider<app.injection.usecases.OutfitCardView> p19;

  private final Provider<UserProfileController> p20;

  private final Provider<ToggleLikeUseCase> p21;

  private final Provider<DeleteItemUseCase> p22;

  /**
   * Private, so instances come only from create(); no provider is checked here, so a null one
   * fails only when get() calls it.
   */
  private ExploreGalroLioViewModelFactory(Provider<GetLoggedInState> provider0,
      Provider<PreferenceStorage> provider1, Provider<AnalyticsHelper> provider2,
      Provider<GetOutfitTagsUseCase> provider3, Provider<GetOutfitUseCase> provider4,
      Provider<GetGalroLioUseCase> provider5, Provider<GetTaggedItemsUseCase> provider6,
      Provider<GetPreferenceValue> provider7, Provider<GetPreferenceString> provider8,
      Provider<GetOutfitStarUsersUseCase> provider9,
      Provider<FetchCommentsWithOutfitsUseCase> provider10,
      Provider<GetSimilarOutfitsUseCase> provider11, Provider<DeleteOutfitUseCase> provider12,
      Provider<CheckOutfitStarredUseCase> provider13, Provider<ExploreOutfitCache> provider14,
      Provider<PostOutfitStarFlowUseCase> provider15, Provider<PostOutfitFlowUseCase> provider16,
      Provider<TipsController> provider17, Provider<ClosetController> provider18,
      Provider<app.injection.usecases.OutfitCardView> provider19,
      Provider<UserProfileController> provider20, Provider<ToggleLikeUseCase> provider21,
      Provider<DeleteItemUseCase> provider22) {
    this.p0 = provider0;
    this.p1 = provider1;
    this.p2 = provider2;
    this.p3 = provider3;
    this.p4 = provider4;
    this.p5 = provider5;
    this.p6 = provider6;
    this.p7 = provider7;
    this.p8 = provider8;
    this.p9 = provider9;
    this.p10 = provider10;
    this.p11 = provider11;
    this.p12 = provider12;
    this.p13 = provider13;
    this.p14 = provider14;
    this.p15 = provider15;
    this.p16 = provider16;
    this.p17 = provider17;
    this.p18 = provider18;
    this.p19 = provider19;
    this.p20 = provider20;
    this.p21 = provider21;
    this.p22 = provider22;
  }

  /**
   * The covariant return type lets callers use the result as an ExploreGalroLioViewModel without
   * casting.
   */
  @Override
  public ExploreGalroLioViewModel get() {
    // Java evaluates arguments left to right, so the providers run in order p0 through p22; if one
    // throws, the later ones are not called and no view model is built. Whether each of the 23
    // values is fresh or shared depends on its provider, not on this factory.
    return newInstance(p0.get(), p1.get(), p2.get(), p3.get(), p4.get(), p5.get(), p6.get(), p7.get(), p8.get(), p9.get(), p10.get(), p11.get(), p12.get(), p13.get(), p14.get(), p15.get(), p16.get(), p17.get(), p18.get(), p19.get(), p20.get(), p21.get(), p22.get());
  }

  /**
   * Public entry point for building the factory; it only forwards the 23 providers, in the same
   * order, to the private constructor.
   */
  public static ExploreGalroLioViewModelFactory create(Provider<GetLoggedInState> provider0,
      Provider<PreferenceStorage> provider1, Provider<AnalyticsHelper> provider2,
      Provider<GetOutfitTagsUseCase> provider3, Provider<GetOutfitUseCase> provider4,
      Provider<GetGalroLioUseCase> provider5, Provider<GetTaggedItemsUseCase> provider6,
      Provider<GetPreferenceValue> provider7, Provider<GetPreferenceString> provider8,
      Provider<GetOutfitStarUsersUseCase> provider9,
      Provider<FetchCommentsWithOutfitsUseCase> provider10,
      Provider<GetSimilarOutfitsUseCase> provider11, Provider<DeleteOutfitUseCase> provider12,
      Provider<CheckOutfitStarredUseCase> provider13, Provider<ExploreOutfitCache> provider14,
      Provider<PostOutfitStarFlowUseCase> provider15, Provider<PostOutfitFlowUseCase> provider16,
      Provider<TipsController> provider17, Provider<ClosetController> provider18,
      Provider<app.injection.usecases.OutfitCardView> provider19,
      Provider<UserProfileController> provider20, Provider<ToggleLikeUseCase> provider21,
      Provider<DeleteItemUseCase> provider22) {
    // Argument order must match the constructor's; the distinct generic types make most swaps fail
    // to compile.
    return new ExploreGalroLioViewModelFactory(provider0, provider1, provider2, provider3, provider4, provider5, provider6, provider7, provider8, provider9, provider10, provider11, provider12, provider13, provider14, provider15, provider16, provider17, provider18, provider19, provider20, provider21, provider22);
  }

  /**
   * Builds the view model without providers, for callers that already hold all 23 values; they
   * reach the constructor unchanged and in the same order.
   */
  public static ExploreGalroLioViewModel newInstance(GetLoggedInState getLoggedInState,
      PreferenceStorage renleriaPreferences, AnalyticsHelper analyticsHelper,
      GetOutfitTagsUseCase getOutfitTagsUseCase, GetOutfitUseCase getOutfitUseCase,
      GetGalroLioUseCase getGalroLioUseCase,
      GetTaggedItemsUseCase getTaggedItemsUseCase, GetPreferenceValue getPreferenceValue,
      GetPreferenceString getPreferenceString, GetOutfitStarUsersUseCase getOutfitStarUsersUseCase,
      FetchCommentsWithOutfitsUseCase fetchCommentsWithOutfitsUseCase,
      GetSimilarOutfitsUseCase getSimilarOutfitsUseCase, DeleteOutfitUseCase deleteOutfitUseCase,
      CheckOutfitStarredUseCase checkOutfitStarredUseCase, ExploreOutfitCache exploreOutfitCache,
      PostOutfitStarFlowUseCase postOutfitStarFlowUseCase,
      PostOutfitFlowUseCase postOutfitFlowUseCase, TipsController tipsController,
      ClosetController closetController, OutfitCardView outfitCardView,
      UserProfileController userProfileController, ToggleLikeUseCase toggleLikeUseCase,
      DeleteItemUseCase deleteItemUseCase) {
    // A new ExploreGalroLioViewModel on every call; nothing is cached here.
    return new ExploreGalroLioViewModel(getLoggedInState, renleriaPreferences, analyticsHelper, getOutfitTagsUseCase, getOutfitUseCase, getGalroLioUseCase, getTaggedItemsUseCase, getPreferenceValue, getPreferenceString, getOutfitStarUsersUseCase, fetchCommentsWithOutfitsUseCase, getSimilarOutfitsUseCase, deleteOutfitUseCase, checkOutfitStarredUseCase, exploreOutfitCache, postOutfitStarFlowUseCase, postOutfitFlowUseCase, tipsController, closetController, outfitCardView, userProfileController, toggleLikeUseCase, deleteItemUseCase);
  }
}
