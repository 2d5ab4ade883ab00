package app.injection.usecases;

import androidx.lifecycle.A_2;
import androidx.lifecycle.C_2;

import app.viewmodel.OutfitStarInfo;

import com.dorritor.circle.architecture.widget.outfitcard.OutfitCardModel;

import Cc.b_2;

import java.util.List;

import kotlinx.coroutines.flow.Flow;

/**
 * Card-level outfit state: star state and events, login flag, the outfit list and per-position
 * observation.
 */
public interface OutfitCardView {
  A_2 getStarState();

  void setLoggedIn(boolean loggedIn);

  A_2 getStarEvent();

  void reset();

  /**
   * Appends to the stored star info list, where setStarInfos replaces it.
   */
  void addStarInfos(List starInfos);

  void setStarInfos(List starInfos);

  /**
   * Emits updates for the outfit at the given list position.
   */
  Flow observeOutfit(int position);

  void toggleStar(OutfitCardModel outfitCardModel);

  C_2 getOutfitList();

  // Suspending call; the argument is its continuation.
  Object refresh(b_2 continuation);

  void applyPayload(OutfitCardPayload outfitCardPayload);

  void updateStarInfo(OutfitStarInfo starInfo);

  List getStarInfos();
}
