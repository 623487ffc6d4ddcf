/*
 * Holds a thermostat's editable settings and keeps two copies of fan and system mode in step. One
 * copy is the int fields used by the screen; the other is the enum fields of thermostatState. Each
 * mode setter logs an analytics event when the value actually changes and raises a field-change
 * ID. ThermostatUpdateListener fills thermostatState and replays its values through these setters.
 */
package app.galberel;

import analytics.Analytics;

import app.billing3.Account2;
import app.billing3.ThermostatSettings;

import app.service.SubscriptionApi;

import app.account.ObservableViewModel;

public final class ThermostatController extends base.BaseViewModel {
    public SubscriptionApi service;
    public Account2 thermostatRef;
    public String deviceId;
    public boolean onHold;
    public boolean initialized;
    public int fanCount;
    public int systemCount;
    public int fanMode;
    public int systemMode;
    public int setpoint;
    public ThermostatSettings thermostatState;
    public boolean saving;
    public int maxSetpoint;
    public int minSetpoint;

    public final void setPermanentHold(boolean permanentHold) {
        // The event is logged only on a real change, but the state is written and field 443 raised
        // on every call. thermostatState must be non-null.
        if (permanentHold != thermostatState.permanentHold) {
            if (permanentHold) {
                Analytics.logEvent("PermanentHoldOn");
            } else {
                Analytics.logEvent("PermanentHoldOff");
            }
        }
        thermostatState.permanentHold = permanentHold;
        notifyFieldChanged(443);
    }

    /**
     * One flag feeds three bound fields, 480, 319 and 232, and all three are raised on every call.
     */
    public final void setOnHold(boolean onHold) {
        this.onHold = onHold;
        notifyFieldChanged(480);
        notifyFieldChanged(319);
        notifyFieldChanged(232);
    }

    public final void setFanMode(int fanMode) {
        // An unchanged value is ignored entirely: no event, no state write, no notification. 1
        // maps to Circulate, 2 to On, and any other number, including 0, to Auto.
        if (fanMode != this.fanMode) {
            this.fanMode = fanMode;
            if (fanMode == 1) {
                Analytics.logEvent("FanCirculate");
                this.thermostatState.fanMode = ThermostatSettings.FanMode.Circulate;
            } else if (fanMode != 2) {
                Analytics.logEvent("FanAuto");
                this.thermostatState.fanMode = ThermostatSettings.FanMode.Auto;
            } else {
                Analytics.logEvent("FanOn");
                this.thermostatState.fanMode = ThermostatSettings.FanMode.On;
            }
            notifyFieldChanged(746);
        }
    }

    public final void setSystemMode(int systemMode) {
        // Same pattern as setFanMode: 1 maps to Heat, 2 to Off, and any other number, including 0,
        // to Cool.
        if (systemMode != this.systemMode) {
            this.systemMode = systemMode;
            if (systemMode == 1) {
                Analytics.logEvent("SystemHeat");
                this.thermostatState.systemMode = ThermostatSettings.HvacMode.Heat;
            } else if (systemMode != 2) {
                Analytics.logEvent("SystemCool");
                this.thermostatState.systemMode = ThermostatSettings.HvacMode.Cool;
            } else {
                Analytics.logEvent("SystemOff");
                this.thermostatState.systemMode = ThermostatSettings.HvacMode.Off;
            }
            notifyFieldChanged(750);
        }
    }
}
