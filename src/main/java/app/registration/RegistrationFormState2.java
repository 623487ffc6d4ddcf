/*
 * Observable view model carrying only an email and an AnalyticsApi, with no logic.
 */
package app.registration;

import app.account.ObservableViewModel;
import app.service.AnalyticsApi;

public final class RegistrationFormState2 extends ObservableViewModel {
    public AnalyticsApi callback;
    public String email;
}
