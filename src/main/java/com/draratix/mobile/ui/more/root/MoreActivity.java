/*
 * Shows SecuritySettingsFragment in the shared main_activity layout under the more title, with a
 * plain MathUtils view model and no sticky button. isStormMode selects the no-action-bar storm
 * theme before any views are created. The fragment is added only on first creation, so a recreated
 * activity keeps the restored one.
 */
package com.draratix.mobile.ui.more.root;

import android.os.Bundle;

import app.account.BaseActivity;
import app.account.MathUtils;
import app.model.SecuritySettingsFragment;

import com.draratix.mobile.R;

public class MoreActivity extends BaseActivity {
    @Override
    public final MathUtils createViewModel() {
        return new MathUtils();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        if (getIntent().getBooleanExtra("isStormMode", false)) {
            setTheme(R.style.AppTheme_Storm_NoActionBar);
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_activity);
        setupToolbar();
        setStickyCta(ButtonStyle.NONE, null, null);


        if (savedInstanceState == null) {
            getSupportFragmentManager()
                    .beginTransaction()
                    .replace(R.id.root, new SecuritySettingsFragment())
                    .commit();
        }
        setTitle(getString(R.string.more));

    }

}
