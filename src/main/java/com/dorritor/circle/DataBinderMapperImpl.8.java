package com.dorritor.circle;

import app.databinding.ExpandedTextBinding;
import app.databinding.TagItemDetailBinding;
import app.databinding.TitleBinding3;
import app.databinding.NoMatchesBinding;
import app.databinding.ItemCardBinding2;
import app.databinding.HashtagItemBinding;
import app.databinding.TextBinding;
import app.databinding.SearchSuggestionBinding2;
import app.databinding.ForYouTipsBinding;
import app.databinding.CaptionBinding;
import app.databinding.SocialTextBinding3;
import app.databinding.TipsDetailCommentBinding;
import app.databinding.TipsDetailClickBinding;
import app.databinding.TipsBannerBinding;
import app.databinding.TitleBinding5;
import app.databinding.OutfitStarsBinding2;
import app.databinding.TipsListEmptyBindingImpl;
import app.databinding.ItemBinding;
import app.databinding.ItemTagOutfitBinding;
import app.databinding.SuggestionItemBinding;
import app.databinding.TagButtonBindingImpl;
import app.databinding.TaggedItemBinding2;
import app.databinding.ImageCoverBinding;
import app.databinding.UserNameBinding;
import app.databinding.UserOutfitItemBinding;
import app.databinding.EmptyListBinding;
import app.databinding.VideoItemBinding;
import app.databinding.SearchResultItemBinding2;
import app.databinding.ContentBinding;
import app.databinding.OutfitItemBinding2;
import app.databinding.GroupBinding;
import app.databinding.EmptyErrorBinding;
import app.databinding.SpinnerPopupBinding;
import app.databinding.CardTextBinding2;
import app.databinding.ColorTipsFilterBinding;
import app.databinding.RecencyFilterBinding;
import app.databinding.LinearContainerBinding;
import app.databinding.GenderBrandBinding;
import app.databinding.GenderRegionBinding;
import app.databinding.StarUserAvatarsBinding;
import app.databinding.LoadingButtonBinding;
import app.databinding.FragmentUserProfileInfoBindingImpl;
import app.databinding.SocialCaptionBinding;
import app.databinding.ItemExploreCommentBinding;
import app.databinding.SocialTextViewBinding;
import app.databinding.GalroLioBindingImpl;
import app.databinding.GalroLioBinding2;
import app.databinding.OutfitStarsUserLayoutBinding;
import app.databinding.UserCardBinding;
import app.databinding.TaggedItemBinding;
import app.databinding.CommentInputBindingImpl;
import app.databinding.TutorialTipBinding;
import app.databinding.RadioButtonBinding2;
import app.databinding.ToastContainerBinding;
import app.databinding.ImageGuidelineBinding;
import app.databinding.VideoCardBinding;
import app.databinding.SingleRootBinding;
import app.databinding.ErrorBinding;
import app.databinding.EmptyViewBinding;
import app.databinding.ContainerBinding3;
import app.databinding.ColorItemBinding6;
import app.databinding.EmptyViewBinding2;
import app.databinding.MessageBinding;
import app.databinding.OutfitCardBinding2;
import app.databinding.ToolbarBinding4;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps each layout resource id to the ViewDataBinding class generated for it. A layout id is first
 * turned into a 1-based index, and the index then picks one of several helpers that each cover 50
 * consecutive indices. Indices and tag strings must stay in step across the index table, the
 * helpers and the multi-root switch.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * The capacity of 363 equals the highest layout index handled below, one slot per data-binding
   * layout. It is only a sizing hint for SparseIntArray, which grows if more entries are put.
   */
  private static final SparseIntArray layoutIdToIndex = new SparseIntArray(363);

  /**
   * Builds the binding for layout indices 301 to 350. getDataBinder routes only block 6 of its
   * 50-wide split here. Each case accepts exactly one tag string. A matching index with any other
   * tag throws IllegalArgumentException, so an inflated view cannot be bound to the wrong binding
   * class. An index outside 301..350 falls through to null.
   */
  private final ViewDataBinding createItemLayoutBinding(DataBindingComponent bindingComponent,
      View view, int indexInLayout, Object tag) {
    switch(indexInLayout) {
      case 301: {
        if ("layout/item_tag_item_detail_size_title_0".equals(tag)) {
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
          return new TitleBinding3(bindingComponent, view);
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
          return new ForYouTipsBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_tip_section is invalid. Received: " + tag);
      }
      case 310: {
        if ("layout/item_tips_caption_item_0".equals(tag)) {
          return new CaptionBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_tips_caption_item is invalid. Received: " + tag);
      }
      case 311: {
        if ("layout/item_tips_comment_0".equals(tag)) {
          return new SocialTextBinding3(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_tips_comment is invalid. Received: " + tag);
      }
      case 312: {
        if ("layout/item_tips_comment_add_0".equals(tag)) {
          return new TipsDetailCommentBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_tips_comment_add is invalid. Received: " + tag);
      }
      case 313: {
        if ("layout/item_tips_comments_view_all_0".equals(tag)) {
          return new TipsDetailClickBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_tips_comments_view_all is invalid. Received: " + tag);
      }
      case 314: {
        if ("layout/item_tips_image_body_0".equals(tag)) {
          return new TipsBannerBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_tips_image_body is invalid. Received: " + tag);
      }
      case 315: {
        if ("layout/item_tips_info_item_0".equals(tag)) {
          return new TitleBinding5(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_tips_info_item is invalid. Received: " + tag);
      }
      case 316: {
        if ("layout/item_tips_likes_item_0".equals(tag)) {
          return new OutfitStarsBinding2(bindingComponent, view);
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
          return new ItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_tips_option_item is invalid. Received: " + tag);
      }
      case 319: {
        if ("layout/item_tips_tag_item_detail_search_0".equals(tag)) {
          return new ItemTagOutfitBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_tips_tag_item_detail_search is invalid. Received: " + tag);
      }
      case 320: {
        if ("layout/item_tips_tag_item_detail_search_suggestion_0".equals(tag)) {
          return new SuggestionItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_tips_tag_item_detail_search_suggestion is invalid. Received: " + tag);
      }
      case 321: {
        if ("layout/item_tips_tag_item_detail_tag_it_button_0".equals(tag)) {
          return new TagButtonBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_tips_tag_item_detail_tag_it_button is invalid. Received: " + tag);
      }
      case 322: {
        if ("layout/item_tips_tagged_list_0".equals(tag)) {
          return new TaggedItemBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_tips_tagged_list is invalid. Received: " + tag);
      }
      case 323: {
        if ("layout/item_tips_upload_image_0".equals(tag)) {
          return new ImageCoverBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_tips_upload_image is invalid. Received: " + tag);
      }
      case 324: {
        if ("layout/item_trendy_hash_tag_0".equals(tag)) {
          return new UserNameBinding(bindingComponent, view);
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
          return new VideoItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_video_collection is invalid. Received: " + tag);
      }
      case 328: {
        if ("layout/item_veldenix_item_searchresult_0".equals(tag)) {
          return new SearchResultItemBinding2(bindingComponent, view);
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
          // layout_color_filter_tips is a merge-style layout that also has a View[] entry in the
          // multi-root getDataBinder. The single-view path wraps its one view in an array so that
          // the same constructor serves both paths.
          return new GroupBinding(bindingComponent, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for layout_color_filter_tips is invalid. Received: " + tag);
      }
      case 332: {
        if ("layout/layout_common_empty_error_0".equals(tag)) {
          return new EmptyErrorBinding(bindingComponent, view);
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
          return new ColorTipsFilterBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_explore_filter is invalid. Received: " + tag);
      }
      case 336: {
        if ("layout/layout_explore_for_you_0".equals(tag)) {
          return new RecencyFilterBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_explore_for_you is invalid. Received: " + tag);
      }
      case 337: {
        if ("layout/layout_favorite_footer_item_0".equals(tag)) {
          return new LinearContainerBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_favorite_footer_item is invalid. Received: " + tag);
      }
      case 338: {
        if ("layout/layout_my_closet_filter_0".equals(tag)) {
          return new GenderBrandBinding(bindingComponent, view);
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
          return new FragmentUserProfileInfoBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_user_profile_user_info is invalid. Received: " + tag);
      }
      case 343: {
        if ("layout/outfit_caption_item_0".equals(tag)) {
          return new SocialCaptionBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for outfit_caption_item is invalid. Received: " + tag);
      }
      case 344: {
        if ("layout/outfit_comment_add_item_0".equals(tag)) {
          return new ItemExploreCommentBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for outfit_comment_add_item is invalid. Received: " + tag);
      }
      case 345: {
        if ("layout/outfit_comment_item_0".equals(tag)) {
          return new SocialTextViewBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for outfit_comment_item is invalid. Received: " + tag);
      }
      case 346: {
        if ("layout/outfit_comments_view_all_item_0".equals(tag)) {
          return new GalroLioBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for outfit_comments_view_all_item is invalid. Received: " + tag);
      }
      case 347: {
        if ("layout/outfit_image_item_0".equals(tag)) {
          return new GalroLioBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for outfit_image_item is invalid. Received: " + tag);
      }
      case 348: {
        if ("layout/outfit_likes_item_0".equals(tag)) {
          return new OutfitStarsUserLayoutBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for outfit_likes_item is invalid. Received: " + tag);
      }
      case 349: {
        if ("layout/outfit_profile_item_0".equals(tag)) {
          return new UserCardBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for outfit_profile_item is invalid. Received: " + tag);
      }
      case 350: {
        if ("layout/outfit_tagged_item_0".equals(tag)) {
          return new TaggedItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for outfit_tagged_item is invalid. Received: " + tag);
      }
    }
    return null;
  }

  /**
   * Builds the binding for layout indices 351 to 363, the last, partly filled block 7. The 363
   * here must match the capacity given to layoutIdToIndex. Adding a layout past 400 would need a
   * new block case in getDataBinder. The tag rule is the same as in createItemLayoutBinding: a
   * wrong tag throws and an unknown index returns null.
   */
  private final ViewDataBinding createMiscLayoutBinding(DataBindingComponent bindingComponent,
      View view, int indexInLayout, Object tag) {
    switch(indexInLayout) {
      case 351: {
        if ("layout/post_comment_input_0".equals(tag)) {
          return new CommentInputBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for post_comment_input is invalid. Received: " + tag);
      }
      case 352: {
        if ("layout/profile_tutorial_0".equals(tag)) {
          return new TutorialTipBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for profile_tutorial is invalid. Received: " + tag);
      }
      case 353: {
        if ("layout/report_radio_button_0".equals(tag)) {
          return new RadioButtonBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for report_radio_button is invalid. Received: " + tag);
      }
      case 354: {
        if ("layout/toast_0".equals(tag)) {
          return new ToastContainerBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for toast is invalid. Received: " + tag);
      }
      case 355: {
        if ("layout/video_item_new_0".equals(tag)) {
          return new ImageGuidelineBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for video_item_new is invalid. Received: " + tag);
      }
      case 356: {
        if ("layout/video_outfit_new_0".equals(tag)) {
          return new VideoCardBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for video_outfit_new is invalid. Received: " + tag);
      }
      case 357: {
        if ("layout/view_empty_0".equals(tag)) {
          return new SingleRootBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_empty is invalid. Received: " + tag);
      }
      case 358: {
        if ("layout/view_empty_with_icon_text_0".equals(tag)) {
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
          return new ContainerBinding3(bindingComponent, view);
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
          return new MessageBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for window_popupwindow is invalid. Received: " + tag);
      }
    }
    return null;
  }

  @Override
  public List collectDependencies() {
    // The list holds a single entry, so the capacity is set to 1. The base-adapters mapper is
    // returned as a dependency so that layouts and binding adapters from that library are also
    // resolved through this mapper chain.
    ArrayList list = new ArrayList<>(1);
    list.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return list;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // SparseIntArray.get returns 0 for a layout id it does not hold. Every index used below is at
    // least 1, so 0 always means "not a data-binding layout from this module". The method then
    // returns null and does not throw.
    int indexInLayout = layoutIdToIndex.get(layoutId);
    if (indexInLayout > 0) {
      // The generated binding classes recognise a layout by the root view's tag, which has the
      // form "layout/<name>_0". A missing tag means the view was not inflated from a data-binding
      // layout, so it is treated as an error here and not passed through as null.
      Object tag = view.getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each helper handles one block of 50 consecutive layout indices
      switch ((indexInLayout - 1) / 50) {
        case 0: {
          return createPrimaryBinding(bindingComponent, view, indexInLayout, tag);
        }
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
        case 5: {
          return createBinding2(bindingComponent, view, indexInLayout, tag);
        }
        case 6: {
          return createItemLayoutBinding(bindingComponent, view, indexInLayout, tag);
        }
        case 7: {
          return createMiscLayoutBinding(bindingComponent, view, indexInLayout, tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // A null or empty array yields null before any lookup. views[0] below is read only after this
    // guard has ruled out an index error.
    if(views == null || views.length == 0) {
      return null;
    }
    int indexInLayout = layoutIdToIndex.get(layoutId);
    if (indexInLayout > 0) {
      // For multi-root layouts only the first root carries the "layout/..._0" tag, so that root
      // alone decides which binding class is built.
      Object tag = views[0].getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Only the three layouts whose roots can span several views appear here, and their indices
      // must equal the ones used by the single-view helpers. Index 331 is also handled in
      // createItemLayoutBinding. Any other valid index returns null from this overload.
      switch(indexInLayout) {
        case 15: {
          if ("layout/component_outfit_card_0".equals(tag)) {
            return new OutfitCardBinding2(bindingComponent, views);
          }
          throw new IllegalArgumentException("The tag for component_outfit_card is invalid. Received: " + tag);
        }
        case 163: {
          if ("layout/include_process_error_layout_0".equals(tag)) {
            return new ToolbarBinding4(bindingComponent, views);
          }
          throw new IllegalArgumentException("The tag for include_process_error_layout is invalid. Received: " + tag);
        }
        case 331: {
          if ("layout/layout_color_filter_tips_0".equals(tag)) {
            return new GroupBinding(bindingComponent, views);
          }
          throw new IllegalArgumentException("The tag for layout_color_filter_tips is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag maps to 0, the same "not found" value as a missing key, so callers test for a
    // single sentinel.
    if (tag == null) {
      return 0;
    }
    // The map is raw, so the cast to Integer assumes only Integer values are stored. An unknown
    // tag returns null, which is reported as 0 and not unboxed.
    Integer tmpVal = (Integer) InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * This holder class keeps the tag-to-layout-id map apart from the outer class, so getLayoutId
   * reads it through the holder. The map is static and shared by every mapper instance.
   */
  private abstract static class InnerLayoutIdLookup {
    /**
     * The capacity of 365 is a HashMap sizing hint and not a count of entries. The map is read by
     * tag strings of the form "layout/<name>_0".
     */
    static final HashMap sKeys = new HashMap<>(365);

  }
}
