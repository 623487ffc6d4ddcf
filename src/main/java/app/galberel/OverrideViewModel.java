package app.galberel;

import java.util.Calendar;

import app.billing3.DateRange;
import app.billing3.Account2;

import app.service.MoveServiceApi;
import app.service.SubscriptionApi;

import app.account.ObservableViewModel;

/**
 * ViewModel holding the active and scheduled overrides for a thermostat.
 */
public final class OverrideViewModel extends base.BaseViewModel {

    public final SubscriptionApi service;
    public final String deviceId;
    public final Account2 thermostat;

    public DateRange activeOverride;
    public DateRange scheduledOverride;
    public Calendar calendar;
    public boolean loading;
    public boolean loadFailed;

    /**
     * Creates the ViewModel with the required service dependencies.
     *
     * @param service       the subscription API service
     * @param serviceApi    the move service API (provides current thermostat account)
     * @param deviceId      the device ID for the current thermostat
     */
    public OverrideViewModel(SubscriptionApi service, MoveServiceApi serviceApi, String deviceId) {
        this.service    = service;
        this.deviceId   = deviceId;
        // The account is captured once at construction and is not refreshed afterwards.
        this.thermostat = serviceApi.getAccount();
    }
}
