/*
 * Abstract base for a layout with nine views: a label and value pair, an icon, several secondary
 * texts, an action button and a divider. It also holds four boolean flags that subclasses set
 * through the abstract setShow setters.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class OptionsBinding extends ViewDataBinding {
    public OptionsBinding(DataBindingComponent _bindingComponent, View _root, TextView primaryLabel, TextView primaryValueView,
            ImageView iconView, TextView subtextView, TextView subsubtextView,
            TextView tertiaryView, TextView tertiaryTextView, Button actionButton,
            View dividerView) {
        // No local observable slots are reserved, because the four flags are plain booleans rather
        // than observable objects.
        super(_bindingComponent, _root, 0);
        this.primaryLabel = primaryLabel;
        this.primaryValueView = primaryValueView;
        this.iconView = iconView;
        this.subtextView = subtextView;
        this.subsubtextView = subsubtextView;
        this.tertiaryView = tertiaryView;
        this.tertiaryTextView = tertiaryTextView;
        this.actionButton = actionButton;
        this.dividerView = dividerView;
    }

    public abstract void setShowPrimary( boolean showPrimary);

    public abstract void setShowSecondary( boolean showSecondary);

    public abstract void setShowTertiary( boolean showTertiary);

    public abstract void setShowQuaternary( boolean showQuaternary);

    /**
     * These are kept as plain public fields, so the setters and any binding code in a subclass
     * share one copy of each flag.
     */
    public boolean showPrimary;
    public boolean showSecondary;
    public boolean showTertiary;
    public boolean showQuaternary;

    public final TextView primaryLabel;
    public final TextView primaryValueView;
    public final ImageView iconView;
    public final TextView subtextView;
    public final TextView subsubtextView;
    public final TextView tertiaryView;
    public final TextView tertiaryTextView;
    public final Button actionButton;
    public final View dividerView;
}
