/*
 * Keeps a payment summary layout in step with a PaymentState model, and writes the user's edits
 * back to that model. The model reports field changes to onFieldChange, which turns each known
 * field id into one bit of dirtyFlags. setModel sets the model bit and invalidateAll sets the
 * full-rebind bit, and both then call requestRebind. executeBindings later takes a snapshot of the
 * bits, recomputes only the values whose masks match, and writes them to the views under the same
 * masks. The five InverseBindingListener fields carry changes the other way, from views to the
 * model, and are attached only during a full rebind.
 */
package app.ui.binding;

import com.draratix.mobile.R;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;

import com.draratix.mobile.ui.common.container.DraratixTextInputWrapper;
import com.google.android.material.textfield.TextInputEditText;

import java.text.DateFormat;
import java.text.NumberFormat;
import java.util.Date;
import java.util.Locale;

import app.text.StringFormatter;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.Observable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import app.billing3.BillingBalance;
import app.billing3.Transaction;
import app.binding.SegmentedControlUtils;
import app.payment.PaymentState;
import app.res.DrawableUtils;
import app.service.StringResolver;
import app.util.CalendarFactory;

public final class LoanDetailsBinding extends FormFieldsBinding3 {
    /**
     * Maps a view id to its slot in the array that mapBindings fills. Only the scale_accent_title
     * view is placed this way, in slot 30, and the constructor casts that slot to a TextView for
     * the superclass.
     */
    public static final SparseIntArray viewIdToIndex;
    public final TextView balanceAmount;
    public final TextView balanceValue;
    public final View dividerView;
    public final TextView feeAmount;
    public final LinearLayout footerPanel;
    public final TextView headerText2;
    public final TextView totalAmount;
    public final DraratixTextInputWrapper primaryInputWrapper;
    public final AppCompatCheckBox primaryCheckBox;
    public final DraratixTextInputWrapper secondaryInputWrapper;
    public final AppCompatCheckBox secondaryCheckBox;
    public final AppCompatCheckBox tertiaryCheckBox;
    public final TextView summaryText;
    public final TextView projectedAmount;
    public final LinearLayout extraPanel;
    public final TextView dateText;
    public final LinearLayout warningPanel;
    public final TextView statusText;
    public final TextView maskedNumberText;
    public final TextView descriptionText;
    public final TextView maxAmountText;
    public final TextView lastUpdatedText;
    public final LinearLayout detailsContainer;
    public final LinearLayout iconContainer;

