/*
 * Holds the three views of a summary row (a container layout, an icon and a label) in final fields
 * set once by the constructor.
 */
package app.ui.binding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class SummaryRowViews {
    public final LinearLayout container;
    public final ImageView icon;
    public final TextView label;

    public SummaryRowViews(LinearLayout container,
                           ImageView icon,
                           TextView label) {
        this.container = container;
        this.icon = icon;
        this.label = label;
    }
}
