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

import nc.c_2;
import nc.f_2;

/**
 * Builds an ExploreGalroLioViewModel from 23 providers. Each get() creates a new view model
 * and calls every provider once.
 */
public final class ExploreGalroLioViewModelFactory implements c_2 {

  /**
   * Fields p0 to p22 follow the view model's constructor order. Changing that constructor means
   * reordering these fields, the constructor below, create, newInstance and get together, or the
   * arguments will be paired wrongly.
   */
  private final f_2<GetLoggedInState> p0;

  private final f_2<PreferenceStorage> p1;

  private final f_2<AnalyticsHelper> p2;

  private final f_2<GetOutfitTagsUseCase> p3;

  private final f_2<GetOutfitUseCase> p4;

  private final f_2<GetGalroLioUseCase> p5;

  private final f_2<GetTaggedItemsUseCase> p6;

  private final f_2<GetPreferenceValue> p7;

  private final f_2<GetPreferenceString> p8;

  private final f_2<GetOutfitStarUsersUseCase> p9;

  private final f_2<FetchCommentsWithOutfitsUseCase> p10;

  private final f_2<GetSimilarOutfitsUseCase> p11;

  private final f_2<DeleteOutfitUseCase> p12;

  private final f_2<CheckOutfitStarredUseCase> p13;

  private final f_2<ExploreOutfitCache> p14;

  private final f_2<PostOutfitStarFlowUseCase> p15;

  private final f_2<PostOutfitFlowUseCase> p16;

  private final f_2<TipsController> p17;

  private final f_2<ClosetController> p18;

  private final f_2<app.injection.usecases.OutfitCardView> p19;

  private final f_2<UserProfileController> p20;

  private final f_2<ToggleLikeUseCase> p21;

  private final f_2<DeleteItemUseCase> p22;

  /**
   * Keeps the providers only and calls none of them, so building the factory resolves no
   * dependencies.
   */
  private ExploreGalroLioViewModelFactory(f_2<GetLoggedInState> provider0,
      f_2<PreferenceStorage> provider1, f_2<AnalyticsHelper> provider2,
      f_2<GetOutfitTagsUseCase> provider3, f_2<GetOutfitUseCase> provider4,
      f_2<GetGalroLioUseCase> provider5, f_2<GetTaggedItemsUseCase> provider6,
      f_2<GetPreferenceValue> provider7, f_2<GetPreferenceString> provider8,
      f_2<GetOutfitStarUsersUseCase> provider9,
      f_2<FetchCommentsWithOutfitsUseCase> provider10,
      f_2<GetSimilarOutfitsUseCase> provider11, f_2<DeleteOutfitUseCase> provider12,
      f_2<CheckOutfitStarredUseCase> provider13, f_2<ExploreOutfitCache> provider14,
      f_2<PostOutfitStarFlowUseCase> provider15, f_2<PostOutfitFlowUseCase> provider16,
      f_2<TipsController> provider17, f_2<ClosetController> provider18,
      f_2<app.injection.usecases.OutfitCardView> provider19,
      f_2<UserProfileController> provider20, f_2<ToggleLikeUseCase> provider21,
      f_2<DeleteItemUseCase> provider22) {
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

  @Override
  public ExploreGalroLioViewModel get() {
    // Providers are called in argument order p0 to p22. Whether a call returns a shared or a new
    // object depends on how that provider is scoped.
    return newInstance(p0.get(), p1.get(), p2.get(), p3.get(), p4.get(), p5.get(), p6.get(), p7.get(), p8.get(), p9.get(), p10.get(), p11.get(), p12.get(), p13.get(), p14.get(), p15.get(), p16.get(), p17.get(), p18.get(), p19.get(), p20.get(), p21.get(), p22.get());
  }

  /**
   * Static entry point used by the graph; the parameters must keep the same order as the fields.
   */
  public static ExploreGalroLioViewModelFactory create(f_2<GetLoggedInState> provider0,
      f_2<PreferenceStorage> provider1, f_2<AnalyticsHelper> provider2,
      f_2<GetOutfitTagsUseCase> provider3, f_2<GetOutfitUseCase> provider4,
      f_2<GetGalroLioUseCase> provider5, f_2<GetTaggedItemsUseCase> provider6,
      f_2<GetPreferenceValue> provider7, f_2<GetPreferenceString> provider8,
      f_2<GetOutfitStarUsersUseCase> provider9,
      f_2<FetchCommentsWithOutfitsUseCase> provider10,
      f_2<GetSimilarOutfitsUseCase> provider11, f_2<DeleteOutfitUseCase> provider12,
      f_2<CheckOutfitStarredUseCase> provider13, f_2<ExploreOutfitCache> provider14,
      f_2<PostOutfitStarFlowUseCase> provider15, f_2<PostOutfitFlowUseCase> provider16,
      f_2<TipsController> provider17, f_2<ClosetController> provider18,
      f_2<app.injection.usecases.OutfitCardView> provider19,
      f_2<UserProfileController> provider20, f_2<ToggleLikeUseCase> provider21,
      f_2<DeleteItemUseCase> provider22) {
    return new ExploreGalroLioViewModelFactory(provider0, provider1, provider2, provider3, provider4, provider5, provider6, provider7, provider8, provider9, provider10, provider11, provider12, provider13, provider14, provider15, provider16, provider17, provider18, provider19, provider20, provider21, provider22);
  }

  /**
   * Creates the view model directly from ready dependencies, for callers that already hold the
   * instances without providers.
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
    return new ExploreGalroLioViewModel(getLoggedInState, renleriaPreferences, analyticsHelper, getOutfitTagsUseCase, getOutfitUseCase, getGalroLioUseCase, getTaggedItemsUseCase, getPreferenceValue, getPreferenceString, getOutfitStarUsersUseCase, fetchCommentsWithOutfitsUseCase, getSimilarOutfitsUseCase, deleteOutfitUseCase, checkOutfitStarredUseCase, exploreOutfitCache, postOutfitStarFlowUseCase, postOutfitFlowUseCase, tipsController, closetController, outfitCardView, userProfileController, toggleLikeUseCase, deleteItemUseCase);
  }
}
