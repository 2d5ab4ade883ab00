/*
 * Declares five item detail operations, each returning a raw RxJava Single; the emitted value type
 * is not declared, so callers cast what they receive.
 */
package app.itemdetail;

import com.dorritor.circle.architecture.domain.usecases.explore.item.GetAllItemDetailParams;

import io.reactivex.Single;

public interface ItemDetailApi {
    Single getItemDetail(int outfitId);

    Single getGalroLio(GetAllItemDetailParams params);

    Single getItemDetailSimilarOutfits(int currentPage, int total, int size);

    Single itemDetailStarCountUp(int productId);

    Single itemDetailStarCountDown(int productId);
}
