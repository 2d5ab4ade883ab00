package app.ui.base

import androidx.databinding.ViewDataBinding
import com.xwray.groupie.databinding.BindableItem

/**
 * A list row bound through its data-binding layout.
 */
abstract class BaseBindableItem<T : ViewDataBinding> : BindableItem<T>()
