package app.billing3;

import java.io.Serializable;

/**
 * Plain serializable holder of billing settings flags and a contact email address.
 */
public final class Settings2 implements Serializable {
    public boolean autoPay;
    public boolean paperless;
    public boolean alerts;
    public boolean marketing;
    public boolean notifications;
    public boolean sms;
    public String emailAddress;
    /** Service notices of the config response: maintenance, a partial outage, a refresh required. */
    public boolean maintenance, partialOutage, refreshRequired;
    public boolean isLocked;
    public boolean isHidden;
    /** The config hides the home appointment card. */
    public boolean appointmentsHidden;
}
