package history

/**
 * Holds the names of the screens the user went through, oldest first, for the path sent with list
 * interactions.
 */
class ScreenStackHolder private constructor() {
    val stack: MutableList<String> = mutableListOf()

    companion object {
        private val instance = ScreenStackHolder()

        @JvmStatic
        fun getInstance(): ScreenStackHolder = instance
    }
}
