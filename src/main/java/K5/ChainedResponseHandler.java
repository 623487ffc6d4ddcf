/*
 * Response callback that notifies ForgotUsernameState of one field change and then passes the
 * response on to a ResponseDispatcher.
 */
package K5;


import app.service.ApiResponse;

import app.service.ResponseCallback;

public final class ChainedResponseHandler implements ResponseCallback {
    public final Object outer;
    public Object inner;

    public ChainedResponseHandler(Object surveyPrompt) {
        this.outer = surveyPrompt;
    }

    public ChainedResponseHandler(ForgotUsernameState forgotUsernameState, ResponseDispatcher responseDispatcher) {
        this.outer = forgotUsernameState;
        this.inner = responseDispatcher;
    }

    /**
     * The notification runs first, so bound views refresh before the dispatcher reacts. Only the
     * two-argument constructor sets both fields that this method casts.
     */
    @Override
    public void onResult(ApiResponse response) {
        ((ForgotUsernameState) this.outer).notifyFieldChanged(480);
        ((ResponseDispatcher) this.inner).onResult(response);
    }
}
