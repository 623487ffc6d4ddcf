package K5;


import com.google.android.gms.internal.measurement.B_2;

import app.service.ResponseCallback;

/**
 * Wraps a ResponseDispatcher so the form state is notified before the response is handled.
 */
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
     * Only the two-argument constructor sets inner; a handler built from SurveyPrompt fails here
     * on the casts.
     */
    @Override
    public void onResult(B_2 response) {
        ((ForgotUsernameState) this.outer).notifyFieldChanged(480);
        ((ResponseDispatcher) this.inner).onResult(response);
    }
}
