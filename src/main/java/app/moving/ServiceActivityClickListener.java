/*
 * Click listener that passes every click to the move-service activity's handleBackNavigation,
 * ignoring which view was clicked.
 */
package app.moving;

import android.view.View;

import com.draratix.mobile.ui.more.moving.move_service.MoveServiceActivity;

public final class ServiceActivityClickListener implements View.OnClickListener {
    public final MoveServiceActivity activity;

    public ServiceActivityClickListener(MoveServiceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        MoveServiceActivity activity = this.activity;
        activity.handleBackNavigation();
    }

}
