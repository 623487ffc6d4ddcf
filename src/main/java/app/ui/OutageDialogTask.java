package app.ui;

import com.draratix.mobile.ui.common.MainActivity;

import U9.a_2;

/**
 * Shows destination 2131361911 on the given {@link MainActivity} when invoked.
 */
public final class OutageDialogTask implements a_2 {
    public final MainActivity activity;

    public OutageDialogTask(MainActivity activity) {
        this.activity = activity;
    }

    /**
     * Always returns null after asking the activity to show that destination.
     */
    @Override
    public Object e() {
        activity.showFragment(2131361911, true);
        return null;
    }
}
