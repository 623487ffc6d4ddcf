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
    public String questionId;
    public String question;

    /** The (masked) username the lookup returned is carried in token. */
    public String getUsername() { return token; }
    public void setUsername(String username) { token = username; }
}
