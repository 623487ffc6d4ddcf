/*
 * Serializable pair of a key and a value.
 */
package app.billing3;

import java.io.Serializable;

public final class Reference2 implements Serializable {
    public String key;
    public String value;
}
