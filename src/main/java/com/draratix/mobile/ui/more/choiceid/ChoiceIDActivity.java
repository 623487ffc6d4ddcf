/*
 * Shows ChoiceIdFragment inside the shared main_activity layout, with a plain MathUtils view model
 * and no sticky button. The theme comes from the isStormMode extra before any views are created.
 * The fragment is added only when there is no saved state, so a recreated activity keeps the
 * restored one.
 */
package com.draratix.mobile.ui.more.choiceid;

import android.os.Bundle;

import app.account.BaseActivity;
import app.account.MathUtils;
import choice.ChoiceIdFragment;

import com.draratix.mobile.R;

public class ChoiceIDActivity extends BaseActivity {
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
        setContentView(R.layout.main_activity);
        initializeLayout();
        setupStickyCta(ButtonStyle.NONE, null, null);
        if (savedInstanceState == null) {
            getSupportFragmentManager()
                    .beginTransaction()
                    .replace(R.id.root, new ChoiceIdFragment())
                    .commit();
        }
        setTitle(getString(R.string.more_choice_id));
    }
}
