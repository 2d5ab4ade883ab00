/*
 * Declares how a filter screen reads option groups, stores a pending choice, commits it and
 * reports the committed gender.
 */
package com.dorritor.circle.ui.veldenix.searchresult

import com.dorritor.circle.data.model.OptionGroup

interface SearchResultFilterOptionVMContract {
  fun getOptionItems(): List<OptionGroup>
  fun selectOption(group: Int, item: Int)
  fun applySelectedOption()
  fun getOptionGender(): Int
  fun getGenderSelected(): String
}
