/*
 * Injectable class with no members, so constructing it does nothing.
 */
package com.dorritor.circle.architecture.domain.usecases.remoteconfig

import javax.inject.Inject

class GetFeatureFlagUseCase @Inject constructor()
