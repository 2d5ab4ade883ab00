/*
 * Declares the app's navigation contract: one open method per destination, carrying the ids,
 * flags, positions and strings that destination needs, plus navigateBack. DefaultImpls holds
 * static bridges for the methods that have optional arguments. A caller passes a bitmask naming
 * the omitted arguments and a null marker. The bridge fills in the fallbacks and then calls the
 * matching interface method on the given navigator, so an implementation receives a complete
 * argument list on each call.
 */
package app.navigation2;

import com.dorritor.circle.architecture.ui.match.MatchItItemDetail;
import com.dorritor.circle.architecture.ui.media.camera.CameraRatioType;
import com.dorritor.circle.architecture.ui.notification.announcement.detail.NotificationAnnouncementKeyInfo;
import com.dorritor.circle.data.model.CommentPageType;
import com.dorritor.circle.data.model.GalleryImage;
import com.dorritor.circle.data.model.Gender;
import com.dorritor.circle.ui.setting.region.RegionType;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

public interface Navigator {

	void openFollowers(int id);

	void openAddressEntry();

	void openRecommendations();

	void openRegionSelect(int id, RegionType regionType);

	void openRankingDetail(int id, String name);

	void openNotification(int id, boolean enabled);

	void openMatchItItemDetail(int id, MatchItItemDetail itemDetail, int position);

	void openHistory();

	void openMatchIt(int id, MatchItItemDetail itemDetail, String source, int position, boolean enabled);

	void openProfile(String id);

	void openSearch();

	void openMatchItFromItem(int id, MatchItItemDetail itemDetail, int position);

	void openCart();

	void openPage(int position);

	void openAnnouncement(NotificationAnnouncementKeyInfo keyInfo);

	void openMemberProfile(int id, String name);

	void openHome();

	void openFeedback();

	void openHelp();

	void openRegionDetail(int id, RegionType regionType);

	/**
	 * Bridged by openNavigationCamera$default. It supplies RATIO_3_4 and null for the two strings
	 * and the boxed Boolean, so implementations must accept a null flag.
	 */
	void openNavigationCamera(CameraRatioType ratioType, String first, String second, Boolean flag);

	/**
	 * openTipsDetail$default gives no fallback for id or otherId; the other five arguments fall
	 * back to false, -1, null, null and -1.
	 */
	void openTipsDetail(int id, int otherId, boolean flag, int position, String first, String second, int index);

	void openTag(String tag);

	void openGalleryGrid(int id, int position, GalleryImage image);

	void openStyleCategory(int id);

	void openMyPage();

	void openFollowList(String id);

	void openContestEntry(int id);

	/**
	 * The bridge falls back to type 1 and an empty keyword; flag has no fallback and is always the
	 * caller's value.
	 */
	void openTextSearchFragmentSuggestion(boolean flag, int type, String keyword);

	void openCategory(int id);

	/**
	 * The bridge only defaults position, to 0; id and the item list must always be passed.
	 */
	void openOotdFragment(String id, ArrayList items, int position);

	void openPhotoDetail(int id);

	/**
	 * number is a boxed Integer so it can be null, which is also its fallback in
	 * openItemDetail$default, together with third and fourth.
	 */
	void openItemDetail(int id, String first, String second, Integer number, String third, String fourth);

	void openLike(int id, boolean enabled);

	void openPageAt(int page, int position);

	void openKeywordSearch(String keyword);

	void openSettings();

	void openBrand(String id);

	void openCamera();

	/**
	 * Both arguments are boxed so either can be null, which is the value the bridge uses when bit
	 * 1 or 2 is set.
	 */
	void openTrendyHashTagList(Integer id, Boolean flag);

	void openLogin();

	/**
	 * Bridge fallbacks: first and second false, position 0, third true; hashtag is always
	 * required.
	 */
	void openHashtag(String hashtag, boolean first, boolean second, int position, boolean third);

	void openShop(int id);

	void openWishlist();

	/**
	 * On the bridge path the fallback is an empty list rather than null, so tips is non-null when
	 * bit 1 is set.
	 */
	void openTipsList(List tips);

