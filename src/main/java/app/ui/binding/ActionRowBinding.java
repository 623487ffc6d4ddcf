/*
 * Holds direct references to the five views of one action row and the HomeCardItem they show, for
 * a concrete ViewDataBinding subclass to fill.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.home.HomeCardItem;

public abstract class ActionRowBinding extends ViewDataBinding {

    public static final int defaultState;
    public final Button actionButton;
    public final ImageView iconView;
    public final TextView priceText;


    public final TextView titleText;
    public final TextView subtitleText;
    /**
     * Public and not final, and no setter is declared here, so changing it does not by itself
     * rebind any view.
     */
    public HomeCardItem itemModel;

    public ActionRowBinding(DataBindingComponent bindingComponent, View root, Button actionButton, ImageView iconView, TextView priceText, TextView titleText, TextView subtitleText) {

        // The last argument reserves one observable slot in ViewDataBinding, enough to track a
        // single model object.
        super(bindingComponent, root, 1);
        this.actionButton = actionButton;
        this.iconView = iconView;
        this.priceText = priceText;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    static {
        defaultState = 0;
    }
}
