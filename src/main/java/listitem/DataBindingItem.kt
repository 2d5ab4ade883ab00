package listitem

import groupie.BindableItem

/**
 * The other-version name of [BindableItem]: a Groupie row bound through its data-binding class.
 */
typealias DataBindingItem<T> = BindableItem<T>
