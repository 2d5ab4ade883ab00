package com.dorritor.circle.architecture.ui.following

import com.dorritor.circle.architecture.data.entities.FeedOutfit

/** Fields of a feed outfit as the following screen names them. */
val FeedOutfit.userId: String get() = user?.id?.toString().orEmpty()
val FeedOutfit.outfitId: String get() = idOutFit.toString()
val FeedOutfit.outfitNumber: Int get() = idOutFit
