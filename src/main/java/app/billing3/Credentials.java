/*
 * Serializable holder of a username and a password.
 */
package app.billing3;

import java.io.Serializable;

public final class Credentials implements Serializable {
    public String username;
    public String password;
}
