/*
 * Wires MainActivity into injection. A binding places the factory of MainActivitySubcomponent into
 * the map of AndroidInjector factories keyed by activity class, and that subcomponent merges 49
 * feature modules, covering explore, settings, notifications, search, tips, profile and more, into
 * one activity-scoped graph. Any class injected through this subcomponent can only receive
 * bindings that come from these modules or from the parent component that includes this module.
 */
package com.dorritor.circle.architecture.di;

import com.dorritor.circle.architecture.ui.comment.CommentModule;
import com.dorritor.circle.architecture.ui.discover.DiscoverModule;
import com.dorritor.circle.architecture.ui.explore.ExploreModule;
import com.dorritor.circle.architecture.ui.explore.ExploreGalroLioModule;
import com.dorritor.circle.architecture.ui.explore.item.ItemDetailModule;
import com.dorritor.circle.architecture.ui.following.FollowingModule;
import com.dorritor.circle.architecture.ui.hashtag.trendy.TrendyHashTagModule;
import com.dorritor.circle.architecture.ui.hybrid.HybridModule;
import com.dorritor.circle.architecture.ui.main.MainActivityModule;
import com.dorritor.circle.architecture.ui.match.MatchItModule;
import com.dorritor.circle.architecture.ui.media.MediaModule;
import com.dorritor.circle.architecture.ui.newsearch.result.SearchResultModule;
import com.dorritor.circle.architecture.ui.notification.NotificationModule;
import com.dorritor.circle.architecture.ui.notification.activity.NotificationActivityModule;
import com.dorritor.circle.architecture.ui.notification.announcement.NotificationAnnouncementModule;
import com.dorritor.circle.architecture.ui.ootd.OotdModule;
import com.dorritor.circle.architecture.ui.recommenduser.RecommendUserModule;
import com.dorritor.circle.architecture.ui.search.suggestion.SearchSuggestionModule;
import com.dorritor.circle.architecture.ui.search.suggestion.searchSuggestionItem.SearchSuggestionItemModule;
import com.dorritor.circle.architecture.ui.setting.SettingModule;
import com.dorritor.circle.architecture.ui.setting.account.SettingAccountInformationModel;
import com.dorritor.circle.architecture.ui.setting.blockuser.BlockUserModule;
import com.dorritor.circle.architecture.ui.setting.change.ChangeUserIDModule;
import com.dorritor.circle.architecture.ui.setting.dataDownload.DataDownLoadModule;
import com.dorritor.circle.architecture.ui.setting.delete.DeleteAccountReasonModule;
import com.dorritor.circle.architecture.ui.setting.delete.complete.DeleteAccountCompleteModule;
import com.dorritor.circle.architecture.ui.setting.language.LanguageModule;
import com.dorritor.circle.architecture.ui.setting.measurementSystem.MeasurementSystemModule;
import com.dorritor.circle.architecture.ui.setting.privacy.PrivacySettingModel;
import com.dorritor.circle.architecture.ui.setting.push.PushNotificationSettingModule;
import com.dorritor.circle.architecture.ui.setting.region.RegionModule;
import com.dorritor.circle.architecture.ui.setting.region.dialogConfirm.ChangeCountryConfirmModule;
import com.dorritor.circle.architecture.ui.splash.DeviceMappingModule;
import com.dorritor.circle.architecture.ui.tag.TagItemModule;
import com.dorritor.circle.architecture.ui.tips.list.TipsListModule;
import com.dorritor.circle.architecture.ui.tips.tipsdetail.TipsDetailModule;
import com.dorritor.circle.architecture.ui.user.profile.EditProfileModule;
import com.dorritor.circle.architecture.ui.user.profile.info.UserProfileModule;
import com.dorritor.circle.architecture.ui.user.terms.TermsOfUseModule;
import com.dorritor.circle.architecture.ui.veldenix.VeldeNixModule;
import com.dorritor.circle.architecture.ui.veldenix.camera.VeldeNixCameraModule;
import com.dorritor.circle.architecture.ui.veldenix.process.VeldeNixProcessImageModule;
import com.dorritor.circle.architecture.ui.veldenix.searchresult.VeldeNixResultModule;
import com.dorritor.circle.architecture.ui.veldenix.searchresult.itemsearchresult.ItemSearchResultModule;
import com.dorritor.circle.architecture.ui.veldenix.searchresult.outfitsearchresult.OutfitsSearchResultFragmentModule;
import com.dorritor.circle.ui.explore.detail.likes.LikesModule;
import com.dorritor.circle.ui.explore.popular.ExploreHomeModule;
import com.dorritor.circle.ui.main.MainActivity;
import com.dorritor.circle.ui.notification.NotificationContainerModule;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Listing the subcomponent here makes it a child of whichever component includes this module, so
 * the subcomponent can use that parent's bindings in addition to its own.
 */
