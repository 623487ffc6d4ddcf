/*
 * Hosts AlertPreferencesFragment in the shared fragment host layout, with a toolbar, no sticky
 * button and a plain MathUtils view model; the storm theme is applied before super.onCreate when
 * the intent asks for it.
 */
package com.draratix.mobile.ui.more.alerts;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.account.BaseActivity;
import app.account.MathUtils;
import app.alerts.AlertPreferencesFragment;

import com.draratix.mobile.R;

public class AlertsActivity extends BaseActivity {

    @Override
    public final MathUtils createViewModel() {
        return new MathUtils();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        if (getIntent().getBooleanExtra("isStormMode", false)) {
            setTheme(R.style.AppTheme_Storm);
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fragment_host);

        setupToolbar();
        setStickyButton(ButtonStyle.NONE, null, null);

        // The fragment is added only on first creation; after a configuration change the fragment
        // manager restores the existing one, so adding again would stack a duplicate.
        if (savedInstanceState == null) {
            final FragmentManager fragmentManager = getSupportFragmentManager();
            final FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.replace(R.id.fragment, new AlertPreferencesFragment(), null);
            transaction.commit();
        }

        setTitle(getString(R.string.more_row_alerts));
    }
}
