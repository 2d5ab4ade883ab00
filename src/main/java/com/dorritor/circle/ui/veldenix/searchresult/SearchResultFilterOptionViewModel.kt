/*
 * Backs a gender filter with one option group of five entries: all, women, men, kids and baby. The
 * group is built once, at construction, from the gender passed in. selectOption changes only the
 * pending selectedGender. applySelectedOption copies that value into applyGender. getOptionGender
 * and getGenderSelected read only the applied value, so a choice that has not been applied is
 * never reported.
 */
package com.dorritor.circle.ui.veldenix.searchresult

import com.dorritor.circle.data.model.Gender
import com.dorritor.circle.data.model.OptionGroup
import com.dorritor.circle.data.source.datasource.LocalDataSource

class SearchResultFilterOptionViewModel(
  private val localRepository: LocalDataSource,
  private var selectedGender: Int,
  private var groupName: String
) :
  SearchResultFilterOptionVMContract {

  private val optionGroups = mutableListOf<OptionGroup>()

  private var applyGender: Int

  init {
    // Must run before initOptionItems, which reads applyGender to decide which option starts
    // selected.
    applyGender = selectedGender
    initOptionItems()
  }

  override fun applySelectedOption() {
    applyGender = selectedGender
  }

  override fun selectOption(group: Int, item: Int) {
    optionGroups[group].setSelectedItem(item)
    // Falls back to Gender.ALL when the group reports no selected item.
    selectedGender = optionGroups[group].getSelectedItem()?.gender
      ?: Gender.ALL.value
  }

  override fun getOptionItems(): List<OptionGroup> {
    // Returns the backing mutable list itself, so callers see later selection changes.
    return optionGroups
  }

  override fun getOptionGender(): Int {
    return applyGender
  }

  override fun getGenderSelected(): String {
    return localRepository.getGenderSelected(applyGender)
  }

  private fun initOptionItems() {
    // mutableSetOf keeps insertion order, so the options appear in the order they are added below.
    val optionItems = mutableSetOf<OptionGroup.Option>()
    val option1 = OptionGroup.Option(skuId = 0, itemName = localRepository.getGenderSelected(
      Gender.ALL.value),
      selected = (applyGender == Gender.ALL.value || applyGender == 9), gender = Gender.ALL.value)
    val option2 = OptionGroup.Option(skuId = 1, itemName = localRepository.getGenderSelected(
      Gender.WOMEN.value),
      selected = (applyGender == Gender.WOMEN.value), gender = Gender.WOMEN.value)
    val option3 = OptionGroup.Option(skuId = 2, itemName = localRepository.getGenderSelected(
      Gender.MEN.value),
      selected = (applyGender == Gender.MEN.value), gender = Gender.MEN.value)
    val option4 = OptionGroup.Option(skuId = 3, itemName = localRepository.getGenderSelected(
      Gender.KIDS.value),
      selected = (applyGender == Gender.KIDS.value), gender = Gender.KIDS.value)
    val option5 = OptionGroup.Option(skuId = 4, itemName = localRepository.getGenderSelected(
      Gender.BABY.value),
      selected = (applyGender == Gender.BABY.value), gender = Gender.BABY.value)

    optionItems.add(option1)
    optionItems.add(option2)
    optionItems.add(option3)
    optionItems.add(option4)
    optionItems.add(option5)

    val optionGroup = OptionGroup(groupName, optionItems)
    optionGroups.add(optionGroup)
  }
}
