/*
 * Handles the reply to a language lookup. On success it stores the returned language, passes its
 * ordinal through setLanguage so bindings refresh, then asks the preference service to save the
 * language under the session's name. On failure it resets loaded and clears the loading state.
 */
package app.alerts;

import app.billing3.Account2;
import app.billing3.AccountHolder;
import app.language.SaveLanguageCallback;
import app.service.ResponseCallback;

import app.service.ApiResponse;

public final class LanguageCallback implements ResponseCallback<AccountHolder> {
    public final AlertPreferencesPresenter presenter;

    public LanguageCallback(AlertPreferencesPresenter alertPreferencesPresenter) {
        this.presenter = alertPreferencesPresenter;
    }

    @Override
    public final void onResult(ApiResponse response) {
        AlertPreferencesPresenter alertPreferencesPresenter = this.presenter;
        if (response.isSuccessful()) {
            alertPreferencesPresenter.language = ((AccountHolder) response.data).person;
            // setLanguage reassigns language from this ordinal, with 1 meaning Spanish and any
            // other value English, and raises 468 and 922.
            alertPreferencesPresenter.setLanguage(alertPreferencesPresenter.language.ordinal());

            Account2 account2 = alertPreferencesPresenter.session;
            String str = account2.name;
            SaveLanguageCallback saveLanguageCallback = new SaveLanguageCallback(alertPreferencesPresenter);
            alertPreferencesPresenter.prefService.saveLanguage(str, saveLanguageCallback);
        } else {
            // Clearing loaded also stops logOffer from logging until a later load sets it again.
            alertPreferencesPresenter.loaded = false;
            alertPreferencesPresenter.setUpdating(false);
        }
    }
}
