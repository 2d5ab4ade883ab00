package com.dorritor.circle;

import android.view.View;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import databinding.FragmentVisualsarchCameraConfirmBindingImpl;
import databinding.FragmentVisualsearchCameraBindingImpl;
import databinding.FragmentVisualsearchGalleryBindingImpl;
import databinding.FragmentVisualsearchHomeBindingImpl;
import databinding.FragmentVisualsearchItemSearchResultBindingImpl;
import databinding.FragmentVisualsearchOutfitSearchResultBindingImpl;
import databinding.FragmentVisualsearchProcessImageBindingImpl;
import databinding.FragmentVisualsearchResultBindingImpl;
import databinding.FragmentWebviewBindingImpl;
import databinding.IncludeFirstOpenVisualsearchBindingImpl;
import databinding.IncludeGuestUserProfileBindingImpl;
import databinding.IncludePermissionBindingImpl;
import databinding.IncludeProcessErrorLayoutBindingImpl;
import databinding.ItemAlbumBindingImpl;
import databinding.ItemAnnouncementOptionContentItemBindingImpl;
import databinding.ItemAnnouncementOptionTitleItemBindingImpl;
import databinding.ItemBlockUserBindingImpl;
import databinding.ItemBrandBindingImpl;
import databinding.ItemChangeLanguageBindingImpl;
import databinding.ItemChangeLocationBindingImpl;
import databinding.ItemColorPickerBindingImpl;
import databinding.ItemColorPickerBindingSw360dpImpl;
import databinding.ItemCommentContentBindingImpl;
import databinding.ItemCommentDetailItemBindingImpl;
import databinding.ItemCommentDetailReplyEmptyBindingImpl;
import databinding.ItemCommentFirstLevelBindingImpl;
import databinding.ItemCommentItemBindingImpl;
import databinding.ItemCommentMentionHastagBindingImpl;
import databinding.ItemCommentMentionUserBindingImpl;
import databinding.ItemCommentSecondLevelBindingImpl;
import databinding.ItemCommentSecondLevelControllerBindingImpl;
import databinding.ItemCountryBindingImpl;
import databinding.ItemCropImageBindingImpl;
import databinding.ItemDeleteReasonBindingImpl;
import databinding.ItemDetailAddCommentHintBindingImpl;
import databinding.ItemDetailCommentItemBindingImpl;
import databinding.ItemDetailCommentSectionBindingImpl;
import databinding.ItemDetailEmptyCommentBindingImpl;
import databinding.ItemDetailViewAllCommentsBindingImpl;
import databinding.ItemDiscoverEmptyItemBindingImpl;
import databinding.ItemDividerLineBindingImpl;
import databinding.ItemDropDownBindingImpl;
import databinding.ItemEditLocationBindingImpl;
import databinding.ItemEmbeddedLoginBindingImpl;
import databinding.ItemEmptyLocationBindingImpl;
import databinding.ItemEmptyRecommendBodyBindingImpl;
import databinding.ItemExploreBodyBindingImpl;
import databinding.ItemExploreHeaderBindingImpl;
import databinding.ItemFeedOutfitBindingImpl;
import databinding.ItemFeedOutfitNoMessageBindingImpl;
import databinding.ItemFilterBindingImpl;

