/*
 * Declares, for each activity, a Dagger subcomponent that dagger.android generates from
 * @ContributesAndroidInjector, holding the listed modules for that activity and the screens it
 * hosts. Each subcomponent is a child of AppComponent, which installs this module, so it can also
 * use every app-wide singleton binding. Every subcomponent carries @ActivityScoped, so
 * activity-scoped bindings live once per activity instance and are not shared between activities,
 * even when two activities list the same module. The generated injector factories go into the
 * multibound maps that AndroidSupportInjectionModule declares, and those maps are used whenever an
 * activity is injected.
 */
package com.dorritor.circle.architecture.di

import com.dorritor.circle.architecture.ui.comment.CommentModule
import com.dorritor.circle.architecture.ui.discover.DiscoverModule
import com.dorritor.circle.architecture.ui.explore.ExploreModule
import com.dorritor.circle.architecture.ui.explore.ExploreGalroLioModule
import com.dorritor.circle.architecture.ui.explore.item.ItemDetailModule
import com.dorritor.circle.architecture.ui.following.FollowingModule
import com.dorritor.circle.architecture.ui.hashtag.trendy.TrendyHashTagModule
import com.dorritor.circle.architecture.ui.hybrid.HybridModule
import com.dorritor.circle.architecture.ui.main.MainActivityModule
import com.dorritor.circle.architecture.ui.match.MatchItModule
import com.dorritor.circle.architecture.ui.media.MediaModule
import com.dorritor.circle.architecture.ui.media.instagram.ConnectInstagramModule
import com.dorritor.circle.architecture.ui.media.instagram.NewInstagramOutfitModule
import com.dorritor.circle.architecture.ui.newsearch.result.SearchResultModule
import com.dorritor.circle.architecture.ui.notification.NotificationModule
import com.dorritor.circle.architecture.ui.notification.activity.NotificationActivityModule
import com.dorritor.circle.architecture.ui.notification.announcement.NotificationAnnouncementModule
import com.dorritor.circle.architecture.ui.ootd.OotdModule
import com.dorritor.circle.architecture.ui.post.PostActivity
import com.dorritor.circle.architecture.ui.post.PostEditOutfitActivity
import com.dorritor.circle.architecture.ui.post.PostHomeModule
import com.dorritor.circle.architecture.ui.post.draft.PostDraftModule
import com.dorritor.circle.architecture.ui.post.process.ProcessImageModule
import com.dorritor.circle.architecture.ui.post.upload.SearchHashTagModule
import com.dorritor.circle.architecture.ui.post.upload.SearchLocationModule
import com.dorritor.circle.architecture.ui.post.upload.UploadOutfitModule
import com.dorritor.circle.architecture.ui.recommendation.RecommendationModule
import com.dorritor.circle.architecture.ui.recommenduser.RecommendUserModule
import com.dorritor.circle.architecture.ui.report.ReportModule
import com.dorritor.circle.architecture.ui.report.tip.AlmeRioModule
import com.dorritor.circle.architecture.ui.search.suggestion.SearchSuggestionModule
import com.dorritor.circle.architecture.ui.search.suggestion.searchSuggestionItem.SearchSuggestionItemModule
import com.dorritor.circle.architecture.ui.setting.SettingModule
import com.dorritor.circle.architecture.ui.setting.account.SettingAccountInformationModel
import com.dorritor.circle.architecture.ui.setting.blockuser.BlockUserModule
import com.dorritor.circle.architecture.ui.setting.change.ChangeUserIDModule
import com.dorritor.circle.architecture.ui.setting.dataDownload.DataDownLoadModule
import com.dorritor.circle.architecture.ui.setting.delete.DeleteAccountReasonModule
import com.dorritor.circle.architecture.ui.setting.delete.complete.DeleteAccountCompleteModule
import com.dorritor.circle.architecture.ui.setting.language.LanguageModule
import com.dorritor.circle.architecture.ui.setting.measurementSystem.MeasurementSystemModule
import com.dorritor.circle.architecture.ui.setting.privacy.PrivacySettingModel
import com.dorritor.circle.architecture.ui.setting.push.PushNotificationSettingModule
import com.dorritor.circle.architecture.ui.setting.region.RegionModule
import com.dorritor.circle.architecture.ui.setting.region.dialogConfirm.ChangeCountryConfirmModule
import com.dorritor.circle.architecture.ui.splash.DeviceMappingModule
import com.dorritor.circle.architecture.ui.splash.NewSplashActivity
import com.dorritor.circle.architecture.ui.splash.NewSplashModule
import com.dorritor.circle.architecture.ui.splash.SplashModule
import com.dorritor.circle.architecture.ui.start.GetStartActivity
import com.dorritor.circle.architecture.ui.start.GetStartModule
import com.dorritor.circle.architecture.ui.tag.TagItemModule
import com.dorritor.circle.architecture.ui.terms.TermsPolicyModule
import com.dorritor.circle.architecture.ui.tips.PostEditTipsActivity
import com.dorritor.circle.architecture.ui.tips.PostEditTipsModule
import com.dorritor.circle.architecture.ui.tips.PostTipsActivity
import com.dorritor.circle.architecture.ui.tips.PostTipsModule
import com.dorritor.circle.architecture.ui.tips.addtags.PostTipsAddTagsModule
import com.dorritor.circle.architecture.ui.tips.addtags.fragmentItem.PostTipsItemModule
import com.dorritor.circle.architecture.ui.tips.detail.PostTipsTagItemModule
import com.dorritor.circle.architecture.ui.tips.library.PostTipsLibraryModule
import com.dorritor.circle.architecture.ui.tips.list.TipsListModule
import com.dorritor.circle.architecture.ui.tips.preview.PostTipsPreviewModule
import com.dorritor.circle.architecture.ui.tips.review.edit.EditTipsReviewModule
import com.dorritor.circle.architecture.ui.tips.review.post.PostTipsReviewModule
import com.dorritor.circle.architecture.ui.tips.review.preview.TipsUploadReviewPreviewModule
import com.dorritor.circle.architecture.ui.tips.tipsdetail.TipsDetailModule
import com.dorritor.circle.architecture.ui.tips.tutorial.PostTipsTutorialModule
import com.dorritor.circle.architecture.ui.user.UserActivityModule
import com.dorritor.circle.architecture.ui.user.login.InstagramLoginModule
import com.dorritor.circle.architecture.ui.user.profile.EditProfileModule
import com.dorritor.circle.architecture.ui.user.profile.info.UserProfileModule
import com.dorritor.circle.architecture.ui.user.signup.SignUpModule
import com.dorritor.circle.architecture.ui.user.terms.TermsOfUseModule
import com.dorritor.circle.architecture.ui.veldenix.VeldeNixModule
import com.dorritor.circle.architecture.ui.veldenix.camera.VeldeNixCameraModule
import com.dorritor.circle.architecture.ui.veldenix.process.VeldeNixProcessImageModule
import com.dorritor.circle.architecture.ui.veldenix.searchresult.VeldeNixResultModule
import com.dorritor.circle.architecture.ui.veldenix.searchresult.itemsearchresult.ItemSearchResultModule
import com.dorritor.circle.architecture.ui.veldenix.searchresult.outfitsearchresult.OutfitsSearchResultFragmentModule
import com.dorritor.circle.ui.explore.detail.likes.LikesModule
import com.dorritor.circle.ui.explore.popular.ExploreHomeModule
import com.dorritor.circle.ui.main.MainActivity
import com.dorritor.circle.ui.notification.NotificationContainerModule
import com.dorritor.circle.ui.report.ReportActivity
import com.dorritor.circle.ui.report.ReportActivityModule
import com.dorritor.circle.ui.splash.SplashActivity
import com.dorritor.circle.ui.upload.instagram.InstagramOutfitActivity
import com.dorritor.circle.ui.user.UserActivity
import dagger.Module
import dagger.android.ContributesAndroidInjector

