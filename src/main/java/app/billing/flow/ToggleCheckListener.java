/*
 * Enables the unenroll screen's action as soon as a radio button is checked.
 */
package app.billing.flow;

import android.widget.RadioGroup;

import com.draratix.mobile.ui.billing.autopay.UnenrollAutoPayActivity;

import kotlin.jvm.internal.Intrinsics;
import app.account.BaseActivity;

public final class ToggleCheckListener implements RadioGroup.OnCheckedChangeListener {
    public final UnenrollAutoPayActivity activity;

    public ToggleCheckListener(UnenrollAutoPayActivity t) {
        this.activity = t;
    }

    @Override
    public final void onCheckedChanged(RadioGroup radioGroup, int i) {
        int i2 = UnenrollAutoPayActivity.NO_RESULT;
        BaseActivity baseActivity = this.activity;
        Intrinsics.checkNotNullParameter(baseActivity, "this$0");
        // RadioGroup passes -1 when the check is cleared, so only a real checked id enables the
        // action; clearing never disables it again.
        if (i > 0) {
            baseActivity.setActionEnabled(true);
        }
    }
}
