/*
 * Stores one feature toggle in Realm as a priority, a feature string and an enabled flag, all set
 * by the three-argument constructor.
 */
package app.data.model;

import io.realm.RealmObject;

public class FeatureFlag extends RealmObject {

    public int priority;
    public String feature;
    public boolean isEnabled;

    /**
     * Defaults to priority 0 and an empty feature string, and the flag starts enabled, not
     * disabled.
     */
    public FeatureFlag() {
        this(0, "", true);
    }

    public FeatureFlag(int priority, String feature, boolean enabled) {
        super();
        setPriority(priority);
        setFeatureName(feature);
        setEnabled(enabled);
    }

    public int getPriority() {
        return this.priority;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    /**
     * Reads the feature field; the getter and setter names differ from the field name.
     */
    public String getFeatureName() {
        return this.feature;
    }

    public void setFeatureName(String feature) {
        this.feature = feature;
    }

    public boolean getEnabled() {
        return this.isEnabled;
    }

    public void setEnabled(boolean enabled) {
        this.isEnabled = enabled;
    }
}
