package com.dorritor.circle;

import android.view.View;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.databinding.AvatarBinding;
import app.databinding.BrandBottomSheetBinding2;
import app.databinding.ColorItemBinding2;
import app.databinding.ColorItemBinding3;
import app.databinding.ColorItemBinding4;
import app.databinding.ContainerBinding5;
import app.databinding.ContentBinding3;
import app.databinding.CustomTextBinding2;
import app.databinding.EditTextBinding;
import app.databinding.ExpandedSizeBinding;
import app.databinding.GalleryImageBinding2;
import app.databinding.GalleryItemBinding;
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
import app.databinding.MeasurementItemBinding;
import app.databinding.NoMatchesBinding2;
import app.databinding.NoMoreCaptionBinding;
import app.databinding.NotificationItemBinding;
import app.databinding.OotdDetailBinding;
import app.databinding.OotdDetailBinding2;
import app.databinding.OotdWeatherBinding;
import app.databinding.OptionItemBinding;
import app.databinding.PlaceholderBinding2;
import app.databinding.PostCountBinding;
import app.databinding.PostItemBinding;
import app.databinding.ProductInfoBinding;
import app.databinding.RecyclerBinding5;
import app.databinding.SearchFilterBinding;
import app.databinding.ShimmerPlaceholderBinding;
import app.databinding.ShortTextBinding;
import app.databinding.SimilarItemBindingImpl;
import app.databinding.SingleTextBinding5;
import app.databinding.SocialTextBinding5;
import app.databinding.SwitcherBinding;
import app.databinding.SwitcherItemBindingImpl;
import app.databinding.TipsCardBinding;
import app.databinding.TitleArrowBinding;
import app.databinding.TitleBinding4;
import app.databinding.ToggleBinding3;
import app.databinding.ToggleVisibilityBinding;
import app.databinding.FollowBinding;