	void openCoordinate(int id, String first, String second);

	void openMembership();

	/**
	 * Same parameters and the same bridge fallbacks as openNavigationCamera.
	 */
	void openCameraConfirm(CameraRatioType ratioType, String first, String second, Boolean flag);

	void openUserSearch(String query, boolean flag, String source);

	void openGenderSelect(GalleryImage image, Gender gender);

	/**
	 * Can receive a null id when called through openVideoList$default.
	 */
	void openVideoList(String id);

	/**
	 * secondId falls back to null through the bridge, while id must always be given.
	 */
	void openCommentDetail(String id, String secondId);

	void openTimeline();

	void openGalroLio(int id, int otherId, boolean flag, int position, String text, int index);

	void openSizeGuide();

	void openSnapshot();

	void openUserProfile(String id);

	void openReport(String first, String second);

	void openLooks(String id, int position, int count, List items, int index);

	void openPostForm(int id, boolean first, String text, boolean second, String other);

	void openSuggestion(String keyword, int position);

	/**
	 * flag falls back to false through openCommentList$default.
	 */
	void openCommentList(String id, boolean flag);

	void openDraft();

	void openReviewForm(int id, boolean flag, int position, String text);

	void openTermsOfUse();

	void openRankingSelect();

	/**
	 * Fallbacks: flag false, position -1, index 0, text null, other false, pageType OUTFIT; only
	 * id has none.
	 */
	void openOutfitOrTipComment(int id, boolean flag, int position, int index, String text, boolean other, CommentPageType pageType);

	void openAbout();

	void openMessages();

	void openCoordinateDetail(int id, String first, String second);

	/**
	 * Like openGalroLio but with an item list and two extra strings; the bridge gives id, otherId,
	 * items and text no fallback.
	 */
	void openGalroLioWithAnimation(int id, int otherId, List items, String text, boolean flag, int position, String first, String second, int index);

	void openFavorites();

	void openSplash();

	void openSettingsMenu();

	/**
	 * Unlike the other members, returns a boolean, leaving the caller to act on the outcome.
	 */
	boolean navigateBack();

	void openBrandPage(int id, String first, String second);

	void openStore(int id);

	void openGalleryImage(GalleryImage image);

	void openById(String id);

	void openSearchResult(String query, boolean flag, String source);

	// Default-argument bridges: each set bit in "defaults" replaces that argument with its default value.
	abstract class DefaultImpls {

		/**
		 * Bit values double per argument after navigator: 1 is ratioType, 2 first, 4 second, 8
		 * flag. A non-null marker is rejected with UnsupportedOperationException because these
		 * bridges cannot serve super calls.
		 */
		public static void openCameraConfirm$default(Navigator navigator, CameraRatioType ratioType, String first, String second, Boolean flag, int defaults, Object marker) {
			if (marker != null) {
				throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: openCameraConfirm");
			}
			if ((defaults & 1) != 0) {
				ratioType = CameraRatioType.RATIO_3_4;
			}
			if ((defaults & 2) != 0) {
				first = null;
			}
			if ((defaults & 4) != 0) {
				second = null;
			}
			if ((defaults & 8) != 0) {
				flag = null;
			}
			navigator.openCameraConfirm(ratioType, first, second, flag);
		}

		/**
		 * There is no branch for bit 1, so id is always taken as passed. For example, defaults 2
		 * turns the call into openCommentDetail(id, null).
		 */
		public static void openCommentDetail$default(Navigator navigator, String id, String secondId, int defaults, Object marker) {
			if (marker != null) {
				throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: openCommentDetail");
			}
			if ((defaults & 2) != 0) {
				secondId = null;
			}
			navigator.openCommentDetail(id, secondId);
		}

		/**
		 * Bit 2 maps to flag, the second argument, and falls back to false.
		 */
		public static void openCommentList$default(Navigator navigator, String id, boolean flag, int defaults, Object marker) {
			if (marker != null) {
				throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: openCommentList");
			}
			if ((defaults & 2) != 0) {
				flag = false;
			}
			navigator.openCommentList(id, flag);
		}

