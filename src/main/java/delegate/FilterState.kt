package delegate

/**
 * The explore filter the main screen last applied, as MainActivityViewModel hands it to the tabs.
 */
class FilterState
