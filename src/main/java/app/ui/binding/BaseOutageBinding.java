/*
 * Abstract data-binding holder for the outage card layout. It keeps final references to the card's
 * views under role names, plus the mutable outage variable that a subclass reads when it executes
 * bindings. A subclass locates the views through the binding framework and passes them to the
 * constructor, then sets text, images, group visibility and listeners on these fields.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import app.outage.Outage;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class BaseOutageBinding extends ViewDataBinding {

    public static final int DEFAULT_FLAG;
    public final Button actionButton;
    public final TextView detailText;
    public final TextView footerText;
    public final Group group1;
    public final Group group2;
    public final Group group3;
    public final Group group4;
    public final Group group5;
    public final ImageView iconView;
    /**
     * Not final: a subclass's setVariable replaces it before scheduling a rebind, and
     * executeBindings reads it.
     */
    public Outage outage;
    public final ConstraintLayout root;
    public final TextView subtitleText;
    public final TextView titleText;

    public BaseOutageBinding(DataBindingComponent bindingComponent, View view, ConstraintLayout constraintLayout, Button buttonTextView, TextView textView, Group group1, Group group2, Group group3, Group group4, Group group5, ImageView imageView, TextView textView2, TextView textView3, TextView textView4) {
        // The last argument reserves one observable registration slot, the one a subclass uses for
        // the outage.
        super(bindingComponent, view, 1);
        root = constraintLayout;
        actionButton = buttonTextView;
        titleText = textView;
        this.group1 = group1;
        this.group2 = group2;
        this.group3 = group3;
        this.group4 = group4;
        this.group5 = group5;
        iconView = imageView;
        detailText = textView2;
        subtitleText = textView3;
        footerText = textView4;
    }

    static {
        DEFAULT_FLAG = 0;
    }
}