		/**
		 * Worked example: defaults 24 (8 + 16) keeps first and second as passed, sets position to
		 * 0 and third to true.
		 */
		public static void openHashtag$default(Navigator navigator, String hashtag, boolean first, boolean second, int position, boolean third, int defaults, Object marker) {
			if (marker != null) {
				throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: openHashtag");
			}
			if ((defaults & 2) != 0) {
				first = false;
			}
			if ((defaults & 4) != 0) {
				second = false;
			}
			if ((defaults & 8) != 0) {
				position = 0;
			}
			if ((defaults & 16) != 0) {
				third = true;
			}
			navigator.openHashtag(hashtag, first, second, position, third);
		}

		/**
		 * Bits 8, 16 and 32 cover the fourth to sixth arguments; id, first and second are
		 * forwarded unchanged whatever bits 1, 2 and 4 hold.
		 */
		public static void openItemDetail$default(Navigator navigator, int id, String first, String second, Integer number, String third, String fourth, int defaults, Object marker) {
			if (marker != null) {
				throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: openItemDetail");
			}
			if ((defaults & 8) != 0) {
				number = null;
			}
			if ((defaults & 16) != 0) {
				third = null;
			}
			if ((defaults & 32) != 0) {
				fourth = null;
			}
			navigator.openItemDetail(id, first, second, number, third, fourth);
		}

		public static void openGalroLioWithAnimation$default(Navigator navigator, int id, int otherId, List items, String text, boolean flag, int position, String first, String second, int index, int defaults, Object marker) {
			if (marker != null) {
				throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: openGalroLioWithAnimation");
			}
			// Same mask rule written as inline conditionals. For example, defaults 48 (16 + 32)
			// sends flag false and position -1, while first, second and index keep the caller's
			// values.
			navigator.openGalroLioWithAnimation(id, otherId, items, text, (defaults & 16) != 0 ? false : flag, (defaults & 32) != 0 ? -1 : position, (defaults & 64) != 0 ? null : first, (defaults & 128) != 0 ? null : second, (defaults & 256) != 0 ? -1 : index);
		}

		/**
		 * Only bits 8 and 16 are checked: position falls back to -1 and enabled to false.
		 */
		public static void openMatchIt$default(Navigator navigator, int id, MatchItItemDetail itemDetail, String source, int position, boolean enabled, int defaults, Object marker) {
			if (marker != null) {
				throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: openMatchIt");
			}
			if ((defaults & 8) != 0) {
				position = -1;
			}
			if ((defaults & 16) != 0) {
				enabled = false;
			}
			navigator.openMatchIt(id, itemDetail, source, position, enabled);
		}

		/**
		 * Masks and fallbacks are identical to openCameraConfirm$default, so changing one ratio
		 * default without the other makes the two entry points differ.
		 */
		public static void openNavigationCamera$default(Navigator navigator, CameraRatioType ratioType, String first, String second, Boolean flag, int defaults, Object marker) {
			if (marker != null) {
				throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: openNavigationCamera");
			}
			if ((defaults & 1) != 0) {
				ratioType = CameraRatioType.RATIO_3_4;
			}
			if ((defaults & 2) != 0) {
				first = null;
			}
			if ((defaults & 4) != 0) {
				second = null;
			}
			if ((defaults & 8) != 0) {
				flag = null;
			}
			navigator.openNavigationCamera(ratioType, first, second, flag);
		}

		/**
		 * Bit 4 is the third argument, position, which falls back to 0.
		 */
		public static void openOotdFragment$default(Navigator navigator, String id, ArrayList items, int position, int defaults, Object marker) {
			if (marker != null) {
				throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: openOotdFragment");
			}
			if ((defaults & 4) != 0) {
				position = 0;
			}
			navigator.openOotdFragment(id, items, position);
		}

