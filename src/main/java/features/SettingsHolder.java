/*
 * Wraps a CrashReporter in one final field set at construction.
 */
package features;

import app.crashreport.CrashReporter;

public final class SettingsHolder {
    public final CrashReporter settings;

    public SettingsHolder(CrashReporter settings) {
        this.settings = settings;
    }
}
