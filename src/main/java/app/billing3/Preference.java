/*
 * Serializable keyed preference whose dismissed and seen flags both start false.
 */
package app.billing3;

import java.io.Serializable;

public final class Preference implements Serializable {
    public String key;
    public boolean dismissed = false;
    public boolean seen = false;
}