		/**
		 * Bits 4 to 32 cover flag, position, text and index; id and otherId have no fallback.
		 */
		public static void openGalroLio$default(Navigator navigator, int id, int otherId, boolean flag, int position, String text, int index, int defaults, Object marker) {
			if (marker != null) {
				throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: openGalroLio");
			}
			if ((defaults & 4) != 0) {
				flag = false;
			}
			if ((defaults & 8) != 0) {
				position = -1;
			}
			if ((defaults & 16) != 0) {
				text = null;
			}
			if ((defaults & 32) != 0) {
				index = -1;
			}
			navigator.openGalroLio(id, otherId, flag, position, text, index);
		}

		/**
		 * Example: defaults 64 alone keeps every argument except pageType, which becomes OUTFIT.
		 */
		public static void openOutfitOrTipComment$default(Navigator navigator, int id, boolean flag, int position, int index, String text, boolean other, CommentPageType pageType, int defaults, Object marker) {
			if (marker != null) {
				throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: openOutfitOrTipComment");
			}
			if ((defaults & 2) != 0) {
				flag = false;
			}
			if ((defaults & 4) != 0) {
				position = -1;
			}
			if ((defaults & 8) != 0) {
				index = 0;
			}
			if ((defaults & 16) != 0) {
				text = null;
			}
			if ((defaults & 32) != 0) {
				other = false;
			}
			if ((defaults & 64) != 0) {
				pageType = CommentPageType.OUTFIT;
			}
			navigator.openOutfitOrTipComment(id, flag, position, index, text, other, pageType);
		}

		/**
		 * Bit 1 would be flag but has no branch, so flag is always forwarded as given.
		 */
		public static void openTextSearchFragmentSuggestion$default(Navigator navigator, boolean flag, int type, String keyword, int defaults, Object marker) {
			if (marker != null) {
				throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: openTextSearchFragmentSuggestion");
			}
			if ((defaults & 2) != 0) {
				type = 1;
			}
			if ((defaults & 4) != 0) {
				keyword = "";
			}
			navigator.openTextSearchFragmentSuggestion(flag, type, keyword);
		}

		/**
		 * Same fallbacks as openGalroLio plus a second nullable string; bit 64 resets index to -1.
		 */
		public static void openTipsDetail$default(Navigator navigator, int id, int otherId, boolean flag, int position, String first, String second, int index, int defaults, Object marker) {
			if (marker != null) {
				throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: openTipsDetail");
			}
			if ((defaults & 4) != 0) {
				flag = false;
			}
			if ((defaults & 8) != 0) {
				position = -1;
			}
			if ((defaults & 16) != 0) {
				first = null;
			}
			if ((defaults & 32) != 0) {
				second = null;
			}
			if ((defaults & 64) != 0) {
				index = -1;
			}
			navigator.openTipsDetail(id, otherId, flag, position, first, second, index);
		}

		/**
		 * Bit 1 is the only argument, tips. CollectionsKt.emptyList supplies a non-null, empty
		 * fallback.
		 */
		public static void openTipsList$default(Navigator navigator, List tips, int defaults, Object marker) {
			if (marker != null) {
				throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: openTipsList");
			}
			if ((defaults & 1) != 0) {
				tips = CollectionsKt.emptyList();
			}
			navigator.openTipsList(tips);
		}

		/**
		 * Both arguments are boxed, so the fallback for each is null.
		 */
		public static void openTrendyHashTagList$default(Navigator navigator, Integer id, Boolean flag, int defaults, Object marker) {
			if (marker != null) {
				throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: openTrendyHashTagList");
			}
			if ((defaults & 1) != 0) {
				id = null;
			}
			if ((defaults & 2) != 0) {
				flag = null;
			}
			navigator.openTrendyHashTagList(id, flag);
		}

		/**
		 * Bit 1 swaps id for null before delegating.
		 */
		public static void openVideoList$default(Navigator navigator, String id, int defaults, Object marker) {
			if (marker != null) {
				throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: openVideoList");
			}
			if ((defaults & 1) != 0) {
				id = null;
			}
			navigator.openVideoList(id);
		}
	}
}
