/*
 * Abstract binding for a dialog layout that stores fifteen views passed in by a subclass, plus a
 * BillingViewModel field. It has no binding logic of its own, so any writing of these views
 * happens in a subclass.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.draratix.mobile.ui.common.control.AnimatedImageView;

import app.billing4.BillingViewModel;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class PlayerDialogBinding extends ViewDataBinding {
  public static final int LAYOUT_ID = 0;

  /**
   * Not assigned anywhere in this class, so it starts as null.
   */
  public BillingViewModel mViewModel;

  public final AnimatedImageView image;

  public final TextView title;

  public final Button primaryButton;

  public final Button secondaryButton;

  public final TextView subtitle;

  public final TextView caption;

  public final TextView detail;

  public final ConstraintLayout topPanel;

  public final ConstraintLayout bottomPanel;

  public final LinearLayout buttonRow;

  public final TextView label;

  public final TextView hint;

  public final Button leftButton;

  public final Button rightButton;

  public final Button closeButton;

  public PlayerDialogBinding(DataBindingComponent _bindingComponent, View _root,
      AnimatedImageView image, TextView title, Button primaryButton, Button secondaryButton,
      TextView subtitle, TextView caption, TextView detail, ConstraintLayout topPanel,
      ConstraintLayout bottomPanel, LinearLayout buttonRow, TextView label, TextView hint,
      Button leftButton, Button rightButton, Button closeButton) {
    // The 1 passed up reserves one local field slot for observables registered through
    // updateRegistration.
    super(_bindingComponent, _root, 1);
    this.image = image;
    this.title = title;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.subtitle = subtitle;
    this.caption = caption;
    this.detail = detail;
    this.topPanel = topPanel;
    this.bottomPanel = bottomPanel;
    this.buttonRow = buttonRow;
    this.label = label;
    this.hint = hint;
    this.leftButton = leftButton;
    this.rightButton = rightButton;
    this.closeButton = closeButton;
  }
}
