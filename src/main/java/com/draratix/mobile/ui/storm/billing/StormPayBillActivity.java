/*
 * Hosts BillingFragment in the shared fragment-host layout under the storm no-action-bar theme,
 * with no sticky bottom button, and returns a plain MathUtils as its view model.
 */
package com.draratix.mobile.ui.storm.billing;

import app.account.BaseActivity;
import app.account.MathUtils;

import android.os.Bundle;

import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentManager;

import app.wallet.BillingFragment;
import com.draratix.mobile.R;

public class StormPayBillActivity extends BaseActivity {

    @Override
    public final MathUtils createViewModel() {
        return new MathUtils();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {

        setTheme(R.style.AppTheme_Storm_NoActionBar);

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_fragment_host);

        setStickyCta(BaseActivity.ButtonStyle.NONE, null, null);
        setupToolbar();

        // The fragment is added only on a fresh start, because after recreation the fragment
        // manager restores the existing one and replacing it again would build a second instance.
        if (savedInstanceState == null) {

            FragmentManager supportFragmentManager = getSupportFragmentManager();

            FragmentTransaction transaction = supportFragmentManager.beginTransaction();
            transaction.replace(R.id.content, new BillingFragment(), null);
            transaction.commit();

        }
        setTitle(getString(R.string.storm_pay_bill_title));

    }
}
