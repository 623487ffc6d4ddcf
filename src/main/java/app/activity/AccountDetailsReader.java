package app.activity;

import android.content.Intent;

import java.io.Serializable;

import app.billing3.AccountDetails;

// Reads the account details extra from an Intent
public final class AccountDetailsReader {
    public static final Serializable getAccountDetails(Intent intent) {
        // This two-argument form of getSerializableExtra exists only on API 33 and later.
        return intent.getSerializableExtra("ACCOUNT_DETAILS", AccountDetails.class);
    }
}
