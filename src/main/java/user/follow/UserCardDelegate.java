/*
 * Declares the state and actions of a list of user cards for businesses that can be followed:
 * LiveData streams for the list, followed items, empty, loading, result, detail and navigation
 * state, a MediatorLiveData UI state, and operations to fetch, replace, update, select, remove and
 * observe business cards.
 */
package user.follow;

import kotlin.coroutines.Continuation;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;

import com.dorritor.circle.data.model.FollowBusinessModel;

import java.util.List;

import kotlinx.coroutines.flow.Flow;

public interface UserCardDelegate {
    public LiveData getBusinessesLiveData();

    public LiveData getFollowedLiveData();

    public LiveData getEmptyLiveData();

    public LiveData getLoadingLiveData();

    public LiveData getResultLiveData();

    public LiveData getDetailLiveData();

    public LiveData getNavigationLiveData();

    public MediatorLiveData getUiState();

    /**
     * Takes a Continuation and returns Object, so callers must supply the continuation that
     * receives the fetched result.
     */
    public Object fetchBusinesses(Continuation continuation);

    public List getSelectedIds();

    public void replaceBusinesses(List businesses);

    public void refresh();

    public void updateBusinesses(List businesses);

    public void removeBusiness(UserCardModel model);

    public void addFollowedBusiness(FollowBusinessModel business);

    public void selectBusiness(UserCardModel model);

    public void updateBusinessAt(UserCardModel model, int position);

    public void showError(Throwable error);

    public Flow observeBusinesses(UserCardModel model);

    public void clearFollowed();
}
