package com.dorritor.circle;

import app.databinding.CommentBinding;
import app.databinding.FollowingItemBinding;
import app.databinding.DialogCustomBinding;
import app.databinding.OutfitCardBinding2;
import app.databinding.DataDownloadBinding;
import app.databinding.TipsCardBindingImpl;
import app.databinding.ConfirmActionBindingImpl;
import app.databinding.IconTextBinding2;
import app.databinding.ToolbarBinding;
import app.databinding.FollowingFollowersItemBinding;
import app.databinding.RecyclerViewBinding2;
import app.databinding.ItemCardBinding;
import app.databinding.HomeFragmentBinding2;
import app.databinding.OutfitItemBinding3;
import app.databinding.DialogBinding;
import app.databinding.PhotoChooserBinding;
import app.databinding.MatchItemDetailBinding2;
import app.databinding.EditLocationBinding;
import app.databinding.ContainerBinding;
import app.databinding.ToolbarBindingImpl;
import app.databinding.ContainerBinding2;
import app.databinding.FragmentEditProfileBinding;
import app.databinding.RecyclerBinding2;
import app.databinding.MediaGalleryBinding4;
import app.databinding.ToolbarListBinding;
import app.databinding.EditLocationBinding2;
import app.databinding.RecyclerLayoutBinding2;
import app.databinding.EditProfileBinding2;
import app.databinding.BlockUserListBinding;
import app.databinding.RenleRiaBrandsBinding;
import app.databinding.SingleFrameLayoutBinding;
import app.databinding.CameraFragmentBinding;
import app.databinding.FrameOnlyBinding;
import app.databinding.CameraBinding2;
import app.databinding.ReportActivityBindingImpl;
import app.databinding.ProgressToolbarBindingImpl;
import app.databinding.ConsentFormBindingImpl;
import app.databinding.ContainerBinding4;
import app.databinding.LocationSearchBinding;
import app.databinding.ItemContainerBinding;
import app.databinding.ConsentBinding2;
import app.databinding.PostSearchItemBinding;
import app.databinding.FragmentChangeUserIdBindingImpl;
import app.databinding.ItemCardBinding3;
import app.databinding.RelativeRootBinding;
import app.databinding.HashTagItemBinding3;
import app.databinding.ColorPickerBinding3;
import app.databinding.ExploreOutfitItemBinding;
import app.databinding.GetStartBinding;
import app.databinding.LineLayoutBindingImpl;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Maps a layout's number to the binding class built for it. Each layout number pairs with one
 * expected root tag and one binding class; changing any of the three alone breaks inflation of
 * that layout.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    // Creates the binding for layout ids 1..50 after checking the view's tag; other ids yield null.
    private final ViewDataBinding createBinding(DataBindingComponent bindingComponent, View view, int localizedLayoutId, Object tag)
        {
        // Only ids 1 through 50 are handled here. Any other id falls through the switch and yields
        // null, so the caller must treat null as "not this mapper's layout" and not as a failed
        // tag check.
        switch (localizedLayoutId) {
            case 1: {
                // The tag must match exactly, including the "layout/" prefix and the "_0" suffix.
                // equals is called on the literal, so a null tag gives false and reaches the throw
                // below instead of a NullPointerException.
                if ("layout/activity_edit_location_0".equals(tag)) {
                    return new EditLocationBinding2(bindingComponent, view);
                }
                // A known id with a wrong or missing tag throws rather than returning null. That
                // way a view inflated from a different layout is never bound with the wrong class.
                // The message contains the received tag, which may be the text "null".
                throw new IllegalArgumentException("The tag for activity_edit_location is invalid. Received: " + tag);
            }
            case 2: {
                if ("layout/activity_edit_profile_0".equals(tag)) {
                    return new EditProfileBinding2(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_edit_profile is invalid. Received: " + tag);
            }
            case 3: {
                if ("layout/activity_get_start_0".equals(tag)) {
                    return new GetStartBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_get_start is invalid. Received: " + tag);
            }
            case 4: {
                if ("layout/activity_new_splash_0".equals(tag)) {
                    // Layout 4 is bound by a class named for a single frame layout. The tag
                    // string, not the class name, is what the view must carry.
                    return new SingleFrameLayoutBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_new_splash is invalid. Received: " + tag);
            }
            case 5: {
                if ("layout/activity_photo_0".equals(tag)) {
                    return new FrameOnlyBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_photo is invalid. Received: " + tag);
            }
            case 6: {
                if ("layout/activity_report_0".equals(tag)) {
                    return new ReportActivityBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_report is invalid. Received: " + tag);
            }
            case 7: {
                // The binding class name here does not follow the layout name. The pairing is
                // decided only by this case, so renaming either side means updating it here.
                if ("layout/change_region_footer_item_0".equals(tag)) {
                    return new LineLayoutBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for change_region_footer_item is invalid. Received: " + tag);
            }
            case 8: {
                if ("layout/common_loading_layout_0".equals(tag)) {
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
                    return new PostSearchItemBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for component_badge is invalid. Received: " + tag);
            }
            case 11: {
                if ("layout/component_card_item_0".equals(tag)) {
                    return new ItemCardBinding3(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for component_card_item is invalid. Received: " + tag);
            }
            case 12: {
                if ("layout/component_hash_card_0".equals(tag)) {
                    return new HashTagItemBinding3(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for component_hash_card is invalid. Received: " + tag);
            }
            case 13: {
                if ("layout/component_horizontal_tips_card_0".equals(tag)) {
                    return new ExploreOutfitItemBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for component_horizontal_tips_card is invalid. Received: " + tag);
            }
            case 14: {
                if ("layout/component_horizontal_user_card_0".equals(tag)) {
                    return new FollowingItemBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for component_horizontal_user_card is invalid. Received: " + tag);
            }
            case 15: {
                if ("layout/component_outfit_card_0".equals(tag)) {
                    // Unlike every other case, this binding is given the view wrapped in a
                    // one-element array. The binding class takes an array of root views, so a lone
                    // view cannot be passed in place of the array.
                    return new OutfitCardBinding2(bindingComponent, new View[]{view});
                }
                throw new IllegalArgumentException("The tag for component_outfit_card is invalid. Received: " + tag);
            }
            case 16: {
                if ("layout/component_tips_card_0".equals(tag)) {
                    return new TipsCardBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for component_tips_card is invalid. Received: " + tag);
            }
            case 17: {
                if ("layout/component_toast_layout_0".equals(tag)) {
                    return new IconTextBinding2(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for component_toast_layout is invalid. Received: " + tag);
            }
            case 18: {
                if ("layout/component_user_card_0".equals(tag)) {
                    return new FollowingFollowersItemBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for component_user_card is invalid. Received: " + tag);
            }
            case 19: {
                if ("layout/component_user_card_item_0".equals(tag)) {
                    return new ItemCardBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for component_user_card_item is invalid. Received: " + tag);
            }
            case 20: {
                if ("layout/component_vertical_item_card_0".equals(tag)) {
                    return new OutfitItemBinding3(bindingComponent, view);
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
                    return new ContainerBinding(bindingComponent, view);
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
                    return new MediaGalleryBinding4(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_base_gallery_with_preview is invalid. Received: " + tag);
            }
            case 26: {
                if ("layout/fragment_base_outfit_upload_review_0".equals(tag)) {
                    return new ToolbarListBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_base_outfit_upload_review is invalid. Received: " + tag);
            }
            case 27: {
                if ("layout/fragment_base_tips_item_0".equals(tag)) {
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
                    return new CameraBinding2(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_camera_confirm is invalid. Received: " + tag);
            }
            case 32: {
                if ("layout/fragment_change_country_confirm_0".equals(tag)) {
                    return new ProgressToolbarBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_change_country_confirm is invalid. Received: " + tag);
            }
            case 33: {
                if ("layout/fragment_change_country_kr_confirm_0".equals(tag)) {
                    // Layout 33 uses the "country" tag, while case 35 uses the nearly identical
                    // "region" tag with a different binding. Mixing the two strings up sends a
                    // view to the other case's check, which then throws.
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
                    return new ConsentBinding2(bindingComponent, view);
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
                    return new RelativeRootBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_collection is invalid. Received: " + tag);
            }
            case 38: {
                if ("layout/fragment_color_picker_bottom_dialog_0".equals(tag)) {
                    return new ColorPickerBinding3(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_color_picker_bottom_dialog is invalid. Received: " + tag);
            }
            case 39: {
                if ("layout/fragment_comment_0".equals(tag)) {
                    return new CommentBinding(bindingComponent, view);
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
                    return new DataDownloadBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_data_download is invalid. Received: " + tag);
            }
            case 42: {
                if ("layout/fragment_delete_account_complete_0".equals(tag)) {
                    return new ConfirmActionBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_delete_account_complete is invalid. Received: " + tag);
            }
            case 43: {
                if ("layout/fragment_delete_reason_0".equals(tag)) {
                    return new ToolbarBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_delete_reason is invalid. Received: " + tag);
            }
            case 44: {
                // The misspelled "dicover" in this tag must stay exactly as written. It is
                // compared character for character with the tag the view carries, and the
                // correctly spelled "fragment_discover" belongs to case 45.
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
                // Layout 48 (fragment_edit_location) and layout 1 (activity_edit_location) have
                // similar names but different tags and different binding classes. They must not be
                // merged into one case.
                if ("layout/fragment_edit_location_0".equals(tag)) {
                    return new EditLocationBinding(bindingComponent, view);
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
                // Layout 50 is the highest id handled. An id of 51 or above returns null from the
                // end of the method and throws nothing.
                if ("layout/fragment_edit_profile_0".equals(tag)) {
                    return new FragmentEditProfileBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_edit_profile is invalid. Received: " + tag);
            }
        }
        // Reached only when the id matched no case. Every matched case returns or throws before
        // this point.
        return null;
    }

}
