/*
 * Turns a layout resource id and an inflated root view into the binding object for that layout,
 * and turns a root tag string back into a layout id. getDataBinder looks the id up in
 * layoutIdToIndex and splits the resulting index (1..363) into blocks of 50. It then calls one of
 * eight private switch helpers, and each helper compares the root's tag with one expected string
 * before calling a binding constructor. The View[] overload handles the three indices whose
 * binding constructors accept a View array. getLayoutId reads the tag-to-id table in the nested
 * LayoutKeyMap, which loads on first use.
 */
package com.dorritor.circle;

import android.util.SparseIntArray;
import androidx.databinding.DataBinderMapper;
import com.fastretailing.renleria.R;
import com.dorritor.circle.databinding.FragmentCommentBindingImpl;
import com.dorritor.circle.databinding.ComponentHorizontalUserCardBindingImpl;
import app.databinding.DialogCustomBinding;
import com.dorritor.circle.databinding.ComponentOutfitCardBindingImpl;
import com.dorritor.circle.databinding.FragmentDataDownloadBindingImpl;
import app.databinding.TipsCardBindingImpl;
import com.dorritor.circle.databinding.FragmentDeleteAccountCompleteBindingImpl;
import com.dorritor.circle.databinding.ComponentToastLayoutBindingImpl;
import app.databinding.ToolbarBinding;
import com.dorritor.circle.databinding.ComponentUserCardBindingImpl;
import app.databinding.RecyclerViewBinding2;
import com.dorritor.circle.databinding.ComponentUserCardItemBindingImpl;
import app.databinding.HomeFragmentBinding2;
import com.dorritor.circle.databinding.ComponentVerticalItemCardBindingImpl;
import app.databinding.DialogBinding;
import app.databinding.PhotoChooserBinding;
import app.databinding.MatchItemDetailBinding2;
import com.dorritor.circle.databinding.FragmentEditLocationBindingImpl;
import com.dorritor.circle.databinding.DialogColorPickerBottomBindingImpl;
import app.databinding.ToolbarBindingImpl;
import app.databinding.ContainerBinding2;
import com.dorritor.circle.databinding.FragmentEditProfileBindingImpl;
import app.databinding.RecyclerBinding2;
import com.dorritor.circle.databinding.FragmentBaseGalleryWithPreviewBindingImpl;
import com.dorritor.circle.databinding.FragmentBaseOutfitUploadReviewBindingImpl;
import app.databinding.EditLocationBinding2;
import app.databinding.RecyclerLayoutBinding2;
import app.databinding.EditProfileBinding2;
import app.databinding.BlockUserListBinding;
import app.databinding.RenleRiaBrandsBinding;
import app.databinding.SingleFrameLayoutBinding;
import app.databinding.CameraFragmentBinding;
import com.dorritor.circle.databinding.ActivityPhotoBindingImpl;
import com.dorritor.circle.databinding.FragmentCameraConfirmBindingImpl;
import app.databinding.ReportActivityBindingImpl;
import app.databinding.ProgressToolbarBindingImpl;
import app.databinding.ConsentFormBindingImpl;
import app.databinding.ContainerBinding4;
import app.databinding.LocationSearchBinding;
import app.databinding.ItemContainerBinding;
import com.dorritor.circle.databinding.FragmentChangeRegionKrConfirmBindingImpl;
import com.dorritor.circle.databinding.ComponentBadgeBindingImpl;
import app.databinding.FragmentChangeUserIdBindingImpl;
import app.databinding.ItemCardBinding3;
import com.dorritor.circle.databinding.FragmentCollectionBindingImpl;
import com.dorritor.circle.databinding.ComponentHashCardBindingImpl;
import com.dorritor.circle.databinding.FragmentColorPickerBottomDialogBindingImpl;
import com.dorritor.circle.databinding.ComponentHorizontalTipsCardBindingImpl;
import com.dorritor.circle.databinding.ActivityGetStartBindingImpl;
import app.databinding.LineLayoutBindingImpl;
import android.view.View;
import com.dorritor.circle.databinding.LayoutMyClosetFilterBindingImpl;
import com.dorritor.circle.databinding.ItemItemDetailSimilarItemBindingImpl;
import com.dorritor.circle.databinding.FragmentTextSearchSuggestionItemBindingImpl;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.databinding.PostCommentBinding;
import com.dorritor.circle.databinding.FragmentPopularUsersBindingImpl;
import com.dorritor.circle.databinding.FragmentItemDetailNewBindingImpl;
import com.dorritor.circle.databinding.FragmentPostDraftBindingImpl;
import com.dorritor.circle.databinding.FragmentKrTermsPolicyBindingImpl;
import com.dorritor.circle.databinding.FragmentPostGalleryBindingImpl;
import com.dorritor.circle.databinding.FragmentLanguageChangeBindingImpl;
import com.dorritor.circle.databinding.FragmentPostHomeBindingImpl;
import com.dorritor.circle.databinding.FragmentLikesBindingImpl;
import com.dorritor.circle.databinding.FragmentPostSelectCardBindingImpl;
import com.dorritor.circle.databinding.FragmentLoginBaseWebviewBindingImpl;
import com.dorritor.circle.databinding.FragmentPostSelectItemMyClosetBindingImpl;
import com.dorritor.circle.databinding.FragmentLoginBindingImpl;
import com.dorritor.circle.databinding.FragmentPostTipsAddTagItemBindingImpl;
import com.dorritor.circle.databinding.FragmentManualTagBindingImpl;
import com.dorritor.circle.databinding.FragmentPostTipsAddTagsBindingImpl;
import com.dorritor.circle.databinding.FragmentMatchItBindingImpl;
import com.dorritor.circle.databinding.FragmentPostTipsGalleryBindingImpl;
import com.dorritor.circle.databinding.FragmentMeasurementSystemBindingImpl;
import app.databinding.ImagePreviewImpl;
import com.dorritor.circle.databinding.FragmentMultiColorFilterDialogBindingImpl;
import com.dorritor.circle.databinding.FragmentMyClosetBrandSearchBindingImpl;
import com.dorritor.circle.databinding.FragmentExploreBindingImpl;
import com.dorritor.circle.databinding.FragmentNewTagItemDetailBindingImpl;
import com.dorritor.circle.databinding.FragmentExploreBottomSheetBindingImpl;
import com.dorritor.circle.databinding.FragmentNewTipsTagItemDetailBindingImpl;
import com.dorritor.circle.databinding.FragmentExploreHomeBindingImpl;
import com.dorritor.circle.databinding.FragmentNotificationActivityBindingImpl;
import com.dorritor.circle.databinding.FragmentFavoriteBindingImpl;
import app.databinding.AnnouncementBinding;
import com.dorritor.circle.databinding.FragmentFeedBindingImpl;
import com.dorritor.circle.databinding.FragmentNotificationAnnouncementDetailBindingImpl;
import com.dorritor.circle.databinding.FragmentFeedGuestUserBindingImpl;
import com.dorritor.circle.databinding.FragmentNotificationBindingImpl;
import com.dorritor.circle.databinding.FragmentFeedbackBindingImpl;
import app.databinding.OnBoardingBinding2;
import com.dorritor.circle.databinding.FragmentFilterDialogBindingImpl;
import app.databinding.FragmentOnboardingPageBindingImpl;
import com.dorritor.circle.databinding.FragmentFollowBindingImpl;
import com.dorritor.circle.databinding.FragmentOotdBaseBindingImpl;
import com.dorritor.circle.databinding.FragmentGalleryBindingImpl;
import com.dorritor.circle.databinding.FragmentOotdHomeBindingImpl;
import com.dorritor.circle.databinding.FragmentGenderDialogBindingImpl;
import com.dorritor.circle.databinding.FragmentOutfitDetailBindingImpl;
import app.databinding.FragmentGetStartBindingImpl;
import com.dorritor.circle.databinding.FragmentOutfitDetailPagerBindingImpl;
import com.dorritor.circle.databinding.FragmentInstagramGalleryBindingImpl;
import com.dorritor.circle.databinding.FragmentOutfitHomeBindingImpl;
import com.dorritor.circle.databinding.FragmentItemCommentDetailListBindingImpl;
import com.dorritor.circle.databinding.FragmentPeopleBindingImpl;
import com.dorritor.circle.databinding.FragmentUserProfileTitleItemBindingImpl;
import app.databinding.CommonLoadingBinding;
import com.dorritor.circle.databinding.FragmentRegionBindingImpl;
import com.dorritor.circle.databinding.FragmentTagItemBindingImpl;
import app.databinding.ConfirmDialogBinding2;
import app.databinding.ConfirmDialogBindingImpl;
import app.databinding.FragmentTagItemListBinding;
import app.databinding.FragmentPostTipsTutorialPageBinding;
import app.databinding.FilterSheetBinding;
import app.databinding.HintDialogBinding;
import app.databinding.ImagePreviewTagBinding;
import com.dorritor.circle.databinding.FragmentVideoFloatingTabItemBindingImpl;
import app.databinding.NotificationBinding2;
import app.databinding.NotificationListBindingImpl;
import com.dorritor.circle.databinding.FragmentVideoFloatingTabOutfitBindingImpl;
import com.dorritor.circle.databinding.FragmentTipsOutfitUploadReviewBindingImpl;
import com.dorritor.circle.databinding.FragmentPostTipsTutorialBindingImpl;
import app.databinding.PrivacySettingBinding;
import app.databinding.ProcessImageBinding;
import com.dorritor.circle.databinding.FragmentUserProfileAddBioBindingImpl;
import app.databinding.ProfileEditBinding;
import app.databinding.RecyclerBinding;
import app.databinding.RecyclerLayoutBinding3;
import com.dorritor.circle.databinding.FragmentRecommendationBindingImpl;
import app.databinding.ReportFragmentBindingImpl;
import app.databinding.SaveItemsBinding;
import app.databinding.SaveTabsBinding;
import app.databinding.SearchBinding2;
import com.dorritor.circle.databinding.FragmentTipsTagItemDetailSearchBindingImpl;
import app.databinding.SearchHashTagBinding;
import app.databinding.SelectionListBinding;
import com.dorritor.circle.databinding.FragmentSettingBindingImpl;
import com.dorritor.circle.databinding.FragmentSignUpBindingImpl;
import app.databinding.SignUpBinding3;
import app.databinding.SortListBinding;
import app.databinding.SortOptionsBinding;
import app.databinding.TagItemDetailSearchBinding3;
import app.databinding.TermsOfUseBinding;
import com.dorritor.circle.databinding.FragmentTermsPolicyBindingImpl;
import com.dorritor.circle.databinding.FragmentTipsDetailBindingImpl;
import app.databinding.TitleDialogBinding;
import com.dorritor.circle.databinding.FragmentTrendyHashtagBindingImpl;
import com.dorritor.circle.databinding.FragmentRecommendUserBindingImpl;
import app.databinding.UserOutfitListBinding;
import app.databinding.UserProfileBinding;
import app.databinding.UserSearchBinding;
import com.dorritor.circle.databinding.FragmentVideoCollectionsBindingImpl;
import com.dorritor.circle.databinding.FragmentVideoDetailBindingImpl;
import app.databinding.VideoTabBinding;
import app.databinding.ViewPagerBinding;
import com.dorritor.circle.databinding.FragmentVisualsarchCameraConfirmBindingImpl;
import com.dorritor.circle.databinding.FragmentVisualsearchCameraBindingImpl;
import com.dorritor.circle.databinding.FragmentVisualsearchGalleryBindingImpl;
import com.dorritor.circle.databinding.FragmentVisualsearchHomeBindingImpl;
import com.dorritor.circle.databinding.FragmentVisualsearchItemSearchResultBindingImpl;
import com.dorritor.circle.databinding.FragmentVisualsearchOutfitSearchResultBindingImpl;
import com.dorritor.circle.databinding.FragmentVisualsearchProcessImageBindingImpl;
import com.dorritor.circle.databinding.FragmentVisualsearchResultBindingImpl;
import com.dorritor.circle.databinding.FragmentWebviewBindingImpl;
import com.dorritor.circle.databinding.IncludeFirstOpenVisualsearchBindingImpl;
import com.dorritor.circle.databinding.IncludeGuestUserProfileBindingImpl;
import com.dorritor.circle.databinding.IncludePermissionBindingImpl;
import com.dorritor.circle.databinding.IncludeProcessErrorLayoutBindingImpl;
import com.dorritor.circle.databinding.ItemAlbumBindingImpl;
import com.dorritor.circle.databinding.ItemAnnouncementOptionContentItemBindingImpl;
import com.dorritor.circle.databinding.ItemAnnouncementOptionTitleItemBindingImpl;
import com.dorritor.circle.databinding.ItemBlockUserBindingImpl;
import com.dorritor.circle.databinding.ItemBrandBindingImpl;
import com.dorritor.circle.databinding.ItemChangeLanguageBindingImpl;
import com.dorritor.circle.databinding.ItemChangeLocationBindingImpl;
import com.dorritor.circle.databinding.ItemColorPickerBindingImpl;
import com.dorritor.circle.databinding.ItemColorPickerBindingSw360dpImpl;
import com.dorritor.circle.databinding.ItemCommentContentBindingImpl;
import com.dorritor.circle.databinding.ItemCommentDetailItemBindingImpl;
import app.databinding.ReplyEmptyViewBinding;
import com.dorritor.circle.databinding.ItemCommentFirstLevelBindingImpl;
import com.dorritor.circle.databinding.ItemCommentItemBindingImpl;
import com.dorritor.circle.databinding.ItemCommentMentionHastagBindingImpl;
import com.dorritor.circle.databinding.ItemCommentMentionUserBindingImpl;
import com.dorritor.circle.databinding.ItemCommentSecondLevelBindingImpl;
import app.databinding.CommentItemSecondBinding;
import com.dorritor.circle.databinding.ItemCountryBindingImpl;
import com.dorritor.circle.databinding.ItemCropImageBindingImpl;
import com.dorritor.circle.databinding.ItemDeleteReasonBindingImpl;
import com.dorritor.circle.databinding.ItemDetailAddCommentHintBindingImpl;
import com.dorritor.circle.databinding.ItemDetailCommentItemBindingImpl;
import com.dorritor.circle.databinding.ItemDetailCommentSectionBindingImpl;
import com.dorritor.circle.databinding.ItemDetailEmptyCommentBindingImpl;
import com.dorritor.circle.databinding.ItemDetailViewAllCommentsBindingImpl;
import com.dorritor.circle.databinding.ItemDiscoverEmptyItemBindingImpl;
import com.dorritor.circle.databinding.ItemDividerLineBindingImpl;
import com.dorritor.circle.databinding.ItemDropDownBindingImpl;
import com.dorritor.circle.databinding.ItemEditLocationBindingImpl;
import com.dorritor.circle.databinding.ItemEmbeddedLoginBindingImpl;
import com.dorritor.circle.databinding.ItemEmptyLocationBindingImpl;
import com.dorritor.circle.databinding.ItemEmptyRecommendBodyBindingImpl;
import com.dorritor.circle.databinding.ItemExploreBodyBindingImpl;
import com.dorritor.circle.databinding.ItemExploreHeaderBindingImpl;
import com.dorritor.circle.databinding.ItemFeedOutfitBindingImpl;
import com.dorritor.circle.databinding.ItemFeedOutfitNoMessageBindingImpl;
import com.dorritor.circle.databinding.ItemFilterBindingImpl;
import app.databinding.AvatarBinding;
import com.dorritor.circle.databinding.ItemMyClosetSearchBrandBindingImpl;
import app.databinding.ColorItemBinding2;
import app.databinding.ColorItemBinding3;
import app.databinding.ColorItemBinding4;
import com.dorritor.circle.databinding.ItemOotdHeaderBindingImpl;
import app.databinding.ContentBinding3;
import app.databinding.CustomTextBinding2;
import app.databinding.EditTextBinding;
import app.databinding.ExpandedSizeBinding;
import com.dorritor.circle.databinding.ItemGalleryImageBindingImpl;
import com.dorritor.circle.databinding.ItemGalleryImageCanSelectBindingImpl;
import app.databinding.GenderFlexBoxBinding;
import app.databinding.HashTagItemBinding2;
import app.databinding.HintTextBinding;
import app.databinding.IconTextBinding3;
import app.databinding.ImageTitleBinding;
import app.databinding.IncludeRootBinding;
import app.databinding.InputBinding;
import app.databinding.ItemDetailBinding2;
import app.databinding.ItemTitleBinding;
import app.databinding.LabelBinding2;
import app.databinding.LabelItemBinding;
import app.databinding.SolmeRixTitleBinding2;
import com.dorritor.circle.databinding.ItemMeasurementBindingImpl;
import app.databinding.NoMatchesBinding2;
import app.databinding.NoMoreCaptionBinding;
import app.databinding.NotificationItemBinding;
import app.databinding.OotdDetailBinding;
import app.databinding.OotdDetailBinding2;
import app.databinding.OotdWeatherBinding;
import app.databinding.OptionItemBinding;
import com.dorritor.circle.databinding.ItemFilterLineBindingImpl;
import app.databinding.PostCountBinding;
import app.databinding.PostItemBinding;
import app.databinding.ProductInfoBinding;
import app.databinding.RecyclerBinding5;
import com.dorritor.circle.databinding.ItemFilterNewBindingImpl;
import com.dorritor.circle.databinding.ItemOotdPlaceHolderItemBindingImpl;
import com.dorritor.circle.databinding.ItemItemDetailTitleBindingImpl;
import app.databinding.SimilarItemBindingImpl;
import app.databinding.SingleTextBinding5;
import com.dorritor.circle.databinding.ItemNotificationDefaultBindingImpl;
import app.databinding.SwitcherBinding;
import app.databinding.SwitcherItemBindingImpl;
import com.dorritor.circle.databinding.ItemForyouTipsCardBindingImpl;
import app.databinding.TitleArrowBinding;
import app.databinding.TitleBinding4;
import com.dorritor.circle.databinding.ItemFollowEmptyBindingImpl;
import com.dorritor.circle.databinding.ItemOptionCommentContentBindingImpl;
import com.dorritor.circle.databinding.ItemFollowBindingImpl;
import com.dorritor.circle.databinding.ItemOptionCommentHeaderBindingImpl;
import com.dorritor.circle.databinding.ItemOutfitCardBindingImpl;
import com.dorritor.circle.databinding.ItemGalroLioLikesBindingImpl;
import com.dorritor.circle.databinding.ItemOutfitDetailLikesHeaderBindingImpl;
import com.dorritor.circle.databinding.ItemOutfitUploadReviewGenderBindingImpl;
import com.dorritor.circle.databinding.ItemOutfitUploadReviewHashTagBindingImpl;
import com.dorritor.circle.databinding.ItemOutfitUploadReviewHeightBindingImpl;
import com.dorritor.circle.databinding.ItemOutfitUploadReviewLocationBindingImpl;
import com.dorritor.circle.databinding.ItemOutfitUploadReviewPostContentBindingImpl;
import com.dorritor.circle.databinding.ItemOutfitUploadReviewSuggestLocationBindingImpl;
import com.dorritor.circle.databinding.ItemPopularHashTagBindingImpl;
import com.dorritor.circle.databinding.ItemPopularHashTagViewMoreBindingImpl;
import com.dorritor.circle.databinding.ItemPopularHeaderBindingImpl;
import com.dorritor.circle.databinding.ItemPopularUserBindingImpl;
import com.dorritor.circle.databinding.ItemPopularUserNotMatchBindingImpl;
import com.dorritor.circle.databinding.ItemPostDraftBindingImpl;
import com.dorritor.circle.databinding.ItemPostDraftHeaderBindingImpl;
import com.dorritor.circle.databinding.ItemPostSearchHashtagBindingImpl;
import com.dorritor.circle.databinding.ItemPostSearchLocationBindingImpl;
import com.dorritor.circle.databinding.ItemPostTipsAddTagBindingImpl;
import com.dorritor.circle.databinding.ItemPostTipsTagItemCropImageBindingImpl;
import com.dorritor.circle.databinding.ItemPrivacySettingMessageBindingImpl;
import app.databinding.OptionTitleBinding;
import com.dorritor.circle.databinding.ItemPushNotificationSettingBindingImpl;
import app.databinding.SwitcherItemBinding2;
import com.dorritor.circle.databinding.ItemRecommendUserBindingImpl;
import com.dorritor.circle.databinding.ItemRecommendationBindingImpl;
import com.dorritor.circle.databinding.ItemRecommendationHeaderBindingImpl;
import com.dorritor.circle.databinding.ItemSavedBindingImpl;
import com.dorritor.circle.databinding.ItemScaleGalleryImageSelectBindingImpl;
import com.dorritor.circle.databinding.ItemSearchHistoryBindingImpl;
import com.dorritor.circle.databinding.ItemSearchTitleBindingImpl;
import com.dorritor.circle.databinding.ItemSearchTrendingBindingImpl;
import com.dorritor.circle.databinding.ItemSearchTrendingImageBindingImpl;
import com.dorritor.circle.databinding.ItemSearchTrendingSimpleUserBindingImpl;
import app.databinding.HistoryItemBinding;
import com.dorritor.circle.databinding.ItemSelectionBindingImpl;
import com.dorritor.circle.databinding.ItemSettingBindingImpl;
import com.dorritor.circle.databinding.ItemSettingHeaderBindingImpl;
import com.dorritor.circle.databinding.ItemSignUpGenderBindingImpl;
import com.dorritor.circle.databinding.ItemSignUpGenderShowBindingImpl;
import com.dorritor.circle.databinding.ItemSpaceViewBindingImpl;
import com.dorritor.circle.databinding.ItemSuggestCommentBindingImpl;
import com.dorritor.circle.databinding.ItemSuggestHashtagBindingImpl;
import com.dorritor.circle.databinding.ItemSuggestHashtagLogoBindingImpl;
import com.dorritor.circle.databinding.ItemSuggestTipsTitleBindingImpl;
import com.dorritor.circle.databinding.ItemSuggestTipsTitleHeaderBindingImpl;
import com.dorritor.circle.databinding.ItemTagItemDetailSearchBindingImpl;
import com.dorritor.circle.databinding.ItemTagItemDetailSearchExpandedBindingImpl;
import app.databinding.TagSearchItemBinding;
import app.databinding.ExpandedTextBinding;
import app.databinding.TagItemDetailBinding;
import com.dorritor.circle.databinding.ItemTagItemListTitleBindingImpl;
import app.databinding.NoMatchesBinding;
import app.databinding.ItemCardBinding2;
import app.databinding.HashtagItemBinding;
import app.databinding.TextBinding;
import app.databinding.SearchSuggestionBinding2;
import com.dorritor.circle.databinding.ItemTipSectionBindingImpl;
import com.dorritor.circle.databinding.ItemTipsCaptionItemBindingImpl;
import com.dorritor.circle.databinding.ItemTipsCommentBindingImpl;
import com.dorritor.circle.databinding.ItemTipsCommentAddBindingImpl;
import com.dorritor.circle.databinding.ItemTipsCommentsViewAllBindingImpl;
import com.dorritor.circle.databinding.ItemTipsImageBodyBindingImpl;
import com.dorritor.circle.databinding.ItemTipsInfoItemBindingImpl;
import com.dorritor.circle.databinding.ItemTipsLikesItemBindingImpl;
import app.databinding.TipsListEmptyBindingImpl;
import app.databinding.ItemBinding;
import com.dorritor.circle.databinding.ItemTipsTagItemDetailSearchBindingImpl;
import com.dorritor.circle.databinding.ItemTipsTagItemDetailSearchSuggestionBindingImpl;
import com.dorritor.circle.databinding.ItemTipsTagItemDetailTagItButtonBindingImpl;
import com.dorritor.circle.databinding.ItemTipsTaggedListBindingImpl;
import app.databinding.ImageCoverBinding;
import com.dorritor.circle.databinding.ItemTrendyHashTagBindingImpl;
import app.databinding.UserOutfitItemBinding;
import app.databinding.EmptyListBinding;
import com.dorritor.circle.databinding.ItemVideoCollectionBindingImpl;
import com.dorritor.circle.databinding.ItemVeldenixItemSearchresultBindingImpl;
import app.databinding.ContentBinding;
import app.databinding.OutfitItemBinding2;
import app.databinding.GroupBinding;
import com.dorritor.circle.databinding.LayoutCommonEmptyErrorBindingImpl;
import app.databinding.SpinnerPopupBinding;
import app.databinding.CardTextBinding2;
import com.dorritor.circle.databinding.LayoutExploreFilterBindingImpl;
import com.dorritor.circle.databinding.LayoutExploreForYouBindingImpl;
import com.dorritor.circle.databinding.LayoutFavoriteFooterItemBindingImpl;
import app.databinding.GenderRegionBinding;
import app.databinding.StarUserAvatarsBinding;
import app.databinding.LoadingButtonBinding;
import app.databinding.FragmentUserProfileInfoBindingImpl;
import app.databinding.SocialCaptionBinding;
import com.dorritor.circle.databinding.OutfitCommentAddItemBindingImpl;
import com.dorritor.circle.databinding.OutfitCommentItemBindingImpl;
import com.dorritor.circle.databinding.OutfitCommentsViewAllItemBindingImpl;
import com.dorritor.circle.databinding.OutfitImageItemBindingImpl;
import com.dorritor.circle.databinding.OutfitLikesItemBindingImpl;
import com.dorritor.circle.databinding.OutfitProfileItemBindingImpl;
import com.dorritor.circle.databinding.OutfitTaggedItemBindingImpl;
import com.dorritor.circle.databinding.PostCommentInputBindingImpl;
import com.dorritor.circle.databinding.ProfileTutorialBindingImpl;
import app.databinding.RadioButtonBinding2;
import app.databinding.ToastContainerBinding;
import com.dorritor.circle.databinding.VideoItemNewBindingImpl;
import com.dorritor.circle.databinding.VideoOutfitNewBindingImpl;
import com.dorritor.circle.databinding.ViewEmptyBindingImpl;
import app.databinding.ErrorBinding;
import app.databinding.EmptyViewBinding;
import com.dorritor.circle.databinding.ViewEmptyWithWhiteBgBindingImpl;
import app.databinding.ColorItemBinding6;
import app.databinding.EmptyViewBinding2;
import app.databinding.MessageBinding;
import app.databinding.ToolbarBinding4;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Data-binding mapper for this module's layouts: a fixed table, filled once when the class is
 * initialized, from each layout resource id to a dense binding index, and from that index and the
 * root view's tag to the binding class made for the layout.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    // Maps each layout resource id to its internal binding index.
    private static final SparseIntArray layoutIdToIndex = new SparseIntArray(363);

    static {
        // Indices start at 1 because SparseIntArray.get returns 0 for a key it does not hold.
        // getDataBinder treats 0 as an unknown layout through its indexInLayout > 0 test.
        // Assigning 0 here would make that layout look unregistered, and getDataBinder would
        // return null for it instead of building a binding.
        layoutIdToIndex.put(R.layout.activity_edit_location, 1);
        // The numbers must stay dense and unique. Every value from 1 to 363 appears once in this
        // block, and each has one case label in the helper that its block of 50 selects. A
        // repeated index would send two layouts to one case, and the second layout's views would
        // then fail that case's tag check with IllegalArgumentException.
        layoutIdToIndex.put(R.layout.activity_edit_profile, 2);
        // The map keeps its keys sorted and finds them by binary search, so a lookup among these
        // 363 entries needs at most nine probes (2 to the 9th is 512). The order of these puts
        // doesn't change any lookup result. It only changes how much array shifting the puts do
        // while the static block runs.
        layoutIdToIndex.put(R.layout.activity_get_start, 3);
        // If the same R.layout constant were put twice, SparseIntArray.put would overwrite the
        // first value. The layout would then map to the later index, and the case for the earlier
        // index would have no layout routed to it.
        layoutIdToIndex.put(R.layout.activity_new_splash, 4);
        layoutIdToIndex.put(R.layout.activity_photo, 5);
        layoutIdToIndex.put(R.layout.activity_report, 6);
        layoutIdToIndex.put(R.layout.change_region_footer_item, 7);
        layoutIdToIndex.put(R.layout.common_loading_layout, 8);
        layoutIdToIndex.put(R.layout.common_loading_top_layout, 9);
        layoutIdToIndex.put(R.layout.component_badge, 10);
        layoutIdToIndex.put(R.layout.component_card_item, 11);
        layoutIdToIndex.put(R.layout.component_hash_card, 12);
        layoutIdToIndex.put(R.layout.component_horizontal_tips_card, 13);
        layoutIdToIndex.put(R.layout.component_horizontal_user_card, 14);
        // Index 15 is one of three indices, with 163 and 331, that the View[] overload of
        // getDataBinder also handles. Moving component_outfit_card to another number means
        // changing the case in createPrimaryBinding and the matching case in that overload
        // together.
        layoutIdToIndex.put(R.layout.component_outfit_card, 15);
        layoutIdToIndex.put(R.layout.component_tips_card, 16);
        layoutIdToIndex.put(R.layout.component_toast_layout, 17);
        layoutIdToIndex.put(R.layout.component_user_card, 18);
        layoutIdToIndex.put(R.layout.component_user_card_item, 19);
        layoutIdToIndex.put(R.layout.component_vertical_item_card, 20);
        layoutIdToIndex.put(R.layout.dialog_bottom_avatar_choose, 21);
        layoutIdToIndex.put(R.layout.dialog_color_picker_bottom, 22);
        layoutIdToIndex.put(R.layout.footer_place_holder, 23);
        layoutIdToIndex.put(R.layout.fragment_announcement_dialog, 24);
        layoutIdToIndex.put(R.layout.fragment_base_gallery_with_preview, 25);
        layoutIdToIndex.put(R.layout.fragment_base_outfit_upload_review, 26);
        layoutIdToIndex.put(R.layout.fragment_base_tips_item, 27);
        layoutIdToIndex.put(R.layout.fragment_block_user, 28);
        layoutIdToIndex.put(R.layout.fragment_brand_search, 29);
        layoutIdToIndex.put(R.layout.fragment_camera, 30);
        layoutIdToIndex.put(R.layout.fragment_camera_confirm, 31);
        layoutIdToIndex.put(R.layout.fragment_change_country_confirm, 32);
        layoutIdToIndex.put(R.layout.fragment_change_country_kr_confirm, 33);
        layoutIdToIndex.put(R.layout.fragment_change_location, 34);
        layoutIdToIndex.put(R.layout.fragment_change_region_kr_confirm, 35);
        layoutIdToIndex.put(R.layout.fragment_change_user_id, 36);
        layoutIdToIndex.put(R.layout.fragment_collection, 37);
        layoutIdToIndex.put(R.layout.fragment_color_picker_bottom_dialog, 38);
        layoutIdToIndex.put(R.layout.fragment_comment, 39);
        layoutIdToIndex.put(R.layout.fragment_custom_dialog, 40);
        layoutIdToIndex.put(R.layout.fragment_data_download, 41);
        layoutIdToIndex.put(R.layout.fragment_delete_account_complete, 42);
        layoutIdToIndex.put(R.layout.fragment_delete_reason, 43);
        layoutIdToIndex.put(R.layout.fragment_dicover_item, 44);
        layoutIdToIndex.put(R.layout.fragment_discover, 45);
        layoutIdToIndex.put(R.layout.fragment_drop_ins_tips_bottom_sheet, 46);
        layoutIdToIndex.put(R.layout.fragment_edit_item, 47);
        layoutIdToIndex.put(R.layout.fragment_edit_location, 48);
        layoutIdToIndex.put(R.layout.fragment_edit_my_closet_container, 49);
        // Index 50 is the last one in the first block: (50 - 1) / 50 = 0 in integer division, so
        // getDataBinder sends it to createPrimaryBinding.
        layoutIdToIndex.put(R.layout.fragment_edit_profile, 50);
        // Index 51 opens the second block because (51 - 1) / 50 = 1 selects
        // createBindingForLayout. Inserting a layout in the middle of this list would renumber
        // every later layout and push some across a block boundary. The case labels in every
        // helper from that point on would then have to move as well.
        layoutIdToIndex.put(R.layout.fragment_explore, 51);
        layoutIdToIndex.put(R.layout.fragment_explore_bottom_sheet, 52);
        layoutIdToIndex.put(R.layout.fragment_explore_home, 53);
        layoutIdToIndex.put(R.layout.fragment_favorite, 54);
        layoutIdToIndex.put(R.layout.fragment_feed, 55);
        layoutIdToIndex.put(R.layout.fragment_feed_guest_user, 56);
        layoutIdToIndex.put(R.layout.fragment_feedback, 57);
        layoutIdToIndex.put(R.layout.fragment_filter_dialog, 58);
        layoutIdToIndex.put(R.layout.fragment_follow, 59);
        layoutIdToIndex.put(R.layout.fragment_gallery, 60);
        layoutIdToIndex.put(R.layout.fragment_gender_dialog, 61);
        layoutIdToIndex.put(R.layout.fragment_get_start, 62);
        layoutIdToIndex.put(R.layout.fragment_instagram_gallery, 63);
        layoutIdToIndex.put(R.layout.fragment_item_comment_detail_list, 64);
        layoutIdToIndex.put(R.layout.fragment_item_comment_list, 65);
        layoutIdToIndex.put(R.layout.fragment_item_detail_new, 66);
        layoutIdToIndex.put(R.layout.fragment_kr_terms_policy, 67);
        layoutIdToIndex.put(R.layout.fragment_language_change, 68);
        layoutIdToIndex.put(R.layout.fragment_likes, 69);
        layoutIdToIndex.put(R.layout.fragment_login, 70);
        layoutIdToIndex.put(R.layout.fragment_login_base_webview, 71);
        layoutIdToIndex.put(R.layout.fragment_manual_tag, 72);
        layoutIdToIndex.put(R.layout.fragment_match_it, 73);
        layoutIdToIndex.put(R.layout.fragment_measurement_system, 74);
        layoutIdToIndex.put(R.layout.fragment_multi_color_filter_dialog, 75);
        layoutIdToIndex.put(R.layout.fragment_my_closet_brand_search, 76);
        layoutIdToIndex.put(R.layout.fragment_new_tag_item_detail, 77);
        layoutIdToIndex.put(R.layout.fragment_new_tips_tag_item_detail, 78);
        layoutIdToIndex.put(R.layout.fragment_notification, 79);
        layoutIdToIndex.put(R.layout.fragment_notification_activity, 80);
        layoutIdToIndex.put(R.layout.fragment_notification_announcement, 81);
        layoutIdToIndex.put(R.layout.fragment_notification_announcement_detail, 82);
        layoutIdToIndex.put(R.layout.fragment_onboarding, 83);
        layoutIdToIndex.put(R.layout.fragment_onboarding_page, 84);
        layoutIdToIndex.put(R.layout.fragment_ootd_base, 85);
        layoutIdToIndex.put(R.layout.fragment_ootd_home, 86);
        layoutIdToIndex.put(R.layout.fragment_outfit_detail, 87);
        layoutIdToIndex.put(R.layout.fragment_outfit_detail_pager, 88);
        layoutIdToIndex.put(R.layout.fragment_outfit_home, 89);
        layoutIdToIndex.put(R.layout.fragment_people, 90);
        layoutIdToIndex.put(R.layout.fragment_popular_users, 91);
        layoutIdToIndex.put(R.layout.fragment_post_draft, 92);
        layoutIdToIndex.put(R.layout.fragment_post_gallery, 93);
        layoutIdToIndex.put(R.layout.fragment_post_home, 94);
        layoutIdToIndex.put(R.layout.fragment_post_select_card, 95);
        layoutIdToIndex.put(R.layout.fragment_post_select_item_my_closet, 96);
        layoutIdToIndex.put(R.layout.fragment_post_tips_add_tag_item, 97);
        layoutIdToIndex.put(R.layout.fragment_post_tips_add_tags, 98);
        layoutIdToIndex.put(R.layout.fragment_post_tips_gallery, 99);
        layoutIdToIndex.put(R.layout.fragment_post_tips_preview, 100);
        // Index 101 opens the third block, handled by createBinding, since (101 - 1) / 50 = 2.
        // That helper's labels 101..150 must match the numbers assigned here from
        // fragment_post_tips_tutorial through fragment_video_floating_tab_outfit.
        layoutIdToIndex.put(R.layout.fragment_post_tips_tutorial, 101);
        layoutIdToIndex.put(R.layout.fragment_post_tips_tutorial_page, 102);
        layoutIdToIndex.put(R.layout.fragment_post_tips_upload_preview, 103);
        layoutIdToIndex.put(R.layout.fragment_post_tips_upload_review_pager, 104);
        layoutIdToIndex.put(R.layout.fragment_post_upload_bottom_sheet_search, 105);
        layoutIdToIndex.put(R.layout.fragment_privacy_setting, 106);
        layoutIdToIndex.put(R.layout.fragment_process_image, 107);
        layoutIdToIndex.put(R.layout.fragment_profile_brand_dialog, 108);
        layoutIdToIndex.put(R.layout.fragment_push_advertisement_consent_kr_bottom_sheet, 109);
        layoutIdToIndex.put(R.layout.fragment_push_advertisement_consent_kr_confirm_bottom_sheet, 110);
        layoutIdToIndex.put(R.layout.fragment_push_notification_kr_bottom_sheet, 111);
        layoutIdToIndex.put(R.layout.fragment_push_notification_kr_confirm_bottom_sheet, 112);
        layoutIdToIndex.put(R.layout.fragment_push_notification_setting, 113);
        layoutIdToIndex.put(R.layout.fragment_push_notification_setting_kr, 114);
        layoutIdToIndex.put(R.layout.fragment_recommend_region_dialog, 115);
        layoutIdToIndex.put(R.layout.fragment_recommend_user, 116);
        layoutIdToIndex.put(R.layout.fragment_recommendation, 117);
        layoutIdToIndex.put(R.layout.fragment_region, 118);
        layoutIdToIndex.put(R.layout.fragment_report, 119);
        layoutIdToIndex.put(R.layout.fragment_save_home, 120);
        layoutIdToIndex.put(R.layout.fragment_save_items, 121);
        layoutIdToIndex.put(R.layout.fragment_search_result, 122);
        layoutIdToIndex.put(R.layout.fragment_setting, 123);
        layoutIdToIndex.put(R.layout.fragment_setting_account_information, 124);
        layoutIdToIndex.put(R.layout.fragment_sign_up, 125);
        layoutIdToIndex.put(R.layout.fragment_sign_up_kr, 126);
        layoutIdToIndex.put(R.layout.fragment_tag_item, 127);
        layoutIdToIndex.put(R.layout.fragment_tag_item_list, 128);
        layoutIdToIndex.put(R.layout.fragment_tagitem_detail_search, 129);
        layoutIdToIndex.put(R.layout.fragment_term_of_use, 130);
        layoutIdToIndex.put(R.layout.fragment_terms_policy, 131);
        layoutIdToIndex.put(R.layout.fragment_text_search_suggestion, 132);
        layoutIdToIndex.put(R.layout.fragment_text_search_suggestion_item, 133);
        layoutIdToIndex.put(R.layout.fragment_tips_detail, 134);
        layoutIdToIndex.put(R.layout.fragment_tips_list, 135);
        layoutIdToIndex.put(R.layout.fragment_tips_list_sort_bottom_sheet, 136);
        layoutIdToIndex.put(R.layout.fragment_tips_option, 137);
        layoutIdToIndex.put(R.layout.fragment_tips_outfit_upload_review, 138);
        layoutIdToIndex.put(R.layout.fragment_tips_tag_item_detail_search, 139);
        layoutIdToIndex.put(R.layout.fragment_trendy_hashtag, 140);
        layoutIdToIndex.put(R.layout.fragment_user_outfit, 141);
        layoutIdToIndex.put(R.layout.fragment_user_profile, 142);
        layoutIdToIndex.put(R.layout.fragment_user_profile_add_bio, 143);
        layoutIdToIndex.put(R.layout.fragment_user_profile_item, 144);
        layoutIdToIndex.put(R.layout.fragment_user_profile_title_item, 145);
        layoutIdToIndex.put(R.layout.fragment_video_collections, 146);
        layoutIdToIndex.put(R.layout.fragment_video_detail, 147);
        layoutIdToIndex.put(R.layout.fragment_video_detail_floating_container_dialog, 148);
        layoutIdToIndex.put(R.layout.fragment_video_floating_tab_item, 149);
        layoutIdToIndex.put(R.layout.fragment_video_floating_tab_outfit, 150);
        // Index 151 opens the fourth block: (151 - 1) / 50 = 3 selects resolveLayoutBinding. The
        // veldenix layouts that follow take the consecutive indices 152..158 in the same block.
        layoutIdToIndex.put(R.layout.fragment_visualsarch_camera_confirm, 151);
        layoutIdToIndex.put(R.layout.fragment_veldenix_camera, 152);
        layoutIdToIndex.put(R.layout.fragment_veldenix_gallery, 153);
        layoutIdToIndex.put(R.layout.fragment_veldenix_home, 154);
        layoutIdToIndex.put(R.layout.fragment_veldenix_item_search_result, 155);
        layoutIdToIndex.put(R.layout.fragment_veldenix_outfit_search_result, 156);
        layoutIdToIndex.put(R.layout.fragment_veldenix_process_image, 157);
        layoutIdToIndex.put(R.layout.fragment_veldenix_result, 158);
        layoutIdToIndex.put(R.layout.fragment_webview, 159);
        layoutIdToIndex.put(R.layout.include_first_open_veldenix, 160);
        layoutIdToIndex.put(R.layout.include_guest_user_profile, 161);
        layoutIdToIndex.put(R.layout.include_permission, 162);
        layoutIdToIndex.put(R.layout.include_process_error_layout, 163);
        layoutIdToIndex.put(R.layout.item_album, 164);
        layoutIdToIndex.put(R.layout.item_announcement_option_content_item, 165);
        layoutIdToIndex.put(R.layout.item_announcement_option_title_item, 166);
        layoutIdToIndex.put(R.layout.item_block_user, 167);
        layoutIdToIndex.put(R.layout.item_brand, 168);
        layoutIdToIndex.put(R.layout.item_change_language, 169);
        layoutIdToIndex.put(R.layout.item_change_location, 170);
        // item_color_picker gets one index even though it exists in a default folder and an
        // sw360dp folder. Both folders share one resource id, so resolveLayoutBinding can tell the
        // two apart only by the root's tag string.
        layoutIdToIndex.put(R.layout.item_color_picker, 171);
        layoutIdToIndex.put(R.layout.item_comment_content, 172);
        layoutIdToIndex.put(R.layout.item_comment_detail_item, 173);
        layoutIdToIndex.put(R.layout.item_comment_detail_reply_empty, 174);
        layoutIdToIndex.put(R.layout.item_comment_first_level, 175);
        layoutIdToIndex.put(R.layout.item_comment_item, 176);
        layoutIdToIndex.put(R.layout.item_comment_mention_hastag, 177);
        layoutIdToIndex.put(R.layout.item_comment_mention_user, 178);
        layoutIdToIndex.put(R.layout.item_comment_second_level, 179);
        layoutIdToIndex.put(R.layout.item_comment_second_level_controller, 180);
        layoutIdToIndex.put(R.layout.item_country, 181);
        layoutIdToIndex.put(R.layout.item_crop_image, 182);
        layoutIdToIndex.put(R.layout.item_delete_reason, 183);
        layoutIdToIndex.put(R.layout.item_detail_add_comment_hint, 184);
        layoutIdToIndex.put(R.layout.item_detail_comment_item, 185);
        layoutIdToIndex.put(R.layout.item_detail_comment_section, 186);
        layoutIdToIndex.put(R.layout.item_detail_empty_comment, 187);
        layoutIdToIndex.put(R.layout.item_detail_view_all_comments, 188);
        layoutIdToIndex.put(R.layout.item_discover_empty_item, 189);
        layoutIdToIndex.put(R.layout.item_divider_line, 190);
        layoutIdToIndex.put(R.layout.item_drop_down, 191);
        layoutIdToIndex.put(R.layout.item_edit_location, 192);
        layoutIdToIndex.put(R.layout.item_embedded_login, 193);
        layoutIdToIndex.put(R.layout.item_empty_location, 194);
        layoutIdToIndex.put(R.layout.item_empty_recommend_body, 195);
        layoutIdToIndex.put(R.layout.item_explore_body, 196);
        layoutIdToIndex.put(R.layout.item_explore_header, 197);
        layoutIdToIndex.put(R.layout.item_feed_outfit, 198);
        layoutIdToIndex.put(R.layout.item_feed_outfit_no_message, 199);
        layoutIdToIndex.put(R.layout.item_filter, 200);
        // Index 201 opens the fifth block: (201 - 1) / 50 = 4 selects createBindingForFifthBlock.
        layoutIdToIndex.put(R.layout.item_filter_button_style, 201);
        layoutIdToIndex.put(R.layout.item_filter_button_style_checkbox, 202);
        // item_filter_color_picker has an sw360dp variant as well. Like item_color_picker at 171
        // it takes a single index, and createBindingForFifthBlock chooses between
        // ColorItemBinding3 and ColorItemBinding4 from the root's tag.
        layoutIdToIndex.put(R.layout.item_filter_color_picker, 203);
        layoutIdToIndex.put(R.layout.item_filter_line, 204);
        layoutIdToIndex.put(R.layout.item_filter_new, 205);
        layoutIdToIndex.put(R.layout.item_filter_style_radio, 206);
        layoutIdToIndex.put(R.layout.item_filter_viewmore, 207);
        layoutIdToIndex.put(R.layout.item_follow, 208);
        layoutIdToIndex.put(R.layout.item_follow_empty, 209);
        layoutIdToIndex.put(R.layout.item_foryou_tips_card, 210);
        layoutIdToIndex.put(R.layout.item_gallery_image, 211);
        layoutIdToIndex.put(R.layout.item_gallery_image_can_select, 212);
        layoutIdToIndex.put(R.layout.item_hashtag_header, 213);
        layoutIdToIndex.put(R.layout.item_hashtag_outfit, 214);
        layoutIdToIndex.put(R.layout.item_header, 215);
        layoutIdToIndex.put(R.layout.item_item_detail_similar, 216);
        layoutIdToIndex.put(R.layout.item_item_detail_similar_item, 217);
        layoutIdToIndex.put(R.layout.item_item_detail_title, 218);
        layoutIdToIndex.put(R.layout.item_item_detail_top, 219);
        layoutIdToIndex.put(R.layout.item_linear_picker_view, 220);
        layoutIdToIndex.put(R.layout.item_manual_tag_brand_msg, 221);
        layoutIdToIndex.put(R.layout.item_manual_tag_category_layout, 222);
        layoutIdToIndex.put(R.layout.item_manual_tag_color, 223);
        layoutIdToIndex.put(R.layout.item_manual_tag_gender, 224);
        layoutIdToIndex.put(R.layout.item_manual_tag_image, 225);
        layoutIdToIndex.put(R.layout.item_manual_tag_item_msg, 226);
        layoutIdToIndex.put(R.layout.item_manual_tag_line, 227);
        layoutIdToIndex.put(R.layout.item_manual_tag_load, 228);
        layoutIdToIndex.put(R.layout.item_manual_tag_msg, 229);
        layoutIdToIndex.put(R.layout.item_manual_tag_title, 230);
        layoutIdToIndex.put(R.layout.item_match_it_category, 231);
        layoutIdToIndex.put(R.layout.item_measurement, 232);
        layoutIdToIndex.put(R.layout.item_my_closet_search_brand, 233);
        layoutIdToIndex.put(R.layout.item_no_more, 234);
        layoutIdToIndex.put(R.layout.item_not_match, 235);
        layoutIdToIndex.put(R.layout.item_notification_announcement, 236);
        layoutIdToIndex.put(R.layout.item_notification_default, 237);
        layoutIdToIndex.put(R.layout.item_notification_follow, 238);
        layoutIdToIndex.put(R.layout.item_notification_like, 239);
        layoutIdToIndex.put(R.layout.item_notification_no_push_header, 240);
        layoutIdToIndex.put(R.layout.item_notification_setting_header, 241);
        layoutIdToIndex.put(R.layout.item_notification_setting_kr_header, 242);
        layoutIdToIndex.put(R.layout.item_one_trust_setting, 243);
        layoutIdToIndex.put(R.layout.item_ootd_first_item, 244);
        layoutIdToIndex.put(R.layout.item_ootd_header, 245);
        layoutIdToIndex.put(R.layout.item_ootd_middle, 246);
        layoutIdToIndex.put(R.layout.item_ootd_outfit_with_title, 247);
        layoutIdToIndex.put(R.layout.item_ootd_outfit_without_title, 248);
        layoutIdToIndex.put(R.layout.item_ootd_place_holder_item, 249);
        layoutIdToIndex.put(R.layout.item_option_comment_content, 250);
        // Index 251 opens the sixth block, createBinding2, and equals
        // LAYOUT_ITEMOPTIONCOMMENTHEADER. For 251..300 the numbers here and the named constants
        // must agree: getDataBinder routes by these values, while createBinding2 matches on the
        // constants.
        layoutIdToIndex.put(R.layout.item_option_comment_header, 251);
        layoutIdToIndex.put(R.layout.item_outfit_card, 252);
        layoutIdToIndex.put(R.layout.item_outfit_detail_likes, 253);
        layoutIdToIndex.put(R.layout.item_outfit_detail_likes_header, 254);
        layoutIdToIndex.put(R.layout.item_outfit_upload_review_gender, 255);
        layoutIdToIndex.put(R.layout.item_outfit_upload_review_hash_tag, 256);
        layoutIdToIndex.put(R.layout.item_outfit_upload_review_height, 257);
        layoutIdToIndex.put(R.layout.item_outfit_upload_review_location, 258);
        layoutIdToIndex.put(R.layout.item_outfit_upload_review_post_content, 259);
        layoutIdToIndex.put(R.layout.item_outfit_upload_review_suggest_location, 260);
        layoutIdToIndex.put(R.layout.item_popular_hash_tag, 261);
        layoutIdToIndex.put(R.layout.item_popular_hash_tag_view_more, 262);
        layoutIdToIndex.put(R.layout.item_popular_header, 263);
        layoutIdToIndex.put(R.layout.item_popular_user, 264);
        layoutIdToIndex.put(R.layout.item_popular_user_not_match, 265);
        layoutIdToIndex.put(R.layout.item_post_draft, 266);
        layoutIdToIndex.put(R.layout.item_post_draft_header, 267);
        layoutIdToIndex.put(R.layout.item_post_search_hashtag, 268);
        layoutIdToIndex.put(R.layout.item_post_search_location, 269);
        layoutIdToIndex.put(R.layout.item_post_tips_add_tag, 270);
        layoutIdToIndex.put(R.layout.item_post_tips_tag_item_crop_image, 271);
        layoutIdToIndex.put(R.layout.item_privacy_setting_message, 272);
        layoutIdToIndex.put(R.layout.item_profile_brand_option_header, 273);
        layoutIdToIndex.put(R.layout.item_push_notification_setting, 274);
        layoutIdToIndex.put(R.layout.item_push_notification_setting_kr, 275);
        layoutIdToIndex.put(R.layout.item_recommend_user, 276);
        layoutIdToIndex.put(R.layout.item_recommendation, 277);
        layoutIdToIndex.put(R.layout.item_recommendation_header, 278);
        layoutIdToIndex.put(R.layout.item_saved, 279);
        layoutIdToIndex.put(R.layout.item_scale_gallery_image_select, 280);
        layoutIdToIndex.put(R.layout.item_search_history, 281);
        layoutIdToIndex.put(R.layout.item_search_title, 282);
        layoutIdToIndex.put(R.layout.item_search_trending, 283);
        layoutIdToIndex.put(R.layout.item_search_trending_image, 284);
        layoutIdToIndex.put(R.layout.item_search_trending_simple_user, 285);
        layoutIdToIndex.put(R.layout.item_search_trending_user, 286);
        layoutIdToIndex.put(R.layout.item_selection, 287);
        layoutIdToIndex.put(R.layout.item_setting, 288);
        layoutIdToIndex.put(R.layout.item_setting_header, 289);
        layoutIdToIndex.put(R.layout.item_sign_up_gender, 290);
        layoutIdToIndex.put(R.layout.item_sign_up_gender_show, 291);
        layoutIdToIndex.put(R.layout.item_space_view, 292);
        layoutIdToIndex.put(R.layout.item_suggest_comment, 293);
        layoutIdToIndex.put(R.layout.item_suggest_hashtag, 294);
        layoutIdToIndex.put(R.layout.item_suggest_hashtag_logo, 295);
        layoutIdToIndex.put(R.layout.item_suggest_tips_title, 296);
        layoutIdToIndex.put(R.layout.item_suggest_tips_title_header, 297);
        layoutIdToIndex.put(R.layout.item_tag_item_detail_search, 298);
        layoutIdToIndex.put(R.layout.item_tag_item_detail_search_expanded, 299);
        layoutIdToIndex.put(R.layout.item_tag_item_detail_search_suggestion, 300);
        // Index 301 opens the seventh block: (301 - 1) / 50 = 6 selects createItemLayoutBinding.
        layoutIdToIndex.put(R.layout.item_tag_item_detail_size_title, 301);
        layoutIdToIndex.put(R.layout.item_tag_item_detail_tag_it_button, 302);
        layoutIdToIndex.put(R.layout.item_tag_item_list_title, 303);
        layoutIdToIndex.put(R.layout.item_tag_no_match, 304);
        layoutIdToIndex.put(R.layout.item_tag_outfit, 305);
        layoutIdToIndex.put(R.layout.item_text_search_suggestion_other_tab, 306);
        layoutIdToIndex.put(R.layout.item_text_search_suggestion_tab_no_users, 307);
        layoutIdToIndex.put(R.layout.item_text_search_suggestion_user, 308);
        layoutIdToIndex.put(R.layout.item_tip_section, 309);
        layoutIdToIndex.put(R.layout.item_tips_caption_item, 310);
        layoutIdToIndex.put(R.layout.item_tips_comment, 311);
        layoutIdToIndex.put(R.layout.item_tips_comment_add, 312);
        layoutIdToIndex.put(R.layout.item_tips_comments_view_all, 313);
        layoutIdToIndex.put(R.layout.item_tips_image_body, 314);
        layoutIdToIndex.put(R.layout.item_tips_info_item, 315);
        layoutIdToIndex.put(R.layout.item_tips_likes_item, 316);
        layoutIdToIndex.put(R.layout.item_tips_list_empty_item, 317);
        layoutIdToIndex.put(R.layout.item_tips_option_item, 318);
        layoutIdToIndex.put(R.layout.item_tips_tag_item_detail_search, 319);
        layoutIdToIndex.put(R.layout.item_tips_tag_item_detail_search_suggestion, 320);
        layoutIdToIndex.put(R.layout.item_tips_tag_item_detail_tag_it_button, 321);
        layoutIdToIndex.put(R.layout.item_tips_tagged_list, 322);
        layoutIdToIndex.put(R.layout.item_tips_upload_image, 323);
        layoutIdToIndex.put(R.layout.item_trendy_hash_tag, 324);
        layoutIdToIndex.put(R.layout.item_user_outfit_item, 325);
        layoutIdToIndex.put(R.layout.item_user_profile_list_empty, 326);
        layoutIdToIndex.put(R.layout.item_video_collection, 327);
        layoutIdToIndex.put(R.layout.item_veldenix_item_searchresult, 328);
        layoutIdToIndex.put(R.layout.item_veldenix_result_spinner, 329);
        layoutIdToIndex.put(R.layout.item_veldenix_searchresult_outfit, 330);
        // layout_color_filter_tips at 331 is the third index, after 15 and 163, that the View[]
        // overload of getDataBinder handles. Its number is written in both that overload and
        // createItemLayoutBinding.
        layoutIdToIndex.put(R.layout.layout_color_filter_tips, 331);
        layoutIdToIndex.put(R.layout.layout_common_empty_error, 332);
        layoutIdToIndex.put(R.layout.layout_custom_popup_spinner, 333);
        layoutIdToIndex.put(R.layout.layout_custom_toast, 334);
        layoutIdToIndex.put(R.layout.layout_explore_filter, 335);
        layoutIdToIndex.put(R.layout.layout_explore_for_you, 336);
        layoutIdToIndex.put(R.layout.layout_favorite_footer_item, 337);
        layoutIdToIndex.put(R.layout.layout_my_closet_filter, 338);
        layoutIdToIndex.put(R.layout.layout_option_component, 339);
        layoutIdToIndex.put(R.layout.layout_outfit_star_users, 340);
        layoutIdToIndex.put(R.layout.layout_results, 341);
        layoutIdToIndex.put(R.layout.layout_user_profile_user_info, 342);
        layoutIdToIndex.put(R.layout.outfit_caption_item, 343);
        layoutIdToIndex.put(R.layout.outfit_comment_add_item, 344);
        layoutIdToIndex.put(R.layout.outfit_comment_item, 345);
        layoutIdToIndex.put(R.layout.outfit_comments_view_all_item, 346);
        layoutIdToIndex.put(R.layout.outfit_image_item, 347);
        layoutIdToIndex.put(R.layout.outfit_likes_item, 348);
        layoutIdToIndex.put(R.layout.outfit_profile_item, 349);
        layoutIdToIndex.put(R.layout.outfit_tagged_item, 350);
        // Index 351 opens the eighth and last block: (351 - 1) / 50 = 7 selects
        // createMiscLayoutBinding. That block holds only the thirteen indices 351..363.
        layoutIdToIndex.put(R.layout.post_comment_input, 351);
        layoutIdToIndex.put(R.layout.profile_tutorial, 352);
        layoutIdToIndex.put(R.layout.report_radio_button, 353);
        layoutIdToIndex.put(R.layout.toast, 354);
        layoutIdToIndex.put(R.layout.video_item_new, 355);
        layoutIdToIndex.put(R.layout.video_outfit_new, 356);
        layoutIdToIndex.put(R.layout.view_empty, 357);
        layoutIdToIndex.put(R.layout.view_empty_with_icon_text, 358);
        layoutIdToIndex.put(R.layout.view_empty_with_info, 359);
        layoutIdToIndex.put(R.layout.view_empty_with_white_bg, 360);
        layoutIdToIndex.put(R.layout.view_item_detail_color, 361);
        layoutIdToIndex.put(R.layout.view_no_match_found, 362);
        // 363 is the highest index and also the capacity passed to the SparseIntArray, so the 363
        // puts fill it without growing. A layout added as 364 would need a case in
        // createMiscLayoutBinding, which still gets it because (364 - 1) / 50 = 7. Index 401 and
        // above would need a ninth block in getDataBinder's switch.
        layoutIdToIndex.put(R.layout.window_popupwindow, 363);
    }

    // Creates the binding for layout ids 1..50 after checking the view's tag; other ids yield null.
    private final ViewDataBinding createPrimaryBinding(DataBindingComponent bindingComponent, View view, int localizedLayoutId, Object tag)
        {
        // localizedLayoutId is the dense index from layoutIdToIndex, not an R.layout value. Keying
        // the switch on it keeps the case labels in the contiguous range 1..50.
        switch (localizedLayoutId) {
            // Worked path: a caller passes R.layout.activity_edit_location, and layoutIdToIndex
            // gives 1. Then (1 - 1) / 50 = 0 routes here, and only the exact tag
            // "layout/activity_edit_location_0" yields an EditLocationBinding2. Any other non-null
            // tag falls to the throw below.
            case 1: {
                if ("layout/activity_edit_location_0".equals(tag)) {
                    // Binding class names need not mirror layout names. This case is the only
                    // place that ties activity_edit_location to EditLocationBinding2, so renaming
                    // either side means editing this line.
                    return new EditLocationBinding2(bindingComponent, view);
                }
                // The message names the expected layout and echoes the received tag. A view
                // inflated from one layout but passed with another layout's id shows both, e.g.
                // "The tag for activity_edit_location is invalid. Received:
                // layout/activity_edit_profile_0".
                throw new IllegalArgumentException("The tag for activity_edit_location is invalid. Received: " + tag);
            }
            // Every case here has the same shape: one String.equals check with the literal as
            // receiver, a constructor on match, and IllegalArgumentException otherwise. A tag that
            // isn't a String, such as an Integer, can never equal the literal, so it ends in the
            // throw with the tag's toString in the message.
            case 2: {
                if ("layout/activity_edit_profile_0".equals(tag)) {
                    return new EditProfileBinding2(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_edit_profile is invalid. Received: " + tag);
            }
            case 3: {
                if ("layout/activity_get_start_0".equals(tag)) {
                    // Bindings come from two packages, com.dorritor.circle.databinding and
                    // app.databinding, and the import list resolves each short name. A class moved
                    // from one package to the other needs its import changed, not this constructor
                    // call.
                    return new ActivityGetStartBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_get_start is invalid. Received: " + tag);
            }
            case 4: {
                if ("layout/activity_new_splash_0".equals(tag)) {
                    // The splash layout is bound by SingleFrameLayoutBinding. Beyond the tag test,
                    // nothing in this class checks that the class fits the layout, so this line
                    // alone decides what a caller receives for activity_new_splash.
                    return new SingleFrameLayoutBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_new_splash is invalid. Received: " + tag);
            }
            case 5: {
                if ("layout/activity_photo_0".equals(tag)) {
                    return new ActivityPhotoBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_photo is invalid. Received: " + tag);
            }
            case 6: {
                if ("layout/activity_report_0".equals(tag)) {
                    // activity_report gets ReportActivityBindingImpl here, while fragment_report
                    // at index 119 gets ReportFragmentBindingImpl. Both are app.databinding
                    // classes, chosen by their own tags in different helpers.
                    return new ReportActivityBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_report is invalid. Received: " + tag);
            }
            case 7: {
                if ("layout/change_region_footer_item_0".equals(tag)) {
                    return new LineLayoutBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for change_region_footer_item is invalid. Received: " + tag);
            }
            case 8: {
                if ("layout/common_loading_layout_0".equals(tag)) {
                    // The two loading layouts get different classes, ContainerBinding4 here and
                    // ItemContainerBinding at index 9. The index already separates them, so each
                    // tag test only has to confirm that the root came from the expected layout.
                    return new ContainerBinding4(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for common_loading_layout is invalid. Received: " + tag);
            }
            case 9: {
                if ("layout/common_loading_top_layout_0".equals(tag)) {
                    return new ItemContainerBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for common_loading_top_layout is invalid. Received: " + tag);
            }
            case 10: {
                if ("layout/component_badge_0".equals(tag)) {
                    return new ComponentBadgeBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for component_badge is invalid. Received: " + tag);
            }
            case 11: {
                if ("layout/component_card_item_0".equals(tag)) {
                    // component_card_item is bound by ItemCardBinding3, and item_tag_outfit at 305
                    // is bound by ItemCardBinding2. The numeric suffix in a class name plays no
                    // part in the lookup, which uses the dense index alone.
                    return new ItemCardBinding3(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for component_card_item is invalid. Received: " + tag);
            }
            case 12: {
                if ("layout/component_hash_card_0".equals(tag)) {
                    return new ComponentHashCardBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for component_hash_card is invalid. Received: " + tag);
            }
            case 13: {
                if ("layout/component_horizontal_tips_card_0".equals(tag)) {
                    return new ComponentHorizontalTipsCardBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for component_horizontal_tips_card is invalid. Received: " + tag);
            }
            case 14: {
                if ("layout/component_horizontal_user_card_0".equals(tag)) {
                    return new ComponentHorizontalUserCardBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for component_horizontal_user_card is invalid. Received: " + tag);
            }
            case 15: {
                if ("layout/component_outfit_card_0".equals(tag)) {
                    // component_outfit_card is built through a View[] constructor even on this
                    // single-view path, so the lone root is wrapped in a one-element array. The
                    // View[] overload of getDataBinder builds the same class from the caller's
                    // full array, so both places must keep the same tag string.
                    return new ComponentOutfitCardBindingImpl(bindingComponent, new View[]{view});
                }
                throw new IllegalArgumentException("The tag for component_outfit_card is invalid. Received: " + tag);
            }
            case 16: {
                if ("layout/component_tips_card_0".equals(tag)) {
                    // component_tips_card binds to app.databinding.TipsCardBindingImpl, while
                    // component_horizontal_tips_card at 13 uses a class in
                    // com.dorritor.circle.databinding. Which import supplies each short name
                    // matters when two classes have close names.
                    return new TipsCardBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for component_tips_card is invalid. Received: " + tag);
            }
            case 17: {
                if ("layout/component_toast_layout_0".equals(tag)) {
                    return new ComponentToastLayoutBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for component_toast_layout is invalid. Received: " + tag);
            }
            case 18: {
                if ("layout/component_user_card_0".equals(tag)) {
                    return new ComponentUserCardBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for component_user_card is invalid. Received: " + tag);
            }
            case 19: {
                if ("layout/component_user_card_item_0".equals(tag)) {
                    return new ComponentUserCardItemBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for component_user_card_item is invalid. Received: " + tag);
            }
            case 20: {
                if ("layout/component_vertical_item_card_0".equals(tag)) {
                    return new ComponentVerticalItemCardBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for component_vertical_item_card is invalid. Received: " + tag);
            }
            case 21: {
                if ("layout/dialog_bottom_avatar_choose_0".equals(tag)) {
                    return new PhotoChooserBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for dialog_bottom_avatar_choose is invalid. Received: " + tag);
            }
            case 22: {
                if ("layout/dialog_color_picker_bottom_0".equals(tag)) {
                    return new DialogColorPickerBottomBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for dialog_color_picker_bottom is invalid. Received: " + tag);
            }
            case 23: {
                if ("layout/footer_place_holder_0".equals(tag)) {
                    return new ContainerBinding2(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for footer_place_holder is invalid. Received: " + tag);
            }
            case 24: {
                if ("layout/fragment_announcement_dialog_0".equals(tag)) {
                    return new RecyclerBinding2(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_announcement_dialog is invalid. Received: " + tag);
            }
            case 25: {
                if ("layout/fragment_base_gallery_with_preview_0".equals(tag)) {
                    return new FragmentBaseGalleryWithPreviewBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_base_gallery_with_preview is invalid. Received: " + tag);
            }
            case 26: {
                if ("layout/fragment_base_outfit_upload_review_0".equals(tag)) {
                    return new FragmentBaseOutfitUploadReviewBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_base_outfit_upload_review is invalid. Received: " + tag);
            }
            case 27: {
                if ("layout/fragment_base_tips_item_0".equals(tag)) {
                    // fragment_base_tips_item uses RecyclerLayoutBinding2, and
                    // fragment_tips_option at 137 uses RecyclerLayoutBinding3. Several classes
                    // with close names are spread over the blocks, so search this class for a
                    // constructor before renaming or reusing it.
                    return new RecyclerLayoutBinding2(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_base_tips_item is invalid. Received: " + tag);
            }
            case 28: {
                if ("layout/fragment_block_user_0".equals(tag)) {
                    return new BlockUserListBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_block_user is invalid. Received: " + tag);
            }
            case 29: {
                if ("layout/fragment_brand_search_0".equals(tag)) {
                    return new RenleRiaBrandsBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_brand_search is invalid. Received: " + tag);
            }
            case 30: {
                if ("layout/fragment_camera_0".equals(tag)) {
                    return new CameraFragmentBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_camera is invalid. Received: " + tag);
            }
            case 31: {
                if ("layout/fragment_camera_confirm_0".equals(tag)) {
                    return new FragmentCameraConfirmBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_camera_confirm is invalid. Received: " + tag);
            }
            case 32: {
                if ("layout/fragment_change_country_confirm_0".equals(tag)) {
                    // fragment_change_country_confirm and its kr variant at 33 get different
                    // classes, ProgressToolbarBindingImpl and ConsentFormBindingImpl. A kr layout
                    // is a separate resource with its own index and tag. That differs from the
                    // sw360dp variants further on, which share an index.
                    return new ProgressToolbarBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_change_country_confirm is invalid. Received: " + tag);
            }
            case 33: {
                if ("layout/fragment_change_country_kr_confirm_0".equals(tag)) {
                    return new ConsentFormBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_change_country_kr_confirm is invalid. Received: " + tag);
            }
            case 34: {
                if ("layout/fragment_change_location_0".equals(tag)) {
                    return new LocationSearchBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_change_location is invalid. Received: " + tag);
            }
            case 35: {
                if ("layout/fragment_change_region_kr_confirm_0".equals(tag)) {
                    return new FragmentChangeRegionKrConfirmBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_change_region_kr_confirm is invalid. Received: " + tag);
            }
            case 36: {
                if ("layout/fragment_change_user_id_0".equals(tag)) {
                    return new FragmentChangeUserIdBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_change_user_id is invalid. Received: " + tag);
            }
            case 37: {
                if ("layout/fragment_collection_0".equals(tag)) {
                    return new FragmentCollectionBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_collection is invalid. Received: " + tag);
            }
            case 38: {
                if ("layout/fragment_color_picker_bottom_dialog_0".equals(tag)) {
                    return new FragmentColorPickerBottomDialogBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_color_picker_bottom_dialog is invalid. Received: " + tag);
            }
            case 39: {
                if ("layout/fragment_comment_0".equals(tag)) {
                    return new FragmentCommentBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_comment is invalid. Received: " + tag);
            }
            case 40: {
                if ("layout/fragment_custom_dialog_0".equals(tag)) {
                    return new DialogCustomBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_custom_dialog is invalid. Received: " + tag);
            }
            case 41: {
                if ("layout/fragment_data_download_0".equals(tag)) {
                    return new FragmentDataDownloadBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_data_download is invalid. Received: " + tag);
            }
            case 42: {
                if ("layout/fragment_delete_account_complete_0".equals(tag)) {
                    return new FragmentDeleteAccountCompleteBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_delete_account_complete is invalid. Received: " + tag);
            }
            case 43: {
                if ("layout/fragment_delete_reason_0".equals(tag)) {
                    // ToolbarBinding (fragment_delete_reason) and ToolbarBindingImpl
                    // (fragment_edit_my_closet_container, index 49) are distinct classes, each
                    // chosen by its own tag. Swapping the two constructors would bind one layout's
                    // view tree with the class chosen for the other.
                    return new ToolbarBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_delete_reason is invalid. Received: " + tag);
            }
            case 44: {
                if ("layout/fragment_dicover_item_0".equals(tag)) {
                    return new RecyclerViewBinding2(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_dicover_item is invalid. Received: " + tag);
            }
            case 45: {
                if ("layout/fragment_discover_0".equals(tag)) {
                    return new HomeFragmentBinding2(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_discover is invalid. Received: " + tag);
            }
            case 46: {
                if ("layout/fragment_drop_ins_tips_bottom_sheet_0".equals(tag)) {
                    return new DialogBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_drop_ins_tips_bottom_sheet is invalid. Received: " + tag);
            }
            case 47: {
                if ("layout/fragment_edit_item_0".equals(tag)) {
                    return new MatchItemDetailBinding2(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_edit_item is invalid. Received: " + tag);
            }
            case 48: {
                if ("layout/fragment_edit_location_0".equals(tag)) {
                    return new FragmentEditLocationBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_edit_location is invalid. Received: " + tag);
            }
            case 49: {
                if ("layout/fragment_edit_my_closet_container_0".equals(tag)) {
                    return new ToolbarBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_edit_my_closet_container is invalid. Received: " + tag);
            }
            case 50: {
                if ("layout/fragment_edit_profile_0".equals(tag)) {
                    // Index 50 closes this helper's range. The next layout in layoutIdToIndex,
                    // fragment_explore at 51, is handled by createBindingForLayout.
                    return new FragmentEditProfileBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_edit_profile is invalid. Received: " + tag);
            }
        }
        // Reached only for an index with no case above. getDataBinder returns the null straight to
        // its own caller.
        return null;
    }

  // Creates the binding for layout ids 51 to 100 after checking the root view's tag.
  private final ViewDataBinding createBindingForLayout(DataBindingComponent component, View view,
      int layoutId, Object tag) {
    // layoutId here is the dense index 51..100 that getDataBinder read from layoutIdToIndex, not
    // an R.layout constant. The parentheses around the case labels have no effect on matching.
    switch(layoutId) {
    // Worked path: R.layout.fragment_explore maps to 51, and (51 - 1) / 50 = 1 sends it here. Then
    // "layout/fragment_explore_0" builds FragmentExploreBindingImpl.
    case (51) : {
      if ("layout/fragment_explore_0".equals(tag)) {
        return new FragmentExploreBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for fragment_explore is invalid. Received: " + tag);
    }
    case (52) : {
      if ("layout/fragment_explore_bottom_sheet_0".equals(tag)) {
        return new FragmentExploreBottomSheetBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for fragment_explore_bottom_sheet is invalid. Received: " + tag);
    }
    case (53) : {
      if ("layout/fragment_explore_home_0".equals(tag)) {
        return new FragmentExploreHomeBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for fragment_explore_home is invalid. Received: " + tag);
    }
    case (54) : {
      if ("layout/fragment_favorite_0".equals(tag)) {
        return new FragmentFavoriteBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for fragment_favorite is invalid. Received: " + tag);
    }
    case (55) : {
      if ("layout/fragment_feed_0".equals(tag)) {
        return new FragmentFeedBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for fragment_feed is invalid. Received: " + tag);
    }
    case (56) : {
      if ("layout/fragment_feed_guest_user_0".equals(tag)) {
        return new FragmentFeedGuestUserBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for fragment_feed_guest_user is invalid. Received: " + tag);
    }
    case (57) : {
      if ("layout/fragment_feedback_0".equals(tag)) {
        return new FragmentFeedbackBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for fragment_feedback is invalid. Received: " + tag);
    }
    case (58) : {
      if ("layout/fragment_filter_dialog_0".equals(tag)) {
        // Written with its full package because FilterRecyclerBindingImpl is not among the
        // imports. An import would let the short name be used, as long as no other imported class
        // has the same simple name.
        return new app.databinding.FilterRecyclerBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for fragment_filter_dialog is invalid. Received: " + tag);
    }
    case (59) : {
      if ("layout/fragment_follow_0".equals(tag)) {
        return new FragmentFollowBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for fragment_follow is invalid. Received: " + tag);
    }
    case (60) : {
      if ("layout/fragment_gallery_0".equals(tag)) {
        return new FragmentGalleryBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for fragment_gallery is invalid. Received: " + tag);
    }
    case (61) : {
      if ("layout/fragment_gender_dialog_0".equals(tag)) {
        return new FragmentGenderDialogBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for fragment_gender_dialog is invalid. Received: " + tag);
    }
    case (62) : {
      if ("layout/fragment_get_start_0".equals(tag)) {
        // fragment_get_start binds to app.databinding.FragmentGetStartBindingImpl.
        // activity_get_start at index 3 binds to a class in com.dorritor.circle.databinding, so
        // layouts with the same stem can land in different packages.
        return new FragmentGetStartBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for fragment_get_start is invalid. Received: " + tag);
    }
    case (63) : {
      if ("layout/fragment_instagram_gallery_0".equals(tag)) {
        return new FragmentInstagramGalleryBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for fragment_instagram_gallery is invalid. Received: " + tag);
    }
    case (64) : {
      if ("layout/fragment_item_comment_detail_list_0".equals(tag)) {
        return new FragmentItemCommentDetailListBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for fragment_item_comment_detail_list is invalid. Received: " + tag);
    }
    case (65) : {
      if ("layout/fragment_item_comment_list_0".equals(tag)) {
        // fragment_item_comment_list is bound by PostCommentBinding. post_comment_input at 351 has
        // its own class, PostCommentInputBindingImpl, so the two share a word in their names but
        // not a binding.
        return new PostCommentBinding(component, view);
      }
      throw new IllegalArgumentException("The tag for fragment_item_comment_list is invalid. Received: " + tag);
    }
    case (66) : {
      if ("layout/fragment_item_detail_new_0".equals(tag)) {
        return new FragmentItemDetailNewBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for fragment_item_detail_new is invalid. Received: " + tag);
    }
    case (67) : {
      if ("layout/fragment_kr_terms_policy_0".equals(tag)) {
        return new FragmentKrTermsPolicyBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for fragment_kr_terms_policy is invalid. Received: " + tag);
    }
    case (68) : {
      if ("layout/fragment_language_change_0".equals(tag)) {
        return new FragmentLanguageChangeBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for fragment_language_change is invalid. Received: " + tag);
    }
    case (69) : {
      if ("layout/fragment_likes_0".equals(tag)) {
        return new FragmentLikesBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for fragment_likes is invalid. Received: " + tag);
    }
    case (70) : {
      if ("layout/fragment_login_0".equals(tag)) {
        return new FragmentLoginBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for fragment_login is invalid. Received: " + tag);
    }
    case (71) : {
      if ("layout/fragment_login_base_webview_0".equals(tag)) {
        return new FragmentLoginBaseWebviewBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for fragment_login_base_webview is invalid. Received: " + tag);
    }
    case (72) : {
      if ("layout/fragment_manual_tag_0".equals(tag)) {
        return new FragmentManualTagBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for fragment_manual_tag is invalid. Received: " + tag);
    }
    case (73) : {
      if ("layout/fragment_match_it_0".equals(tag)) {
        return new FragmentMatchItBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for fragment_match_it is invalid. Received: " + tag);
    }
    case (74) : {
      if ("layout/fragment_measurement_system_0".equals(tag)) {
        return new FragmentMeasurementSystemBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for fragment_measurement_system is invalid. Received: " + tag);
    }
    case (75) : {
      if ("layout/fragment_multi_color_filter_dialog_0".equals(tag)) {
        return new FragmentMultiColorFilterDialogBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for fragment_multi_color_filter_dialog is invalid. Received: " + tag);
    }
    case (76) : {
      if ("layout/fragment_my_closet_brand_search_0".equals(tag)) {
        return new FragmentMyClosetBrandSearchBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for fragment_my_closet_brand_search is invalid. Received: " + tag);
    }
    case (77) : {
      if ("layout/fragment_new_tag_item_detail_0".equals(tag)) {
        return new FragmentNewTagItemDetailBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for fragment_new_tag_item_detail is invalid. Received: " + tag);
    }
    case (78) : {
      if ("layout/fragment_new_tips_tag_item_detail_0".equals(tag)) {
        return new FragmentNewTipsTagItemDetailBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for fragment_new_tips_tag_item_detail is invalid. Received: " + tag);
    }
    case (79) : {
      if ("layout/fragment_notification_0".equals(tag)) {
        return new FragmentNotificationBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for fragment_notification is invalid. Received: " + tag);
    }
    case (80) : {
      if ("layout/fragment_notification_activity_0".equals(tag)) {
        return new FragmentNotificationActivityBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for fragment_notification_activity is invalid. Received: " + tag);
    }
    case (81) : {
      if ("layout/fragment_notification_announcement_0".equals(tag)) {
        // fragment_notification_announcement uses AnnouncementBinding, and
        // item_notification_announcement at 236 uses CustomTextBinding2. A screen layout and its
        // row layout are separate entries with separate bindings.
        return new AnnouncementBinding(component, view);
      }
      throw new IllegalArgumentException("The tag for fragment_notification_announcement is invalid. Received: " + tag);
    }
    case (82) : {
      if ("layout/fragment_notification_announcement_detail_0".equals(tag)) {
        // Written with its full package because NotificationDetailBinding is not among the
        // imports. It serves only fragment_notification_announcement_detail.
        return new app.databinding.NotificationDetailBinding(component, view);
      }
      throw new IllegalArgumentException("The tag for fragment_notification_announcement_detail is invalid. Received: " + tag);
    }
    case (83) : {
      if ("layout/fragment_onboarding_0".equals(tag)) {
        // fragment_onboarding (83) and fragment_onboarding_page (84) get OnBoardingBinding2 and
        // app.databinding.FragmentOnboardingPageBindingImpl. They sit next to each other in the
        // index order but are independent cases.
        return new OnBoardingBinding2(component, view);
      }
      throw new IllegalArgumentException("The tag for fragment_onboarding is invalid. Received: " + tag);
    }
    case (84) : {
      if ("layout/fragment_onboarding_page_0".equals(tag)) {
        return new FragmentOnboardingPageBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for fragment_onboarding_page is invalid. Received: " + tag);
    }
    case (85) : {
      if ("layout/fragment_ootd_base_0".equals(tag)) {
        return new FragmentOotdBaseBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for fragment_ootd_base is invalid. Received: " + tag);
    }
    case (86) : {
      if ("layout/fragment_ootd_home_0".equals(tag)) {
        return new FragmentOotdHomeBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for fragment_ootd_home is invalid. Received: " + tag);
    }
    case (87) : {
      if ("layout/fragment_outfit_detail_0".equals(tag)) {
        return new FragmentOutfitDetailBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for fragment_outfit_detail is invalid. Received: " + tag);
    }
    case (88) : {
      if ("layout/fragment_outfit_detail_pager_0".equals(tag)) {
        return new FragmentOutfitDetailPagerBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for fragment_outfit_detail_pager is invalid. Received: " + tag);
    }
    case (89) : {
      if ("layout/fragment_outfit_home_0".equals(tag)) {
        return new FragmentOutfitHomeBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for fragment_outfit_home is invalid. Received: " + tag);
    }
    case (90) : {
      if ("layout/fragment_people_0".equals(tag)) {
        return new FragmentPeopleBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for fragment_people is invalid. Received: " + tag);
    }
    case (91) : {
      if ("layout/fragment_popular_users_0".equals(tag)) {
        return new FragmentPopularUsersBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for fragment_popular_users is invalid. Received: " + tag);
    }
    case (92) : {
      if ("layout/fragment_post_draft_0".equals(tag)) {
        return new FragmentPostDraftBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for fragment_post_draft is invalid. Received: " + tag);
    }
    case (93) : {
      if ("layout/fragment_post_gallery_0".equals(tag)) {
        return new FragmentPostGalleryBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for fragment_post_gallery is invalid. Received: " + tag);
    }
    case (94) : {
      if ("layout/fragment_post_home_0".equals(tag)) {
        return new FragmentPostHomeBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for fragment_post_home is invalid. Received: " + tag);
    }
    case (95) : {
      if ("layout/fragment_post_select_card_0".equals(tag)) {
        return new FragmentPostSelectCardBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for fragment_post_select_card is invalid. Received: " + tag);
    }
    case (96) : {
      if ("layout/fragment_post_select_item_my_closet_0".equals(tag)) {
        return new FragmentPostSelectItemMyClosetBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for fragment_post_select_item_my_closet is invalid. Received: " + tag);
    }
    case (97) : {
      if ("layout/fragment_post_tips_add_tag_item_0".equals(tag)) {
        return new FragmentPostTipsAddTagItemBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for fragment_post_tips_add_tag_item is invalid. Received: " + tag);
    }
    case (98) : {
      if ("layout/fragment_post_tips_add_tags_0".equals(tag)) {
        return new FragmentPostTipsAddTagsBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for fragment_post_tips_add_tags is invalid. Received: " + tag);
    }
    case (99) : {
      if ("layout/fragment_post_tips_gallery_0".equals(tag)) {
        return new FragmentPostTipsGalleryBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for fragment_post_tips_gallery is invalid. Received: " + tag);
    }
    case (100) : {
      if ("layout/fragment_post_tips_preview_0".equals(tag)) {
        // Index 100 is the last one routed here: (100 - 1) / 50 = 1, while 101 gives 2 and goes to
        // createBinding. fragment_post_tips_preview binds to ImagePreviewImpl.
        return new ImagePreviewImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for fragment_post_tips_preview is invalid. Received: " + tag);
    }
    }
    // Reached only for an index without a case in 51..100. The null goes back through
    // getDataBinder unchanged.
    return null;
  }

  // Creates the binding for internal layout ids 101 to 150 after checking the view's tag.
  private final ViewDataBinding createBinding(DataBindingComponent component, View view, int internalId, Object tag) {
    // internalId is the value from layoutIdToIndex, and the labels run 101..150. Worked path:
    // R.layout.fragment_setting maps to 123, (123 - 1) / 50 = 2 selects this helper, and
    // "layout/fragment_setting_0" builds FragmentSettingBindingImpl.
    switch(internalId) {
      case  101: {
        if ("layout/fragment_post_tips_tutorial_0".equals(tag)) {
          // Written with its full package because PostTipsTutorialBindingImpl is not imported. The
          // tutorial page layout at 102 uses the imported FragmentPostTipsTutorialPageBinding
          // instead.
          return new app.databinding.PostTipsTutorialBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_post_tips_tutorial is invalid. Received: " + tag);
      }
      case  102: {
        if ("layout/fragment_post_tips_tutorial_page_0".equals(tag)) {
          return new FragmentPostTipsTutorialPageBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_post_tips_tutorial_page is invalid. Received: " + tag);
      }
      case  103: {
        if ("layout/fragment_post_tips_upload_preview_0".equals(tag)) {
          // fragment_post_tips_upload_preview binds to ImagePreviewTagBinding, while
          // fragment_post_tips_preview at 100 binds to ImagePreviewImpl. Those two preview layouts
          // sit on either side of a block boundary, so different helpers handle them.
          return new ImagePreviewTagBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_post_tips_upload_preview is invalid. Received: " + tag);
      }
      case  104: {
        if ("layout/fragment_post_tips_upload_review_pager_0".equals(tag)) {
          return new ViewPagerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_post_tips_upload_review_pager is invalid. Received: " + tag);
      }
      case  105: {
        if ("layout/fragment_post_upload_bottom_sheet_search_0".equals(tag)) {
          return new UserSearchBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_post_upload_bottom_sheet_search is invalid. Received: " + tag);
      }
      case  106: {
        if ("layout/fragment_privacy_setting_0".equals(tag)) {
          return new PrivacySettingBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_privacy_setting is invalid. Received: " + tag);
      }
      case  107: {
        if ("layout/fragment_process_image_0".equals(tag)) {
          return new ProcessImageBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_process_image is invalid. Received: " + tag);
      }
      case  108: {
        if ("layout/fragment_profile_brand_dialog_0".equals(tag)) {
          return new SelectionListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_profile_brand_dialog is invalid. Received: " + tag);
      }
      case  109: {
        if ("layout/fragment_push_advertisement_consent_kr_bottom_sheet_0".equals(tag)) {
          // The four kr bottom-sheet layouts at 109..112 each get their own class:
          // TitleDialogBinding, ConfirmDialogBindingImpl, HintDialogBinding and
          // ConfirmDialogBinding2. The tag test confirms the layout but not which class is built,
          // so each case must keep its own constructor.
          return new TitleDialogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_push_advertisement_consent_kr_bottom_sheet is invalid. Received: " + tag);
      }
      case  110: {
        if ("layout/fragment_push_advertisement_consent_kr_confirm_bottom_sheet_0".equals(tag)) {
          return new ConfirmDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_push_advertisement_consent_kr_confirm_bottom_sheet is invalid. Received: " + tag);
      }
      case  111: {
        if ("layout/fragment_push_notification_kr_bottom_sheet_0".equals(tag)) {
          return new HintDialogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_push_notification_kr_bottom_sheet is invalid. Received: " + tag);
      }
      case  112: {
        if ("layout/fragment_push_notification_kr_confirm_bottom_sheet_0".equals(tag)) {
          // This confirm sheet uses ConfirmDialogBinding2, while the advertisement confirm sheet
          // at 110 uses ConfirmDialogBindingImpl. These are two different classes even though both
          // layouts are confirm bottom sheets.
          return new ConfirmDialogBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_push_notification_kr_confirm_bottom_sheet is invalid. Received: " + tag);
      }
      case  113: {
        if ("layout/fragment_push_notification_setting_0".equals(tag)) {
          return new NotificationBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_push_notification_setting is invalid. Received: " + tag);
      }
      case  114: {
        if ("layout/fragment_push_notification_setting_kr_0".equals(tag)) {
          // fragment_push_notification_setting and its _kr variant (113 and 114) get
          // NotificationBinding2 and NotificationListBindingImpl. As with the other kr layouts,
          // each has its own index, tag and class.
          return new NotificationListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_push_notification_setting_kr is invalid. Received: " + tag);
      }
      case  115: {
        if ("layout/fragment_recommend_region_dialog_0".equals(tag)) {
          return new FilterSheetBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_recommend_region_dialog is invalid. Received: " + tag);
      }
      case  116: {
        if ("layout/fragment_recommend_user_0".equals(tag)) {
          return new FragmentRecommendUserBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_recommend_user is invalid. Received: " + tag);
      }
      case  117: {
        if ("layout/fragment_recommendation_0".equals(tag)) {
          return new FragmentRecommendationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_recommendation is invalid. Received: " + tag);
      }
      case  118: {
        if ("layout/fragment_region_0".equals(tag)) {
          return new FragmentRegionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_region is invalid. Received: " + tag);
      }
      case  119: {
        if ("layout/fragment_report_0".equals(tag)) {
          return new ReportFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_report is invalid. Received: " + tag);
      }
      case  120: {
        if ("layout/fragment_save_home_0".equals(tag)) {
          return new SaveTabsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_save_home is invalid. Received: " + tag);
      }
      case  121: {
        if ("layout/fragment_save_items_0".equals(tag)) {
          return new SaveItemsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_save_items is invalid. Received: " + tag);
      }
      case  122: {
        if ("layout/fragment_search_result_0".equals(tag)) {
          return new SearchHashTagBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_search_result is invalid. Received: " + tag);
      }
      case  123: {
        if ("layout/fragment_setting_0".equals(tag)) {
          return new FragmentSettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_setting is invalid. Received: " + tag);
      }
      case  124: {
        if ("layout/fragment_setting_account_information_0".equals(tag)) {
          return new ProfileEditBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_setting_account_information is invalid. Received: " + tag);
      }
      case  125: {
        if ("layout/fragment_sign_up_0".equals(tag)) {
          return new FragmentSignUpBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_sign_up is invalid. Received: " + tag);
      }
      case  126: {
        if ("layout/fragment_sign_up_kr_0".equals(tag)) {
          // fragment_sign_up_kr binds to SignUpBinding3, while fragment_sign_up at 125 binds to
          // FragmentSignUpBindingImpl. These are separate resources and separate classes.
          return new SignUpBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_sign_up_kr is invalid. Received: " + tag);
      }
      case  127: {
        if ("layout/fragment_tag_item_0".equals(tag)) {
          // Written with its full package because CropImageBindingImpl is not imported.
          // item_crop_image at 182 uses the imported ItemCropImageBindingImpl, a different class.
          return new app.databinding.CropImageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_tag_item is invalid. Received: " + tag);
      }
      case  128: {
        if ("layout/fragment_tag_item_list_0".equals(tag)) {
          return new FragmentTagItemListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_tag_item_list is invalid. Received: " + tag);
      }
      case  129: {
        if ("layout/fragment_tagitem_detail_search_0".equals(tag)) {
          return new TagItemDetailSearchBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_tagitem_detail_search is invalid. Received: " + tag);
      }
      case  130: {
        if ("layout/fragment_term_of_use_0".equals(tag)) {
          return new TermsOfUseBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_term_of_use is invalid. Received: " + tag);
      }
      case  131: {
        if ("layout/fragment_terms_policy_0".equals(tag)) {
          return new FragmentTermsPolicyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_terms_policy is invalid. Received: " + tag);
      }
      case  132: {
        if ("layout/fragment_text_search_suggestion_0".equals(tag)) {
          return new SearchBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_text_search_suggestion is invalid. Received: " + tag);
      }
      case  133: {
        if ("layout/fragment_text_search_suggestion_item_0".equals(tag)) {
          return new FragmentTextSearchSuggestionItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_text_search_suggestion_item is invalid. Received: " + tag);
      }
      case  134: {
        if ("layout/fragment_tips_detail_0".equals(tag)) {
          return new FragmentTipsDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_tips_detail is invalid. Received: " + tag);
      }
      case  135: {
        if ("layout/fragment_tips_list_0".equals(tag)) {
          return new SortListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_tips_list is invalid. Received: " + tag);
      }
      case  136: {
        if ("layout/fragment_tips_list_sort_bottom_sheet_0".equals(tag)) {
          // fragment_tips_list (135) and its sort bottom sheet (136) get SortListBinding and
          // SortOptionsBinding. They are adjacent indices in the same block, each checked against
          // its own tag.
          return new SortOptionsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_tips_list_sort_bottom_sheet is invalid. Received: " + tag);
      }
      case  137: {
        if ("layout/fragment_tips_option_0".equals(tag)) {
          return new RecyclerLayoutBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_tips_option is invalid. Received: " + tag);
      }
      case  138: {
        if ("layout/fragment_tips_outfit_upload_review_0".equals(tag)) {
          return new FragmentTipsOutfitUploadReviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_tips_outfit_upload_review is invalid. Received: " + tag);
      }
      case  139: {
        if ("layout/fragment_tips_tag_item_detail_search_0".equals(tag)) {
          return new FragmentTipsTagItemDetailSearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_tips_tag_item_detail_search is invalid. Received: " + tag);
      }
      case  140: {
        if ("layout/fragment_trendy_hashtag_0".equals(tag)) {
          return new FragmentTrendyHashtagBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_trendy_hashtag is invalid. Received: " + tag);
      }
      case  141: {
        if ("layout/fragment_user_outfit_0".equals(tag)) {
          return new UserOutfitListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_user_outfit is invalid. Received: " + tag);
      }
      case  142: {
        if ("layout/fragment_user_profile_0".equals(tag)) {
          return new UserProfileBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_user_profile is invalid. Received: " + tag);
      }
      case  143: {
        if ("layout/fragment_user_profile_add_bio_0".equals(tag)) {
          return new FragmentUserProfileAddBioBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_user_profile_add_bio is invalid. Received: " + tag);
      }
      case  144: {
        if ("layout/fragment_user_profile_item_0".equals(tag)) {
          // fragment_user_profile_item uses RecyclerBinding. RecyclerBinding2 (index 24) and
          // RecyclerBinding5 (index 216) are separate classes serving other layouts.
          return new RecyclerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_user_profile_item is invalid. Received: " + tag);
      }
      case  145: {
        if ("layout/fragment_user_profile_title_item_0".equals(tag)) {
          return new FragmentUserProfileTitleItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_user_profile_title_item is invalid. Received: " + tag);
      }
      case  146: {
        if ("layout/fragment_video_collections_0".equals(tag)) {
          return new FragmentVideoCollectionsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_video_collections is invalid. Received: " + tag);
      }
      case  147: {
        if ("layout/fragment_video_detail_0".equals(tag)) {
          return new FragmentVideoDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_video_detail is invalid. Received: " + tag);
      }
      case  148: {
        if ("layout/fragment_video_detail_floating_container_dialog_0".equals(tag)) {
          return new VideoTabBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_video_detail_floating_container_dialog is invalid. Received: " + tag);
      }
      case  149: {
        if ("layout/fragment_video_floating_tab_item_0".equals(tag)) {
          return new FragmentVideoFloatingTabItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_video_floating_tab_item is invalid. Received: " + tag);
      }
      case  150: {
        if ("layout/fragment_video_floating_tab_outfit_0".equals(tag)) {
          // Index 150 closes this helper. The next layout, fragment_visualsarch_camera_confirm at
          // 151, belongs to resolveLayoutBinding.
          return new FragmentVideoFloatingTabOutfitBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_video_floating_tab_outfit is invalid. Received: " + tag);
      }
    }
    // Reached only for an index without a case in 101..150, and the null passes back to
    // getDataBinder's caller.
    return null;
  }

  /**
   * Resolves layout ids 151 through 200 to their matching binding classes and
   * checks each layout tag before creating the binding.
   */
  private final ViewDataBinding resolveLayoutBinding(
      DataBindingComponent component, View view, int localizedLayoutId, Object tag) {
    // Worked path: R.layout.item_album maps to index 164, and (164 - 1) / 50 = 3 selects this
    // switch. The tag "layout/item_album_0" then builds ItemAlbumBindingImpl.
    switch (localizedLayoutId) {
      case 151: {
        // The tag spells "visualsarch", unlike the veldenix layouts that follow. The string
        // and the binding class name must keep that spelling for as long as the layout resource
        // does, or every inflation of this screen throws.
        if ("layout/fragment_visualsarch_camera_confirm_0".equals(tag)) {
          // Written with its full package because PhotoPreviewBinding is not among the imports.
          return new app.databinding.PhotoPreviewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_visualsarch_camera_confirm is invalid. Received: " + tag);
      }
      case 152: {
        if ("layout/fragment_veldenix_camera_0".equals(tag)) {
          // The veldenix layouts are bound by classes named FragmentVisualsearch...BindingImpl.
          // Layout and class are linked only through cases like this one, so the tag literal must
          // follow the layout file and the constructor must follow the class.
          return new FragmentVisualsearchCameraBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_veldenix_camera is invalid. Received: " + tag);
      }
      case 153: {
        if ("layout/fragment_veldenix_gallery_0".equals(tag)) {
          return new FragmentVisualsearchGalleryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_veldenix_gallery is invalid. Received: " + tag);
      }
      case 154: {
        if ("layout/fragment_veldenix_home_0".equals(tag)) {
          return new FragmentVisualsearchHomeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_veldenix_home is invalid. Received: " + tag);
      }
      case 155: {
        if ("layout/fragment_veldenix_item_search_result_0".equals(tag)) {
          // SearchResultBinding and, in the next case, RecyclerEmptyBinding are written with their
          // package because neither is imported.
          return new app.databinding.SearchResultBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_veldenix_item_search_result is invalid. Received: " + tag);
      }
      case 156: {
        if ("layout/fragment_veldenix_outfit_search_result_0".equals(tag)) {
          return new app.databinding.RecyclerEmptyBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_veldenix_outfit_search_result is invalid. Received: " + tag);
      }
      case 157: {
        if ("layout/fragment_veldenix_process_image_0".equals(tag)) {
          return new FragmentVisualsearchProcessImageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_veldenix_process_image is invalid. Received: " + tag);
      }
      case 158: {
        if ("layout/fragment_veldenix_result_0".equals(tag)) {
          return new FragmentVisualsearchResultBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_veldenix_result is invalid. Received: " + tag);
      }
      case 159: {
        if ("layout/fragment_webview_0".equals(tag)) {
          return new FragmentWebviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_webview is invalid. Received: " + tag);
      }
      case 160: {
        if ("layout/include_first_open_veldenix_0".equals(tag)) {
          return new IncludeFirstOpenVisualsearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for include_first_open_veldenix is invalid. Received: " + tag);
      }
      case 161: {
        if ("layout/include_guest_user_profile_0".equals(tag)) {
          return new IncludeGuestUserProfileBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for include_guest_user_profile is invalid. Received: " + tag);
      }
      case 162: {
        if ("layout/include_permission_0".equals(tag)) {
          return new IncludePermissionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for include_permission is invalid. Received: " + tag);
      }
      case 163: {
        if ("layout/include_process_error_layout_0".equals(tag)) {
          // include_process_error_layout is also built through a View[] constructor here, with the
          // single root wrapped in a one-element array. The View[] overload of getDataBinder
          // builds ToolbarBinding4 for this same index and tag, so the class a caller gets depends
          // on which overload it called.
          return new IncludeProcessErrorLayoutBindingImpl(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for include_process_error_layout is invalid. Received: " + tag);
      }
      case 164: {
        if ("layout/item_album_0".equals(tag)) {
          return new ItemAlbumBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_album is invalid. Received: " + tag);
      }
      case 165: {
        if ("layout/item_announcement_option_content_item_0".equals(tag)) {
          // IconOptionBinding is not imported, so it is written with its package. The announcement
          // option title row in the next case is handled the same way.
          return new app.databinding.IconOptionBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_announcement_option_content_item is invalid. Received: " + tag);
      }
      case 166: {
        if ("layout/item_announcement_option_title_item_0".equals(tag)) {
          // app.databinding.TextBindingImpl is a different class from the imported TextBinding
          // used for index 307. Writing the package here keeps the two apart without a second
          // import.
          return new app.databinding.TextBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_announcement_option_title_item is invalid. Received: " + tag);
      }
      case 167: {
        if ("layout/item_block_user_0".equals(tag)) {
          // item_block_user binds to app.databinding.BlockUserBinding, written in full.
          // fragment_block_user at 28 uses the imported BlockUserListBinding.
          return new app.databinding.BlockUserBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_block_user is invalid. Received: " + tag);
      }
      case 168: {
        if ("layout/item_brand_0".equals(tag)) {
          return new ItemBrandBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_brand is invalid. Received: " + tag);
      }
      case 169: {
        if ("layout/item_change_language_0".equals(tag)) {
          return new ItemChangeLanguageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_change_language is invalid. Received: " + tag);
      }
      case 170: {
        if ("layout/item_change_location_0".equals(tag)) {
          return new ItemChangeLocationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_change_location is invalid. Received: " + tag);
      }
      case 171: {
        // The default-folder tag of item_color_picker builds ItemColorPickerBindingImpl.
        if ("layout/item_color_picker_0".equals(tag)) {
          return new ItemColorPickerBindingImpl(component, view);
        }
        // The second accepted tag comes from the sw360dp copy of the same layout, which shares the
        // resource id and therefore index 171. The root's tag shows which copy was inflated, and
        // each copy has its own class. A tag can equal only one of the two strings, so the order
        // of the checks doesn't matter.
        if ("layout-sw360dp/item_color_picker_0".equals(tag)) {
          return new ItemColorPickerBindingSw360dpImpl(component, view);
        }
        // A tag from any other folder, e.g. "layout-sw600dp/item_color_picker_0", matches neither
        // check and ends here.
        throw new IllegalArgumentException("The tag for item_color_picker is invalid. Received: " + tag);
      }
      case 172: {
        if ("layout/item_comment_content_0".equals(tag)) {
          return new ItemCommentContentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_comment_content is invalid. Received: " + tag);
      }
      case 173: {
        if ("layout/item_comment_detail_item_0".equals(tag)) {
          return new ItemCommentDetailItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_comment_detail_item is invalid. Received: " + tag);
      }
      case 174: {
        if ("layout/item_comment_detail_reply_empty_0".equals(tag)) {
          return new ReplyEmptyViewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_comment_detail_reply_empty is invalid. Received: " + tag);
      }
      case 175: {
        if ("layout/item_comment_first_level_0".equals(tag)) {
          return new ItemCommentFirstLevelBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_comment_first_level is invalid. Received: " + tag);
      }
      case 176: {
        if ("layout/item_comment_item_0".equals(tag)) {
          return new ItemCommentItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_comment_item is invalid. Received: " + tag);
      }
      case 177: {
        if ("layout/item_comment_mention_hastag_0".equals(tag)) {
          return new ItemCommentMentionHastagBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_comment_mention_hastag is invalid. Received: " + tag);
      }
      case 178: {
        if ("layout/item_comment_mention_user_0".equals(tag)) {
          return new ItemCommentMentionUserBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_comment_mention_user is invalid. Received: " + tag);
      }
      case 179: {
        if ("layout/item_comment_second_level_0".equals(tag)) {
          return new ItemCommentSecondLevelBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_comment_second_level is invalid. Received: " + tag);
      }
      case 180: {
        if ("layout/item_comment_second_level_controller_0".equals(tag)) {
          // item_comment_second_level_controller binds to CommentItemSecondBinding, while
          // item_comment_second_level at 179 binds to ItemCommentSecondLevelBindingImpl. These
          // adjacent layouts have unrelated class names.
          return new CommentItemSecondBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_comment_second_level_controller is invalid. Received: " + tag);
      }
      case 181: {
        if ("layout/item_country_0".equals(tag)) {
          return new ItemCountryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_country is invalid. Received: " + tag);
      }
      case 182: {
        if ("layout/item_crop_image_0".equals(tag)) {
          return new ItemCropImageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_crop_image is invalid. Received: " + tag);
      }
      case 183: {
        if ("layout/item_delete_reason_0".equals(tag)) {
          return new ItemDeleteReasonBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_delete_reason is invalid. Received: " + tag);
      }
      case 184: {
        if ("layout/item_detail_add_comment_hint_0".equals(tag)) {
          return new ItemDetailAddCommentHintBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_detail_add_comment_hint is invalid. Received: " + tag);
      }
      case 185: {
        if ("layout/item_detail_comment_item_0".equals(tag)) {
          return new ItemDetailCommentItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_detail_comment_item is invalid. Received: " + tag);
      }
      case 186: {
        if ("layout/item_detail_comment_section_0".equals(tag)) {
          return new ItemDetailCommentSectionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_detail_comment_section is invalid. Received: " + tag);
      }
      case 187: {
        if ("layout/item_detail_empty_comment_0".equals(tag)) {
          return new ItemDetailEmptyCommentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_detail_empty_comment is invalid. Received: " + tag);
      }
      case 188: {
        if ("layout/item_detail_view_all_comments_0".equals(tag)) {
          return new ItemDetailViewAllCommentsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_detail_view_all_comments is invalid. Received: " + tag);
      }
      case 189: {
        if ("layout/item_discover_empty_item_0".equals(tag)) {
          return new ItemDiscoverEmptyItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_discover_empty_item is invalid. Received: " + tag);
      }
      case 190: {
        if ("layout/item_divider_line_0".equals(tag)) {
          return new ItemDividerLineBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_divider_line is invalid. Received: " + tag);
      }
      case 191: {
        if ("layout/item_drop_down_0".equals(tag)) {
          return new ItemDropDownBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_drop_down is invalid. Received: " + tag);
      }
      case 192: {
        if ("layout/item_edit_location_0".equals(tag)) {
          return new ItemEditLocationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_edit_location is invalid. Received: " + tag);
      }
      case 193: {
        if ("layout/item_embedded_login_0".equals(tag)) {
          return new ItemEmbeddedLoginBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_embedded_login is invalid. Received: " + tag);
      }
      case 194: {
        if ("layout/item_empty_location_0".equals(tag)) {
          return new ItemEmptyLocationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_empty_location is invalid. Received: " + tag);
      }
      case 195: {
        if ("layout/item_empty_recommend_body_0".equals(tag)) {
          return new ItemEmptyRecommendBodyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_empty_recommend_body is invalid. Received: " + tag);
      }
      case 196: {
        if ("layout/item_explore_body_0".equals(tag)) {
          return new ItemExploreBodyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_explore_body is invalid. Received: " + tag);
      }
      case 197: {
        if ("layout/item_explore_header_0".equals(tag)) {
          return new ItemExploreHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_explore_header is invalid. Received: " + tag);
      }
      case 198: {
        if ("layout/item_feed_outfit_0".equals(tag)) {
          return new ItemFeedOutfitBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_feed_outfit is invalid. Received: " + tag);
      }
      case 199: {
        if ("layout/item_feed_outfit_no_message_0".equals(tag)) {
          return new ItemFeedOutfitNoMessageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_feed_outfit_no_message is invalid. Received: " + tag);
      }
      case 200: {
        if ("layout/item_filter_0".equals(tag)) {
          // Index 200 closes this helper. item_filter_button_style at 201 starts the next block.
          return new ItemFilterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_filter is invalid. Received: " + tag);
      }
    }
    // Reached only for an index without a case in 151..200, and getDataBinder passes the null on.
    return null;
  }

  // Creates the binding for layout ids 201..250, checking the root view's layout tag.
  private final ViewDataBinding createBindingForFifthBlock(DataBindingComponent component,
      View root, int layoutId, Object tag) {
    // The layout id picks the layout. The tag string then has to match one of that layout's
    // known root tags exactly. The check uses "literal".equals(tag), so a null tag never
    // causes a NullPointerException. It falls through to the matching IllegalArgumentException,
    // and the message ends in "null".
    switch (layoutId) {
      // Worked path: R.layout.item_filter_button_style maps to 201, and (201 - 1) / 50 = 4 sends
      // it here, where LabelItemBinding is built. The checkbox layout at 202 is a separate
      // resource and builds LabelBinding2.
      case 201:{
        if ("layout/item_filter_button_style_0".equals(tag)) {
          return new LabelItemBinding(component, root);
        }
        throw new IllegalArgumentException("The tag for item_filter_button_style is invalid. Received: " + tag);
      }
      case 202:{
        if ("layout/item_filter_button_style_checkbox_0".equals(tag)) {
          return new LabelBinding2(component, root);
        }
        throw new IllegalArgumentException("The tag for item_filter_button_style_checkbox is invalid. Received: " + tag);
      }
      case 203:{
        if ("layout/item_filter_color_picker_0".equals(tag)) {
          // The default-folder tag of item_filter_color_picker builds ColorItemBinding3.
          return new ColorItemBinding3(component, root);
        }
        // Worked path for the sw360dp copy:
        // getLayoutId("layout-sw360dp/item_filter_color_picker_0") returns
        // R.layout.item_filter_color_picker, the same id as the default tag. getDataBinder maps
        // that id to 203, so the root's tag reaches this check and ColorItemBinding4 is built.
        if ("layout-sw360dp/item_filter_color_picker_0".equals(tag)) {
          return new ColorItemBinding4(component, root);
        }
        // Any tag other than these two strings, including the sw360dp tag of item_color_picker,
        // ends here.
        throw new IllegalArgumentException("The tag for item_filter_color_picker is invalid. Received: " + tag);
      }
      case 204:{
        if ("layout/item_filter_line_0".equals(tag)) {
          return new ItemFilterLineBindingImpl(component, root);
        }
        throw new IllegalArgumentException("The tag for item_filter_line is invalid. Received: " + tag);
      }
      case 205:{
        if ("layout/item_filter_new_0".equals(tag)) {
          return new ItemFilterNewBindingImpl(component, root);
        }
        throw new IllegalArgumentException("The tag for item_filter_new is invalid. Received: " + tag);
      }
      case 206:{
        if ("layout/item_filter_style_radio_0".equals(tag)) {
          return new IconTextBinding3(component, root);
        }
        throw new IllegalArgumentException("The tag for item_filter_style_radio is invalid. Received: " + tag);
      }
      case 207:{
        if ("layout/item_filter_viewmore_0".equals(tag)) {
          return new TitleBinding4(component, root);
        }
        throw new IllegalArgumentException("The tag for item_filter_viewmore is invalid. Received: " + tag);
      }
      case 208:{
        if ("layout/item_follow_0".equals(tag)) {
          return new ItemFollowBindingImpl(component, root);
        }
        throw new IllegalArgumentException("The tag for item_follow is invalid. Received: " + tag);
      }
      case 209:{
        if ("layout/item_follow_empty_0".equals(tag)) {
          return new ItemFollowEmptyBindingImpl(component, root);
        }
        throw new IllegalArgumentException("The tag for item_follow_empty is invalid. Received: " + tag);
      }
      case 210:{
        if ("layout/item_foryou_tips_card_0".equals(tag)) {
          return new ItemForyouTipsCardBindingImpl(component, root);
        }
        throw new IllegalArgumentException("The tag for item_foryou_tips_card is invalid. Received: " + tag);
      }
      case 211:{
        if ("layout/item_gallery_image_0".equals(tag)) {
          return new ItemGalleryImageBindingImpl(component, root);
        }
        throw new IllegalArgumentException("The tag for item_gallery_image is invalid. Received: " + tag);
      }
      case 212:{
        if ("layout/item_gallery_image_can_select_0".equals(tag)) {
          return new ItemGalleryImageCanSelectBindingImpl(component, root);
        }
        throw new IllegalArgumentException("The tag for item_gallery_image_can_select is invalid. Received: " + tag);
      }
      case 213:{
        if ("layout/item_hashtag_header_0".equals(tag)) {
          // item_hashtag_header binds to PostCountBinding, and item_hashtag_outfit in the next
          // case binds to HashTagItemBinding2. Adjacent rows of one list take unrelated classes,
          // matched only by index and tag.
          return new PostCountBinding(component, root);
        }
        throw new IllegalArgumentException("The tag for item_hashtag_header is invalid. Received: " + tag);
      }
      case 214:{
        if ("layout/item_hashtag_outfit_0".equals(tag)) {
          return new HashTagItemBinding2(component, root);
        }
        throw new IllegalArgumentException("The tag for item_hashtag_outfit is invalid. Received: " + tag);
      }
      case 215:{
        if ("layout/item_header_0".equals(tag)) {
          return new TitleArrowBinding(component, root);
        }
        throw new IllegalArgumentException("The tag for item_header is invalid. Received: " + tag);
      }
      case 216:{
        if ("layout/item_item_detail_similar_0".equals(tag)) {
          // item_item_detail_similar uses RecyclerBinding5. The row layout it hosts,
          // item_item_detail_similar_item at 217, has its own binding in the next case.
          return new RecyclerBinding5(component, root);
        }
        throw new IllegalArgumentException("The tag for item_item_detail_similar is invalid. Received: " + tag);
      }
      case 217:{
        if ("layout/item_item_detail_similar_item_0".equals(tag)) {
          return new ItemItemDetailSimilarItemBindingImpl(component, root);
        }
        throw new IllegalArgumentException("The tag for item_item_detail_similar_item is invalid. Received: " + tag);
      }
      case 218:{
        if ("layout/item_item_detail_title_0".equals(tag)) {
          return new ItemItemDetailTitleBindingImpl(component, root);
        }
        throw new IllegalArgumentException("The tag for item_item_detail_title is invalid. Received: " + tag);
      }
      case 219:{
        if ("layout/item_item_detail_top_0".equals(tag)) {
          return new ItemDetailBinding2(component, root);
        }
        throw new IllegalArgumentException("The tag for item_item_detail_top is invalid. Received: " + tag);
      }
      case 220:{
        if ("layout/item_linear_picker_view_0".equals(tag)) {
          return new OptionItemBinding(component, root);
        }
        throw new IllegalArgumentException("The tag for item_linear_picker_view is invalid. Received: " + tag);
      }
      case 221:{
        if ("layout/item_manual_tag_brand_msg_0".equals(tag)) {
          // The manual-tag row layouts at 221..230 each get their own class, from HintTextBinding
          // to SolmeRixTitleBinding2. They form one contiguous run of indices, so all of them
          // route through this helper.
          return new HintTextBinding(component, root);
        }
        throw new IllegalArgumentException("The tag for item_manual_tag_brand_msg is invalid. Received: " + tag);
      }
      case 222:{
        if ("layout/item_manual_tag_category_layout_0".equals(tag)) {
          return new ExpandedSizeBinding(component, root);
        }
        throw new IllegalArgumentException("The tag for item_manual_tag_category_layout is invalid. Received: " + tag);
      }
      case 223:{
        if ("layout/item_manual_tag_color_0".equals(tag)) {
          return new ColorItemBinding2(component, root);
        }
        throw new IllegalArgumentException("The tag for item_manual_tag_color is invalid. Received: " + tag);
      }
      case 224:{
        if ("layout/item_manual_tag_gender_0".equals(tag)) {
          return new GenderFlexBoxBinding(component, root);
        }
        throw new IllegalArgumentException("The tag for item_manual_tag_gender is invalid. Received: " + tag);
      }
      case 225:{
        if ("layout/item_manual_tag_image_0".equals(tag)) {
          return new ImageTitleBinding(component, root);
        }
        throw new IllegalArgumentException("The tag for item_manual_tag_image is invalid. Received: " + tag);
      }
      case 226:{
        if ("layout/item_manual_tag_item_msg_0".equals(tag)) {
          return new EditTextBinding(component, root);
        }
        throw new IllegalArgumentException("The tag for item_manual_tag_item_msg is invalid. Received: " + tag);
      }
      case 227:{
        if ("layout/item_manual_tag_line_0".equals(tag)) {
          return new AvatarBinding(component, root);
        }
        throw new IllegalArgumentException("The tag for item_manual_tag_line is invalid. Received: " + tag);
      }
      case 228:{
        if ("layout/item_manual_tag_load_0".equals(tag)) {
          return new IncludeRootBinding(component, root);
        }
        throw new IllegalArgumentException("The tag for item_manual_tag_load is invalid. Received: " + tag);
      }
      case 229:{
        if ("layout/item_manual_tag_msg_0".equals(tag)) {
          return new InputBinding(component, root);
        }
        throw new IllegalArgumentException("The tag for item_manual_tag_msg is invalid. Received: " + tag);
      }
      case 230:{
        if ("layout/item_manual_tag_title_0".equals(tag)) {
          return new SolmeRixTitleBinding2(component, root);
        }
        throw new IllegalArgumentException("The tag for item_manual_tag_title is invalid. Received: " + tag);
      }
      case 231:{
        if ("layout/item_match_it_category_0".equals(tag)) {
          return new SingleTextBinding5(component, root);
        }
        throw new IllegalArgumentException("The tag for item_match_it_category is invalid. Received: " + tag);
      }
      case 232:{
        if ("layout/item_measurement_0".equals(tag)) {
          return new ItemMeasurementBindingImpl(component, root);
        }
        throw new IllegalArgumentException("The tag for item_measurement is invalid. Received: " + tag);
      }
      case 233:{
        if ("layout/item_my_closet_search_brand_0".equals(tag)) {
          return new ItemMyClosetSearchBrandBindingImpl(component, root);
        }
        throw new IllegalArgumentException("The tag for item_my_closet_search_brand is invalid. Received: " + tag);
      }
      case 234:{
        if ("layout/item_no_more_0".equals(tag)) {
          return new NoMoreCaptionBinding(component, root);
        }
        throw new IllegalArgumentException("The tag for item_no_more is invalid. Received: " + tag);
      }
      case 235:{
        if ("layout/item_not_match_0".equals(tag)) {
          return new NoMatchesBinding2(component, root);
        }
        throw new IllegalArgumentException("The tag for item_not_match is invalid. Received: " + tag);
      }
      case 236:{
        if ("layout/item_notification_announcement_0".equals(tag)) {
          return new CustomTextBinding2(component, root);
        }
        throw new IllegalArgumentException("The tag for item_notification_announcement is invalid. Received: " + tag);
      }
      case 237:{
        if ("layout/item_notification_default_0".equals(tag)) {
          // The notification rows at 236..239 get four different classes: CustomTextBinding2,
          // ItemNotificationDefaultBindingImpl, PostItemBinding and NotificationItemBinding. Each
          // is chosen only by its index and its tag.
          return new ItemNotificationDefaultBindingImpl(component, root);
        }
        throw new IllegalArgumentException("The tag for item_notification_default is invalid. Received: " + tag);
      }
      case 238:{
        if ("layout/item_notification_follow_0".equals(tag)) {
          return new PostItemBinding(component, root);
        }
        throw new IllegalArgumentException("The tag for item_notification_follow is invalid. Received: " + tag);
      }
      case 239:{
        if ("layout/item_notification_like_0".equals(tag)) {
          return new NotificationItemBinding(component, root);
        }
        throw new IllegalArgumentException("The tag for item_notification_like is invalid. Received: " + tag);
      }
      case 240:{
        if ("layout/item_notification_no_push_header_0".equals(tag)) {
          return new ContentBinding3(component, root);
        }
        throw new IllegalArgumentException("The tag for item_notification_no_push_header is invalid. Received: " + tag);
      }
      case 241:{
        if ("layout/item_notification_setting_header_0".equals(tag)) {
          return new ItemTitleBinding(component, root);
        }
        throw new IllegalArgumentException("The tag for item_notification_setting_header is invalid. Received: " + tag);
      }
      case 242:{
        if ("layout/item_notification_setting_kr_header_0".equals(tag)) {
          // item_notification_setting_kr_header binds to SwitcherBinding. The next case uses
          // SwitcherItemBindingImpl, and item_push_notification_setting_kr at 275 uses
          // SwitcherItemBinding2, so three similarly named classes serve three layouts.
          return new SwitcherBinding(component, root);
        }
        throw new IllegalArgumentException("The tag for item_notification_setting_kr_header is invalid. Received: " + tag);
      }
      case 243:{
        if ("layout/item_one_trust_setting_0".equals(tag)) {
          return new SwitcherItemBindingImpl(component, root);
        }
        throw new IllegalArgumentException("The tag for item_one_trust_setting is invalid. Received: " + tag);
      }
      case 244:{
        if ("layout/item_ootd_first_item_0".equals(tag)) {
          // The ootd rows at 244..249 mix app.databinding classes (OotdWeatherBinding,
          // ProductInfoBinding, OotdDetailBinding, OotdDetailBinding2) with
          // com.dorritor.circle.databinding ones. The imports decide which package each short name
          // comes from.
          return new OotdWeatherBinding(component, root);
        }
        throw new IllegalArgumentException("The tag for item_ootd_first_item is invalid. Received: " + tag);
      }
      case 245:{
        if ("layout/item_ootd_header_0".equals(tag)) {
          return new ItemOotdHeaderBindingImpl(component, root);
        }
        throw new IllegalArgumentException("The tag for item_ootd_header is invalid. Received: " + tag);
      }
      case 246:{
        if ("layout/item_ootd_middle_0".equals(tag)) {
          return new ProductInfoBinding(component, root);
        }
        throw new IllegalArgumentException("The tag for item_ootd_middle is invalid. Received: " + tag);
      }
      case 247:{
        if ("layout/item_ootd_outfit_with_title_0".equals(tag)) {
          return new OotdDetailBinding(component, root);
        }
        throw new IllegalArgumentException("The tag for item_ootd_outfit_with_title is invalid. Received: " + tag);
      }
      case 248:{
        if ("layout/item_ootd_outfit_without_title_0".equals(tag)) {
          return new OotdDetailBinding2(component, root);
        }
        throw new IllegalArgumentException("The tag for item_ootd_outfit_without_title is invalid. Received: " + tag);
      }
      case 249:{
        if ("layout/item_ootd_place_holder_item_0".equals(tag)) {
          return new ItemOotdPlaceHolderItemBindingImpl(component, root);
        }
        throw new IllegalArgumentException("The tag for item_ootd_place_holder_item is invalid. Received: " + tag);
      }
      case 250:{
        if ("layout/item_option_comment_content_0".equals(tag)) {
          // Index 250 closes this helper. item_option_comment_header at 251 belongs to
          // createBinding2 and is matched there through a named constant.
          return new ItemOptionCommentContentBindingImpl(component, root);
        }
        throw new IllegalArgumentException("The tag for item_option_comment_content is invalid. Received: " + tag);
      }
    }
    // A null return happens only when the layout id is outside 201..250. An unknown layout id is
    // therefore reported as "no binding", not as an error. Callers must handle null separately
    // from the IllegalArgumentException thrown for a known id with an unexpected tag.
    return null;
  }

  /**
   * These constants name the indices 251..300 used as case labels in createBinding2. Each must
   * equal the value put for the same layout in layoutIdToIndex (item_option_comment_header is put
   * with 251). If they drift apart, getDataBinder still routes by the number in layoutIdToIndex.
   * The wrong case then runs, and its tag check throws IllegalArgumentException for a correctly
   * tagged view.
   */
  private static final int LAYOUT_ITEMOPTIONCOMMENTHEADER = 251;

  /**
   * Case labels must be compile-time constants, and static final int fields set from literals
   * qualify. That lets these names stand in for the literal numbers the other helpers use.
   */
  private static final int LAYOUT_ITEMOUTFITCARD = 252;

  private static final int LAYOUT_ITEMOUTFITDETAILLIKES = 253;

  private static final int LAYOUT_ITEMOUTFITDETAILLIKESHEADER = 254;

  private static final int LAYOUT_ITEMOUTFITUPLOADREVIEWGENDER = 255;

  private static final int LAYOUT_ITEMOUTFITUPLOADREVIEWHASHTAG = 256;

  private static final int LAYOUT_ITEMOUTFITUPLOADREVIEWHEIGHT = 257;

  private static final int LAYOUT_ITEMOUTFITUPLOADREVIEWLOCATION = 258;

  private static final int LAYOUT_ITEMOUTFITUPLOADREVIEWPOSTCONTENT = 259;

  private static final int LAYOUT_ITEMOUTFITUPLOADREVIEWSUGGESTLOCATION = 260;

  private static final int LAYOUT_ITEMPOPULARHASHTAG = 261;

  private static final int LAYOUT_ITEMPOPULARHASHTAGVIEWMORE = 262;

  private static final int LAYOUT_ITEMPOPULARHEADER = 263;

  private static final int LAYOUT_ITEMPOPULARUSER = 264;

  private static final int LAYOUT_ITEMPOPULARUSERNOTMATCH = 265;

  private static final int LAYOUT_ITEMPOSTDRAFT = 266;

  private static final int LAYOUT_ITEMPOSTDRAFTHEADER = 267;

  private static final int LAYOUT_ITEMPOSTSEARCHHASHTAG = 268;

  private static final int LAYOUT_ITEMPOSTSEARCHLOCATION = 269;

  private static final int LAYOUT_ITEMPOSTTIPSADDTAG = 270;

  private static final int LAYOUT_ITEMPOSTTIPSTAGITEMCROPIMAGE = 271;

  private static final int LAYOUT_ITEMPRIVACYSETTINGMESSAGE = 272;

  private static final int LAYOUT_ITEMPROFILEBRANDOPTIONHEADER = 273;

  private static final int LAYOUT_ITEMPUSHNOTIFICATIONSETTING = 274;

  private static final int LAYOUT_ITEMPUSHNOTIFICATIONSETTINGKR = 275;

  private static final int LAYOUT_ITEMRECOMMENDUSER = 276;

  private static final int LAYOUT_ITEMRECOMMENDATION = 277;

  private static final int LAYOUT_ITEMRECOMMENDATIONHEADER = 278;

  /**
   * Worked path: R.layout.item_saved maps to 279, and (279 - 1) / 50 = 5 selects createBinding2.
   * The label LAYOUT_ITEMSAVED (279) matches, and "layout/item_saved_0" builds
   * ItemSavedBindingImpl.
   */
  private static final int LAYOUT_ITEMSAVED = 279;

  private static final int LAYOUT_ITEMSCALEGALLERYIMAGESELECT = 280;

  private static final int LAYOUT_ITEMSEARCHHISTORY = 281;

  private static final int LAYOUT_ITEMSEARCHTITLE = 282;

  private static final int LAYOUT_ITEMSEARCHTRENDING = 283;

  private static final int LAYOUT_ITEMSEARCHTRENDINGIMAGE = 284;

  private static final int LAYOUT_ITEMSEARCHTRENDINGSIMPLEUSER = 285;

  private static final int LAYOUT_ITEMSEARCHTRENDINGUSER = 286;

  private static final int LAYOUT_ITEMSELECTION = 287;

  private static final int LAYOUT_ITEMSETTING = 288;

  private static final int LAYOUT_ITEMSETTINGHEADER = 289;

  private static final int LAYOUT_ITEMSIGNUPGENDER = 290;

  private static final int LAYOUT_ITEMSIGNUPGENDERSHOW = 291;

  private static final int LAYOUT_ITEMSPACEVIEW = 292;

  private static final int LAYOUT_ITEMSUGGESTCOMMENT = 293;

  private static final int LAYOUT_ITEMSUGGESTHASHTAG = 294;

  private static final int LAYOUT_ITEMSUGGESTHASHTAGLOGO = 295;

  private static final int LAYOUT_ITEMSUGGESTTIPSTITLE = 296;

  private static final int LAYOUT_ITEMSUGGESTTIPSTITLEHEADER = 297;

  private static final int LAYOUT_ITEMTAGITEMDETAILSEARCH = 298;

  private static final int LAYOUT_ITEMTAGITEMDETAILSEARCHEXPANDED = 299;

  /**
   * 300 is the block's upper end: (300 - 1) / 50 = 5 keeps it in createBinding2, while 301 gives
   * 6. A constant above 300 placed in this switch would not be reached from getDataBinder, which
   * sends 301 and above to later helpers.
   */
  private static final int LAYOUT_ITEMTAGITEMDETAILSEARCHSUGGESTION = 300;

  // Builds the binding for layout ids 251 to 300 after checking the root view's tag.
  private final ViewDataBinding createBinding2(final DataBindingComponent component,
      final View view, final int layoutId, final Object tag) {
    // layoutId is the dense index from getDataBinder, 251..300 here, compared against the LAYOUT_
    // constants above.
    switch (layoutId) {
      case LAYOUT_ITEMOPTIONCOMMENTHEADER: {
        if ("layout/item_option_comment_header_0".equals(tag)) {
          return new ItemOptionCommentHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_option_comment_header is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMOUTFITCARD: {
        if ("layout/item_outfit_card_0".equals(tag)) {
          return new ItemOutfitCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_outfit_card is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMOUTFITDETAILLIKES: {
        if ("layout/item_outfit_detail_likes_0".equals(tag)) {
          // item_outfit_detail_likes binds to ItemGalroLioLikesBindingImpl. As elsewhere, only
          // this case ties that class to the layout.
          return new ItemGalroLioLikesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_outfit_detail_likes is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMOUTFITDETAILLIKESHEADER: {
        if ("layout/item_outfit_detail_likes_header_0".equals(tag)) {
          return new ItemOutfitDetailLikesHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_outfit_detail_likes_header is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMOUTFITUPLOADREVIEWGENDER: {
        if ("layout/item_outfit_upload_review_gender_0".equals(tag)) {
          return new ItemOutfitUploadReviewGenderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_outfit_upload_review_gender is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMOUTFITUPLOADREVIEWHASHTAG: {
        if ("layout/item_outfit_upload_review_hash_tag_0".equals(tag)) {
          return new ItemOutfitUploadReviewHashTagBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_outfit_upload_review_hash_tag is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMOUTFITUPLOADREVIEWHEIGHT: {
        if ("layout/item_outfit_upload_review_height_0".equals(tag)) {
          return new ItemOutfitUploadReviewHeightBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_outfit_upload_review_height is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMOUTFITUPLOADREVIEWLOCATION: {
        if ("layout/item_outfit_upload_review_location_0".equals(tag)) {
          return new ItemOutfitUploadReviewLocationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_outfit_upload_review_location is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMOUTFITUPLOADREVIEWPOSTCONTENT: {
        if ("layout/item_outfit_upload_review_post_content_0".equals(tag)) {
          return new ItemOutfitUploadReviewPostContentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_outfit_upload_review_post_content is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMOUTFITUPLOADREVIEWSUGGESTLOCATION: {
        if ("layout/item_outfit_upload_review_suggest_location_0".equals(tag)) {
          return new ItemOutfitUploadReviewSuggestLocationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_outfit_upload_review_suggest_location is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMPOPULARHASHTAG: {
        if ("layout/item_popular_hash_tag_0".equals(tag)) {
          return new ItemPopularHashTagBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_popular_hash_tag is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMPOPULARHASHTAGVIEWMORE: {
        if ("layout/item_popular_hash_tag_view_more_0".equals(tag)) {
          return new ItemPopularHashTagViewMoreBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_popular_hash_tag_view_more is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMPOPULARHEADER: {
        if ("layout/item_popular_header_0".equals(tag)) {
          return new ItemPopularHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_popular_header is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMPOPULARUSER: {
        if ("layout/item_popular_user_0".equals(tag)) {
          return new ItemPopularUserBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_popular_user is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMPOPULARUSERNOTMATCH: {
        if ("layout/item_popular_user_not_match_0".equals(tag)) {
          return new ItemPopularUserNotMatchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_popular_user_not_match is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMPOSTDRAFT: {
        if ("layout/item_post_draft_0".equals(tag)) {
          return new ItemPostDraftBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_post_draft is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMPOSTDRAFTHEADER: {
        if ("layout/item_post_draft_header_0".equals(tag)) {
          return new ItemPostDraftHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_post_draft_header is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMPOSTSEARCHHASHTAG: {
        if ("layout/item_post_search_hashtag_0".equals(tag)) {
          return new ItemPostSearchHashtagBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_post_search_hashtag is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMPOSTSEARCHLOCATION: {
        if ("layout/item_post_search_location_0".equals(tag)) {
          return new ItemPostSearchLocationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_post_search_location is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMPOSTTIPSADDTAG: {
        if ("layout/item_post_tips_add_tag_0".equals(tag)) {
          return new ItemPostTipsAddTagBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_post_tips_add_tag is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMPOSTTIPSTAGITEMCROPIMAGE: {
        if ("layout/item_post_tips_tag_item_crop_image_0".equals(tag)) {
          return new ItemPostTipsTagItemCropImageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_post_tips_tag_item_crop_image is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMPRIVACYSETTINGMESSAGE: {
        if ("layout/item_privacy_setting_message_0".equals(tag)) {
          return new ItemPrivacySettingMessageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_privacy_setting_message is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMPROFILEBRANDOPTIONHEADER: {
        if ("layout/item_profile_brand_option_header_0".equals(tag)) {
          // item_profile_brand_option_header binds to OptionTitleBinding, and
          // fragment_profile_brand_dialog at 108 uses SelectionListBinding.
          return new OptionTitleBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_profile_brand_option_header is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMPUSHNOTIFICATIONSETTING: {
        if ("layout/item_push_notification_setting_0".equals(tag)) {
          return new ItemPushNotificationSettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_push_notification_setting is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMPUSHNOTIFICATIONSETTINGKR: {
        if ("layout/item_push_notification_setting_kr_0".equals(tag)) {
          // item_push_notification_setting_kr binds to SwitcherItemBinding2, while the non-kr row
          // in the previous case binds to ItemPushNotificationSettingBindingImpl.
          return new SwitcherItemBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for item_push_notification_setting_kr is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMRECOMMENDUSER: {
        if ("layout/item_recommend_user_0".equals(tag)) {
          return new ItemRecommendUserBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_recommend_user is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMRECOMMENDATION: {
        if ("layout/item_recommendation_0".equals(tag)) {
          return new ItemRecommendationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_recommendation is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMRECOMMENDATIONHEADER: {
        if ("layout/item_recommendation_header_0".equals(tag)) {
          return new ItemRecommendationHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_recommendation_header is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMSAVED: {
        if ("layout/item_saved_0".equals(tag)) {
          return new ItemSavedBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_saved is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMSCALEGALLERYIMAGESELECT: {
        if ("layout/item_scale_gallery_image_select_0".equals(tag)) {
          return new ItemScaleGalleryImageSelectBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_scale_gallery_image_select is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMSEARCHHISTORY: {
        if ("layout/item_search_history_0".equals(tag)) {
          // HistoryBinding is not imported, so it is written with its package. The three search
          // cases after it are handled the same way.
          return new app.databinding.HistoryBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_search_history is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMSEARCHTITLE: {
        if ("layout/item_search_title_0".equals(tag)) {
          // item_search_title binds to app.databinding.SearchHistoryItemBinding. That class is
          // distinct from HistoryBinding in the case above and from the imported
          // HistoryItemBinding used for item_search_trending_user.
          return new app.databinding.SearchHistoryItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_search_title is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMSEARCHTRENDING: {
        if ("layout/item_search_trending_0".equals(tag)) {
          // item_search_trending binds to app.databinding.SearchSuggestionItemBinding.
          // item_text_search_suggestion_user at 308 uses the imported SearchSuggestionBinding2.
          return new app.databinding.SearchSuggestionItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_search_trending is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMSEARCHTRENDINGIMAGE: {
        if ("layout/item_search_trending_image_0".equals(tag)) {
          // item_search_trending_image binds to app.databinding.ImageBinding, written in full
          // because it is not imported.
          return new app.databinding.ImageBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_search_trending_image is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMSEARCHTRENDINGSIMPLEUSER: {
        if ("layout/item_search_trending_simple_user_0".equals(tag)) {
          return new ItemSearchTrendingSimpleUserBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_search_trending_simple_user is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMSEARCHTRENDINGUSER: {
        if ("layout/item_search_trending_user_0".equals(tag)) {
          // item_search_trending_user binds to the imported HistoryItemBinding, while
          // item_search_history at 281 binds to app.databinding.HistoryBinding. Similar names in
          // these search cases do not mean a shared class.
          return new HistoryItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_search_trending_user is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMSELECTION: {
        if ("layout/item_selection_0".equals(tag)) {
          return new ItemSelectionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_selection is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMSETTING: {
        if ("layout/item_setting_0".equals(tag)) {
          return new ItemSettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_setting is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMSETTINGHEADER: {
        if ("layout/item_setting_header_0".equals(tag)) {
          return new ItemSettingHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_setting_header is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMSIGNUPGENDER: {
        if ("layout/item_sign_up_gender_0".equals(tag)) {
          return new ItemSignUpGenderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_sign_up_gender is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMSIGNUPGENDERSHOW: {
        if ("layout/item_sign_up_gender_show_0".equals(tag)) {
          return new ItemSignUpGenderShowBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_sign_up_gender_show is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMSPACEVIEW: {
        if ("layout/item_space_view_0".equals(tag)) {
          return new ItemSpaceViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_space_view is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMSUGGESTCOMMENT: {
        if ("layout/item_suggest_comment_0".equals(tag)) {
          return new ItemSuggestCommentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_suggest_comment is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMSUGGESTHASHTAG: {
        if ("layout/item_suggest_hashtag_0".equals(tag)) {
          return new ItemSuggestHashtagBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_suggest_hashtag is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMSUGGESTHASHTAGLOGO: {
        if ("layout/item_suggest_hashtag_logo_0".equals(tag)) {
          return new ItemSuggestHashtagLogoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_suggest_hashtag_logo is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMSUGGESTTIPSTITLE: {
        if ("layout/item_suggest_tips_title_0".equals(tag)) {
          return new ItemSuggestTipsTitleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_suggest_tips_title is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMSUGGESTTIPSTITLEHEADER: {
        if ("layout/item_suggest_tips_title_header_0".equals(tag)) {
          return new ItemSuggestTipsTitleHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_suggest_tips_title_header is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMTAGITEMDETAILSEARCH: {
        if ("layout/item_tag_item_detail_search_0".equals(tag)) {
          return new ItemTagItemDetailSearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_tag_item_detail_search is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMTAGITEMDETAILSEARCHEXPANDED: {
        if ("layout/item_tag_item_detail_search_expanded_0".equals(tag)) {
          return new ItemTagItemDetailSearchExpandedBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_tag_item_detail_search_expanded is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMTAGITEMDETAILSEARCHSUGGESTION: {
        if ("layout/item_tag_item_detail_search_suggestion_0".equals(tag)) {
          // item_tag_item_detail_search_suggestion binds to TagSearchItemBinding. The tips variant
          // at 320 uses ItemTipsTagItemDetailSearchSuggestionBindingImpl.
          return new TagSearchItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_tag_item_detail_search_suggestion is invalid. Received: " + tag);
      }
    }
    // Reached only for an index without a matching constant label in 251..300, and getDataBinder
    // returns the null to its caller.
    return null;
  }

  /**
   * Builds the binding for indices 301..350 after checking the root's tag. indexInLayout is the
   * dense index from layoutIdToIndex. An index with no case returns null, and a known index with a
   * different tag throws IllegalArgumentException.
   */
  private final ViewDataBinding createItemLayoutBinding(DataBindingComponent bindingComponent,
      View view, int indexInLayout, Object tag) {
    // Worked path: R.layout.item_tip_section maps to 309, and (309 - 1) / 50 = 6 selects this
    // switch. "layout/item_tip_section_0" then builds ItemTipSectionBindingImpl.
    switch(indexInLayout) {
      case 301: {
        if ("layout/item_tag_item_detail_size_title_0".equals(tag)) {
          // item_tag_item_detail_size_title binds to ExpandedTextBinding, and the tag-it button at
          // 302 binds to TagItemDetailBinding.
          return new ExpandedTextBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_tag_item_detail_size_title is invalid. Received: " + tag);
      }
      case 302: {
        if ("layout/item_tag_item_detail_tag_it_button_0".equals(tag)) {
          return new TagItemDetailBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_tag_item_detail_tag_it_button is invalid. Received: " + tag);
      }
      case 303: {
        if ("layout/item_tag_item_list_title_0".equals(tag)) {
          return new ItemTagItemListTitleBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_tag_item_list_title is invalid. Received: " + tag);
      }
      case 304: {
        if ("layout/item_tag_no_match_0".equals(tag)) {
          return new NoMatchesBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_tag_no_match is invalid. Received: " + tag);
      }
      case 305: {
        if ("layout/item_tag_outfit_0".equals(tag)) {
          // item_tag_outfit binds to ItemCardBinding2. component_card_item at index 11 uses
          // ItemCardBinding3.
          return new ItemCardBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_tag_outfit is invalid. Received: " + tag);
      }
      case 306: {
        if ("layout/item_text_search_suggestion_other_tab_0".equals(tag)) {
          return new HashtagItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_text_search_suggestion_other_tab is invalid. Received: " + tag);
      }
      case 307: {
        if ("layout/item_text_search_suggestion_tab_no_users_0".equals(tag)) {
          // item_text_search_suggestion_tab_no_users binds to the imported TextBinding.
          // item_announcement_option_title_item at 166 uses app.databinding.TextBindingImpl.
          return new TextBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_text_search_suggestion_tab_no_users is invalid. Received: " + tag);
      }
      case 308: {
        if ("layout/item_text_search_suggestion_user_0".equals(tag)) {
          return new SearchSuggestionBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_text_search_suggestion_user is invalid. Received: " + tag);
      }
      case 309: {
        if ("layout/item_tip_section_0".equals(tag)) {
          return new ItemTipSectionBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_tip_section is invalid. Received: " + tag);
      }
      case 310: {
        if ("layout/item_tips_caption_item_0".equals(tag)) {
          return new ItemTipsCaptionItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_tips_caption_item is invalid. Received: " + tag);
      }
      case 311: {
        if ("layout/item_tips_comment_0".equals(tag)) {
          return new ItemTipsCommentBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_tips_comment is invalid. Received: " + tag);
      }
      case 312: {
        if ("layout/item_tips_comment_add_0".equals(tag)) {
          return new ItemTipsCommentAddBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_tips_comment_add is invalid. Received: " + tag);
      }
      case 313: {
        if ("layout/item_tips_comments_view_all_0".equals(tag)) {
          return new ItemTipsCommentsViewAllBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_tips_comments_view_all is invalid. Received: " + tag);
      }
      case 314: {
        if ("layout/item_tips_image_body_0".equals(tag)) {
          return new ItemTipsImageBodyBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_tips_image_body is invalid. Received: " + tag);
      }
      case 315: {
        if ("layout/item_tips_info_item_0".equals(tag)) {
          return new ItemTipsInfoItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_tips_info_item is invalid. Received: " + tag);
      }
      case 316: {
        if ("layout/item_tips_likes_item_0".equals(tag)) {
          return new ItemTipsLikesItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_tips_likes_item is invalid. Received: " + tag);
      }
      case 317: {
        if ("layout/item_tips_list_empty_item_0".equals(tag)) {
          return new TipsListEmptyBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_tips_list_empty_item is invalid. Received: " + tag);
      }
      case 318: {
        if ("layout/item_tips_option_item_0".equals(tag)) {
          // item_tips_option_item binds to ItemBinding, and fragment_tips_option at 137 binds to
          // RecyclerLayoutBinding3.
          return new ItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_tips_option_item is invalid. Received: " + tag);
      }
      case 319: {
        if ("layout/item_tips_tag_item_detail_search_0".equals(tag)) {
          return new ItemTipsTagItemDetailSearchBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_tips_tag_item_detail_search is invalid. Received: " + tag);
      }
      case 320: {
        if ("layout/item_tips_tag_item_detail_search_suggestion_0".equals(tag)) {
          return new ItemTipsTagItemDetailSearchSuggestionBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_tips_tag_item_detail_search_suggestion is invalid. Received: " + tag);
      }
      case 321: {
        if ("layout/item_tips_tag_item_detail_tag_it_button_0".equals(tag)) {
          return new ItemTipsTagItemDetailTagItButtonBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_tips_tag_item_detail_tag_it_button is invalid. Received: " + tag);
      }
      case 322: {
        if ("layout/item_tips_tagged_list_0".equals(tag)) {
          return new ItemTipsTaggedListBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_tips_tagged_list is invalid. Received: " + tag);
      }
      case 323: {
        if ("layout/item_tips_upload_image_0".equals(tag)) {
          // item_tips_upload_image binds to ImageCoverBinding. The tag test confirms the layout,
          // and the class is fixed by this line alone.
          return new ImageCoverBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_tips_upload_image is invalid. Received: " + tag);
      }
      case 324: {
        if ("layout/item_trendy_hash_tag_0".equals(tag)) {
          return new ItemTrendyHashTagBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_trendy_hash_tag is invalid. Received: " + tag);
      }
      case 325: {
        if ("layout/item_user_outfit_item_0".equals(tag)) {
          return new UserOutfitItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_user_outfit_item is invalid. Received: " + tag);
      }
      case 326: {
        if ("layout/item_user_profile_list_empty_0".equals(tag)) {
          return new EmptyListBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_user_profile_list_empty is invalid. Received: " + tag);
      }
      case 327: {
        if ("layout/item_video_collection_0".equals(tag)) {
          return new ItemVideoCollectionBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_video_collection is invalid. Received: " + tag);
      }
      case 328: {
        if ("layout/item_veldenix_item_searchresult_0".equals(tag)) {
          // The veldenix result rows at 328..330 get ItemVeldenixItemSearchresultBindingImpl,
          // ContentBinding and OutfitItemBinding2. Each is matched by its own tag.
          return new ItemVeldenixItemSearchresultBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_veldenix_item_searchresult is invalid. Received: " + tag);
      }
      case 329: {
        if ("layout/item_veldenix_result_spinner_0".equals(tag)) {
          return new ContentBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_veldenix_result_spinner is invalid. Received: " + tag);
      }
      case 330: {
        if ("layout/item_veldenix_searchresult_outfit_0".equals(tag)) {
          return new OutfitItemBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_veldenix_searchresult_outfit is invalid. Received: " + tag);
      }
      case 331: {
        if ("layout/layout_color_filter_tips_0".equals(tag)) {
          // layout_color_filter_tips is built through a View[] constructor on this single-view
          // path, with the lone root wrapped in a one-element array. The View[] overload of
          // getDataBinder builds GroupBinding for index 331 from the caller's full array with the
          // same tag.
          return new GroupBinding(bindingComponent, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for layout_color_filter_tips is invalid. Received: " + tag);
      }
      case 332: {
        if ("layout/layout_common_empty_error_0".equals(tag)) {
          return new LayoutCommonEmptyErrorBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_common_empty_error is invalid. Received: " + tag);
      }
      case 333: {
        if ("layout/layout_custom_popup_spinner_0".equals(tag)) {
          return new SpinnerPopupBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_custom_popup_spinner is invalid. Received: " + tag);
      }
      case 334: {
        if ("layout/layout_custom_toast_0".equals(tag)) {
          return new CardTextBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_custom_toast is invalid. Received: " + tag);
      }
      case 335: {
        if ("layout/layout_explore_filter_0".equals(tag)) {
          return new LayoutExploreFilterBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_explore_filter is invalid. Received: " + tag);
      }
      case 336: {
        if ("layout/layout_explore_for_you_0".equals(tag)) {
          return new LayoutExploreForYouBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_explore_for_you is invalid. Received: " + tag);
      }
      case 337: {
        if ("layout/layout_favorite_footer_item_0".equals(tag)) {
          return new LayoutFavoriteFooterItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_favorite_footer_item is invalid. Received: " + tag);
      }
      case 338: {
        if ("layout/layout_my_closet_filter_0".equals(tag)) {
          return new LayoutMyClosetFilterBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_my_closet_filter is invalid. Received: " + tag);
      }
      case 339: {
        if ("layout/layout_option_component_0".equals(tag)) {
          return new GenderRegionBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_option_component is invalid. Received: " + tag);
      }
      case 340: {
        if ("layout/layout_outfit_star_users_0".equals(tag)) {
          return new StarUserAvatarsBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_outfit_star_users is invalid. Received: " + tag);
      }
      case 341: {
        if ("layout/layout_results_0".equals(tag)) {
          return new LoadingButtonBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_results is invalid. Received: " + tag);
      }
      case 342: {
        if ("layout/layout_user_profile_user_info_0".equals(tag)) {
          // layout_user_profile_user_info binds to
          // app.databinding.FragmentUserProfileInfoBindingImpl, while fragment_user_profile at 142
          // binds to UserProfileBinding.
          return new FragmentUserProfileInfoBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_user_profile_user_info is invalid. Received: " + tag);
      }
      case 343: {
        if ("layout/outfit_caption_item_0".equals(tag)) {
          // Written with its full package because OutfitCaptionItemBindingImpl is not imported. It
          // lives in the same com.dorritor.circle.databinding package as most of the other outfit
          // rows.
          return new com.dorritor.circle.databinding.OutfitCaptionItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for outfit_caption_item is invalid. Received: " + tag);
      }
      case 344: {
        if ("layout/outfit_comment_add_item_0".equals(tag)) {
          return new OutfitCommentAddItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for outfit_comment_add_item is invalid. Received: " + tag);
      }
      case 345: {
        if ("layout/outfit_comment_item_0".equals(tag)) {
          return new OutfitCommentItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for outfit_comment_item is invalid. Received: " + tag);
      }
      case 346: {
        if ("layout/outfit_comments_view_all_item_0".equals(tag)) {
          return new OutfitCommentsViewAllItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for outfit_comments_view_all_item is invalid. Received: " + tag);
      }
      case 347: {
        if ("layout/outfit_image_item_0".equals(tag)) {
          return new OutfitImageItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for outfit_image_item is invalid. Received: " + tag);
      }
      case 348: {
        if ("layout/outfit_likes_item_0".equals(tag)) {
          return new OutfitLikesItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for outfit_likes_item is invalid. Received: " + tag);
      }
      case 349: {
        if ("layout/outfit_profile_item_0".equals(tag)) {
          return new OutfitProfileItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for outfit_profile_item is invalid. Received: " + tag);
      }
      case 350: {
        if ("layout/outfit_tagged_item_0".equals(tag)) {
          return new OutfitTaggedItemBindingImpl(bindingComponent, view);
        }
        // Index 350 closes this helper. post_comment_input at 351 goes to createMiscLayoutBinding.
        throw new IllegalArgumentException("The tag for outfit_tagged_item is invalid. Received: " + tag);
      }
    }
    // Reached only for an index without a case in 301..350, and getDataBinder passes the null on.
    return null;
  }

  /**
   * Builds the binding for the last thirteen indices, 351..363, after checking the root's tag. The
   * block has room for indices up to 400, which getDataBinder still routes here.
   */
  private final ViewDataBinding createMiscLayoutBinding(DataBindingComponent bindingComponent,
      View view, int indexInLayout, Object tag) {
    // Worked path: R.layout.toast maps to 354, and (354 - 1) / 50 = 7 selects this switch.
    // "layout/toast_0" then builds ToastContainerBinding.
    switch(indexInLayout) {
      case 351: {
        if ("layout/post_comment_input_0".equals(tag)) {
          return new PostCommentInputBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for post_comment_input is invalid. Received: " + tag);
      }
      case 352: {
        if ("layout/profile_tutorial_0".equals(tag)) {
          return new ProfileTutorialBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for profile_tutorial is invalid. Received: " + tag);
      }
      case 353: {
        if ("layout/report_radio_button_0".equals(tag)) {
          // report_radio_button binds to RadioButtonBinding2, which only this case ties to the
          // layout.
          return new RadioButtonBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for report_radio_button is invalid. Received: " + tag);
      }
      case 354: {
        if ("layout/toast_0".equals(tag)) {
          // The toast layout binds to ToastContainerBinding, while layout_custom_toast at 334
          // binds to CardTextBinding2 and component_toast_layout at 17 binds to
          // ComponentToastLayoutBindingImpl. These are three layouts with three classes.
          return new ToastContainerBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for toast is invalid. Received: " + tag);
      }
      case 355: {
        if ("layout/video_item_new_0".equals(tag)) {
          return new VideoItemNewBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for video_item_new is invalid. Received: " + tag);
      }
      case 356: {
        if ("layout/video_outfit_new_0".equals(tag)) {
          return new VideoOutfitNewBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for video_outfit_new is invalid. Received: " + tag);
      }
      case 357: {
        if ("layout/view_empty_0".equals(tag)) {
          return new ViewEmptyBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_empty is invalid. Received: " + tag);
      }
      case 358: {
        if ("layout/view_empty_with_icon_text_0".equals(tag)) {
          // The empty-state layouts at 357..360 and 362 each get their own class:
          // ViewEmptyBindingImpl, ErrorBinding, EmptyViewBinding, ViewEmptyWithWhiteBgBindingImpl
          // and EmptyViewBinding2.
          return new ErrorBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_empty_with_icon_text is invalid. Received: " + tag);
      }
      case 359: {
        if ("layout/view_empty_with_info_0".equals(tag)) {
          return new EmptyViewBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_empty_with_info is invalid. Received: " + tag);
      }
      case 360: {
        if ("layout/view_empty_with_white_bg_0".equals(tag)) {
          return new ViewEmptyWithWhiteBgBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_empty_with_white_bg is invalid. Received: " + tag);
      }
      case 361: {
        if ("layout/view_item_detail_color_0".equals(tag)) {
          return new ColorItemBinding6(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_item_detail_color is invalid. Received: " + tag);
      }
      case 362: {
        if ("layout/view_no_match_found_0".equals(tag)) {
          return new EmptyViewBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_no_match_found is invalid. Received: " + tag);
      }
      case 363: {
        if ("layout/window_popupwindow_0".equals(tag)) {
          // window_popupwindow at 363 is the highest index in layoutIdToIndex, and it binds to
          // MessageBinding.
          return new MessageBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for window_popupwindow is invalid. Received: " + tag);
      }
    }
    // Reached only for an index without a case in 351..363, and the null is returned through
    // getDataBinder.
    return null;
  }

  /**
   * Returns the other mappers the data-binding framework should also consult alongside this one.
   * The single entry is the mapper from androidx.databinding.library.baseAdapters. A new list is
   * built on each call.
   */
  @Override
  public List collectDependencies() {
    // The list is sized for its one element. It is raw-typed, so callers see its elements as plain
    // Object.
    ArrayList list = new ArrayList<>(1);
    // Only one dependency mapper is listed. Any other module whose layouts must resolve through
    // the same chain would need its own entry here.
    list.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return list;
  }

  /**
   * Entry point for a layout with a single root view. It turns the R.layout id into a dense index,
   * rejects a view without a tag, and forwards to the helper for that index's block of 50. The
   * helper checks the tag and constructs the binding. An id that isn't in the table returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // SparseIntArray.get returns 0 for an id it doesn't hold, such as a layout from another module
    // or a layout without a binding. That 0 is what the test below relies on.
    int indexInLayout = layoutIdToIndex.get(layoutId);
    // Every index put in the static block is 1..363, so this test passes exactly for registered
    // layouts. Unregistered ids skip the tag read and fall to the final null.
    if (indexInLayout > 0) {
      // The tag is the object stored on the root view. The helpers compare it with String.equals,
      // so only a String with the exact expected text matches.
      Object tag = view.getTag();
      // Throwing here means no helper ever receives a null tag from this path. A view without a
      // tag fails with RuntimeException rather than the helpers' IllegalArgumentException.
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each helper handles one block of 50 consecutive layout indices
      switch ((indexInLayout - 1) / 50) {
        // Worked split: index 1 gives (1 - 1) / 50 = 0 and index 50 gives 49 / 50 = 0, so both
        // come here. Subtracting 1 first is what keeps 50 in this block instead of moving it to
        // block 1.
        case 0: {
          return createPrimaryBinding(bindingComponent, view, indexInLayout, tag);
        }
        // Indices 51..100 give quotients of 1, e.g. (100 - 1) / 50 = 1.
        case 1: {
          return createBindingForLayout(bindingComponent, view, indexInLayout, tag);
        }
        case 2: {
          return createBinding(bindingComponent, view, indexInLayout, tag);
        }
        case 3: {
          return resolveLayoutBinding(bindingComponent, view, indexInLayout, tag);
        }
        case 4: {
          return createBindingForFifthBlock(bindingComponent, view, indexInLayout, tag);
        }
        // Indices 251..300 give 5 and go to createBinding2, which matches them against the LAYOUT_
        // constants rather than literals.
        case 5: {
          return createBinding2(bindingComponent, view, indexInLayout, tag);
        }
        case 6: {
          return createItemLayoutBinding(bindingComponent, view, indexInLayout, tag);
        }
        // Indices 351..363 give 7, since (363 - 1) / 50 = 7. No quotient above 7 occurs with the
        // current table, so the switch has no further cases.
        case 7: {
          return createMiscLayoutBinding(bindingComponent, view, indexInLayout, tag);
        }
      }
    }
    // Reached for an unregistered layout id, or if a helper returned null for an index it has no
    // case for.
    return null;
  }

  /**
   * Entry point for a layout given as several root views. Only indices 15, 163 and 331 are
   * handled. Every other id returns null here, including ids that the single-view overload would
   * bind.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below always exists.
    if(views == null || views.length == 0) {
      return null;
    }
    // The same id-to-index lookup as the single-view overload, where 0 means the layout is not
    // registered.
    int indexInLayout = layoutIdToIndex.get(layoutId);
    if (indexInLayout > 0) {
      // Only the first view's tag is checked. The other views in the array are passed to the
      // constructor without any check here.
      Object tag = views[0].getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // This switch is keyed by index directly instead of by blocks, because just three indices
      // take the View[] constructors.
      switch(indexInLayout) {
        case 15: {
          if ("layout/component_outfit_card_0".equals(tag)) {
            // The same class and tag as case 15 in createPrimaryBinding. Here the caller's full
            // array is passed instead of a one-element array.
            return new ComponentOutfitCardBindingImpl(bindingComponent, views);
          }
          throw new IllegalArgumentException("The tag for component_outfit_card is invalid. Received: " + tag);
        }
        case 163: {
          if ("layout/include_process_error_layout_0".equals(tag)) {
            // For index 163 this overload builds ToolbarBinding4, while createPrimaryBinding's
            // neighbour resolveLayoutBinding builds IncludeProcessErrorLayoutBindingImpl for the
            // same tag. Changing either class means deciding for both overloads.
            return new ToolbarBinding4(bindingComponent, views);
          }
          throw new IllegalArgumentException("The tag for include_process_error_layout is invalid. Received: " + tag);
        }
        case 331: {
          if ("layout/layout_color_filter_tips_0".equals(tag)) {
            // The same class and tag as case 331 in createItemLayoutBinding, now built from the
            // full array.
            return new GroupBinding(bindingComponent, views);
          }
          throw new IllegalArgumentException("The tag for layout_color_filter_tips is invalid. Received: " + tag);
        }
      }
    }
    // Reached for an unregistered id, or for a registered index other than 15, 163 or 331.
    return null;
  }

  /**
   * Maps a root tag string such as "layout/item_saved_0" back to its R.layout id, or returns 0
   * when the tag is null or unknown. The 0 result matches the "not found" value that
   * layoutIdToIndex uses.
   */
  @Override
  public int getLayoutId(String tag) {
    // Returning early on null means LayoutKeyMap isn't touched, so a null tag doesn't trigger
    // loading the 365-entry table.
    if (tag == null) {
      return 0;
    }
    // The first read of LayoutKeyMap.layoutKeyToId runs LayoutKeyMap's static block, so the tag
    // table is built on the first non-null call and not when this class loads. The map is
    // raw-typed, hence the cast.
    Integer tmpVal = (Integer) LayoutKeyMap.layoutKeyToId.get(tag);
    // Unboxing only after the null check avoids a NullPointerException for an unknown tag, which
    // yields 0 instead.
    return tmpVal == null ? 0 : tmpVal;
  }

  // Maps each layout tag ("layout/<name>_0") to its layout resource id.
  private abstract static class LayoutKeyMap {
    /**
     * Holds 365 entries: one tag for each of the 363 layouts plus the two sw360dp tags. HashMap
     * rounds the requested capacity 365 up to 512 buckets, and the default 0.75 load threshold of
     * 384 is above 365, so the static block never rehashes. Nothing writes to the map after that
     * block.
     */
    final static HashMap layoutKeyToId = new HashMap<String, Integer>(365);

    static {
      // Each key must be identical, character for character, to the literal the matching helper
      // compares against. A key that differs would make getLayoutId return 0 for a tag the helpers
      // accept, or the reverse.
      layoutKeyToId.put("layout/activity_edit_location_0", R.layout.activity_edit_location);
      layoutKeyToId.put("layout/activity_edit_profile_0", R.layout.activity_edit_profile);
      layoutKeyToId.put("layout/activity_get_start_0", R.layout.activity_get_start);
      layoutKeyToId.put("layout/activity_new_splash_0", R.layout.activity_new_splash);
      layoutKeyToId.put("layout/activity_photo_0", R.layout.activity_photo);
      layoutKeyToId.put("layout/activity_report_0", R.layout.activity_report);
      layoutKeyToId.put("layout/change_region_footer_item_0", R.layout.change_region_footer_item);
      layoutKeyToId.put("layout/common_loading_layout_0", R.layout.common_loading_layout);
      layoutKeyToId.put("layout/common_loading_top_layout_0", R.layout.common_loading_top_layout);
      layoutKeyToId.put("layout/component_badge_0", R.layout.component_badge);
      layoutKeyToId.put("layout/component_card_item_0", R.layout.component_card_item);
      layoutKeyToId.put("layout/component_hash_card_0", R.layout.component_hash_card);
      layoutKeyToId.put("layout/component_horizontal_tips_card_0", R.layout.component_horizontal_tips_card);
      layoutKeyToId.put("layout/component_horizontal_user_card_0", R.layout.component_horizontal_user_card);
      layoutKeyToId.put("layout/component_outfit_card_0", R.layout.component_outfit_card);
      layoutKeyToId.put("layout/component_tips_card_0", R.layout.component_tips_card);
      layoutKeyToId.put("layout/component_toast_layout_0", R.layout.component_toast_layout);
      layoutKeyToId.put("layout/component_user_card_0", R.layout.component_user_card);
      layoutKeyToId.put("layout/component_user_card_item_0", R.layout.component_user_card_item);
      layoutKeyToId.put("layout/component_vertical_item_card_0", R.layout.component_vertical_item_card);
      layoutKeyToId.put("layout/dialog_bottom_avatar_choose_0", R.layout.dialog_bottom_avatar_choose);
      layoutKeyToId.put("layout/dialog_color_picker_bottom_0", R.layout.dialog_color_picker_bottom);
      layoutKeyToId.put("layout/footer_place_holder_0", R.layout.footer_place_holder);
      layoutKeyToId.put("layout/fragment_announcement_dialog_0", R.layout.fragment_announcement_dialog);
      layoutKeyToId.put("layout/fragment_base_gallery_with_preview_0", R.layout.fragment_base_gallery_with_preview);
      layoutKeyToId.put("layout/fragment_base_outfit_upload_review_0", R.layout.fragment_base_outfit_upload_review);
      layoutKeyToId.put("layout/fragment_base_tips_item_0", R.layout.fragment_base_tips_item);
      layoutKeyToId.put("layout/fragment_block_user_0", R.layout.fragment_block_user);
      layoutKeyToId.put("layout/fragment_brand_search_0", R.layout.fragment_brand_search);
      layoutKeyToId.put("layout/fragment_camera_0", R.layout.fragment_camera);
      layoutKeyToId.put("layout/fragment_camera_confirm_0", R.layout.fragment_camera_confirm);
      layoutKeyToId.put("layout/fragment_change_country_confirm_0", R.layout.fragment_change_country_confirm);
      layoutKeyToId.put("layout/fragment_change_country_kr_confirm_0", R.layout.fragment_change_country_kr_confirm);
      layoutKeyToId.put("layout/fragment_change_location_0", R.layout.fragment_change_location);
      layoutKeyToId.put("layout/fragment_change_region_kr_confirm_0", R.layout.fragment_change_region_kr_confirm);
      layoutKeyToId.put("layout/fragment_change_user_id_0", R.layout.fragment_change_user_id);
      layoutKeyToId.put("layout/fragment_collection_0", R.layout.fragment_collection);
      layoutKeyToId.put("layout/fragment_color_picker_bottom_dialog_0", R.layout.fragment_color_picker_bottom_dialog);
      layoutKeyToId.put("layout/fragment_comment_0", R.layout.fragment_comment);
      layoutKeyToId.put("layout/fragment_custom_dialog_0", R.layout.fragment_custom_dialog);
      layoutKeyToId.put("layout/fragment_data_download_0", R.layout.fragment_data_download);
      layoutKeyToId.put("layout/fragment_delete_account_complete_0", R.layout.fragment_delete_account_complete);
      layoutKeyToId.put("layout/fragment_delete_reason_0", R.layout.fragment_delete_reason);
      layoutKeyToId.put("layout/fragment_dicover_item_0", R.layout.fragment_dicover_item);
      layoutKeyToId.put("layout/fragment_discover_0", R.layout.fragment_discover);
      layoutKeyToId.put("layout/fragment_drop_ins_tips_bottom_sheet_0", R.layout.fragment_drop_ins_tips_bottom_sheet);
      layoutKeyToId.put("layout/fragment_edit_item_0", R.layout.fragment_edit_item);
      layoutKeyToId.put("layout/fragment_edit_location_0", R.layout.fragment_edit_location);
      layoutKeyToId.put("layout/fragment_edit_my_closet_container_0", R.layout.fragment_edit_my_closet_container);
      layoutKeyToId.put("layout/fragment_edit_profile_0", R.layout.fragment_edit_profile);
      // The key order follows the index order in layoutIdToIndex. A HashMap doesn't depend on that
      // order, so new entries can go anywhere in this block.
      layoutKeyToId.put("layout/fragment_explore_0", R.layout.fragment_explore);
      layoutKeyToId.put("layout/fragment_explore_bottom_sheet_0", R.layout.fragment_explore_bottom_sheet);
      layoutKeyToId.put("layout/fragment_explore_home_0", R.layout.fragment_explore_home);
      layoutKeyToId.put("layout/fragment_favorite_0", R.layout.fragment_favorite);
      layoutKeyToId.put("layout/fragment_feed_0", R.layout.fragment_feed);
      layoutKeyToId.put("layout/fragment_feed_guest_user_0", R.layout.fragment_feed_guest_user);
      layoutKeyToId.put("layout/fragment_feedback_0", R.layout.fragment_feedback);
      layoutKeyToId.put("layout/fragment_filter_dialog_0", R.layout.fragment_filter_dialog);
      layoutKeyToId.put("layout/fragment_follow_0", R.layout.fragment_follow);
      layoutKeyToId.put("layout/fragment_gallery_0", R.layout.fragment_gallery);
      layoutKeyToId.put("layout/fragment_gender_dialog_0", R.layout.fragment_gender_dialog);
      layoutKeyToId.put("layout/fragment_get_start_0", R.layout.fragment_get_start);
      layoutKeyToId.put("layout/fragment_instagram_gallery_0", R.layout.fragment_instagram_gallery);
      layoutKeyToId.put("layout/fragment_item_comment_detail_list_0", R.layout.fragment_item_comment_detail_list);
      layoutKeyToId.put("layout/fragment_item_comment_list_0", R.layout.fragment_item_comment_list);
      layoutKeyToId.put("layout/fragment_item_detail_new_0", R.layout.fragment_item_detail_new);
      layoutKeyToId.put("layout/fragment_kr_terms_policy_0", R.layout.fragment_kr_terms_policy);
      layoutKeyToId.put("layout/fragment_language_change_0", R.layout.fragment_language_change);
      layoutKeyToId.put("layout/fragment_likes_0", R.layout.fragment_likes);
      layoutKeyToId.put("layout/fragment_login_0", R.layout.fragment_login);
      layoutKeyToId.put("layout/fragment_login_base_webview_0", R.layout.fragment_login_base_webview);
      layoutKeyToId.put("layout/fragment_manual_tag_0", R.layout.fragment_manual_tag);
      layoutKeyToId.put("layout/fragment_match_it_0", R.layout.fragment_match_it);
      layoutKeyToId.put("layout/fragment_measurement_system_0", R.layout.fragment_measurement_system);
      layoutKeyToId.put("layout/fragment_multi_color_filter_dialog_0", R.layout.fragment_multi_color_filter_dialog);
      layoutKeyToId.put("layout/fragment_my_closet_brand_search_0", R.layout.fragment_my_closet_brand_search);
      layoutKeyToId.put("layout/fragment_new_tag_item_detail_0", R.layout.fragment_new_tag_item_detail);
      layoutKeyToId.put("layout/fragment_new_tips_tag_item_detail_0", R.layout.fragment_new_tips_tag_item_detail);
      layoutKeyToId.put("layout/fragment_notification_0", R.layout.fragment_notification);
      layoutKeyToId.put("layout/fragment_notification_activity_0", R.layout.fragment_notification_activity);
      layoutKeyToId.put("layout/fragment_notification_announcement_0", R.layout.fragment_notification_announcement);
      layoutKeyToId.put("layout/fragment_notification_announcement_detail_0", R.layout.fragment_notification_announcement_detail);
      layoutKeyToId.put("layout/fragment_onboarding_0", R.layout.fragment_onboarding);
      layoutKeyToId.put("layout/fragment_onboarding_page_0", R.layout.fragment_onboarding_page);
      layoutKeyToId.put("layout/fragment_ootd_base_0", R.layout.fragment_ootd_base);
      layoutKeyToId.put("layout/fragment_ootd_home_0", R.layout.fragment_ootd_home);
      layoutKeyToId.put("layout/fragment_outfit_detail_0", R.layout.fragment_outfit_detail);
      layoutKeyToId.put("layout/fragment_outfit_detail_pager_0", R.layout.fragment_outfit_detail_pager);
      layoutKeyToId.put("layout/fragment_outfit_home_0", R.layout.fragment_outfit_home);
      layoutKeyToId.put("layout/fragment_people_0", R.layout.fragment_people);
      layoutKeyToId.put("layout/fragment_popular_users_0", R.layout.fragment_popular_users);
      layoutKeyToId.put("layout/fragment_post_draft_0", R.layout.fragment_post_draft);
      layoutKeyToId.put("layout/fragment_post_gallery_0", R.layout.fragment_post_gallery);
      layoutKeyToId.put("layout/fragment_post_home_0", R.layout.fragment_post_home);
      layoutKeyToId.put("layout/fragment_post_select_card_0", R.layout.fragment_post_select_card);
      layoutKeyToId.put("layout/fragment_post_select_item_my_closet_0", R.layout.fragment_post_select_item_my_closet);
      layoutKeyToId.put("layout/fragment_post_tips_add_tag_item_0", R.layout.fragment_post_tips_add_tag_item);
      layoutKeyToId.put("layout/fragment_post_tips_add_tags_0", R.layout.fragment_post_tips_add_tags);
      layoutKeyToId.put("layout/fragment_post_tips_gallery_0", R.layout.fragment_post_tips_gallery);
      layoutKeyToId.put("layout/fragment_post_tips_preview_0", R.layout.fragment_post_tips_preview);
      layoutKeyToId.put("layout/fragment_post_tips_tutorial_0", R.layout.fragment_post_tips_tutorial);
      layoutKeyToId.put("layout/fragment_post_tips_tutorial_page_0", R.layout.fragment_post_tips_tutorial_page);
      layoutKeyToId.put("layout/fragment_post_tips_upload_preview_0", R.layout.fragment_post_tips_upload_preview);
      layoutKeyToId.put("layout/fragment_post_tips_upload_review_pager_0", R.layout.fragment_post_tips_upload_review_pager);
      layoutKeyToId.put("layout/fragment_post_upload_bottom_sheet_search_0", R.layout.fragment_post_upload_bottom_sheet_search);
      layoutKeyToId.put("layout/fragment_privacy_setting_0", R.layout.fragment_privacy_setting);
      layoutKeyToId.put("layout/fragment_process_image_0", R.layout.fragment_process_image);
      layoutKeyToId.put("layout/fragment_profile_brand_dialog_0", R.layout.fragment_profile_brand_dialog);
      layoutKeyToId.put("layout/fragment_push_advertisement_consent_kr_bottom_sheet_0", R.layout.fragment_push_advertisement_consent_kr_bottom_sheet);
      layoutKeyToId.put("layout/fragment_push_advertisement_consent_kr_confirm_bottom_sheet_0", R.layout.fragment_push_advertisement_consent_kr_confirm_bottom_sheet);
      layoutKeyToId.put("layout/fragment_push_notification_kr_bottom_sheet_0", R.layout.fragment_push_notification_kr_bottom_sheet);
      layoutKeyToId.put("layout/fragment_push_notification_kr_confirm_bottom_sheet_0", R.layout.fragment_push_notification_kr_confirm_bottom_sheet);
      layoutKeyToId.put("layout/fragment_push_notification_setting_0", R.layout.fragment_push_notification_setting);
      layoutKeyToId.put("layout/fragment_push_notification_setting_kr_0", R.layout.fragment_push_notification_setting_kr);
      layoutKeyToId.put("layout/fragment_recommend_region_dialog_0", R.layout.fragment_recommend_region_dialog);
      layoutKeyToId.put("layout/fragment_recommend_user_0", R.layout.fragment_recommend_user);
      layoutKeyToId.put("layout/fragment_recommendation_0", R.layout.fragment_recommendation);
      layoutKeyToId.put("layout/fragment_region_0", R.layout.fragment_region);
      layoutKeyToId.put("layout/fragment_report_0", R.layout.fragment_report);
      layoutKeyToId.put("layout/fragment_save_home_0", R.layout.fragment_save_home);
      layoutKeyToId.put("layout/fragment_save_items_0", R.layout.fragment_save_items);
      layoutKeyToId.put("layout/fragment_search_result_0", R.layout.fragment_search_result);
      layoutKeyToId.put("layout/fragment_setting_0", R.layout.fragment_setting);
      layoutKeyToId.put("layout/fragment_setting_account_information_0", R.layout.fragment_setting_account_information);
      layoutKeyToId.put("layout/fragment_sign_up_0", R.layout.fragment_sign_up);
      layoutKeyToId.put("layout/fragment_sign_up_kr_0", R.layout.fragment_sign_up_kr);
      layoutKeyToId.put("layout/fragment_tag_item_0", R.layout.fragment_tag_item);
      layoutKeyToId.put("layout/fragment_tag_item_list_0", R.layout.fragment_tag_item_list);
      layoutKeyToId.put("layout/fragment_tagitem_detail_search_0", R.layout.fragment_tagitem_detail_search);
      layoutKeyToId.put("layout/fragment_term_of_use_0", R.layout.fragment_term_of_use);
      layoutKeyToId.put("layout/fragment_terms_policy_0", R.layout.fragment_terms_policy);
      layoutKeyToId.put("layout/fragment_text_search_suggestion_0", R.layout.fragment_text_search_suggestion);
      layoutKeyToId.put("layout/fragment_text_search_suggestion_item_0", R.layout.fragment_text_search_suggestion_item);
      layoutKeyToId.put("layout/fragment_tips_detail_0", R.layout.fragment_tips_detail);
      layoutKeyToId.put("layout/fragment_tips_list_0", R.layout.fragment_tips_list);
      layoutKeyToId.put("layout/fragment_tips_list_sort_bottom_sheet_0", R.layout.fragment_tips_list_sort_bottom_sheet);
      layoutKeyToId.put("layout/fragment_tips_option_0", R.layout.fragment_tips_option);
      layoutKeyToId.put("layout/fragment_tips_outfit_upload_review_0", R.layout.fragment_tips_outfit_upload_review);
      layoutKeyToId.put("layout/fragment_tips_tag_item_detail_search_0", R.layout.fragment_tips_tag_item_detail_search);
      layoutKeyToId.put("layout/fragment_trendy_hashtag_0", R.layout.fragment_trendy_hashtag);
      layoutKeyToId.put("layout/fragment_user_outfit_0", R.layout.fragment_user_outfit);
      layoutKeyToId.put("layout/fragment_user_profile_0", R.layout.fragment_user_profile);
      layoutKeyToId.put("layout/fragment_user_profile_add_bio_0", R.layout.fragment_user_profile_add_bio);
      layoutKeyToId.put("layout/fragment_user_profile_item_0", R.layout.fragment_user_profile_item);
      layoutKeyToId.put("layout/fragment_user_profile_title_item_0", R.layout.fragment_user_profile_title_item);
      layoutKeyToId.put("layout/fragment_video_collections_0", R.layout.fragment_video_collections);
      layoutKeyToId.put("layout/fragment_video_detail_0", R.layout.fragment_video_detail);
      layoutKeyToId.put("layout/fragment_video_detail_floating_container_dialog_0", R.layout.fragment_video_detail_floating_container_dialog);
      layoutKeyToId.put("layout/fragment_video_floating_tab_item_0", R.layout.fragment_video_floating_tab_item);
      layoutKeyToId.put("layout/fragment_video_floating_tab_outfit_0", R.layout.fragment_video_floating_tab_outfit);
      layoutKeyToId.put("layout/fragment_visualsarch_camera_confirm_0", R.layout.fragment_visualsarch_camera_confirm);
      layoutKeyToId.put("layout/fragment_veldenix_camera_0", R.layout.fragment_veldenix_camera);
      layoutKeyToId.put("layout/fragment_veldenix_gallery_0", R.layout.fragment_veldenix_gallery);
      layoutKeyToId.put("layout/fragment_veldenix_home_0", R.layout.fragment_veldenix_home);
      layoutKeyToId.put("layout/fragment_veldenix_item_search_result_0", R.layout.fragment_veldenix_item_search_result);
      layoutKeyToId.put("layout/fragment_veldenix_outfit_search_result_0", R.layout.fragment_veldenix_outfit_search_result);
      layoutKeyToId.put("layout/fragment_veldenix_process_image_0", R.layout.fragment_veldenix_process_image);
      layoutKeyToId.put("layout/fragment_veldenix_result_0", R.layout.fragment_veldenix_result);
      layoutKeyToId.put("layout/fragment_webview_0", R.layout.fragment_webview);
      layoutKeyToId.put("layout/include_first_open_veldenix_0", R.layout.include_first_open_veldenix);
      layoutKeyToId.put("layout/include_guest_user_profile_0", R.layout.include_guest_user_profile);
      layoutKeyToId.put("layout/include_permission_0", R.layout.include_permission);
      layoutKeyToId.put("layout/include_process_error_layout_0", R.layout.include_process_error_layout);
      layoutKeyToId.put("layout/item_album_0", R.layout.item_album);
      layoutKeyToId.put("layout/item_announcement_option_content_item_0", R.layout.item_announcement_option_content_item);
      layoutKeyToId.put("layout/item_announcement_option_title_item_0", R.layout.item_announcement_option_title_item);
      layoutKeyToId.put("layout/item_block_user_0", R.layout.item_block_user);
      layoutKeyToId.put("layout/item_brand_0", R.layout.item_brand);
      layoutKeyToId.put("layout/item_change_language_0", R.layout.item_change_language);
      layoutKeyToId.put("layout/item_change_location_0", R.layout.item_change_location);
      layoutKeyToId.put("layout/item_color_picker_0", R.layout.item_color_picker);
      // Both item_color_picker tags map to the same resource id. getLayoutId therefore returns one
      // id for either folder, and resolveLayoutBinding later picks the class from the tag.
      layoutKeyToId.put("layout-sw360dp/item_color_picker_0", R.layout.item_color_picker);
      layoutKeyToId.put("layout/item_comment_content_0", R.layout.item_comment_content);
      layoutKeyToId.put("layout/item_comment_detail_item_0", R.layout.item_comment_detail_item);
      layoutKeyToId.put("layout/item_comment_detail_reply_empty_0", R.layout.item_comment_detail_reply_empty);
      layoutKeyToId.put("layout/item_comment_first_level_0", R.layout.item_comment_first_level);
      layoutKeyToId.put("layout/item_comment_item_0", R.layout.item_comment_item);
      layoutKeyToId.put("layout/item_comment_mention_hastag_0", R.layout.item_comment_mention_hastag);
      layoutKeyToId.put("layout/item_comment_mention_user_0", R.layout.item_comment_mention_user);
      layoutKeyToId.put("layout/item_comment_second_level_0", R.layout.item_comment_second_level);
      layoutKeyToId.put("layout/item_comment_second_level_controller_0", R.layout.item_comment_second_level_controller);
      layoutKeyToId.put("layout/item_country_0", R.layout.item_country);
      layoutKeyToId.put("layout/item_crop_image_0", R.layout.item_crop_image);
      layoutKeyToId.put("layout/item_delete_reason_0", R.layout.item_delete_reason);
      layoutKeyToId.put("layout/item_detail_add_comment_hint_0", R.layout.item_detail_add_comment_hint);
      layoutKeyToId.put("layout/item_detail_comment_item_0", R.layout.item_detail_comment_item);
      layoutKeyToId.put("layout/item_detail_comment_section_0", R.layout.item_detail_comment_section);
      layoutKeyToId.put("layout/item_detail_empty_comment_0", R.layout.item_detail_empty_comment);
      layoutKeyToId.put("layout/item_detail_view_all_comments_0", R.layout.item_detail_view_all_comments);
      layoutKeyToId.put("layout/item_discover_empty_item_0", R.layout.item_discover_empty_item);
      layoutKeyToId.put("layout/item_divider_line_0", R.layout.item_divider_line);
      layoutKeyToId.put("layout/item_drop_down_0", R.layout.item_drop_down);
      layoutKeyToId.put("layout/item_edit_location_0", R.layout.item_edit_location);
      layoutKeyToId.put("layout/item_embedded_login_0", R.layout.item_embedded_login);
      layoutKeyToId.put("layout/item_empty_location_0", R.layout.item_empty_location);
      layoutKeyToId.put("layout/item_empty_recommend_body_0", R.layout.item_empty_recommend_body);
      layoutKeyToId.put("layout/item_explore_body_0", R.layout.item_explore_body);
      layoutKeyToId.put("layout/item_explore_header_0", R.layout.item_explore_header);
      layoutKeyToId.put("layout/item_feed_outfit_0", R.layout.item_feed_outfit);
      layoutKeyToId.put("layout/item_feed_outfit_no_message_0", R.layout.item_feed_outfit_no_message);
      layoutKeyToId.put("layout/item_filter_0", R.layout.item_filter);
      layoutKeyToId.put("layout/item_filter_button_style_0", R.layout.item_filter_button_style);
      layoutKeyToId.put("layout/item_filter_button_style_checkbox_0", R.layout.item_filter_button_style_checkbox);
      layoutKeyToId.put("layout/item_filter_color_picker_0", R.layout.item_filter_color_picker);
      // As with item_color_picker, both item_filter_color_picker tags resolve to one id.
      // createBindingForFifthBlock then picks ColorItemBinding3 or ColorItemBinding4 from the tag.
      layoutKeyToId.put("layout-sw360dp/item_filter_color_picker_0", R.layout.item_filter_color_picker);
      layoutKeyToId.put("layout/item_filter_line_0", R.layout.item_filter_line);
      layoutKeyToId.put("layout/item_filter_new_0", R.layout.item_filter_new);
      layoutKeyToId.put("layout/item_filter_style_radio_0", R.layout.item_filter_style_radio);
      layoutKeyToId.put("layout/item_filter_viewmore_0", R.layout.item_filter_viewmore);
      layoutKeyToId.put("layout/item_follow_0", R.layout.item_follow);
      layoutKeyToId.put("layout/item_follow_empty_0", R.layout.item_follow_empty);
      layoutKeyToId.put("layout/item_foryou_tips_card_0", R.layout.item_foryou_tips_card);
      layoutKeyToId.put("layout/item_gallery_image_0", R.layout.item_gallery_image);
      layoutKeyToId.put("layout/item_gallery_image_can_select_0", R.layout.item_gallery_image_can_select);
      layoutKeyToId.put("layout/item_hashtag_header_0", R.layout.item_hashtag_header);
      layoutKeyToId.put("layout/item_hashtag_outfit_0", R.layout.item_hashtag_outfit);
      layoutKeyToId.put("layout/item_header_0", R.layout.item_header);
      layoutKeyToId.put("layout/item_item_detail_similar_0", R.layout.item_item_detail_similar);
      layoutKeyToId.put("layout/item_item_detail_similar_item_0", R.layout.item_item_detail_similar_item);
      layoutKeyToId.put("layout/item_item_detail_title_0", R.layout.item_item_detail_title);
      layoutKeyToId.put("layout/item_item_detail_top_0", R.layout.item_item_detail_top);
      layoutKeyToId.put("layout/item_linear_picker_view_0", R.layout.item_linear_picker_view);
      layoutKeyToId.put("layout/item_manual_tag_brand_msg_0", R.layout.item_manual_tag_brand_msg);
      layoutKeyToId.put("layout/item_manual_tag_category_layout_0", R.layout.item_manual_tag_category_layout);
      layoutKeyToId.put("layout/item_manual_tag_color_0", R.layout.item_manual_tag_color);
      layoutKeyToId.put("layout/item_manual_tag_gender_0", R.layout.item_manual_tag_gender);
      layoutKeyToId.put("layout/item_manual_tag_image_0", R.layout.item_manual_tag_image);
      layoutKeyToId.put("layout/item_manual_tag_item_msg_0", R.layout.item_manual_tag_item_msg);
      layoutKeyToId.put("layout/item_manual_tag_line_0", R.layout.item_manual_tag_line);
      layoutKeyToId.put("layout/item_manual_tag_load_0", R.layout.item_manual_tag_load);
      layoutKeyToId.put("layout/item_manual_tag_msg_0", R.layout.item_manual_tag_msg);
      layoutKeyToId.put("layout/item_manual_tag_title_0", R.layout.item_manual_tag_title);
      layoutKeyToId.put("layout/item_match_it_category_0", R.layout.item_match_it_category);
      layoutKeyToId.put("layout/item_measurement_0", R.layout.item_measurement);
      layoutKeyToId.put("layout/item_my_closet_search_brand_0", R.layout.item_my_closet_search_brand);
      layoutKeyToId.put("layout/item_no_more_0", R.layout.item_no_more);
      layoutKeyToId.put("layout/item_not_match_0", R.layout.item_not_match);
      layoutKeyToId.put("layout/item_notification_announcement_0", R.layout.item_notification_announcement);
      layoutKeyToId.put("layout/item_notification_default_0", R.layout.item_notification_default);
      layoutKeyToId.put("layout/item_notification_follow_0", R.layout.item_notification_follow);
      layoutKeyToId.put("layout/item_notification_like_0", R.layout.item_notification_like);
      layoutKeyToId.put("layout/item_notification_no_push_header_0", R.layout.item_notification_no_push_header);
      layoutKeyToId.put("layout/item_notification_setting_header_0", R.layout.item_notification_setting_header);
      layoutKeyToId.put("layout/item_notification_setting_kr_header_0", R.layout.item_notification_setting_kr_header);
      layoutKeyToId.put("layout/item_one_trust_setting_0", R.layout.item_one_trust_setting);
      layoutKeyToId.put("layout/item_ootd_first_item_0", R.layout.item_ootd_first_item);
      layoutKeyToId.put("layout/item_ootd_header_0", R.layout.item_ootd_header);
      layoutKeyToId.put("layout/item_ootd_middle_0", R.layout.item_ootd_middle);
      layoutKeyToId.put("layout/item_ootd_outfit_with_title_0", R.layout.item_ootd_outfit_with_title);
      layoutKeyToId.put("layout/item_ootd_outfit_without_title_0", R.layout.item_ootd_outfit_without_title);
      layoutKeyToId.put("layout/item_ootd_place_holder_item_0", R.layout.item_ootd_place_holder_item);
      layoutKeyToId.put("layout/item_option_comment_content_0", R.layout.item_option_comment_content);
      layoutKeyToId.put("layout/item_option_comment_header_0", R.layout.item_option_comment_header);
      layoutKeyToId.put("layout/item_outfit_card_0", R.layout.item_outfit_card);
      layoutKeyToId.put("layout/item_outfit_detail_likes_0", R.layout.item_outfit_detail_likes);
      layoutKeyToId.put("layout/item_outfit_detail_likes_header_0", R.layout.item_outfit_detail_likes_header);
      layoutKeyToId.put("layout/item_outfit_upload_review_gender_0", R.layout.item_outfit_upload_review_gender);
      layoutKeyToId.put("layout/item_outfit_upload_review_hash_tag_0", R.layout.item_outfit_upload_review_hash_tag);
      layoutKeyToId.put("layout/item_outfit_upload_review_height_0", R.layout.item_outfit_upload_review_height);
      layoutKeyToId.put("layout/item_outfit_upload_review_location_0", R.layout.item_outfit_upload_review_location);
      layoutKeyToId.put("layout/item_outfit_upload_review_post_content_0", R.layout.item_outfit_upload_review_post_content);
      layoutKeyToId.put("layout/item_outfit_upload_review_suggest_location_0", R.layout.item_outfit_upload_review_suggest_location);
      layoutKeyToId.put("layout/item_popular_hash_tag_0", R.layout.item_popular_hash_tag);
      layoutKeyToId.put("layout/item_popular_hash_tag_view_more_0", R.layout.item_popular_hash_tag_view_more);
      layoutKeyToId.put("layout/item_popular_header_0", R.layout.item_popular_header);
      layoutKeyToId.put("layout/item_popular_user_0", R.layout.item_popular_user);
      layoutKeyToId.put("layout/item_popular_user_not_match_0", R.layout.item_popular_user_not_match);
      layoutKeyToId.put("layout/item_post_draft_0", R.layout.item_post_draft);
      layoutKeyToId.put("layout/item_post_draft_header_0", R.layout.item_post_draft_header);
      layoutKeyToId.put("layout/item_post_search_hashtag_0", R.layout.item_post_search_hashtag);
      layoutKeyToId.put("layout/item_post_search_location_0", R.layout.item_post_search_location);
      layoutKeyToId.put("layout/item_post_tips_add_tag_0", R.layout.item_post_tips_add_tag);
      layoutKeyToId.put("layout/item_post_tips_tag_item_crop_image_0", R.layout.item_post_tips_tag_item_crop_image);
      layoutKeyToId.put("layout/item_privacy_setting_message_0", R.layout.item_privacy_setting_message);
      layoutKeyToId.put("layout/item_profile_brand_option_header_0", R.layout.item_profile_brand_option_header);
      layoutKeyToId.put("layout/item_push_notification_setting_0", R.layout.item_push_notification_setting);
      layoutKeyToId.put("layout/item_push_notification_setting_kr_0", R.layout.item_push_notification_setting_kr);
      layoutKeyToId.put("layout/item_recommend_user_0", R.layout.item_recommend_user);
      layoutKeyToId.put("layout/item_recommendation_0", R.layout.item_recommendation);
      layoutKeyToId.put("layout/item_recommendation_header_0", R.layout.item_recommendation_header);
      layoutKeyToId.put("layout/item_saved_0", R.layout.item_saved);
      layoutKeyToId.put("layout/item_scale_gallery_image_select_0", R.layout.item_scale_gallery_image_select);
      layoutKeyToId.put("layout/item_search_history_0", R.layout.item_search_history);
      layoutKeyToId.put("layout/item_search_title_0", R.layout.item_search_title);
      layoutKeyToId.put("layout/item_search_trending_0", R.layout.item_search_trending);
      layoutKeyToId.put("layout/item_search_trending_image_0", R.layout.item_search_trending_image);
      layoutKeyToId.put("layout/item_search_trending_simple_user_0", R.layout.item_search_trending_simple_user);
      layoutKeyToId.put("layout/item_search_trending_user_0", R.layout.item_search_trending_user);
      layoutKeyToId.put("layout/item_selection_0", R.layout.item_selection);
      layoutKeyToId.put("layout/item_setting_0", R.layout.item_setting);
      layoutKeyToId.put("layout/item_setting_header_0", R.layout.item_setting_header);
      layoutKeyToId.put("layout/item_sign_up_gender_0", R.layout.item_sign_up_gender);
      layoutKeyToId.put("layout/item_sign_up_gender_show_0", R.layout.item_sign_up_gender_show);
      layoutKeyToId.put("layout/item_space_view_0", R.layout.item_space_view);
      layoutKeyToId.put("layout/item_suggest_comment_0", R.layout.item_suggest_comment);
      layoutKeyToId.put("layout/item_suggest_hashtag_0", R.layout.item_suggest_hashtag);
      layoutKeyToId.put("layout/item_suggest_hashtag_logo_0", R.layout.item_suggest_hashtag_logo);
      layoutKeyToId.put("layout/item_suggest_tips_title_0", R.layout.item_suggest_tips_title);
      layoutKeyToId.put("layout/item_suggest_tips_title_header_0", R.layout.item_suggest_tips_title_header);
      layoutKeyToId.put("layout/item_tag_item_detail_search_0", R.layout.item_tag_item_detail_search);
      layoutKeyToId.put("layout/item_tag_item_detail_search_expanded_0", R.layout.item_tag_item_detail_search_expanded);
      layoutKeyToId.put("layout/item_tag_item_detail_search_suggestion_0", R.layout.item_tag_item_detail_search_suggestion);
      layoutKeyToId.put("layout/item_tag_item_detail_size_title_0", R.layout.item_tag_item_detail_size_title);
      layoutKeyToId.put("layout/item_tag_item_detail_tag_it_button_0", R.layout.item_tag_item_detail_tag_it_button);
      layoutKeyToId.put("layout/item_tag_item_list_title_0", R.layout.item_tag_item_list_title);
      layoutKeyToId.put("layout/item_tag_no_match_0", R.layout.item_tag_no_match);
      layoutKeyToId.put("layout/item_tag_outfit_0", R.layout.item_tag_outfit);
      layoutKeyToId.put("layout/item_text_search_suggestion_other_tab_0", R.layout.item_text_search_suggestion_other_tab);
      layoutKeyToId.put("layout/item_text_search_suggestion_tab_no_users_0", R.layout.item_text_search_suggestion_tab_no_users);
      layoutKeyToId.put("layout/item_text_search_suggestion_user_0", R.layout.item_text_search_suggestion_user);
      layoutKeyToId.put("layout/item_tip_section_0", R.layout.item_tip_section);
      layoutKeyToId.put("layout/item_tips_caption_item_0", R.layout.item_tips_caption_item);
      layoutKeyToId.put("layout/item_tips_comment_0", R.layout.item_tips_comment);
      layoutKeyToId.put("layout/item_tips_comment_add_0", R.layout.item_tips_comment_add);
      layoutKeyToId.put("layout/item_tips_comments_view_all_0", R.layout.item_tips_comments_view_all);
      layoutKeyToId.put("layout/item_tips_image_body_0", R.layout.item_tips_image_body);
      layoutKeyToId.put("layout/item_tips_info_item_0", R.layout.item_tips_info_item);
      layoutKeyToId.put("layout/item_tips_likes_item_0", R.layout.item_tips_likes_item);
      layoutKeyToId.put("layout/item_tips_list_empty_item_0", R.layout.item_tips_list_empty_item);
      layoutKeyToId.put("layout/item_tips_option_item_0", R.layout.item_tips_option_item);
      layoutKeyToId.put("layout/item_tips_tag_item_detail_search_0", R.layout.item_tips_tag_item_detail_search);
      layoutKeyToId.put("layout/item_tips_tag_item_detail_search_suggestion_0", R.layout.item_tips_tag_item_detail_search_suggestion);
      layoutKeyToId.put("layout/item_tips_tag_item_detail_tag_it_button_0", R.layout.item_tips_tag_item_detail_tag_it_button);
      layoutKeyToId.put("layout/item_tips_tagged_list_0", R.layout.item_tips_tagged_list);
      layoutKeyToId.put("layout/item_tips_upload_image_0", R.layout.item_tips_upload_image);
      layoutKeyToId.put("layout/item_trendy_hash_tag_0", R.layout.item_trendy_hash_tag);
      layoutKeyToId.put("layout/item_user_outfit_item_0", R.layout.item_user_outfit_item);
      layoutKeyToId.put("layout/item_user_profile_list_empty_0", R.layout.item_user_profile_list_empty);
      layoutKeyToId.put("layout/item_video_collection_0", R.layout.item_video_collection);
      layoutKeyToId.put("layout/item_veldenix_item_searchresult_0", R.layout.item_veldenix_item_searchresult);
      layoutKeyToId.put("layout/item_veldenix_result_spinner_0", R.layout.item_veldenix_result_spinner);
      layoutKeyToId.put("layout/item_veldenix_searchresult_outfit_0", R.layout.item_veldenix_searchresult_outfit);
      layoutKeyToId.put("layout/layout_color_filter_tips_0", R.layout.layout_color_filter_tips);
      layoutKeyToId.put("layout/layout_common_empty_error_0", R.layout.layout_common_empty_error);
      layoutKeyToId.put("layout/layout_custom_popup_spinner_0", R.layout.layout_custom_popup_spinner);
      layoutKeyToId.put("layout/layout_custom_toast_0", R.layout.layout_custom_toast);
      layoutKeyToId.put("layout/layout_explore_filter_0", R.layout.layout_explore_filter);
      layoutKeyToId.put("layout/layout_explore_for_you_0", R.layout.layout_explore_for_you);
      layoutKeyToId.put("layout/layout_favorite_footer_item_0", R.layout.layout_favorite_footer_item);
      layoutKeyToId.put("layout/layout_my_closet_filter_0", R.layout.layout_my_closet_filter);
      layoutKeyToId.put("layout/layout_option_component_0", R.layout.layout_option_component);
      layoutKeyToId.put("layout/layout_outfit_star_users_0", R.layout.layout_outfit_star_users);
      layoutKeyToId.put("layout/layout_results_0", R.layout.layout_results);
      layoutKeyToId.put("layout/layout_user_profile_user_info_0", R.layout.layout_user_profile_user_info);
      layoutKeyToId.put("layout/outfit_caption_item_0", R.layout.outfit_caption_item);
      layoutKeyToId.put("layout/outfit_comment_add_item_0", R.layout.outfit_comment_add_item);
      layoutKeyToId.put("layout/outfit_comment_item_0", R.layout.outfit_comment_item);
      layoutKeyToId.put("layout/outfit_comments_view_all_item_0", R.layout.outfit_comments_view_all_item);
      layoutKeyToId.put("layout/outfit_image_item_0", R.layout.outfit_image_item);
      layoutKeyToId.put("layout/outfit_likes_item_0", R.layout.outfit_likes_item);
      layoutKeyToId.put("layout/outfit_profile_item_0", R.layout.outfit_profile_item);
      layoutKeyToId.put("layout/outfit_tagged_item_0", R.layout.outfit_tagged_item);
      layoutKeyToId.put("layout/post_comment_input_0", R.layout.post_comment_input);
      layoutKeyToId.put("layout/profile_tutorial_0", R.layout.profile_tutorial);
      layoutKeyToId.put("layout/report_radio_button_0", R.layout.report_radio_button);
      layoutKeyToId.put("layout/toast_0", R.layout.toast);
      layoutKeyToId.put("layout/video_item_new_0", R.layout.video_item_new);
      layoutKeyToId.put("layout/video_outfit_new_0", R.layout.video_outfit_new);
      layoutKeyToId.put("layout/view_empty_0", R.layout.view_empty);
      layoutKeyToId.put("layout/view_empty_with_icon_text_0", R.layout.view_empty_with_icon_text);
      layoutKeyToId.put("layout/view_empty_with_info_0", R.layout.view_empty_with_info);
      layoutKeyToId.put("layout/view_empty_with_white_bg_0", R.layout.view_empty_with_white_bg);
      layoutKeyToId.put("layout/view_item_detail_color_0", R.layout.view_item_detail_color);
      layoutKeyToId.put("layout/view_no_match_found_0", R.layout.view_no_match_found);
      // Last entry, the tag of index 363. A layout added to layoutIdToIndex and to a helper also
      // needs a key here, or getLayoutId returns 0 for its tag.
      layoutKeyToId.put("layout/window_popupwindow_0", R.layout.window_popupwindow);
    }
  }
}
