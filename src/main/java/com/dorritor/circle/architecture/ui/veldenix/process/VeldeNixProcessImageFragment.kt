package com.dorritor.circle.architecture.ui.veldenix.process

/**
 * Screen name reported for the processing screen; analytics events under this name expect the
 * string unchanged.
 */
const val SCR_NAME_VISUAL_SEARCH_PROCESSING = "VeldeNix-Processing"

const val UBT_TRY_AGAIN = "TryAgain"
