package com.dorritor.circle;

import databinding.FragmentItemCommentListBindingImpl;
import databinding.FragmentPopularUsersBindingImpl;
import databinding.FragmentItemDetailNewBindingImpl;
import databinding.FragmentPostDraftBindingImpl;
import databinding.FragmentKrTermsPolicyBindingImpl;
import databinding.FragmentPostGalleryBindingImpl;
import databinding.FragmentLanguageChangeBindingImpl;
import databinding.FragmentPostHomeBindingImpl;
import databinding.FragmentLikesBindingImpl;
import databinding.FragmentPostSelectCardBindingImpl;
import databinding.FragmentLoginBaseWebviewBindingImpl;
import databinding.FragmentPostSelectItemMyClosetBindingImpl;
import databinding.FragmentLoginBindingImpl;
import databinding.FragmentPostTipsAddTagItemBindingImpl;
import databinding.FragmentManualTagBindingImpl;
import databinding.FragmentPostTipsAddTagsBindingImpl;
import databinding.FragmentMatchItBindingImpl;
import databinding.FragmentPostTipsGalleryBindingImpl;
import databinding.FragmentMeasurementSystemBindingImpl;
import databinding.FragmentPostTipsPreviewBindingImpl;
import databinding.FragmentMultiColorFilterDialogBindingImpl;
import databinding.FragmentMyClosetBrandSearchBindingImpl;
import databinding.FragmentExploreBindingImpl;
import databinding.FragmentNewTagItemDetailBindingImpl;
import databinding.FragmentExploreBottomSheetBindingImpl;
import databinding.FragmentNewTipsTagItemDetailBindingImpl;
import databinding.FragmentExploreHomeBindingImpl;
import databinding.FragmentNotificationActivityBindingImpl;
import databinding.FragmentFavoriteBindingImpl;
import databinding.FragmentNotificationAnnouncementBindingImpl;
import databinding.FragmentFeedBindingImpl;
import databinding.FragmentNotificationAnnouncementDetailBindingImpl;
import databinding.FragmentFeedGuestUserBindingImpl;
import databinding.FragmentNotificationBindingImpl;
import databinding.FragmentFeedbackBindingImpl;
import databinding.FragmentOnboardingBindingImpl;
import databinding.FragmentFilterDialogBindingImpl;
import app.databinding.FragmentOnboardingPageBindingImpl;
import databinding.FragmentFollowBindingImpl;
import databinding.FragmentOotdBaseBindingImpl;
import databinding.FragmentGalleryBindingImpl;
import databinding.FragmentOotdHomeBindingImpl;
import databinding.FragmentGenderDialogBindingImpl;
import databinding.FragmentOutfitDetailBindingImpl;
import app.databinding.FragmentGetStartBindingImpl;
import databinding.FragmentOutfitDetailPagerBindingImpl;
import databinding.FragmentInstagramGalleryBindingImpl;
import databinding.FragmentOutfitHomeBindingImpl;
import databinding.FragmentItemCommentDetailListBindingImpl;
import databinding.FragmentPeopleBindingImpl;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Maps layout ids 51 through 100 to their generated binding classes. Each id pairs with exactly
 * one binding class and one expected root tag of the form "layout/<name>_0", so adding, removing
 * or renumbering a layout means changing the case label, the tag literal, the binding class and
 * the message together.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  // Creates the binding for layout ids 51 to 100 after checking the root view's tag.
  private final ViewDataBinding createBindingForLayout(DataBindingComponent component, View view,
      int layoutId, Object tag) {
    // Any id outside 51 to 100 matches no case and falls through to the final return of null, so
    // callers must treat null as "not handled here" rather than as an error.
    switch(layoutId) {
    // Every case has the same shape. It builds the binding only when the view's tag equals the
    // expected string exactly, and otherwise throws. A tag with another suffix, another prefix or
    // a null value is rejected the same way.
    case (51) : {
      // The equals call is made on the string literal rather than on the tag, so a null tag makes
      // the comparison false and leads to the IllegalArgumentException below, not a
      // NullPointerException.
      if ("layout/fragment_explore_0".equals(tag)) {
        return new FragmentExploreBindingImpl(component, view);
      }
      // The received tag is put into the message so a mismatch between the inflated layout and the
      // id it was looked up under can be seen from the exception alone. A null tag shows up as the
      // text "null".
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
    // Ids 55, 56 and 57 are separate layouts with separate tags even though their names share a
    // prefix. A tag for one of them never matches another's case, because the comparison is on the
    // whole string.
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
        return new FragmentFilterDialogBindingImpl(component, view);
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
    // This case and case 84 build binding classes imported from a different package than the
    // others. The tag check and the construction work the same way, so moving either class only
    // changes its import, not this switch.
    case (62) : {
      if ("layout/fragment_get_start_0".equals(tag)) {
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
        return new FragmentItemCommentListBindingImpl(component, view);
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
    // Id 79 has the shorter name and is numbered before 80 to 82. Ids follow the alphabetical
    // order of the layout names, not their length or any grouping by screen, so inserting a layout
    // in the middle shifts every later number.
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
        return new FragmentNotificationAnnouncementBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for fragment_notification_announcement is invalid. Received: " + tag);
    }
    case (82) : {
      if ("layout/fragment_notification_announcement_detail_0".equals(tag)) {
        return new FragmentNotificationAnnouncementDetailBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for fragment_notification_announcement_detail is invalid. Received: " + tag);
    }
    case (83) : {
      if ("layout/fragment_onboarding_0".equals(tag)) {
        return new FragmentOnboardingBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for fragment_onboarding is invalid. Received: " + tag);
    }
    // Ids 83 and 84 differ only by the "_page" part of the name. An onboarding page view tagged
    // "layout/fragment_onboarding_0" would be rejected here rather than bound with the wrong
    // class.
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
    // Ids 91 to 100 run through names that share the "fragment_post" prefix from 92 on. Each tag
    // still has to match in full, so a shared prefix alone never selects a binding.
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
    // Id 100 is the upper end of the range this method covers. An id of 101 or more misses every
    // case and reaches the null return, just like an id of 50 or less.
    case (100) : {
      if ("layout/fragment_post_tips_preview_0".equals(tag)) {
        return new FragmentPostTipsPreviewBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for fragment_post_tips_preview is invalid. Received: " + tag);
    }
    }
    // Reached only when no case label matches the id. A matching id always either returns a
    // binding or throws, and never falls through to this line, because every case ends in a return
    // or a throw.
    return null;
  }

}
