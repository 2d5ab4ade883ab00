package com.dorritor.circle;

import android.view.View;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.databinding.ClosetTutorialBinding;
import app.databinding.CommonLoadingBinding;
import app.databinding.CountryListBinding;
import app.databinding.CropImageBindingImpl;
import app.databinding.ConfirmDialogBinding2;
import app.databinding.ConfirmDialogBindingImpl;
import app.databinding.FragmentTagItemListBinding;
import app.databinding.FragmentPostTipsTutorialPageBinding;
import app.databinding.FilterSheetBinding;
import app.databinding.HintDialogBinding;
import app.databinding.ImagePreviewTagBinding;
import app.databinding.ItemListBinding;
import app.databinding.NotificationBinding2;
import app.databinding.NotificationListBindingImpl;
import app.databinding.OutfitsListBinding;
import app.databinding.PostTipsBinding;
import app.databinding.PostTipsTutorialBindingImpl;
import app.databinding.PrivacySettingBinding;
import app.databinding.ProcessImageBinding;
import app.databinding.ProfileAddBioBinding;
import app.databinding.ProfileEditBinding;
import app.databinding.RecyclerBinding;
import app.databinding.RecyclerLayoutBinding3;
import app.databinding.RecyclerLoadingBinding;
import app.databinding.ReportFragmentBinding;
import app.databinding.SaveItemsBinding;
import app.databinding.SaveTabsBinding;
import app.databinding.SearchBinding2;
import app.databinding.SearchBinding3;
import app.databinding.SearchHashTagBinding;
import app.databinding.SelectionListBinding;
import app.databinding.SettingsBinding;
import app.databinding.SignUpBinding2;
import app.databinding.SignUpBinding3;
import app.databinding.SortListBinding;
import app.databinding.SortOptionsBinding;
import app.databinding.TagItemDetailSearchBinding3;
import app.databinding.TermsOfUseBinding;
import app.databinding.TermsPolicyBinding;
import app.databinding.TipsDetailBinding4;
import app.databinding.TitleDialogBinding;
import app.databinding.TrendyHashTagsBindingImpl;
import app.databinding.UserListBinding;
import app.databinding.UserOutfitListBinding;
import app.databinding.UserProfileBinding;
import app.databinding.UserSearchBinding;
import app.databinding.VideoCollectionsBinding2;
import app.databinding.VideoDetailBinding2;
import app.databinding.VideoTabBinding;
import app.databinding.ViewPagerBinding;

