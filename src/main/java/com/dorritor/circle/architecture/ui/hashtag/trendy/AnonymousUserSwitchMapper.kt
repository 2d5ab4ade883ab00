/*
 * Serves as the switchMap function for the anonymous-user trigger: the incoming Event is ignored,
 * and each trigger builds a fresh LiveData from the anonymous-user use case through
 * AnonymousUserLiveMapper.
 */
package com.dorritor.circle.architecture.ui.hashtag.trendy

import com.dorritor.circle.architecture.domain.usecases.user.GetIsCurrentAnonymousUser as GetIsCurrentAnonymousUserUseCase

import usecase.AnonymousUserLiveMapper
import com.dorritor.circle.architecture.common.Resource

import androidx.lifecycle.LiveData

import com.dorritor.circle.architecture.common.Event

/**
 * Switch mapper for anonymous user check
 */
class AnonymousUserSwitchMapper(private val getIsCurrentAnonymousUser: GetIsCurrentAnonymousUserUseCase) :
    Function1<Event<Unit>, LiveData<Resource<Boolean>>> {

    override fun invoke(p1: Event<Unit>): LiveData<Resource<Boolean>> {
        return AnonymousUserLiveMapper.map(getIsCurrentAnonymousUser)
    }
}
