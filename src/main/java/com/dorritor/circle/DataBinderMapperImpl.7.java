package com.dorritor.circle;

import android.view.View;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import databinding.ItemOptionCommentHeaderBindingImpl;
import databinding.ItemOutfitCardBindingImpl;
import databinding.ItemOutfitDetailLikesBindingImpl;
import databinding.ItemOutfitDetailLikesHeaderBindingImpl;
import databinding.ItemOutfitUploadReviewGenderBindingImpl;
import databinding.ItemOutfitUploadReviewHashTagBindingImpl;
import databinding.ItemOutfitUploadReviewHeightBindingImpl;
import databinding.ItemOutfitUploadReviewLocationBindingImpl;
import databinding.ItemOutfitUploadReviewPostContentBindingImpl;
import databinding.ItemOutfitUploadReviewSuggestLocationBindingImpl;
import databinding.ItemPopularHashTagBindingImpl;
import databinding.ItemPopularHashTagViewMoreBindingImpl;
import databinding.ItemPopularHeaderBindingImpl;
import databinding.ItemPopularUserBindingImpl;
import databinding.ItemPopularUserNotMatchBindingImpl;
import databinding.ItemPostDraftBindingImpl;
import databinding.ItemPostDraftHeaderBindingImpl;
import databinding.ItemPostSearchHashtagBindingImpl;
import databinding.ItemPostSearchLocationBindingImpl;
import databinding.ItemPostTipsAddTagBindingImpl;
import databinding.ItemPostTipsTagItemCropImageBindingImpl;
import databinding.ItemPrivacySettingMessageBindingImpl;
import databinding.ItemProfileBrandOptionHeaderBindingImpl;
import databinding.ItemPushNotificationSettingBindingImpl;
import databinding.ItemPushNotificationSettingKrBindingImpl;
import databinding.ItemRecommendUserBindingImpl;
import databinding.ItemRecommendationBindingImpl;
import databinding.ItemRecommendationHeaderBindingImpl;
import databinding.ItemSavedBindingImpl;
import databinding.ItemScaleGalleryImageSelectBindingImpl;
import databinding.ItemSearchHistoryBindingImpl;
import databinding.ItemSearchTitleBindingImpl;
import databinding.ItemSearchTrendingBindingImpl;
import databinding.ItemSearchTrendingImageBindingImpl;
import databinding.ItemSearchTrendingSimpleUserBindingImpl;
import databinding.ItemSearchTrendingUserBindingImpl;
import databinding.ItemSelectionBindingImpl;
import databinding.ItemSettingBindingImpl;
import databinding.ItemSettingHeaderBindingImpl;
import databinding.ItemSignUpGenderBindingImpl;
import databinding.ItemSignUpGenderShowBindingImpl;
import databinding.ItemSpaceViewBindingImpl;
import databinding.ItemSuggestCommentBindingImpl;
import databinding.ItemSuggestHashtagBindingImpl;
import databinding.ItemSuggestHashtagLogoBindingImpl;
import databinding.ItemSuggestTipsTitleBindingImpl;
import databinding.ItemSuggestTipsTitleHeaderBindingImpl;
import databinding.ItemTagItemDetailSearchBindingImpl;
import databinding.ItemTagItemDetailSearchExpandedBindingImpl;
import databinding.ItemTagItemDetailSearchSuggestionBindingImpl;