    /**
     * Writes primaryCheckBox's state into isSaved, then notifies field 39. onFieldChange maps
     * field 39 to bit 0x1000000, so the box is set again under mask 0x9000001.
     * CompoundButtonBindingAdapter.setChecked skips a box that is already in that state, so the
     * round trip does not loop. With no model the edit is dropped. Field 922 has no branch in
     * onFieldChange, so this binding ignores that second notification.
     */
    public final InverseBindingListener onItemCheckedListener = new InverseBindingListener() {
        @Override
        public final void onChange() {
            PaymentState property = LoanDetailsBinding.this.model;
            boolean isChecked = LoanDetailsBinding.this.primaryCheckBox.isChecked();
            if (property != null) {
                property.isSaved = isChecked;
                property.notifyFieldChanged(39);
                property.notifyFieldChanged(922);
            }
        }
    };
    /**
     * Same pattern for secondaryCheckBox, but the value goes into isAutoPay. Field 599 maps to bit
     * 0x2000000, and the box is set again under mask 0xa000001.
     */
    public final InverseBindingListener onRecurringCheckedListener = new InverseBindingListener() {
        @Override
        public final void onChange() {
            PaymentState property = LoanDetailsBinding.this.model;
            boolean isChecked = LoanDetailsBinding.this.secondaryCheckBox.isChecked();
            if (property != null) {
                property.isAutoPay = isChecked;
                property.notifyFieldChanged(599);
                property.notifyFieldChanged(922);
            }
        }
    };
    /**
     * Writes tertiaryCheckBox into isRecurring. Field 938 has no branch in onFieldChange, so the
     * box is set back from the model only when bit 0 or the full-rebind bit is set (mask
     * 0x8000001).
     */
    public final InverseBindingListener onExemptCheckedListener = new InverseBindingListener() {
        @Override
        public final void onChange() {
            PaymentState property = LoanDetailsBinding.this.model;
            boolean isChecked = LoanDetailsBinding.this.tertiaryCheckBox.isChecked();
            if (property != null) {
                property.isRecurring = isChecked;
                property.notifyFieldChanged(938);
                property.notifyFieldChanged(922);
            }
        }
    };
    /**
     * Copies inputOne's text into secondaryEmail. Field 718 sets bit 0x200000, and the text goes
     * back into inputOne under mask 0x8200001. TextViewBindingAdapter.setText leaves equal text
     * untouched, so the write-back does not loop.
     */
    public final InverseBindingListener onNoteTextListener = new InverseBindingListener() {
        @Override
        public final void onChange() {
            PaymentState property = LoanDetailsBinding.this.model;
            String text = TextViewBindingAdapter.getTextString(LoanDetailsBinding.this.inputOne);
            if (property != null) {
                property.secondaryEmail = text;
                property.notifyFieldChanged(718);
                property.notifyFieldChanged(922);
            }
        }
    };
    /**
     * Copies inputTwo's text into secondaryNumber. Field 722 sets bit 0x800000, and the value
     * returns to inputTwo under mask 0x8800001.
     */
    public final InverseBindingListener onMemoTextListener = new InverseBindingListener() {
        @Override
        public final void onChange() {
            PaymentState property = LoanDetailsBinding.this.model;
            String text = TextViewBindingAdapter.getTextString(LoanDetailsBinding.this.inputTwo);
            if (property != null) {
                property.secondaryNumber = text;
                property.notifyFieldChanged(722);
                property.notifyFieldChanged(922);
            }
        }
    };
    /**
     * Bit 0 means the model was replaced or all of its fields changed. Bits 1 to 26 each stand for
     * one model field, set in onFieldChange, and bit 27 (0x8000000) asks for a full rebind. The
     * start value of -1 is replaced by the constructor's invalidateAll. Every read and write holds
     * this instance's lock.
     */
    public long dirtyFlags = -1;

    static {
        // Built once per class load. It is only read, by mapBindings in the public constructor.
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdToIndex = sparseIntArray;
        sparseIntArray.put(R.id.scale_accent_title, 30);
    }

