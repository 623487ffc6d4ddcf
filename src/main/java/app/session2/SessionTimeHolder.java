/*
 * Holds a shared default SessionTime whose two dates are stamped once, when this class is
 * initialized.
 */
package app.session2;

public final class SessionTimeHolder {
    public static app.session2.SessionTime DEFAULT = new app.session2.SessionTime(0);

    public SessionTimeHolder() {
        super();
    }
}
