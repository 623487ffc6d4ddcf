package paperless;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.draratix.mobile.R;

/** Clicks of the paperless modals by kind: 0 opens the paperless microsite in the browser. */
public final class ModalClickListener implements View.OnClickListener {
    public final int kind;
    public final Activity activity;

    public ModalClickListener(int kind, Activity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(activity.getString(R.string.paperless_microsite_url))));
    }
}
