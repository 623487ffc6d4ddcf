/*
 * Single-method interface that supplies an Android Account from a().
 */
package G6;

import android.accounts.Account;

public interface b_2 {
    Account a();
}
