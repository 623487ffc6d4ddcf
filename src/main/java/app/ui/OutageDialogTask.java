/*
 * Lets Kotlin code call the outage navigation on a stored activity as a no-argument function.
 */
package app.ui;

import com.draratix.mobile.R;
import com.draratix.mobile.ui.common.MainActivity;

import kotlin.jvm.functions.Function0;

/**
 * Shows destination R.id.action_global_outage_landing on the given {@link MainActivity} when invoked.
 */
public final class OutageDialogTask implements Function0 {
    public final MainActivity activity;

    public OutageDialogTask(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public Object invoke() {
        activity.showFragment(R.id.action_global_outage_landing, true);
        // Function0 must return a value, so null is returned as the result.
        return null;
    }
}