/**
 * Maps a layout id plus the root view's tag string to the binding class generated for that layout.
 * Each id accepts only the tag strings listed for it. Any other tag makes it throw, so a layout
 * whose root tag was changed without updating this table fails loudly instead of binding the wrong
 * class.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  // Creates the binding for layout ids 201..250, checking the root view's layout tag.
  private final ViewDataBinding createBinding(DataBindingComponent bindings,
      View root, int tag, Object state) {
    // The tag number picks the layout. The state string then has to match one of that layout's
    // known root tags exactly. The check uses "literal".equals(state), so a null state never
    // causes a NullPointerException. It falls through to the matching IllegalArgumentException,
    // and the message ends in "null".
    switch (tag) {
      // Each case is wrapped in braces and ends in either a return or a throw. No case falls
      // through into the next one, so adding or reordering cases cannot leak one layout's match
      // into another.
      case 201:{
        if ("layout/item_filter_button_style_0".equals(state)) {
          return new LabelItemBinding(bindings, root);
        }
        // The message names the layout and echoes the received tag. A mismatch between the
        // inflated view and the expected layout shows up with both values in the exception text.
        throw new IllegalArgumentException("The tag for item_filter_button_style is invalid. Received: " + state);
      }
      case 202:{
        if ("layout/item_filter_button_style_checkbox_0".equals(state)) {
          return new LabelBinding2(bindings, root);
        }
        throw new IllegalArgumentException("The tag for item_filter_button_style_checkbox is invalid. Received: " + state);
      }
      // This is the only layout here with two accepted tags: the default "layout/" variant and the
      // "layout-sw360dp/" variant. Each tag produces a different binding class. If another
      // resource qualifier is added for this layout, its tag needs its own branch here, or
      // inflating it on matching devices will throw.
      case 203:{
        if ("layout/item_filter_color_picker_0".equals(state)) {
          return new ColorItemBinding3(bindings, root);
        }
        // The qualifier prefix is part of the tag string. This is why the suffix
        // "item_filter_color_picker_0" alone is not enough to choose the class.
        if ("layout-sw360dp/item_filter_color_picker_0".equals(state)) {
          return new ColorItemBinding4(bindings, root);
        }
        throw new IllegalArgumentException("The tag for item_filter_color_picker is invalid. Received: " + state);
      }
      case 204:{
        if ("layout/item_filter_line_0".equals(state)) {
          return new PlaceholderBinding2(bindings, root);
        }
        throw new IllegalArgumentException("The tag for item_filter_line is invalid. Received: " + state);
      }
      case 205:{
        if ("layout/item_filter_new_0".equals(state)) {
          return new SearchFilterBinding(bindings, root);
        }
        throw new IllegalArgumentException("The tag for item_filter_new is invalid. Received: " + state);
      }
      case 206:{
        if ("layout/item_filter_style_radio_0".equals(state)) {
          return new IconTextBinding3(bindings, root);
        }
        throw new IllegalArgumentException("The tag for item_filter_style_radio is invalid. Received: " + state);
      }
      case 207:{
        if ("layout/item_filter_viewmore_0".equals(state)) {
          return new TitleBinding4(bindings, root);
        }
        throw new IllegalArgumentException("The tag for item_filter_viewmore is invalid. Received: " + state);
      }
      case 208:{
        if ("layout/item_follow_0".equals(state)) {
          return new FollowBinding(bindings, root);
        }
        throw new IllegalArgumentException("The tag for item_follow is invalid. Received: " + state);
      }
      case 209:{
        if ("layout/item_follow_empty_0".equals(state)) {
          return new ToggleBinding3(bindings, root);
        }
        throw new IllegalArgumentException("The tag for item_follow_empty is invalid. Received: " + state);
      }
      case 210:{
        if ("layout/item_foryou_tips_card_0".equals(state)) {
          return new TipsCardBinding(bindings, root);
        }
        throw new IllegalArgumentException("The tag for item_foryou_tips_card is invalid. Received: " + state);
      }
      case 211:{
        if ("layout/item_gallery_image_0".equals(state)) {
          return new GalleryImageBinding2(bindings, root);
        }
        throw new IllegalArgumentException("The tag for item_gallery_image is invalid. Received: " + state);
      }
      case 212:{
        if ("layout/item_gallery_image_can_select_0".equals(state)) {
          return new GalleryItemBinding(bindings, root);
        }
        throw new IllegalArgumentException("The tag for item_gallery_image_can_select is invalid. Received: " + state);
      }
      case 213:{
        if ("layout/item_hashtag_header_0".equals(state)) {
          return new PostCountBinding(bindings, root);
        }
        throw new IllegalArgumentException("The tag for item_hashtag_header is invalid. Received: " + state);
      }
      case 214:{
        if ("layout/item_hashtag_outfit_0".equals(state)) {
          return new HashTagItemBinding2(bindings, root);
        }
        throw new IllegalArgumentException("The tag for item_hashtag_outfit is invalid. Received: " + state);
      }
      case 215:{
        if ("layout/item_header_0".equals(state)) {
          return new TitleArrowBinding(bindings, root);
        }
        throw new IllegalArgumentException("The tag for item_header is invalid. Received: " + state);
      }
      case 216:{
        if ("layout/item_item_detail_similar_0".equals(state)) {
          return new RecyclerBinding5(bindings, root);
        }
        throw new IllegalArgumentException("The tag for item_item_detail_similar is invalid. Received: " + state);
      }
      case 217:{
        if ("layout/item_item_detail_similar_item_0".equals(state)) {
          return new SimilarItemBindingImpl(bindings, root);
        }
        throw new IllegalArgumentException("The tag for item_item_detail_similar_item is invalid. Received: " + state);
      }
      case 218:{
        if ("layout/item_item_detail_title_0".equals(state)) {
          return new ShortTextBinding(bindings, root);
        }
        throw new IllegalArgumentException("The tag for item_item_detail_title is invalid. Received: " + state);
      }
      case 219:{
        if ("layout/item_item_detail_top_0".equals(state)) {
          return new ItemDetailBinding2(bindings, root);
        }
        throw new IllegalArgumentException("The tag for item_item_detail_top is invalid. Received: " + state);
      }
      case 220:{
        if ("layout/item_linear_picker_view_0".equals(state)) {
          return new OptionItemBinding(bindings, root);
        }
        throw new IllegalArgumentException("The tag for item_linear_picker_view is invalid. Received: " + state);
      }
      case 221:{
        if ("layout/item_manual_tag_brand_msg_0".equals(state)) {
          return new HintTextBinding(bindings, root);
        }
        throw new IllegalArgumentException("The tag for item_manual_tag_brand_msg is invalid. Received: " + state);
      }
      case 222:{
        if ("layout/item_manual_tag_category_layout_0".equals(state)) {
          return new ExpandedSizeBinding(bindings, root);
        }
        throw new IllegalArgumentException("The tag for item_manual_tag_category_layout is invalid. Received: " + state);
      }
      case 223:{
        if ("layout/item_manual_tag_color_0".equals(state)) {
          return new ColorItemBinding2(bindings, root);
        }
        throw new IllegalArgumentException("The tag for item_manual_tag_color is invalid. Received: " + state);
      }
      case 224:{
        if ("layout/item_manual_tag_gender_0".equals(state)) {
          return new GenderFlexBoxBinding(bindings, root);
        }
        throw new IllegalArgumentException("The tag for item_manual_tag_gender is invalid. Received: " + state);
      }
      case 225:{
        if ("layout/item_manual_tag_image_0".equals(state)) {
          return new ImageTitleBinding(bindings, root);
        }
        throw new IllegalArgumentException("The tag for item_manual_tag_image is invalid. Received: " + state);
      }
      case 226:{
        if ("layout/item_manual_tag_item_msg_0".equals(state)) {
          return new EditTextBinding(bindings, root);
        }
        throw new IllegalArgumentException("The tag for item_manual_tag_item_msg is invalid. Received: " + state);
      }
      case 227:{
        if ("layout/item_manual_tag_line_0".equals(state)) {
          // The tag string, not the class name, decides the mapping. Here "item_manual_tag_line"
          // yields AvatarBinding. When renaming a binding class, update the constructor call here
          // and leave the tag literal alone.
          return new AvatarBinding(bindings, root);
        }
        throw new IllegalArgumentException("The tag for item_manual_tag_line is invalid. Received: " + state);
      }
      case 228:{
        if ("layout/item_manual_tag_load_0".equals(state)) {
          return new IncludeRootBinding(bindings, root);
        }
        throw new IllegalArgumentException("The tag for item_manual_tag_load is invalid. Received: " + state);
      }
      case 229:{
        if ("layout/item_manual_tag_msg_0".equals(state)) {
          return new InputBinding(bindings, root);
        }
        throw new IllegalArgumentException("The tag for item_manual_tag_msg is invalid. Received: " + state);
      }
      // SwitcherItemBindingImpl and SimilarItemBindingImpl are constructed directly, like every
      // other binding here, with the shared component and the root view.
      case 230:{
        if ("layout/item_manual_tag_title_0".equals(state)) {
          return new SolmeRixTitleBinding2(bindings, root);
        }
        throw new IllegalArgumentException("The tag for item_manual_tag_title is invalid. Received: " + state);
      }
      case 231:{
        if ("layout/item_match_it_category_0".equals(state)) {
          return new SingleTextBinding5(bindings, root);
        }
        throw new IllegalArgumentException("The tag for item_match_it_category is invalid. Received: " + state);
      }
      case 232:{
        if ("layout/item_measurement_0".equals(state)) {
          return new MeasurementItemBinding(bindings, root);
        }
        throw new IllegalArgumentException("The tag for item_measurement is invalid. Received: " + state);
      }
      case 233:{
        if ("layout/item_my_closet_search_brand_0".equals(state)) {
          return new BrandBottomSheetBinding2(bindings, root);
        }
        throw new IllegalArgumentException("The tag for item_my_closet_search_brand is invalid. Received: " + state);
      }
      case 234:{
        if ("layout/item_no_more_0".equals(state)) {
          return new NoMoreCaptionBinding(bindings, root);
        }
        throw new IllegalArgumentException("The tag for item_no_more is invalid. Received: " + state);
      }
      case 235:{
        if ("layout/item_not_match_0".equals(state)) {
          return new NoMatchesBinding2(bindings, root);
        }
        throw new IllegalArgumentException("The tag for item_not_match is invalid. Received: " + state);
      }
      case 236:{
        if ("layout/item_notification_announcement_0".equals(state)) {
          return new CustomTextBinding2(bindings, root);
        }
        throw new IllegalArgumentException("The tag for item_notification_announcement is invalid. Received: " + state);
      }
      case 237:{
        if ("layout/item_notification_default_0".equals(state)) {
          return new SocialTextBinding5(bindings, root);
        }
        throw new IllegalArgumentException("The tag for item_notification_default is invalid. Received: " + state);
      }
      case 238:{
        if ("layout/item_notification_follow_0".equals(state)) {
          return new PostItemBinding(bindings, root);
        }
        throw new IllegalArgumentException("The tag for item_notification_follow is invalid. Received: " + state);
      }
      case 239:{
        if ("layout/item_notification_like_0".equals(state)) {
          return new NotificationItemBinding(bindings, root);
        }
        throw new IllegalArgumentException("The tag for item_notification_like is invalid. Received: " + state);
      }
      case 240:{
        if ("layout/item_notification_no_push_header_0".equals(state)) {
          return new ContentBinding3(bindings, root);
        }
        throw new IllegalArgumentException("The tag for item_notification_no_push_header is invalid. Received: " + state);
      }
      case 241:{
        if ("layout/item_notification_setting_header_0".equals(state)) {
          return new ItemTitleBinding(bindings, root);
        }
        throw new IllegalArgumentException("The tag for item_notification_setting_header is invalid. Received: " + state);
      }
      case 242:{
        if ("layout/item_notification_setting_kr_header_0".equals(state)) {
          return new SwitcherBinding(bindings, root);
        }
        throw new IllegalArgumentException("The tag for item_notification_setting_kr_header is invalid. Received: " + state);
      }
      case 243:{
        if ("layout/item_one_trust_setting_0".equals(state)) {
          return new SwitcherItemBindingImpl(bindings, root);
        }
        throw new IllegalArgumentException("The tag for item_one_trust_setting is invalid. Received: " + state);
      }
      case 244:{
        if ("layout/item_ootd_first_item_0".equals(state)) {
          return new OotdWeatherBinding(bindings, root);
        }
        throw new IllegalArgumentException("The tag for item_ootd_first_item is invalid. Received: " + state);
      }
      case 245:{
        if ("layout/item_ootd_header_0".equals(state)) {
          return new ContainerBinding5(bindings, root);
        }
        throw new IllegalArgumentException("The tag for item_ootd_header is invalid. Received: " + state);
      }
      case 246:{
        if ("layout/item_ootd_middle_0".equals(state)) {
          return new ProductInfoBinding(bindings, root);
        }
        throw new IllegalArgumentException("The tag for item_ootd_middle is invalid. Received: " + state);
      }
      case 247:{
        if ("layout/item_ootd_outfit_with_title_0".equals(state)) {
          return new OotdDetailBinding(bindings, root);
        }
        throw new IllegalArgumentException("The tag for item_ootd_outfit_with_title is invalid. Received: " + state);
      }
      case 248:{
        if ("layout/item_ootd_outfit_without_title_0".equals(state)) {
          return new OotdDetailBinding2(bindings, root);
        }
        throw new IllegalArgumentException("The tag for item_ootd_outfit_without_title is invalid. Received: " + state);
      }
      case 249:{
        if ("layout/item_ootd_place_holder_item_0".equals(state)) {
          return new ShimmerPlaceholderBinding(bindings, root);
        }
        throw new IllegalArgumentException("The tag for item_ootd_place_holder_item is invalid. Received: " + state);
      }
      // Layout 250 is the last id this method handles. Adding a layout above 250 means adding a
      // case here, because otherwise the call silently returns null instead of throwing.
      case 250:{
        if ("layout/item_option_comment_content_0".equals(state)) {
          return new ToggleVisibilityBinding(bindings, root);
        }
        throw new IllegalArgumentException("The tag for item_option_comment_content is invalid. Received: " + state);
      }
    }
    // A null return happens only when the tag number is outside 201..250. An unknown layout id is
    // therefore reported as "no binding", not as an error. Callers must handle null separately
    // from the IllegalArgumentException thrown for a known id with an unexpected tag.
    return null;
  }

}
