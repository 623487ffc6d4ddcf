package filter;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import app.binding.RemoteConfig;
import app.model.SecuritySettingsFragment;

/** More tab, billing video row (kind 1): opens the configured billing video address in the browser. */
public final class FilterClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public FilterClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        SecuritySettingsFragment fragment = (SecuritySettingsFragment) this.target;
        fragment.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(RemoteConfig.INSTANCE.getBillingVideoURL())));
    }
}