/**
 * Abstract and internal because Dagger only reads the annotated methods and never calls them. Each
 * method's return type is the activity class that its generated injector handles.
 */
@Module
internal abstract class ActivityBindingModule {

    /**
     * MainActivity's subcomponent has the largest list: explore, settings, notification, search,
     * profile, tips and VeldeNix screens all get their bindings here. Removing a module fails the
     * build wherever a class injected through this subcomponent still needs a binding that only
     * that module supplies. The explore VideoModule is written fully qualified because this file
     * is in the di package, where a bare VideoModule names the di-package module that AppComponent
     * installs. EditProfileModule and TermsOfUseModule are listed here and are also installed in
     * AppComponent.
     */
    @ActivityScoped
    @ContributesAndroidInjector(
        modules = [
            MainActivityModule::class,
            ExploreModule::class,
            TrendyHashTagModule::class,
            com.dorritor.circle.architecture.ui.explore.video.VideoModule::class,
            PushNotificationSettingModule::class,
            BlockUserModule::class,
            NotificationAnnouncementModule::class,
            RegionModule::class,
            LanguageModule::class,
            SettingModule::class,
            TermsOfUseModule::class,
            FollowingModule::class,
            NotificationModule::class,
            NotificationActivityModule::class,
            CommentModule::class,
            ItemDetailModule::class,
            SettingAccountInformationModel::class,
            PrivacySettingModel::class,
            DataDownLoadModule::class,
            ExploreGalroLioModule::class,
            ChangeCountryConfirmModule::class,
            VeldeNixModule::class,
            VeldeNixProcessImageModule::class,
            VeldeNixCameraModule::class,
            VeldeNixResultModule::class,
            OutfitsSearchResultFragmentModule::class,
            ItemSearchResultModule::class,
            DeviceMappingModule::class,
            MatchItModule::class,
            DeviceMappingModule::class,
            HybridModule::class,
            ChangeUserIDModule::class,
            DeleteAccountReasonModule::class,
            DeleteAccountCompleteModule::class,
            LikesModule::class,
            SearchResultModule::class,
            SearchSuggestionModule::class,
            SearchSuggestionItemModule::class,
            UserProfileModule::class,
            MediaModule::class,
            ExploreHomeModule::class,
            RecommendUserModule::class,
            NotificationContainerModule::class,
            DiscoverModule::class,
            MeasurementSystemModule::class,
            OotdModule::class,
            TagItemModule::class,
            EditProfileModule::class,
            TipsListModule::class,
            TipsDetailModule::class,
        ]
    )
    /**
     * HybridModule, MediaModule and TagItemModule are listed for other activities as well, so a
     * change to one of them affects those subcomponents too.
     */
    internal abstract fun mainActivity(): MainActivity