@dagger.Module(subcomponents = ActivityBindingModule_MainActivity$app_release.MainActivitySubcomponent.class)
public abstract class ActivityBindingModule_MainActivity$app_release {
  /**
   * Abstract class with a private constructor: it exists only to carry the annotations and is
   * never instantiated.
   */
  private ActivityBindingModule_MainActivity$app_release() {}

  @Binds
  @IntoMap
  @ClassKey(MainActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(MainActivitySubcomponent.Factory builder);

  /**
   * Dagger merges every module listed here into a single graph, so two of them binding the same
   * type causes a duplicate-binding error at build time. HybridModule, DeviceMappingModule,
   * MediaModule and TagItemModule also appear in other activities' subcomponents in this package;
   * each subcomponent gets its own bindings from them, so activity-scoped objects are not shared
   * across activities. VideoModule is referenced by its full package name instead of an import.
   */
  @Subcomponent(modules = {
      MainActivityModule.class,
      ExploreModule.class,
      TrendyHashTagModule.class,
      com.dorritor.circle.architecture.ui.explore.video.VideoModule.class,
      PushNotificationSettingModule.class,
      BlockUserModule.class,
      NotificationAnnouncementModule.class,
      RegionModule.class,
      LanguageModule.class,
      SettingModule.class,
      TermsOfUseModule.class,
      FollowingModule.class,
      NotificationModule.class,
      NotificationActivityModule.class,
      CommentModule.class,
      ItemDetailModule.class,
      SettingAccountInformationModel.class,
      PrivacySettingModel.class,
      DataDownLoadModule.class,
      ExploreGalroLioModule.class,
      ChangeCountryConfirmModule.class,
      VeldeNixModule.class,
      VeldeNixProcessImageModule.class,
      VeldeNixCameraModule.class,
      VeldeNixResultModule.class,
      OutfitsSearchResultFragmentModule.class,
      ItemSearchResultModule.class,
      DeviceMappingModule.class,
      MatchItModule.class,
      HybridModule.class,
      ChangeUserIDModule.class,
      DeleteAccountReasonModule.class,
      DeleteAccountCompleteModule.class,
      LikesModule.class,
      SearchResultModule.class,
      SearchSuggestionModule.class,
      SearchSuggestionItemModule.class,
      UserProfileModule.class,
      MediaModule.class,
      ExploreHomeModule.class,
      RecommendUserModule.class,
      NotificationContainerModule.class,
      DiscoverModule.class,
      MeasurementSystemModule.class,
      OotdModule.class,
      TagItemModule.class,
      EditProfileModule.class,
      TipsListModule.class,
      TipsDetailModule.class,
  })
  @ActivityScoped
  public interface MainActivitySubcomponent extends AndroidInjector<MainActivity> {
    // The create method inherited from AndroidInjector.Factory takes the MainActivity being
    // injected and binds it into the new subcomponent, so any module above can depend on
    // MainActivity directly; one subcomponent, and one set of activity-scoped objects, exists per
    // injected activity instance.
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<MainActivity> {
    }
  }
}
