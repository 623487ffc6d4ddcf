package app.activity;

import android.content.Intent;

import app.billing3.BudgetBillingInfo;

// Reads the budget info extra from an Intent
public final class BudgetInfoReader {
    // Retrieve the parcelable extra stored under the key "BUDGET_INFO"
    public static final Object getBudgetInfo(Intent intent) {
        // This typed getParcelableExtra overload requires API 33 or later.
        return intent.getParcelableExtra("BUDGET_INFO", BudgetBillingInfo.class);
    }
}
