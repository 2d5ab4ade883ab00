/*
 * Contract for a delegate that holds a list of hashtag cards and their selection and checked
 * state. It exposes error, loading and selection state as LiveData.
 */
package ui.tips.model;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;

import java.util.List;

public interface HashTagViewModelDelegate {
	public void selectItem(HashTagCardModel item, int position);

	public void setChecked(HashTagCardModel item, boolean isChecked);

	public void setItems(List items);

	public List getItems();

	public LiveData getErrorLiveData();

	public MediatorLiveData getLoadingState();

	public LiveData getSelectionLiveData();
}