/**
 * Maps layout ids to data binding classes, using the tag string on each layout's root view. Every
 * binding class listed in the imports must be reachable from a case here, and each case must name
 * the same layout as its tag string. A renamed layout that is not changed in both places fails at
 * runtime, not at compile time.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Resolves layout ids 151 through 200 to their matching binding classes and
   * checks each layout tag before creating the binding.
   */
  private final ViewDataBinding resolveLayoutBinding(
      DataBindingComponent root, View view, int localizedLayoutId, Object tag) {
    // Only ids 151 through 200 are handled here. Any other id falls through to the null return, so
    // the caller can try another range. A matching id with a tag that does not match always throws
    // instead, which means the id was found but the view was not inflated from the expected
    // layout.
    switch (localizedLayoutId) {
      // Each case compares with equals on the literal, not on the tag, so a null tag is not a
      // crash at the comparison. It reaches the throw and appears as "Received: null" in the
      // message.
      case 151: {
        // The tag spells "visualsarch", unlike the veldenix layouts that follow. The string
        // and the binding class name must keep that spelling for as long as the layout resource
        // does, or every inflation of this screen throws.
        if ("layout/fragment_visualsarch_camera_confirm_0".equals(tag)) {
          return new FragmentVisualsarchCameraConfirmBindingImpl(root, view);
        }
        throw new IllegalArgumentException("The tag for fragment_visualsarch_camera_confirm is invalid. Received: " + tag);
      }
      case 152: {
        if ("layout/fragment_veldenix_camera_0".equals(tag)) {
          return new FragmentVisualsearchCameraBindingImpl(root, view);
        }
        throw new IllegalArgumentException("The tag for fragment_veldenix_camera is invalid. Received: " + tag);
      }
      case 153: {
        if ("layout/fragment_veldenix_gallery_0".equals(tag)) {
          return new FragmentVisualsearchGalleryBindingImpl(root, view);
        }
        throw new IllegalArgumentException("The tag for fragment_veldenix_gallery is invalid. Received: " + tag);
      }
      case 154: {
        if ("layout/fragment_veldenix_home_0".equals(tag)) {
          return new FragmentVisualsearchHomeBindingImpl(root, view);
        }
        throw new IllegalArgumentException("The tag for fragment_veldenix_home is invalid. Received: " + tag);
      }
      case 155: {
        if ("layout/fragment_veldenix_item_search_result_0".equals(tag)) {
          return new FragmentVisualsearchItemSearchResultBindingImpl(root, view);
        }
        throw new IllegalArgumentException("The tag for fragment_veldenix_item_search_result is invalid. Received: " + tag);
      }
      case 156: {
        if ("layout/fragment_veldenix_outfit_search_result_0".equals(tag)) {
          return new FragmentVisualsearchOutfitSearchResultBindingImpl(root, view);
        }
        throw new IllegalArgumentException("The tag for fragment_veldenix_outfit_search_result is invalid. Received: " + tag);
      }
      case 157: {
        if ("layout/fragment_veldenix_process_image_0".equals(tag)) {
          return new FragmentVisualsearchProcessImageBindingImpl(root, view);
        }
        throw new IllegalArgumentException("The tag for fragment_veldenix_process_image is invalid. Received: " + tag);
      }
      case 158: {
        if ("layout/fragment_veldenix_result_0".equals(tag)) {
          return new FragmentVisualsearchResultBindingImpl(root, view);
        }
        throw new IllegalArgumentException("The tag for fragment_veldenix_result is invalid. Received: " + tag);
      }
      case 159: {
        if ("layout/fragment_webview_0".equals(tag)) {
          return new FragmentWebviewBindingImpl(root, view);
        }
        throw new IllegalArgumentException("The tag for fragment_webview is invalid. Received: " + tag);
      }
      case 160: {
        if ("layout/include_first_open_veldenix_0".equals(tag)) {
          return new IncludeFirstOpenVisualsearchBindingImpl(root, view);
        }
        throw new IllegalArgumentException("The tag for include_first_open_veldenix is invalid. Received: " + tag);
      }
      case 161: {
        if ("layout/include_guest_user_profile_0".equals(tag)) {
          return new IncludeGuestUserProfileBindingImpl(root, view);
        }
        throw new IllegalArgumentException("The tag for include_guest_user_profile is invalid. Received: " + tag);
      }
      case 162: {
        if ("layout/include_permission_0".equals(tag)) {
          return new IncludePermissionBindingImpl(root, view);
        }
        throw new IllegalArgumentException("The tag for include_permission is invalid. Received: " + tag);
      }
      // This layout is bound through the View array constructor, not the single view form used by
      // the other cases. The root-view style of constructor must therefore not be substituted
      // here.
      case 163: {
        if ("layout/include_process_error_layout_0".equals(tag)) {
          // The one view is wrapped in a one-element array to fit that constructor. The binding
          // then treats it as the only root.
          return new IncludeProcessErrorLayoutBindingImpl(root, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for include_process_error_layout is invalid. Received: " + tag);
      }
      case 164: {
        if ("layout/item_album_0".equals(tag)) {
          return new ItemAlbumBindingImpl(root, view);
        }
        throw new IllegalArgumentException("The tag for item_album is invalid. Received: " + tag);
      }
      case 165: {
        if ("layout/item_announcement_option_content_item_0".equals(tag)) {
          return new ItemAnnouncementOptionContentItemBindingImpl(root, view);
        }
        throw new IllegalArgumentException("The tag for item_announcement_option_content_item is invalid. Received: " + tag);
      }
      case 166: {
        if ("layout/item_announcement_option_title_item_0".equals(tag)) {
          return new ItemAnnouncementOptionTitleItemBindingImpl(root, view);
        }
        throw new IllegalArgumentException("The tag for item_announcement_option_title_item is invalid. Received: " + tag);
      }
      case 167: {
        if ("layout/item_block_user_0".equals(tag)) {
          return new ItemBlockUserBindingImpl(root, view);
        }
        throw new IllegalArgumentException("The tag for item_block_user is invalid. Received: " + tag);
      }
      case 168: {
        // This is the only id in this range with more than one accepted tag. The default layout
        // and the sw360dp qualified layout share id 171 but get different binding classes, so the
        // tag alone decides which implementation is built.
        if ("layout/item_brand_0".equals(tag)) {
          return new ItemBrandBindingImpl(root, view);
        }
        throw new IllegalArgumentException("The tag for item_brand is invalid. Received: " + tag);
      }
      case 169: {
        if ("layout/item_change_language_0".equals(tag)) {
          return new ItemChangeLanguageBindingImpl(root, view);
        }
        throw new IllegalArgumentException("The tag for item_change_language is invalid. Received: " + tag);
      }
      case 170: {
        if ("layout/item_change_location_0".equals(tag)) {
          return new ItemChangeLocationBindingImpl(root, view);
        }
        throw new IllegalArgumentException("The tag for item_change_location is invalid. Received: " + tag);
      }
      case 171: {
        // The tag carries the resource folder as well as the layout name. For example
        // "layout-sw360dp/item_color_picker_0" differs from "layout/item_color_picker_0" only in
        // the folder part. Any new configuration variant of a layout needs its own equals branch,
        // or views inflated from it hit the throw.
        if ("layout/item_color_picker_0".equals(tag)) {
          return new ItemColorPickerBindingImpl(root, view);
        }
        // This check runs after the default tag. The order does not matter for correctness because
        // the two strings can never both equal the same tag, but both branches must stay inside
        // case 171.
        if ("layout-sw360dp/item_color_picker_0".equals(tag)) {
          return new ItemColorPickerBindingSw360dpImpl(root, view);
        }
        // The message names the layout without its folder or the "_0" suffix. As a result, a
        // wrong-variant tag on item_color_picker reads the same as a wrong-layout tag, apart from
        // the received value.
        throw new IllegalArgumentException("The tag for item_color_picker is invalid. Received: " + tag);
      }
      case 172: {
        if ("layout/item_comment_content_0".equals(tag)) {
          return new ItemCommentContentBindingImpl(root, view);
        }
        throw new IllegalArgumentException("The tag for item_comment_content is invalid. Received: " + tag);
      }
      case 173: {
        if ("layout/item_comment_detail_item_0".equals(tag)) {
          return new ItemCommentDetailItemBindingImpl(root, view);
        }
        throw new IllegalArgumentException("The tag for item_comment_detail_item is invalid. Received: " + tag);
      }
      case 174: {
        if ("layout/item_comment_detail_reply_empty_0".equals(tag)) {
          return new ItemCommentDetailReplyEmptyBindingImpl(root, view);
        }
        throw new IllegalArgumentException("The tag for item_comment_detail_reply_empty is invalid. Received: " + tag);
      }
      case 175: {
        if ("layout/item_comment_first_level_0".equals(tag)) {
          return new ItemCommentFirstLevelBindingImpl(root, view);
        }
        throw new IllegalArgumentException("The tag for item_comment_first_level is invalid. Received: " + tag);
      }
      case 176: {
        if ("layout/item_comment_item_0".equals(tag)) {
          return new ItemCommentItemBindingImpl(root, view);
        }
        throw new IllegalArgumentException("The tag for item_comment_item is invalid. Received: " + tag);
      }
      case 177: {
        if ("layout/item_comment_mention_hastag_0".equals(tag)) {
          return new ItemCommentMentionHastagBindingImpl(root, view);
        }
        throw new IllegalArgumentException("The tag for item_comment_mention_hastag is invalid. Received: " + tag);
      }
      case 178: {
        if ("layout/item_comment_mention_user_0".equals(tag)) {
          return new ItemCommentMentionUserBindingImpl(root, view);
        }
        throw new IllegalArgumentException("The tag for item_comment_mention_user is invalid. Received: " + tag);
      }
      case 179: {
        if ("layout/item_comment_second_level_0".equals(tag)) {
          return new ItemCommentSecondLevelBindingImpl(root, view);
        }
        throw new IllegalArgumentException("The tag for item_comment_second_level is invalid. Received: " + tag);
      }
      case 180: {
        if ("layout/item_comment_second_level_controller_0".equals(tag)) {
          return new ItemCommentSecondLevelControllerBindingImpl(root, view);
        }
        throw new IllegalArgumentException("The tag for item_comment_second_level_controller is invalid. Received: " + tag);
      }
      case 181: {
        if ("layout/item_country_0".equals(tag)) {
          return new ItemCountryBindingImpl(root, view);
        }
        throw new IllegalArgumentException("The tag for item_country is invalid. Received: " + tag);
      }
      case 182: {
        if ("layout/item_crop_image_0".equals(tag)) {
          return new ItemCropImageBindingImpl(root, view);
        }
        throw new IllegalArgumentException("The tag for item_crop_image is invalid. Received: " + tag);
      }
      case 183: {
        if ("layout/item_delete_reason_0".equals(tag)) {
          return new ItemDeleteReasonBindingImpl(root, view);
        }
        throw new IllegalArgumentException("The tag for item_delete_reason is invalid. Received: " + tag);
      }
      case 184: {
        if ("layout/item_detail_add_comment_hint_0".equals(tag)) {
          return new ItemDetailAddCommentHintBindingImpl(root, view);
        }
        throw new IllegalArgumentException("The tag for item_detail_add_comment_hint is invalid. Received: " + tag);
      }
      case 185: {
        if ("layout/item_detail_comment_item_0".equals(tag)) {
          return new ItemDetailCommentItemBindingImpl(root, view);
        }
        throw new IllegalArgumentException("The tag for item_detail_comment_item is invalid. Received: " + tag);
      }
      case 186: {
        if ("layout/item_detail_comment_section_0".equals(tag)) {
          return new ItemDetailCommentSectionBindingImpl(root, view);
        }
        throw new IllegalArgumentException("The tag for item_detail_comment_section is invalid. Received: " + tag);
      }
      case 187: {
        if ("layout/item_detail_empty_comment_0".equals(tag)) {
          return new ItemDetailEmptyCommentBindingImpl(root, view);
        }
        throw new IllegalArgumentException("The tag for item_detail_empty_comment is invalid. Received: " + tag);
      }
      case 188: {
        if ("layout/item_detail_view_all_comments_0".equals(tag)) {
          return new ItemDetailViewAllCommentsBindingImpl(root, view);
        }
        throw new IllegalArgumentException("The tag for item_detail_view_all_comments is invalid. Received: " + tag);
      }
      case 189: {
        if ("layout/item_discover_empty_item_0".equals(tag)) {
          return new ItemDiscoverEmptyItemBindingImpl(root, view);
        }
        throw new IllegalArgumentException("The tag for item_discover_empty_item is invalid. Received: " + tag);
      }
      case 190: {
        if ("layout/item_divider_line_0".equals(tag)) {
          return new ItemDividerLineBindingImpl(root, view);
        }
        throw new IllegalArgumentException("The tag for item_divider_line is invalid. Received: " + tag);
      }
      case 191: {
        if ("layout/item_drop_down_0".equals(tag)) {
          return new ItemDropDownBindingImpl(root, view);
        }
        throw new IllegalArgumentException("The tag for item_drop_down is invalid. Received: " + tag);
      }
      case 192: {
        if ("layout/item_edit_location_0".equals(tag)) {
          return new ItemEditLocationBindingImpl(root, view);
        }
        throw new IllegalArgumentException("The tag for item_edit_location is invalid. Received: " + tag);
      }
      case 193: {
        if ("layout/item_embedded_login_0".equals(tag)) {
          return new ItemEmbeddedLoginBindingImpl(root, view);
        }
        throw new IllegalArgumentException("The tag for item_embedded_login is invalid. Received: " + tag);
      }
      case 194: {
        if ("layout/item_empty_location_0".equals(tag)) {
          return new ItemEmptyLocationBindingImpl(root, view);
        }
        throw new IllegalArgumentException("The tag for item_empty_location is invalid. Received: " + tag);
      }
      case 195: {
        if ("layout/item_empty_recommend_body_0".equals(tag)) {
          return new ItemEmptyRecommendBodyBindingImpl(root, view);
        }
        throw new IllegalArgumentException("The tag for item_empty_recommend_body is invalid. Received: " + tag);
      }
      case 196: {
        if ("layout/item_explore_body_0".equals(tag)) {
          return new ItemExploreBodyBindingImpl(root, view);
        }
        throw new IllegalArgumentException("The tag for item_explore_body is invalid. Received: " + tag);
      }
      case 197: {
        if ("layout/item_explore_header_0".equals(tag)) {
          return new ItemExploreHeaderBindingImpl(root, view);
        }
        throw new IllegalArgumentException("The tag for item_explore_header is invalid. Received: " + tag);
      }
      case 198: {
        if ("layout/item_feed_outfit_0".equals(tag)) {
          return new ItemFeedOutfitBindingImpl(root, view);
        }
        throw new IllegalArgumentException("The tag for item_feed_outfit is invalid. Received: " + tag);
      }
      case 199: {
        if ("layout/item_feed_outfit_no_message_0".equals(tag)) {
          return new ItemFeedOutfitNoMessageBindingImpl(root, view);
        }
        throw new IllegalArgumentException("The tag for item_feed_outfit_no_message is invalid. Received: " + tag);
      }
      case 200: {
        if ("layout/item_filter_0".equals(tag)) {
          return new ItemFilterBindingImpl(root, view);
        }
        throw new IllegalArgumentException("The tag for item_filter is invalid. Received: " + tag);
      }
    }
    // A null return here means the id is outside 151 through 200. It is not an error, and callers
    // must treat it as "not handled in this range" rather than as a failed inflation.
    return null;
  }

}
