/*
 * Declares four operations, each returning an RxJava Single that delivers one result or one error.
 */
package app.social;

import io.reactivex.Single;

public interface SocialApi {

    Single fetchOutfits(int catId, long search_word);

    Single unFollow(String pairId);

    Single follow(String pairId);

    Single unDeleteOutfit(int outfitId);
}
