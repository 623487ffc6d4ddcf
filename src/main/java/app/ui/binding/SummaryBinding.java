/*
 * Abstract base binding for a summary layout. It stores fourteen text views, a content
 * ConstraintLayout and a submit button handed in by a concrete subclass, and it reserves one
 * observable field slot. The subclass implements setSummary to attach a DetailViewModel, and the
 * public model field holds that reference once it is assigned.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.model.DetailViewModel;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class SummaryBinding extends ViewDataBinding {
    public static final int DEFAULT_MODE = 0;
    public DetailViewModel model;
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView priceText;
    public final TextView originalPriceText;
    public final TextView ratingText;
    public final ConstraintLayout contentLayout;
    public final TextView footerText;
    public final TextView badgeText;
    public final TextView stockText;
    public final TextView shippingText;
    public final TextView detailText;
    public final TextView noteText;
    public final TextView tagText;
    public final TextView hintText;
    public final TextView statusText;
    public final Button submitButton;

    public SummaryBinding(DataBindingComponent bindingComponent, View view, TextView titleText, TextView subtitleText, TextView priceText, TextView originalPriceText, TextView ratingText, ConstraintLayout contentLayout, TextView footerText, TextView badgeText, TextView stockText, TextView shippingText, TextView detailText, TextView noteText, TextView tagText, TextView hintText, TextView statusText, Button submitButton) {
        // Passes 1 so that ViewDataBinding tracks a single observable local field; the views are
        // final and fixed for the binding's life.
        super(bindingComponent, view, 1);
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.priceText = priceText;
        this.originalPriceText = originalPriceText;
        this.ratingText = ratingText;
        this.contentLayout = contentLayout;
        this.footerText = footerText;
        this.badgeText = badgeText;
        this.stockText = stockText;
        this.shippingText = shippingText;
        this.detailText = detailText;
        this.noteText = noteText;
        this.tagText = tagText;
        this.hintText = hintText;
        this.statusText = statusText;
        this.submitButton = submitButton;
    }

    /**
     * Left to the concrete binding, which decides how the DetailViewModel reaches the views.
     */
    public abstract void setSummary(DetailViewModel detailViewModel);
}