    /**
     * Each index must match the slot mapBindings filled for that view. A wrong index fails at the
     * cast with a ClassCastException.
     */
    private LoanDetailsBinding(DataBindingComponent bindingComponent, View view, Object[] objArr) {
        super(bindingComponent, view, (TextView) objArr[19], (ImageView) objArr[4], (TextInputEditText) objArr[23], (TextInputEditText) objArr[25], (RelativeLayout) objArr[3], (TextView) objArr[30]);
        // Each bound view's tag is set back to null, because mapBindings has already used those
        // tags to place the views in objArr.
        this.headerText.setTag(null);
        this.icon.setTag(null);
        ((LinearLayout) objArr[0]).setTag(null);
        TextView textView = (TextView) objArr[1];
        this.headerText2 = textView;
        textView.setTag(null);
        LinearLayout linearLayout = (LinearLayout) objArr[10];
        this.detailsContainer = linearLayout;
        linearLayout.setTag(null);
        TextView textView2 = (TextView) objArr[11];
        this.balanceAmount = textView2;
        textView2.setTag(null);
        TextView textView3 = (TextView) objArr[12];
        this.totalAmount = textView3;
        textView3.setTag(null);
        TextView textView4 = (TextView) objArr[13];
        this.feeAmount = textView4;
        textView4.setTag(null);
        LinearLayout linearLayout2 = (LinearLayout) objArr[14];
        this.warningPanel = linearLayout2;
        linearLayout2.setTag(null);
        TextView textView5 = (TextView) objArr[15];
        this.balanceValue = textView5;
        textView5.setTag(null);
        TextView textView6 = (TextView) objArr[16];
        this.dateText = textView6;
        textView6.setTag(null);
        TextView textView7 = (TextView) objArr[17];
        this.projectedAmount = textView7;
        textView7.setTag(null);
        LinearLayout linearLayout3 = (LinearLayout) objArr[18];
        this.extraPanel = linearLayout3;
        linearLayout3.setTag(null);
        TextView textView8 = (TextView) objArr[2];
        this.statusText = textView8;
        textView8.setTag(null);
        View view2 = (View) objArr[20];
        this.dividerView = view2;
        view2.setTag(null);
        LinearLayout linearLayout4 = (LinearLayout) objArr[21];
        this.iconContainer = linearLayout4;
        linearLayout4.setTag(null);
        DraratixTextInputWrapper draratixTextInputWrapper = (DraratixTextInputWrapper) objArr[22];
        this.primaryInputWrapper = draratixTextInputWrapper;
        draratixTextInputWrapper.setTag(null);
        DraratixTextInputWrapper draratixTextInputWrapper2 = (DraratixTextInputWrapper) objArr[24];
        this.secondaryInputWrapper = draratixTextInputWrapper2;
        draratixTextInputWrapper2.setTag(null);
        AppCompatCheckBox appCompatCheckBox = (AppCompatCheckBox) objArr[26];
        this.primaryCheckBox = appCompatCheckBox;
        appCompatCheckBox.setTag(null);
        AppCompatCheckBox appCompatCheckBox2 = (AppCompatCheckBox) objArr[27];
        this.secondaryCheckBox = appCompatCheckBox2;
        appCompatCheckBox2.setTag(null);
        AppCompatCheckBox appCompatCheckBox3 = (AppCompatCheckBox) objArr[28];
        this.tertiaryCheckBox = appCompatCheckBox3;
        appCompatCheckBox3.setTag(null);
        TextView textView9 = (TextView) objArr[29];
        this.summaryText = textView9;
        textView9.setTag(null);
        TextView textView10 = (TextView) objArr[5];
        this.maskedNumberText = textView10;
        textView10.setTag(null);
        TextView textView11 = (TextView) objArr[6];
        this.descriptionText = textView11;
        textView11.setTag(null);
        TextView textView12 = (TextView) objArr[7];
        this.maxAmountText = textView12;
        textView12.setTag(null);
        TextView textView13 = (TextView) objArr[8];
        this.lastUpdatedText = textView13;
        textView13.setTag(null);
        LinearLayout linearLayout5 = (LinearLayout) objArr[9];
        this.footerPanel = linearLayout5;
        linearLayout5.setTag(null);
        this.inputOne.setTag(null);
        this.inputTwo.setTag(null);
        this.container.setTag(null);
        // setRootTag records this binding on the root view. invalidateAll then sets the
        // full-rebind bit, so the first executeBindings fills every view and attaches the two-way
        // listeners.
        setRootTag(view);
        invalidateAll();
    }

    public LoanDetailsBinding(DataBindingComponent bindingComponent, View view) {
        // mapBindings walks the view tree into an array of 31 slots. It places tagged views by
        // their tags and views found by id through viewIdToIndex.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 31, null, viewIdToIndex));
    }

    @Override
    public final boolean setVariable(int variableId, Object obj) {
        // variableId is not checked. Any variable is routed to setModel, and a value that is not a
        // PaymentState fails the cast. The method always returns true.
        setModel((PaymentState) obj);
        return true;
    }

