/*
 * Touch listener for a scrollable child inside a scrolling parent. While the view can still scroll
 * up or down, it asks the parent not to intercept the gesture, and it releases that request when
 * the finger lifts.
 */
package app.viewmodel;

import android.view.MotionEvent;
import android.view.View;

import com.draratix.mobile.ui.outage.report.ReportOutageActivity;

public final class ScrollableTouchListener implements View.OnTouchListener {
    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        int i = ReportOutageActivity.DEFAULT_VALUE;
        // Keep the parent from stealing the gesture while the view can scroll
        if (v.canScrollVertically(-1) || v.canScrollVertically(1)) {
            v.getParent().requestDisallowInterceptTouchEvent(true);
            if ((event.getAction() & MotionEvent.ACTION_MASK) == MotionEvent.ACTION_UP) {
                v.getParent().requestDisallowInterceptTouchEvent(false);
            }
        }
        // Returning false leaves the event to the view's own scrolling.
        return false;
    }
}