/**
 * Maps each layout id in this block to its generated binding class. Every layout needs three
 * pieces kept in step: a constant here, a case in createBinding2, and the import of its binding
 * class. A layout with a constant but no case falls through to the null return rather than failing
 * at the switch.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * The ids run without gaps from 251 to 300, one per layout, in the same alphabetical order as
   * the imports and the cases. createBinding2 uses them as case labels, so two constants sharing a
   * value would not compile. A value reused by a constant outside this block would route that
   * layout to whichever switch sees it first.
   */
  private static final int LAYOUT_ITEMOPTIONCOMMENTHEADER = 251;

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
   * This is the top of the range, 300. A new layout added after it would take 301 and needs its
   * own case, or createBinding2 returns null for it.
   */
  private static final int LAYOUT_ITEMTAGITEMDETAILSEARCHSUGGESTION = 300;

  // Builds the binding for layout ids 251 to 300 after checking the root view's tag.
  private final ViewDataBinding createBinding2(final DataBindingComponent component,
      final View view, final int layoutId, final Object tag) {
    // The switch is on the int id alone. The tag is only checked once a case has matched, so a
    // view whose tag belongs to another layout still fails inside the case chosen by its id. For
    // example, id 252 with the tag "layout/item_saved_0" throws the item_outfit_card error rather
    // than building an ItemSavedBindingImpl.
    switch (layoutId) {
      case LAYOUT_ITEMOPTIONCOMMENTHEADER: {
        // The literal is the receiver of equals, so a null tag compares false instead of throwing
        // NullPointerException. The null case then reaches the IllegalArgumentException below,
        // with "null" in its message. The match is exact and case-sensitive, including the
        // "layout/" prefix and the "_0" suffix. Any other spelling is rejected.
        if ("layout/item_option_comment_header_0".equals(tag)) {
          // The binding is only built once the tag has matched. Each constructor gets the same
          // component and view that came into createBinding2.
          return new ItemOptionCommentHeaderBindingImpl(component, view);
        }
        // A wrong or missing tag throws here. It never returns null, so callers can tell "wrong
        // view for this layout" apart from "id not handled here". The message names the layout and
        // includes the tag actually received, which shows what the view really carried.
        throw new IllegalArgumentException("The tag for item_option_comment_header is invalid. Received: " + tag);
      }
      // The rest of the cases follow the same pattern as the first one. Each compares the tag to
      // "layout/" plus the layout name plus "_0". It returns a new binding on a match and
      // otherwise throws an IllegalArgumentException naming that layout. When adding a case, keep
      // the tag string, the binding class and the message name all pointing at the same layout. A
      // mismatch between any two of them either rejects valid views or builds the wrong binding
      // type.
      case LAYOUT_ITEMOUTFITCARD: {
        if ("layout/item_outfit_card_0".equals(tag)) {
          return new ItemOutfitCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_outfit_card is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMOUTFITDETAILLIKES: {
        if ("layout/item_outfit_detail_likes_0".equals(tag)) {
          return new ItemOutfitDetailLikesBindingImpl(component, view);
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
      // This layout is spelled "hash_tag" in both the tag and the message, while 268 and 294 use
      // "hashtag". The strings must match the layout names exactly as written, not a normalized
      // spelling.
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
      // "item_popular_hash_tag" keeps the split "hash_tag" spelling as well. That spelling is
      // carried into the view-more variant at 262, and the two tags differ only by the
      // "_view_more" suffix.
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
          return new ItemProfileBrandOptionHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_profile_brand_option_header is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMPUSHNOTIFICATIONSETTING: {
        if ("layout/item_push_notification_setting_0".equals(tag)) {
          return new ItemPushNotificationSettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_push_notification_setting is invalid. Received: " + tag);
      }
      // This tag differs from the one at 302 only by the "_kr" suffix. Because the comparison is
      // exact, each view matches only its own case, and neither layout accepts the other's tag.
      case LAYOUT_ITEMPUSHNOTIFICATIONSETTINGKR: {
        if ("layout/item_push_notification_setting_kr_0".equals(tag)) {
          return new ItemPushNotificationSettingKrBindingImpl(component, view);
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
          return new ItemSearchHistoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_search_history is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMSEARCHTITLE: {
        if ("layout/item_search_title_0".equals(tag)) {
          return new ItemSearchTitleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_search_title is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMSEARCHTRENDING: {
        if ("layout/item_search_trending_0".equals(tag)) {
          return new ItemSearchTrendingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_search_trending is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMSEARCHTRENDINGIMAGE: {
        if ("layout/item_search_trending_image_0".equals(tag)) {
          return new ItemSearchTrendingImageBindingImpl(component, view);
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
          return new ItemSearchTrendingUserBindingImpl(component, view);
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
      // This case checks its tag like every other case, so even a spacer layout must carry its own
      // exact tag to get a binding.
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
      // The three tag_item_detail_search cases share a prefix. Only the full string after it
      // ("_0", "_expanded_0", "_suggestion_0") tells them apart, so a prefix match would merge
      // them.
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
          return new ItemTagItemDetailSearchSuggestionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_tag_item_detail_search_suggestion is invalid. Received: " + tag);
      }
    }
    // Only an id outside 251 to 300 reaches this point. Every id inside the range either returns a
    // binding or throws in its case. Null here means "not handled by this block", which leaves the
    // caller free to try another lookup or report the layout as unknown. It must not be read as a
    // failed tag check.
    return null;
  }

}
