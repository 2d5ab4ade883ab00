/*
 * Plain picker entry in which only isSelected can change after creation.
 */
package com.dorritor.circle.architecture.widget.filter

class FilterData<out T>(
    override val name: Int,
    override val showName: Int,
    override var isSelected: Boolean = false,
    override val data: T,
) : IPickerData<T>
