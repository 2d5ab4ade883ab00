/*
 * Marks a suggestion as requesting when a follow request is subscribed; SuggestionsPeopleFragment
 * ignores follow taps on it until FollowRequestEndAction clears the flag.
 */
package com.dorritor.circle.ui.user.find.suggestions;

import com.dorritor.circle.data.model.UserSuggested;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

final class FollowRequestStartConsumer implements Consumer<Disposable> {
    final UserSuggested suggestion;

    @Override
    public final void accept(Disposable disposable) {
        this.suggestion.setRequesting(true);
    }

    FollowRequestStartConsumer(UserSuggested suggestion) {
        this.suggestion = suggestion;
    }
}
