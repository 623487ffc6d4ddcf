package app.billing3;

import java.io.Serializable;

/** A thermostat's set point, system mode, fan mode and hold. */
public class ThermostatSettings implements Serializable {
    // The server's words are the names in upper case (HEAT, COOL, AUTO, CIRCULATE ...): the
    // settings are sent as toString and read back by those words.
    public enum HvacMode { Cool, Heat, Off; @Override public String toString() { return name().toUpperCase(java.util.Locale.ROOT); } }
    public enum FanMode { Auto, Circulate, On; @Override public String toString() { return name().toUpperCase(java.util.Locale.ROOT); } }

    public String temp;
    public HvacMode systemMode = HvacMode.Off;
    public FanMode fanMode = FanMode.Auto;
    public boolean permanentHold;

    public ThermostatSettings() {
    }

    public ThermostatSettings(String temp, HvacMode mode, FanMode fan, boolean hold) {
        this.temp = temp;
        this.systemMode = mode;
        this.fanMode = fan;
        this.permanentHold = hold;
    }

    public HvacMode getMode() { return systemMode; }
    public FanMode getFan() { return fanMode; }
}
