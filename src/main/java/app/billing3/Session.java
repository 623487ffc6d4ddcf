/*
 * Serializable session section with a title, names, raw items and an enabled flag.
 */
package app.billing3;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public final class Session implements Serializable {
    public String title;
    public List<String> names;
    public ArrayList items;
    public boolean enabled;

    /**
     * isEnabled gives bean-style access to enabled.
     */
    public boolean isEnabled() { return enabled; }
}