/**
 * Maps a generated layout's internal id and root tag to the binding class made for that layout.
 * Each internal id is paired with exactly one tag string here, so changing one without the other
 * makes that layout fail at inflation time instead of binding.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  // Creates the binding for internal layout ids 101 to 150 after checking the view's tag.
  private final ViewDataBinding createBinding(DataBindingComponent component, View view, int internalId, Object tag) {
    // An id outside 101 to 150 falls through every case and reaches the final null return. It
    // never reaches a throw, so callers must treat null as "not handled by this range" rather than
    // as an error.
    switch(internalId) {
      // Each case follows the same rule: the id picks the expected layout, and the tag must equal
      // "layout/<name>_0" exactly. A null tag or one for another layout or configuration throws
      // instead of building a binding against the wrong view tree.
      case  101: {
        // The string literal comes first so that a null tag gives false, not a
        // NullPointerException, and then falls through to the descriptive throw below.
        if ("layout/fragment_post_tips_tutorial_0".equals(tag)) {
          return new PostTipsTutorialBindingImpl(component, view);
        }
        // The message echoes the received tag, so a mismatch between the id and the inflated view
        // can be traced from the exception alone.
        throw new IllegalArgumentException("The tag for fragment_post_tips_tutorial is invalid. Received: " + tag);
      }
      case  102: {
        if ("layout/fragment_post_tips_tutorial_page_0".equals(tag)) {
          return new FragmentPostTipsTutorialPageBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_post_tips_tutorial_page is invalid. Received: " + tag);
      }
      // The binding class names do not follow the layout names. Here
      // fragment_post_tips_upload_preview builds ImagePreviewTagBinding. When editing a case, go
      // by the tag string, not by the class name.
      case  103: {
        if ("layout/fragment_post_tips_upload_preview_0".equals(tag)) {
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
      // Ids 109 to 112 are four similar bottom sheets with different tags and different binding
      // classes. Swapping any pair would pass compilation but throw at runtime, because each tag
      // check stays tied to its own id.
      case  109: {
        if ("layout/fragment_push_advertisement_consent_kr_bottom_sheet_0".equals(tag)) {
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
          // Only the tag string decides which class is built. Two layouts with alike names, such
          // as the plain and confirm bottom sheets, still need their own case and their own class.
          return new HintDialogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_push_notification_kr_bottom_sheet is invalid. Received: " + tag);
      }
      case  112: {
        if ("layout/fragment_push_notification_kr_confirm_bottom_sheet_0".equals(tag)) {
          return new ConfirmDialogBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_push_notification_kr_confirm_bottom_sheet is invalid. Received: " + tag);
      }
      // fragment_tips_list and its sort bottom sheet (135 and 136) are separate layouts, so each
      // needs its own matching tag even though the names share a prefix.
      case  113: {
        if ("layout/fragment_push_notification_setting_0".equals(tag)) {
          return new NotificationBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_push_notification_setting is invalid. Received: " + tag);
      }
      case  114: {
        if ("layout/fragment_push_notification_setting_kr_0".equals(tag)) {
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
          return new UserListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_recommend_user is invalid. Received: " + tag);
      }
      case  117: {
        if ("layout/fragment_recommendation_0".equals(tag)) {
          return new RecyclerLoadingBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_recommendation is invalid. Received: " + tag);
      }
      case  118: {
        if ("layout/fragment_region_0".equals(tag)) {
          return new CountryListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_region is invalid. Received: " + tag);
      }
      case  119: {
        if ("layout/fragment_report_0".equals(tag)) {
          return new ReportFragmentBinding(component, view);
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
          return new SettingsBinding(component, view);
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
          return new SignUpBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_sign_up is invalid. Received: " + tag);
      }
      // The regional variant (126) is a separate layout from fragment_sign_up (125), with its own
      // tag and its own binding class. A view inflated from one layout is rejected under the
      // other's id.
      case  126: {
        if ("layout/fragment_sign_up_kr_0".equals(tag)) {
          return new SignUpBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_sign_up_kr is invalid. Received: " + tag);
      }
      case  127: {
        if ("layout/fragment_tag_item_0".equals(tag)) {
          return new CropImageBindingImpl(component, view);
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
          return new TermsPolicyBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_terms_policy is invalid. Received: " + tag);
      }
      case  132: {
        if ("layout/fragment_text_search_suggestion_0".equals(tag)) {
          return new SearchBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_text_search_suggestion is invalid. Received: " + tag);
      }
      // This case pairs an item layout with CommonLoadingBinding. The pairing is decided only by
      // this switch, so the tag string is the only guard that the view really came from
      // fragment_text_search_suggestion_item.
      case  133: {
        if ("layout/fragment_text_search_suggestion_item_0".equals(tag)) {
          return new CommonLoadingBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_text_search_suggestion_item is invalid. Received: " + tag);
      }
      case  134: {
        if ("layout/fragment_tips_detail_0".equals(tag)) {
          return new TipsDetailBinding4(component, view);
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
          return new PostTipsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_tips_outfit_upload_review is invalid. Received: " + tag);
      }
      case  139: {
        if ("layout/fragment_tips_tag_item_detail_search_0".equals(tag)) {
          return new SearchBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_tips_tag_item_detail_search is invalid. Received: " + tag);
      }
      case  140: {
        if ("layout/fragment_trendy_hashtag_0".equals(tag)) {
          return new TrendyHashTagsBindingImpl(component, view);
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
          return new ProfileAddBioBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_user_profile_add_bio is invalid. Received: " + tag);
      }
      case  144: {
        if ("layout/fragment_user_profile_item_0".equals(tag)) {
          return new RecyclerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_user_profile_item is invalid. Received: " + tag);
      }
      case  145: {
        if ("layout/fragment_user_profile_title_item_0".equals(tag)) {
          return new ClosetTutorialBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_user_profile_title_item is invalid. Received: " + tag);
      }
      case  146: {
        if ("layout/fragment_video_collections_0".equals(tag)) {
          return new VideoCollectionsBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_video_collections is invalid. Received: " + tag);
      }
      case  147: {
        if ("layout/fragment_video_detail_0".equals(tag)) {
          return new VideoDetailBinding2(component, view);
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
          return new ItemListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_video_floating_tab_item is invalid. Received: " + tag);
      }
      // 150 is the last id handled in this method. Adding a layout past this range means adding a
      // case here or handling the id elsewhere, since anything unmatched returns null.
      case  150: {
        if ("layout/fragment_video_floating_tab_outfit_0".equals(tag)) {
          return new OutfitsListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_video_floating_tab_outfit is invalid. Received: " + tag);
      }
    }
    // Reached only when no case matches. Every matching case either returns a binding or throws,
    // so null here always means the id is outside this method's range, never that a tag was wrong.
    return null;
  }

}