    /**
     * NewSplashActivity gets only its own module plus RecommendationModule. Nothing from the main
     * activity's list is visible to it, even though both are children of the same AppComponent.
     */
    @ActivityScoped
    @ContributesAndroidInjector(
        modules = [
            NewSplashModule::class,
            RecommendationModule::class,
        ]
    )
    internal abstract fun newSplashActivity(): NewSplashActivity

    /**
     * This SplashActivity is from the com.dorritor.circle.ui.splash package and is separate from
     * NewSplashActivity. It shares DeviceMappingModule with the main activity's subcomponent, and
     * each of the two subcomponents builds its own activity-scoped instances from that module.
     */
    @ActivityScoped
    @ContributesAndroidInjector(
        modules = [
            SplashModule::class,
            DeviceMappingModule::class,
        ]
    )
    internal abstract fun splashActivity(): SplashActivity

    /**
     * UserActivity hosts the Instagram login, sign-up and terms policy screens. HybridModule
     * appears here, in the main activity and in GetStartActivity, and each of those subcomponents
     * keeps separate activity-scoped instances.
     */
    @ActivityScoped
    @ContributesAndroidInjector(
        modules = [
            UserActivityModule::class,
            InstagramLoginModule::class,
            SignUpModule::class,
            TermsPolicyModule::class,
            HybridModule::class,
        ]
    )
    internal abstract fun userActivity(): UserActivity

