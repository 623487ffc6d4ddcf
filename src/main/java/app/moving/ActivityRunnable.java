/*
 * Runnable that pops the move-service activity's navigation back stack when run, so its
 * NavController returns to the previous destination.
 */
package app.moving;

import com.draratix.mobile.ui.more.moving.move_service.MoveServiceActivity;

public final class ActivityRunnable implements Runnable {
    public final MoveServiceActivity activity;

    public ActivityRunnable(MoveServiceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        MoveServiceActivity activity = this.activity;
        activity.getNavController().popBackStack();
    }

}
