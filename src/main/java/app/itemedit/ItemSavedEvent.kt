package app.itemedit

/**
 * A closet item was saved; fragmentHashCode names the screen that saved it, position its place in
 * the closet list (-1 when unknown).
 */
class ItemSavedEvent(val fragmentHashCode: Int = 0, val position: Int = -1) : UpdateStatus()
