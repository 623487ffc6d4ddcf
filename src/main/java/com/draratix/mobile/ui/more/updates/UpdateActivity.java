/*
 * Shows a single update item passed in by the caller. createViewModel reads the Serializable extra
 * opco_update as Credentials and wraps it in an UpdateItemHolder. onCreate then binds that holder
 * to a NameAmountBindingBase layout inflated into the root container. A missing extra is read as
 * null and passed to UpdateItemHolder as is.
 */
package com.draratix.mobile.ui.more.updates;

import android.os.Bundle;

import app.account.BaseActivity;
import app.account.MathUtils;
import app.billing3.Credentials;
import app.ui.binding.NameAmountBindingBase;
import app.navigation.UpdateItemHolder;

import com.draratix.mobile.R;

public class UpdateActivity extends BaseActivity  {

    @Override
    public final MathUtils createViewModel() {
        Credentials credentials = (Credentials)getIntent().getSerializableExtra("opco_update");

        return new UpdateItemHolder(credentials);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        if (getIntent().getBooleanExtra("isStormMode", false)) {
            setTheme(R.style.AppTheme_Storm_NoActionBar);
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_activity);
        NameAmountBindingBase layout = NameAmountBindingBase.inflate(getLayoutInflater(), findViewById(R.id.root),true);
        layout.setItem((UpdateItemHolder) viewModel);

        setupToolbar();
        setStickyCta(ButtonStyle.NONE, null, null);

        setTitle(getString(R.string.update_item_holder_screen_title));

    }

}
