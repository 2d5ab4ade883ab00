/*
 * Contract for outfit-card state. It exposes LiveData for star state and star events and a
 * MediatorLiveData outfit list. It keeps a list of star infos that can be added, replaced, updated
 * or read, and offers per-position Flow observation, star toggling, payload application, reset and
 * a suspending refresh.
 */
package app.injection.usecases;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;

import app.viewmodel.OutfitStarInfo;

import com.dorritor.circle.architecture.widget.outfitcard.OutfitCardModel;

import kotlin.coroutines.Continuation;

import java.util.List;

import kotlinx.coroutines.flow.Flow;

public interface OutfitCardView {
  /**
   * Return and parameter types are raw, so callers must cast the values they read.
   */
  LiveData getStarState();

  void setLoggedIn(boolean loggedIn);

  LiveData getStarEvent();

  void reset();

  void addStarInfos(List starInfos);

  void setStarInfos(List starInfos);

  Flow observeOutfit(int position);

  void toggleStar(OutfitCardModel outfitCardModel);

  MediatorLiveData getOutfitList();

  // Suspending call; the argument is its continuation.
  Object refresh(Continuation continuation);

  void applyPayload(OutfitCardPayload outfitCardPayload);

  void updateStarInfo(OutfitStarInfo starInfo);

  List getStarInfos();
}