    /**
     * PostActivity carries the modules for media, drafts, image processing, tagging, Instagram
     * outfits, upload, and location and hashtag search. It is the widest of the posting
     * subcomponents.
     */
    @ActivityScoped
    @ContributesAndroidInjector(
        modules = [
            PostHomeModule::class,
            MediaModule::class,
            PostDraftModule::class,
            ProcessImageModule::class,
            TagItemModule::class,
            NewInstagramOutfitModule::class,
            UploadOutfitModule::class,
            SearchLocationModule::class,
            SearchHashTagModule::class,
        ]
    )
    internal abstract fun postActivity(): PostActivity

    /**
     * Only the three upload-stage modules that PostActivity also lists are installed here. Any
     * class from PostActivity's other modules cannot be injected into PostEditOutfitActivity
     * unless its module is added to this list.
     */
    @ActivityScoped
    @ContributesAndroidInjector(
        modules = [
            UploadOutfitModule::class,
            SearchLocationModule::class,
            SearchHashTagModule::class,
        ]
    )
    internal abstract fun postEditOutfitActivity(): PostEditOutfitActivity

    /**
     * PostTipsActivity spans the tutorial, library, preview, tag adding, tag item, review and
     * location search modules for tips. SearchLocationModule and TipsUploadReviewPreviewModule are
     * shared with PostEditTipsActivity.
     */
    @ActivityScoped
    @ContributesAndroidInjector(
        modules = [
            PostTipsTutorialModule::class,
            PostTipsModule::class,
            PostTipsLibraryModule::class,
            PostTipsPreviewModule::class,
            PostTipsAddTagsModule::class,
            PostTipsItemModule::class,
            PostTipsTagItemModule::class,
            PostTipsReviewModule::class,
            SearchLocationModule::class,
            TipsUploadReviewPreviewModule::class,
        ]
    )
    internal abstract fun postTipsActivity(): PostTipsActivity

    /**
     * Editing tips reuses the review preview and location modules of the posting flow, but uses
     * EditTipsReviewModule in place of PostTipsReviewModule.
     */
    @ActivityScoped
    @ContributesAndroidInjector(
        modules = [
            EditTipsReviewModule::class,
            SearchLocationModule::class,
            TipsUploadReviewPreviewModule::class,
            PostEditTipsModule::class,
        ]
    )
    internal abstract fun postEditTipsActivity(): PostEditTipsActivity

    /**
     * InstagramOutfitActivity gets only ConnectInstagramModule. NewInstagramOutfitModule is
     * installed in PostActivity's subcomponent, so its bindings are not available here.
     */
    @ActivityScoped
    @ContributesAndroidInjector(
        modules = [
            ConnectInstagramModule::class,
        ]
    )
    internal abstract fun instagramOutfitActivity(): InstagramOutfitActivity

    /**
     * GetStartActivity pairs its own module with HybridModule, making it the third activity
     * subcomponent to list HybridModule.
     */
    @ActivityScoped
    @ContributesAndroidInjector(
        modules = [
            GetStartModule::class,
            HybridModule::class,
        ]
    )
    internal abstract fun getStartActivity(): GetStartActivity

    /**
     * ReportActivity and ReportActivityModule come from the com.dorritor.circle.ui.report package,
     * while ReportModule and AlmeRioModule come from the architecture.ui.report packages.
     */
    @ActivityScoped
    @ContributesAndroidInjector(
        modules = [
            ReportActivityModule::class,
            ReportModule::class,
            AlmeRioModule::class,
        ]
    )
    /**
     * ReportActivityModule binds the activity itself, and ReportModule and AlmeRioModule supply
     * the screens it hosts.
     */
    internal abstract fun reportActivity(): ReportActivity
}
