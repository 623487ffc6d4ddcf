package table;

import android.animation.ValueAnimator;

import com.draratix.mobile.ui.common.container.TableView;

/** Moves a TableView along its fling each animation frame until the scroller finishes. */
public final class TableScrollListener implements ValueAnimator.AnimatorUpdateListener {
    public final TableView tableView;

    public TableScrollListener(TableView tableView) {
        this.tableView = tableView;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        if (tableView.scroller.computeScrollOffset()) {
            tableView.setScrollX(tableView.scroller.getCurrX());
            tableView.setScrollY(tableView.scroller.getCurrY());
            tableView.postInvalidate();
        } else {
            animation.cancel();
        }
    }
}
