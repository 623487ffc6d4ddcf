package usage;

import android.widget.ImageView;

import com.draratix.mobile.ui.common.container.TableView;

/** The left and right arrows that show a TableView can scroll further that way. */
public final class ScrollIndicatorView implements TableView.ScrollIndicator {
    public final ImageView leftIndicator;
    public final ImageView rightIndicator;

    public ScrollIndicatorView(ImageView leftIndicator, ImageView rightIndicator) {
        this.leftIndicator = leftIndicator;
        this.rightIndicator = rightIndicator;
    }
}
