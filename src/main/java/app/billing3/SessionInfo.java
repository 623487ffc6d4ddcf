package app.billing3;

import java.io.Serializable;

/**
 * Serializable session state; attempts is a plain counter with no limit enforced here.
 */
public final class SessionInfo implements Serializable {
    public String token;
    public String userId;
    public String region;
    public int attempts;
}
