/*
 * Edits one closet item by copying the UI's EditItemPostData into an EditItemRequest and sending
 * it to the repository. The item's id goes as a separate argument, not in the body.
 */
package com.dorritor.circle.architecture.domain.usecases.item

import com.dorritor.circle.architecture.data.repositories.item.ItemRepository
import com.dorritor.circle.architecture.domain.common.AsyncCompletableTransformer
import com.dorritor.circle.architecture.domain.common.CompletableUseCase
import com.dorritor.circle.architecture.ui.match.edit.EditItemPostData
import io.reactivex.Completable
import javax.inject.Inject

class EditItemUseCase @Inject constructor(
	private val itemRepository: ItemRepository
) : CompletableUseCase<EditItemPostData>(AsyncCompletableTransformer()) {

	override fun execute(parameter: EditItemPostData): Completable {
		val postRequest = parameter.run {
		    // The arguments are positional, so their order must match EditItemRequest's
		    // constructor. Swapping two String fields would still compile but send values under
		    // the wrong keys.
		    EditItemRequest(
			    itemName,
			    brandName,
			    sourceImageUrl,
			    categories,
			    manualColorCode,
			    sizeName,
			    gender,
			    sourceImageFileName
		    )
		}
		return itemRepository.editItem(parameter.idMyCloset, postRequest)
	}

}
