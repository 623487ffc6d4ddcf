package app.billing3;

import java.io.Serializable;

/**
 * Serializable contract identified by id, with a name and type.
 */
public final class Contract implements Serializable {
    public String id;
    public String name;
    public String type;
}