    @Override
    public final void setModel(PaymentState property) {
        // Observer slot 0 moves to the new model, and the old one is unregistered. onFieldChange
        // relies on slot 0 being this model.
        updateRegistration(0, property);
        this.model = property;
        synchronized (this) {
            // Bit 0 is part of every update mask except the listener block. Setting it therefore
            // recomputes every value from the new model, and a null model clears them.
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(997);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long j;
        synchronized (this) {
            // The bits are copied and zeroed under the lock. A change reported while the views are
            // being updated then sets fresh bits for the next pass instead of being lost.
            j = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        PaymentState property = this.model;
        boolean hasConfirmationError;
        boolean showWarning;
        boolean hideExtra;
        boolean showDetails;
        boolean edited;
        String secondaryEmail;
        String primaryNumber;
        String secondaryNumber;
        String confirmationNumber;
        String contentDescription;
        String dueDateText;
        String balanceText;
        int iconRes;
        String projectedText;
        String feeText;
        String summary;
        boolean hasDescription;
        boolean hasPrimaryError;
        String maskedNumber;
        String dateString;
        boolean showFooter;
        Drawable drawable;
        String description;
        boolean processing;
        boolean saved;
        boolean recurring;
        String remainingText;
        boolean autoPay;
        String totalText;
        boolean autoPayAvailable;
        // Bit 27 (0x8000000) forces a full rebind; lower bits track single model fields.
        if ((0xfffffffL & j) != 0) {
            if ((j & 0x8001001L) != 0 && property != null) {
                // The result is the distance between the payment amount and the current balance,
                // with a negative balance counted as 0. For amount 120 and balance -5, max gives 0
                // and the text is $120.00. For amount 80 and balance 100, |80 - 100| gives $20.00.
                Double remaining = Math.abs(property.paymentDetails.amount - Math.max(property.account.getCurrentAmount(), 0.0d));
                remainingText = NumberFormat.getCurrencyInstance(Locale.US).format(remaining);
            } else {
                remainingText = null;
            }
            if ((j & 0x8000101L) != 0 && property != null) {
                BillingBalance billingBalance = property.account;
                // A credit balance shows as $0.00, never as a negative figure.
                if (billingBalance.getCurrentAmount() < 0.0d) {
                    balanceText = NumberFormat.getCurrencyInstance(Locale.US).format(0L);
                } else {
                    balanceText = NumberFormat.getCurrencyInstance(Locale.US).format(billingBalance.getCurrentAmount());
                }
            } else {
                balanceText = null;
            }
            if ((j & 0x8800001L) != 0 && property != null) {
                secondaryNumber = property.secondaryNumber;
            } else {
                secondaryNumber = null;
            }
            if ((j & 0x8400001L) != 0) {
                if (property != null) {
                    confirmationNumber = property.confirmationNumber;
                } else {
                    confirmationNumber = null;
                }
                // A non-null confirmationNumber is used as the error message of
                // secondaryInputWrapper. Error display is on exactly when that value is present.
                hasConfirmationError = confirmationNumber != null;
            } else {
                confirmationNumber = null;
                hasConfirmationError = false;
            }
            if ((j & 0x8004001L) != 0 && property != null) {
                feeText = NumberFormat.getCurrencyInstance(Locale.US).format(property.account.convenienceFee);
            } else {
                feeText = null;
            }
            if ((j & 0x8020001L) != 0 && property != null) {
                Transaction transaction = property.paymentDetails;
                // With card.flags equal to 1 the projected total is the amount alone. Otherwise
                // the convenience fee is added, so 100.00 plus 2.50 shows as $102.50.
                if (transaction.card.flags == 1) {
                    projectedText = NumberFormat.getCurrencyInstance(Locale.US).format(property.paymentDetails.amount);
                } else {
                    double fee = property.account.convenienceFee;
                    projectedText = NumberFormat.getCurrencyInstance(Locale.US).format(transaction.amount + fee);
                }
            } else {
                projectedText = null;
            }
            // card.flags == 1 decides three panels. warningPanel needs auto-pay available and
            // flags 1. detailsContainer needs auto-pay available and any other flags value.
            // footerPanel shows for any flags value but 1, without checking auto-pay.
            showWarning = (j & 0x8008001L) != 0 && property != null && property.isAutoPayAvailable() && property.paymentDetails.card.flags == 1;
            autoPay = (j & 0xa000001L) != 0 && property != null ? property.isAutoPay : false;
            if ((j & 0x8000009L) != 0 && property != null) {
                contentDescription = property.paymentDetails.card.describe(false);
            } else {
                contentDescription = null;
            }
            hideExtra = (j & 0x8040001L) != 0 && property != null ? property.isExtraPanelHidden : false;
            // recurring has no field bit of its own, so tertiaryCheckBox follows isRecurring only
            // on bit 0 or a full rebind.
            recurring = (j & 0x8000001L) != 0 && property != null ? property.isRecurring : false;
            if ((j & 0x8000011L) != 0 && property != null) {
                // Card types 5, 6, 7, 8 and 10 each get their own icon. Type 9 and every other
                // value fall back to the generic card icon.
                switch (property.paymentDetails.card.cardType) {
                    case 5:
                        iconRes = R.drawable.ic_payment_amex;
                        break;
                    case 6:
                        iconRes = R.drawable.ic_payment_visa;
                        break;
                    case 7:
                        iconRes = R.drawable.ic_payment_discover;
                        break;
                    case 8:
                        iconRes = R.drawable.ic_payment_mastercard;
                        break;
                    case 10:
                        iconRes = R.drawable.ic_payment_bank;
                        break;
                    default:
                        iconRes = R.drawable.ic_payment_card;
                        break;
                }
            } else {
                iconRes = 0;
            }
            if ((j & 0xc000001L) != 0 && property != null) {
                // The first string from paymentService, followed by a space, is given as the
                // prefix to StringFormatter.format along with a second resource id. Both lookups
                // pass empty argument arrays. This block runs again on bit 0x4000000 (field 254).
                StringBuilder sb = new StringBuilder();
                Object[] objArr = new Object[0];
                StringResolver stringResolver = property.paymentService;
                StringBuilder prefix = sb.append(stringResolver.getString(2132019074, objArr)).append(" ");
                summary = StringFormatter.format(stringResolver, 2132019084, new Object[0], prefix);
            } else {
                summary = null;
            }
            if ((j & 0x8010001L) != 0 && property != null) {
                DateFormat dateFormat = CalendarFactory.getDateFormat("MM/dd/yyyy");
                Date paymentDate = property.paymentDetails.date;
                // The payment date is used first. When it is null the account due date is
                // formatted instead; with neither the text stays null.
                if (paymentDate != null) {
                    dateString = dateFormat.format(paymentDate);
                } else {
                    dateString = property.account.dueByDate != null ? dateFormat.format(property.account.dueByDate) : null;
                }
            } else {
                dateString = null;
            }
            // Shows the payment amount alone, with no fee and no balance adjustment.
            totalText = (j & 0x8002001L) != 0 && property != null ? NumberFormat.getCurrencyInstance(Locale.US).format(property.paymentDetails.amount) : null;
            if ((j & 0x8200001L) != 0 && property != null) {
                secondaryEmail = property.secondaryEmail;
            } else {
                secondaryEmail = null;
            }
            Transaction transaction2;
            // true only when the card nickname is non-null and non-empty. It controls the
            // visibility of descriptionText, while the text itself is set under its own bit, 0x40.
            hasDescription = (j & 0x8000081L) != 0 && property != null && (transaction2 = property.paymentDetails).card.getNickname() != null && transaction2.card.getNickname().length() > 0;
            if ((j & 0x8000021L) != 0) {
                String lastFour = property != null ? property.paymentDetails.card.getLastFour() : null;
                StringBuilder sb2 = new StringBuilder();
                // The last four digits are placed after four asterisks and a space, so 1234 shows
                // as **** 1234.
                sb2.append("**** ");
                sb2.append(lastFour);
                maskedNumber = sb2.toString();
            } else {
                maskedNumber = null;
            }
            if ((j & 0x8100001L) != 0) {
                primaryNumber = property != null ? property.primaryNumber : null;
                // primaryNumber works the same way as confirmationNumber: it is the error text of
                // primaryInputWrapper, and error display is on only when it is non-null.
                hasPrimaryError = primaryNumber != null;
            } else {
                primaryNumber = null;
                hasPrimaryError = false;
            }
            autoPayAvailable = (j & 0x8000005L) != 0 && property != null ? property.isAutoPayAvailable() : false;
            showFooter = (j & 0x8000401L) != 0 && property != null && !(property.paymentDetails.card.flags == 1);
            long processingFlags = j & 0x8080001L;
            if (processingFlags != 0) {
                processing = property != null ? property.isProcessing : false;
                if (processingFlags != 0) {
                    j |= processing ? 536870912L : 268435456L;
                }
                // The caret drawables are loaded with headerText's context because they are placed
                // at headerText's end. Processing shows the up caret, and otherwise the down caret
                // is used.
                if (processing) {
                    drawable = DrawableUtils.getDrawable(this.headerText.getContext(), R.drawable.ic_caret_up);
                } else {
                    drawable = DrawableUtils.getDrawable(this.headerText.getContext(), R.drawable.ic_caret_down);
                }
            } else {
                drawable = null;
                processing = false;
            }
            if ((j & 0x8000041L) != 0 && property != null) {
                description = property.paymentDetails.card.getNickname();
            } else {
                description = null;
            }
            if ((j & 0x8000201L) != 0 && property != null) {
                BillingBalance account = property.account;
                // With no due date this text falls back to today's date. dateString above instead
                // stays null when both of its dates are missing.
                if (account.dueByDate != null) {
                    dueDateText = CalendarFactory.getDateFormat("MM/dd/yyyy").format(account.dueByDate);
                } else {
                    dueDateText = CalendarFactory.getDateFormat("MM/dd/yyyy").format(new Date());
                }
            } else {
                dueDateText = null;
            }
            saved = (j & 0x9000001L) != 0 && property != null ? property.isSaved : false;
            showDetails = (j & 0x8000801L) != 0 && property != null && property.isAutoPayAvailable() && property.paymentDetails.card.flags != 1;
            // isEdited shows headerText2 and primaryCheckBox together, through the setter under
            // mask 0x8000003.
            edited = (j & 0x8000003L) != 0 && property != null ? property.isEdited : false;
        } else {
            // Reached when no bit from 0 to 27 is set. None of the masks below can match then, so
            // these defaults are never written to a view.
            iconRes = 0;
            edited = false;
            showDetails = false;
            autoPayAvailable = false;
            processing = false;
            projectedText = null;
            dateString = null;
            feeText = null;
            showWarning = false;
            totalText = null;
            drawable = null;
            hideExtra = false;
            remainingText = null;
            hasDescription = false;
            recurring = false;
            autoPay = false;
            saved = false;
            hasConfirmationError = false;
            hasPrimaryError = false;
            showFooter = false;
            primaryNumber = null;
            confirmationNumber = null;
            summary = null;
            maskedNumber = null;
            description = null;
            balanceText = null;
            dueDateText = null;
            secondaryEmail = null;
            secondaryNumber = null;
            contentDescription = null;
        }
        if ((j & 0x8080001L) != 0) {
            TextViewBindingAdapter.setDrawableEnd(this.headerText, drawable);
            // When processing, dividerView is hidden and iconContainer is shown. Both follow the
            // same bit as the caret.
            SegmentedControlUtils.setGoneIf(this.dividerView, processing);
            SegmentedControlUtils.setVisibleIf(this.iconContainer, processing);
        }
        if ((j & 0x8000011L) != 0) {
            this.icon.setImageResource(iconRes);
        }
        if ((j & 0x8000003L) != 0) {
            SegmentedControlUtils.setVisibleIf(this.headerText2, edited);
            SegmentedControlUtils.setVisibleIf(this.primaryCheckBox, edited);
        }
        if ((j & 0x8000801L) != 0) {
            SegmentedControlUtils.setVisibleIf(this.detailsContainer, showDetails);
        }
        if ((j & 0x8001001L) != 0) {
            // The remaining amount is shown in two views at once.
            TextViewBindingAdapter.setText(this.balanceAmount, remainingText);
            TextViewBindingAdapter.setText(this.balanceValue, remainingText);
        }
        if ((j & 0x8002001L) != 0) {
            TextViewBindingAdapter.setText(this.totalAmount, totalText);
        }
        if ((j & 0x8004001L) != 0) {
            TextViewBindingAdapter.setText(this.feeAmount, feeText);
        }
        if ((j & 0x8008001L) != 0) {
            SegmentedControlUtils.setVisibleIf(this.warningPanel, showWarning);
        }
        if ((j & 0x8010001L) != 0) {
            TextViewBindingAdapter.setText(this.dateText, dateString);
        }
        if ((j & 0x8020001L) != 0) {
            TextViewBindingAdapter.setText(this.projectedAmount, projectedText);
        }
        if ((j & 0x8040001L) != 0) {
            SegmentedControlUtils.setGoneIf(this.extraPanel, hideExtra);
        }
        if ((j & 0x8000005L) != 0) {
            SegmentedControlUtils.setVisibleIf(this.statusText, autoPayAvailable);
            SegmentedControlUtils.setVisibleIf(this.secondaryCheckBox, autoPayAvailable);
        }
        if ((j & 0x8100001L) != 0) {
            this.primaryInputWrapper.setErrorEnabled(hasPrimaryError);
            // setErrorEnabled runs before setError, so the wrapper's error state matches whether a
            // message is present.
            this.primaryInputWrapper.setError(primaryNumber);
        }
        if ((j & 0x8400001L) != 0) {
            this.secondaryInputWrapper.setErrorEnabled(hasConfirmationError);
            this.secondaryInputWrapper.setError(confirmationNumber);
        }
        if ((j & 0x9000001L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.primaryCheckBox, saved);
        }
        if ((j & 0x8000000L) != 0) {
            // Runs only when the full-rebind bit is set, which the constructor's invalidateAll
            // guarantees. The two-way listeners are therefore attached on the first pass and on
            // later invalidateAll calls, but never on single field changes. The null arguments
            // leave the other listener slots unset.
            CompoundButtonBindingAdapter.setListeners(this.primaryCheckBox, null, this.onItemCheckedListener);
            CompoundButtonBindingAdapter.setListeners(this.secondaryCheckBox, null, this.onRecurringCheckedListener);
            CompoundButtonBindingAdapter.setListeners(this.tertiaryCheckBox, null, this.onExemptCheckedListener);
            TextViewBindingAdapter.setTextWatcher(this.inputOne, null, null, null, this.onNoteTextListener);
            TextViewBindingAdapter.setTextWatcher(this.inputTwo, null, null, null, this.onMemoTextListener);
        }
        if ((j & 0xa000001L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.secondaryCheckBox, autoPay);
        }
        if ((j & 0x8000001L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.tertiaryCheckBox, recurring);
        }
        if ((j & 0xc000001L) != 0) {
            TextViewBindingAdapter.setText(this.summaryText, summary);
        }
        if ((j & 0x8000021L) != 0) {
            TextViewBindingAdapter.setText(this.maskedNumberText, maskedNumber);
        }
        if ((j & 0x8000041L) != 0) {
            TextViewBindingAdapter.setText(this.descriptionText, description);
        }
        if ((j & 0x8000081L) != 0) {
            SegmentedControlUtils.setVisibleIf(this.descriptionText, hasDescription);
        }
        if ((j & 0x8000101L) != 0) {
            TextViewBindingAdapter.setText(this.maxAmountText, balanceText);
        }
        if ((j & 0x8000201L) != 0) {
            TextViewBindingAdapter.setText(this.lastUpdatedText, dueDateText);
        }
        if ((j & 0x8000401L) != 0) {
            SegmentedControlUtils.setVisibleIf(this.footerPanel, showFooter);
        }
        if ((j & 0x8200001L) != 0) {
            TextViewBindingAdapter.setText(this.inputOne, secondaryEmail);
        }
        if ((j & 0x8800001L) != 0) {
            TextViewBindingAdapter.setText(this.inputTwo, secondaryNumber);
        }
        // The container's content description comes from the card's describe(false) text. It is
        // updated only under mask 0x8000009 and only when SDK_INT is at least 4.
        if ((j & 0x8000009L) != 0 && ViewDataBinding.SDK_INT >= 4) {
            this.container.setContentDescription(contentDescription);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Pending means some bit, whether a field bit or the full-rebind bit, is still set
            // since the last executeBindings.
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns only bit 27 instead of OR-ing it in. Every update block's mask includes bit
            // 27, so the next pass recomputes every value and reattaches the listeners, and the
            // field bits that are dropped lose nothing.
            this.dirtyFlags = 134217728;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int i, Object observable, int i2) {
        // i is the observer slot. Only slot 0, which setModel registers for the model, is handled.
        if (i != 0) {
            return false;
        }
        PaymentState property = (PaymentState) observable;
        // Field id 0 marks the whole model dirty (bit 0). Each other known id sets one bit, and
        // that bit drives one group of views in executeBindings. Returning true lets the base
        // class call requestRebind.
        if (i2 == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
        } else if (i2 == 422) {
            synchronized (this) {
                this.dirtyFlags |= 2;
            }
        } else if (i2 == 449) {
            synchronized (this) {
                this.dirtyFlags |= 4;
            }
        } else if (i2 == 636) {
            synchronized (this) {
                this.dirtyFlags |= 8;
            }
        } else if (i2 == 637) {
            synchronized (this) {
                this.dirtyFlags |= 16;
            }
        } else if (i2 == 763) {
            synchronized (this) {
                this.dirtyFlags |= 32;
            }
        } else if (i2 == 765) {
            synchronized (this) {
                this.dirtyFlags |= 64;
            }
        } else if (i2 == 847) {
            synchronized (this) {
                this.dirtyFlags |= 128;
            }
        } else if (i2 == 948) {
            synchronized (this) {
                this.dirtyFlags |= 256;
            }
        } else if (i2 == 258) {
            synchronized (this) {
                this.dirtyFlags |= 512;
            }
        } else if (i2 == 803) {
            synchronized (this) {
                this.dirtyFlags |= 1024;
            }
        } else if (i2 == 796) {
            synchronized (this) {
                this.dirtyFlags |= 2048;
            }
        } else if (i2 == 598) {
            synchronized (this) {
                this.dirtyFlags |= 4096;
            }
        } else if (i2 == 624) {
            synchronized (this) {
                this.dirtyFlags |= 8192;
            }
        } else if (i2 == 186) {
            synchronized (this) {
                this.dirtyFlags |= 16384;
            }
        } else if (i2 == 784) {
            synchronized (this) {
                this.dirtyFlags |= 32768;
            }
        } else if (i2 == 629) {
            synchronized (this) {
                this.dirtyFlags |= 65536;
            }
        } else if (i2 == 955) {
            synchronized (this) {
                this.dirtyFlags |= 131072;
            }
        } else if (i2 == 439) {
            synchronized (this) {
                this.dirtyFlags |= 262144;
            }
        } else if (i2 == 331) {
            synchronized (this) {
                this.dirtyFlags |= 524288;
            }
        } else if (i2 == 719) {
            synchronized (this) {
                this.dirtyFlags |= 1048576;
            }
        } else if (i2 == 718) {
            synchronized (this) {
                this.dirtyFlags |= 2097152;
            }
        } else if (i2 == 723) {
            synchronized (this) {
                this.dirtyFlags |= 4194304;
            }
        } else if (i2 == 722) {
            synchronized (this) {
                this.dirtyFlags |= 8388608;
            }
        } else if (i2 == 39) {
            synchronized (this) {
                this.dirtyFlags |= 16777216;
            }
        } else if (i2 == 599) {
            synchronized (this) {
                this.dirtyFlags |= 33554432;
            }
        } else if (i2 != 254) {
            return false;
        } else {
            synchronized (this) {
                this.dirtyFlags |= 67108864;
            }
        }
        return true;
    }
}
