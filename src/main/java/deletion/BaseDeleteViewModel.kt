package deletion

import androidx.lifecycle.ViewModel

/**
 * View model behind a China delete-account web page; each region's page has its own subclass.
 */
abstract class BaseDeleteViewModel : ViewModel()
