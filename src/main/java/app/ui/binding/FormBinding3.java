/*
 * Abstract binding base for a payment form layout. It holds final references to the form's
 * containers, inputs, button and text views, which a subclass constructor passes in. It also holds
 * a PaymentModel view model that subclasses bind through setViewModel.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.payment.PaymentModel;

import com.draratix.mobile.ui.common.container.DraratixButtonInputWrapper;
import com.draratix.mobile.ui.common.container.DraratixTextInputWrapper;
import com.google.android.material.textfield.TextInputEditText;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class FormBinding3 extends ViewDataBinding {
  /**
   * Not assigned anywhere in this class, so it stays null unless subclass code sets it.
   */
  public PaymentModel mViewModel;
  public final ConstraintLayout containerLayout;
  public final ConstraintLayout inputLayout;
  public final DraratixTextInputWrapper emailInput;
  public final TextInputEditText emailEditText;
  public final Button submitButton;
  public final LinearLayout footerLayout;
  public final TextView titleView;
  public final TextView subtitleView;
  public final ImageView iconView;
  public final LinearLayout buttonRow;
  public final DraratixButtonInputWrapper passwordInput;
  public final LinearLayout helpRow;
  public final TextView helpTitleView;
  public final TextView helpTextView;
  public final DraratixButtonInputWrapper secondaryInput;
  public final ConstraintLayout footerContainer;
  public final LinearLayout extraRow;
  public final TextView extraTextView;
  /** The payment form's amount field and action views, set by the payment layout's binding. */
  public TextInputEditText amountInput;
  /**
   * These views are neither final nor set by the constructor, so they stay null until other code
   * assigns them.
   */
  public View walletSheetView, secondaryActionView, accountActivityView, dispatchView, settingsView, activityView,
        multiClickView, billingHeaderView, restoreView;

  public FormBinding3(DataBindingComponent _bindingComponent,
        View _root,
        ConstraintLayout containerLayout,
        ConstraintLayout inputLayout,
        DraratixTextInputWrapper emailInput,
        TextInputEditText emailEditText,
        Button submitButton,
        LinearLayout footerLayout, TextView titleView,
        TextView subtitleView, ImageView iconView,
        LinearLayout buttonRow,
        DraratixButtonInputWrapper passwordInput,
        LinearLayout helpRow,
        TextView helpTitleView,
        TextView helpTextView,
        DraratixButtonInputWrapper secondaryInput,
        ConstraintLayout footerContainer,
        LinearLayout extraRow, TextView extraTextView) {
    // Reserves one observable slot, index 0, for registrations made by a subclass.
    super(_bindingComponent, _root, 1);
    // Each view is stored once here, and the final fields then point at the same views for the
    // binding's lifetime.
    this.containerLayout = containerLayout;
    this.inputLayout = inputLayout;
    this.emailInput = emailInput;
    this.emailEditText = emailEditText;
    this.submitButton = submitButton;
    this.footerLayout = footerLayout;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.iconView = iconView;
    this.buttonRow = buttonRow;
    this.passwordInput = passwordInput;
    this.helpRow = helpRow;
    this.helpTitleView = helpTitleView;
    this.helpTextView = helpTextView;
    this.secondaryInput = secondaryInput;
    this.footerContainer = footerContainer;
    this.extraRow = extraRow;
    this.extraTextView = extraTextView;
  }

  public abstract void setViewModel(PaymentModel viewModel);

  /**
   * Delegates to setViewModel, so both setters go through the subclass's single implementation.
   */
  public void setModel(PaymentModel model) {
    setViewModel(model);
  }
}
