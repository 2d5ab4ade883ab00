/*
 * Clears a suggestion's requesting flag through doFinally, whether the follow request succeeds,
 * fails or is disposed, so its button accepts taps again.
 */
package com.dorritor.circle.ui.user.find.suggestions;

import com.dorritor.circle.data.model.UserSuggested;

import io.reactivex.functions.Action;

final class FollowRequestEndAction implements Action {
    final UserSuggested suggestion;

    @Override
    public final void run() {
        this.suggestion.setRequesting(false);
    }

    FollowRequestEndAction(UserSuggested suggestion) {
        this.suggestion = suggestion;
    }
}
