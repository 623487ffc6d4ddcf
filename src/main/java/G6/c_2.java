/*
 * Single-method interface that supplies a GoogleSignInAccount from a().
 */
package G6;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

public interface c_2 {
    GoogleSignInAccount a();
}
