/*
 * Holds final references to the named views of a detail layout plus the OutageItem they display,
 * leaving setModel and all binding logic to a concrete subclass. The constructor only copies its
 * arguments into fields; it reads no view and schedules no rebind.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.listeners.OutageItem;

import com.draratix.mobile.ui.common.control.AnimatedImageView;

public abstract class DetailLayoutBinding extends ViewDataBinding {

    /**
     * Typed as a TextView despite its name, so Button-specific calls need a cast.
     */
    public final TextView actionButton;

    public final TextView actionText;

    public final AppCompatImageView arrow;

    public final TextView badgeText;

    public final TextView description;

    public final AppCompatImageView divider;

    public final TextView footerDescription;

    public final TextView leftText;

    public final AppCompatImageView image;

    public final TextView middleText;

    /**
     * header, the separators and spacer are plain View, so the layout can use any view type for
     * them without changing this class.
     */
    public final View header;

    public final CardView card;

    public final ImageView icon;

    public final AppCompatImageView arrowIcon;

    public final TextView primaryText;

    public final TextView rightText;

    public final ConstraintLayout detailLayout;

    public final Button button;

    public final TextView secondaryText;

    public final TextView sectionTitle;

    public final TextView subtitleText;

    public final TextView textView;

    public final TextView title;

    /**
     * Holds an AnimatedImageView, not a ViewGroup, whatever its name suggests.
     */
    public final AnimatedImageView bottomLayout;

    public final TextView tvTitle;

    public final TextView headerText;

    public final AppCompatImageView actionIcon;

    public final TextView captionText;

    public final TextView labelText;

    public final ConstraintLayout sectionLayout;

    public final TextView valueText;

    public final TextView noteText;

    public final TextView messageText;

    public final View separatorBottom;

    public final View separatorMiddle;

    public final View separatorTop;

    public final View spacer;

    /**
     * Not final, so setModel implementations can replace it at any time.
     */
    public OutageItem model;

    /**
     * Many neighbouring parameters share the TextView or AppCompatImageView type, so a caller that
     * swaps two still compiles and binds the wrong views; keep arguments in exactly this order.
     */
    public DetailLayoutBinding(DataBindingComponent bindingComponent, View view, TextView actionButton, TextView actionText,
                               AppCompatImageView arrow, TextView badgeText, TextView description, AppCompatImageView divider,
                               TextView footerDescription, TextView leftText, AppCompatImageView image, TextView middleText,
                               View header, CardView card, ImageView icon, AppCompatImageView arrowIcon, TextView primaryText,
                               TextView rightText, ConstraintLayout detailLayout, Button button, TextView secondaryText,
                               TextView sectionTitle, TextView subtitleText, TextView textView, TextView title,
                               AnimatedImageView bottomLayout, TextView tvTitle, TextView headerText,
                               AppCompatImageView actionIcon, TextView captionText, TextView labelText,
                               ConstraintLayout sectionLayout, TextView valueText, TextView noteText, TextView messageText,
                               View separatorBottom, View separatorMiddle, View separatorTop, View spacer) {
        // Reserves one observable field slot in ViewDataBinding, enough to track one model object.
        super(bindingComponent, view, 1);
        this.actionButton = actionButton;
        this.actionText = actionText;
        this.arrow = arrow;
        this.badgeText = badgeText;
        this.description = description;
        this.divider = divider;
        this.footerDescription = footerDescription;
        this.leftText = leftText;
        this.image = image;
        this.middleText = middleText;
        this.header = header;
        this.card = card;
        this.icon = icon;
        this.arrowIcon = arrowIcon;
        this.primaryText = primaryText;
        this.rightText = rightText;
        this.detailLayout = detailLayout;
        this.button = button;
        this.secondaryText = secondaryText;
        this.sectionTitle = sectionTitle;
        this.subtitleText = subtitleText;
        this.textView = textView;
        this.title = title;
        this.bottomLayout = bottomLayout;
        this.tvTitle = tvTitle;
        this.headerText = headerText;
        this.actionIcon = actionIcon;
        this.captionText = captionText;
        this.labelText = labelText;
        this.sectionLayout = sectionLayout;
        this.valueText = valueText;
        this.noteText = noteText;
        this.messageText = messageText;
        this.separatorBottom = separatorBottom;
        this.separatorMiddle = separatorMiddle;
        this.separatorTop = separatorTop;
        this.spacer = spacer;
    }

    /**
     * Abstract, so each implementation decides how the item reaches the views.
     */
    public abstract void setModel(OutageItem model);
}
