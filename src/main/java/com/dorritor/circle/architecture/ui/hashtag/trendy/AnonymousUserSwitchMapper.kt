package com.dorritor.circle.architecture.ui.hashtag.trendy

import app.usecase.GetIsCurrentAnonymousUserUseCase

import usecase.asLiveData

import androidx.lifecycle.LiveData

import com.dorritor.circle.architecture.common.Event

/**
 * Switch mapper for anonymous user check
 */
class AnonymousUserSwitchMapper(private val getIsCurrentAnonymousUser: GetIsCurrentAnonymousUserUseCase) :
    Function1<Event<Unit>, LiveData<Any>> {

    /**
     * The event payload is ignored; each trigger simply starts a fresh anonymous-user lookup.
     */
    override fun invoke(p1: Event<Unit>): LiveData<Any> {
        return asLiveData(getIsCurrentAnonymousUser)
    }
}
