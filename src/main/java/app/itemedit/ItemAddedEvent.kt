package app.itemedit

/**
 * An item was added to my closet by the screen whose hash code is [fragmentHashCode].
 */
class ItemAddedEvent(val fragmentHashCode: Int) : UpdateStatus()
