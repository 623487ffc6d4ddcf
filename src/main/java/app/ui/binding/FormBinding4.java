/*
 * Abstract data binding for a payment form layout. It exposes a final reference to every view the
 * concrete subclass writes to, plus a mutable PaymentState2 slot. The views come in groups: label
 * and value text pairs for account, address, amount, autopay, balance, date and method; a
 * confirmation checkbox with its text; a loading overlay with a Lottie animation and message;
 * success and receipt views; two text inputs for amount and email; a verify button and a toolbar.
 * The constructor only stores the views the caller inflated, and binding behaviour lives in
 * whichever subclass implements setViewModel.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.draratix.mobile.ui.common.control.AnimatedImageView;
import com.google.android.material.textfield.TextInputEditText;

import app.payment.PaymentState2;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class FormBinding4 extends ViewDataBinding {
    /**
     * Every view field is final and assigned once in the constructor, so the binding's view
     * references never change for its lifetime.
     */
    public final TextView accountLabel;
    public final TextView accountNumberText;
    public final TextView addressLabel;
    public final TextView addressText;
    public final LinearLayout agreementLayout;
    public final TextView amountLabel;
    public final TextView amountText;
    /**
     * Typed as plain View, so only the generic View API is reachable through this reference;
     * confirmDivider is declared the same way.
     */
    public final View amountDivider;
    public final TextView autopayLabel;
    public final TextView autopayText;
    public final TextView balanceLabel;
    public final TextView balanceText;
    public final AppCompatCheckBox confirmCheckBox;
    public final View confirmDivider;
    public final TextView confirmText;
    public final TextView dateLabel;
    public final TextView dateText;
    public final ImageView dueIcon;
    public final TextView dueText;
    /**
     * loadingAnimation, loadingText and loadingOverlay are held as separate references, so each
     * can be reached without searching the overlay's children.
     */
    public final LottieAnimationView loadingAnimation;
    public final TextView loadingText;
    public final FrameLayout loadingOverlay;
    public final TextView methodLabel;
    public final TextView methodText;
    public final ImageView paymentIcon;
    public final ImageView paymentLogo;
    public final ImageView paymentStatusIcon;
    public final TextView paymentTitle;
    public final TextView processingText;
    public final ImageView receiptIcon;
    /**
     * Both success views are declared as the app's AnimatedImageView control rather than
     * ImageView.
     */
    public final AnimatedImageView successAnimation;
    public final AnimatedImageView successCheck;
    public final TextView successSubtitle;
    public final TextView successTitle;
    /**
     * Material TextInputEditText fields for the amount and email entries.
     */
    public final TextInputEditText textAmountInput;
    public final TextInputEditText textEmailInput;
    public final TextView thankYouText;
    public final TextView titleText;
    public final ConstraintLayout topLayout;
    public final Button verifyButton;
    public final Toolbar toolbar;
    /**
     * Not final, so it can be replaced after construction; it stays null until something assigns
     * it.
     */
    public PaymentState2 viewModel;

    public FormBinding4(DataBindingComponent bindingComponent, View view, TextView accountLabel, TextView accountNumberText, TextView addressLabel, TextView addressText, LinearLayout agreementLayout,
                        TextView amountLabel, TextView amountText, View amountDivider, TextView autopayLabel, TextView autopayText, TextView balanceLabel, TextView balanceText, AppCompatCheckBox confirmCheckBox,
                        View confirmDivider, TextView confirmText, TextView dateLabel, TextView dateText, ImageView dueIcon, TextView dueText, LottieAnimationView loadingAnimation, TextView loadingText,
                        FrameLayout loadingOverlay, TextView methodLabel, TextView methodText, ImageView paymentIcon, ImageView paymentLogo, ImageView paymentStatusIcon, TextView paymentTitle,
                        TextView processingText, ImageView receiptIcon, AnimatedImageView successAnimation, AnimatedImageView successCheck, TextView successSubtitle, TextView successTitle,
                        TextInputEditText textAmountInput, TextInputEditText textEmailInput, TextView thankYouText, TextView titleText, ConstraintLayout topLayout, Button verifyButton,
                        Toolbar toolbar) {
        // The count 1 tells ViewDataBinding to reserve a single observable local field slot, which
        // is the index the concrete subclass registers its observed object under.
        super(bindingComponent, view, 1);
        this.accountLabel = accountLabel;
        this.accountNumberText = accountNumberText;
        this.addressLabel = addressLabel;
        this.addressText = addressText;
        this.agreementLayout = agreementLayout;
        this.amountLabel = amountLabel;
        this.amountText = amountText;
        this.amountDivider = amountDivider;
        this.autopayLabel = autopayLabel;
        this.autopayText = autopayText;
        this.balanceLabel = balanceLabel;
        this.balanceText = balanceText;
        this.confirmCheckBox = confirmCheckBox;
        this.confirmDivider = confirmDivider;
        this.confirmText = confirmText;
        this.dateLabel = dateLabel;
        this.dateText = dateText;
        this.dueIcon = dueIcon;
        this.dueText = dueText;
        this.loadingAnimation = loadingAnimation;
        this.loadingText = loadingText;
        this.loadingOverlay = loadingOverlay;
        this.methodLabel = methodLabel;
        this.methodText = methodText;
        this.paymentIcon = paymentIcon;
        this.paymentLogo = paymentLogo;
        this.paymentStatusIcon = paymentStatusIcon;
        this.paymentTitle = paymentTitle;
        this.processingText = processingText;
        this.receiptIcon = receiptIcon;
        this.successAnimation = successAnimation;
        this.successCheck = successCheck;
        this.successSubtitle = successSubtitle;
        this.successTitle = successTitle;
        this.textAmountInput = textAmountInput;
        this.textEmailInput = textEmailInput;
        this.thankYouText = thankYouText;
        this.titleText = titleText;
        this.topLayout = topLayout;
        this.verifyButton = verifyButton;
        this.toolbar = toolbar;
    }

    /**
     * Abstract; the concrete binding decides how the PaymentState2 is stored and which views are
     * rebound.
     */
    public abstract void setViewModel(PaymentState2 paymentState2);
}
