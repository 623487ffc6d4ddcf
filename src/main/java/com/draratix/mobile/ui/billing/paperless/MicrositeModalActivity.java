/*
 * Shows a static help modal for paperless billing inside the shared fragment-host layout. The
 * modal layout is inflated straight into the host's content container, and its label gets a click
 * listener. The page has no sticky button and uses the paperless help title.
 */
package com.draratix.mobile.ui.billing.paperless;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.account.BaseActivity;
import app.account.MathUtils;
import androidx.databinding.DataBindingUtil;
import app.ui.binding.AbstractTextLabelBinding;
import com.draratix.mobile.R;
import paperless.ModalClickListener;

public class MicrositeModalActivity extends BaseActivity {
    public static final int DEFAULT_CODE = 0;

    @Override
    public final MathUtils createViewModel() {
        return new MathUtils();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fragment_host);
        LayoutInflater layoutInflater = getLayoutInflater();
        ViewGroup container = (ViewGroup) findViewById(R.id.content);
        // Attaching to the container (true) puts the modal view inside the host page, not into a
        // separate window.
        AbstractTextLabelBinding binding = (AbstractTextLabelBinding) DataBindingUtil.inflate(layoutInflater, R.layout.modal_paperless_microsite, container, true, null);
        binding.label.setOnClickListener(new ModalClickListener(0, this));
        setupToolbar();
        // Passing NONE with null texts keeps the sticky call-to-action hidden on this page.
        setStickyButton(BaseActivity.ButtonStyle.NONE, null, null);
        setTitle(getString(R.string.paperless_help_title));
    }
}
