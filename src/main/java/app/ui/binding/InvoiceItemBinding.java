/*
 * Data binding for the autopay options form: it reads an AutoPayOptionsPresenter and its
 * InvoiceDetails and draws two pairs of radio rows, amount type (amount due or an entered amount)
 * and payment date (on the due date or days before it), with icons, accessibility text, visibility
 * and the amount error. setModel, invalidateAll and onFieldChange only set bits in pendingFlags
 * and request a rebind. executeBindings later takes and clears those bits and updates only the
 * views whose mask overlaps them. Text typed into inputText flows back through amountWatcher into
 * the presenter, which validates it and notifies field 68.
 */
package app.ui.binding;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.billing.flow.AutoPayOptionsPresenter;
import app.billing3.InvoiceDetails;
import app.binding.SegmentedControlUtils;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.data.customer.ResourceUtils;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.BaseObservable;

import com.draratix.mobile.R;
import com.draratix.mobile.ui.common.container.DraratixTextInputWrapper;
import com.google.android.material.textfield.TextInputEditText;

import java.math.BigDecimal;
import java.text.NumberFormat;
import java.util.Locale;

public final class InvoiceItemBinding extends FormBindingBase4 {

    public final TextView amountHint;
    public final DraratixTextInputWrapper amountInput;
    public final TextView primaryLabel;
    public final ImageView primaryIcon;
    public final TextView primaryStatus;
    public final ImageView footerIcon;
    public final TextView footerLabel;
    public final TextView secondaryLabel;
    public final ImageView secondaryIcon;
    public final TextView secondaryStatus;
    public final TextView tertiaryLabel;
    public final ImageView tertiaryIcon;
    // Parses the entered amount (typed in cents) back into the model.
    public final InverseBindingListener amountWatcher = new InverseBindingListener() {
        @Override
        public final void onChange() {
            // Reads the current text of inputText; nothing is written back until a model is bound.
            FormBindingBase4 binding = InvoiceItemBinding.this;
            String text = TextViewBindingAdapter.getTextString(binding.inputText);
            AutoPayOptionsPresenter model = binding.model;
            if (model != null) {
                // Dropping the dollar sign, commas and dot leaves only digits when the text came
                // from the currency formatter, e.g. "$1,234.50" becomes "123450", which is read as
                // 1234.50.
                String digits = text.replaceAll("[$,.]", "");
                // The digits are read as cents, so "$12.34" becomes 1234 and then 12.34; an emptied
                // field reads as 0, which the minimum check then flags.
                double amount = new BigDecimal(digits.isEmpty() ? "0" : digits).setScale(2, 3).divide(new BigDecimal(100), 3).doubleValue();
                InvoiceDetails options = model.info;
                // Only a change of more than a cent marks the form as changed, e.g. 12.34
                // replacing 20.00; writing back the same value leaves model.changed untouched.
                if (Math.abs(amount - options.amountThreshold) > 0.01) {
                    model.changed = true;
                }
                // The threshold is stored before validateAmount so that validation sees the new
                // value.
                options.amountThreshold = amount;
                model.validateAmount();
                // In onFieldChangedModelAmount, field 68 maps to bits 0x4, 0x8 and 0x10: error
                // enabled, error text and the formatted amount text.
                model.notifyFieldChanged(68);
            }
        }
    };
    /**
     * Dirty bits for executeBindings, guarded by this object's lock: 0x1 means the model was
     * replaced, 0x2 to 0x40 mark presenter fields as mapped in onFieldChangedModelAmount, and 0x80
     * means full invalidation. The starting value of -1 is replaced by 0x80 when the constructor
     * calls invalidateAll.
     */
    public long pendingFlags = -1;
    /**
     * Maps ids of views that have no binding expressions to slots 15 to 18 of the array built by
     * mapBindings; the constructor passes those slots to the base class.
     */
    public static final SparseIntArray viewIdIndex = new SparseIntArray();

    static {
        viewIdIndex.put(R.id.radio_button, 15);
        viewIdIndex.put(R.id.radio_button2, 16);
        viewIdIndex.put(R.id.container_layout, 17);
        viewIdIndex.put(R.id.end_row, 18);
    }

    public InvoiceItemBinding(final DataBindingComponent bindingComponent, final View rootView) {
        // mapBindings fills an array of 19 slots; views not listed in viewIdIndex are placed by
        // the layout's own binding tags.
        this(bindingComponent, rootView, ViewDataBinding.mapBindings(bindingComponent, rootView, 19, null, viewIdIndex));
    }

    private InvoiceItemBinding(final DataBindingComponent bindingComponent, final View rootView, final Object[] bindings) {
        // The base class keeps the views at slots 16, 6, 18, 17, 13 and 15 as fields, including
        // inputText (slot 6) and actionButton (slot 13), which this class uses below.
        super(bindingComponent, rootView, (LinearLayout) bindings[16], (TextInputEditText) bindings[6],
                (LinearLayout) bindings[18], (LinearLayout) bindings[17], (Button) bindings[13],
                (LinearLayout) bindings[15]);
        // The tags that mapBindings used to find views are cleared, and setRootTag then marks the
        // root as belonging to this binding.
        this.inputText.setTag((Object) null);
        ((View) bindings[0]).setTag((Object) null);
        this.amountHint = (TextView) bindings[7];
        this.amountHint.setTag((Object) null);
        this.amountInput = (DraratixTextInputWrapper) bindings[5];
        this.amountInput.setTag((Object) null);
        this.primaryLabel = (TextView) bindings[10];
        this.primaryLabel.setTag((Object) null);
        this.primaryIcon = (ImageView) bindings[1];
        this.primaryIcon.setTag((Object) null);
        this.primaryStatus = (TextView) bindings[2];
        this.primaryStatus.setTag((Object) null);
        this.footerIcon = (ImageView) bindings[8];
        this.footerIcon.setTag((Object) null);
        this.footerLabel = (TextView) bindings[9];
        this.footerLabel.setTag((Object) null);
        this.secondaryLabel = (TextView) bindings[12];
        this.secondaryLabel.setTag((Object) null);
        this.secondaryIcon = (ImageView) bindings[11];
        this.secondaryIcon.setTag((Object) null);
        this.secondaryStatus = (TextView) bindings[14];
        this.secondaryStatus.setTag((Object) null);
        this.tertiaryLabel = (TextView) bindings[4];
        this.tertiaryLabel.setTag((Object) null);
        this.tertiaryIcon = (ImageView) bindings[3];
        this.tertiaryIcon.setTag((Object) null);
        this.actionButton.setTag((Object) null);
        this.setRootTag(rootView);
        // Queues the first full pass (0x80), so every view is drawn and the watcher attached.
        invalidateAll();
    }

    @Override
    public final boolean setVariable(int variableId, final Object variable) {
        // Every variable id is treated as the model, and a value of another type fails the cast.
        setModel((AutoPayOptionsPresenter) variable);
        return true;
    }

    @Override
    public final void setModel(final AutoPayOptionsPresenter model) {
        // Registers the presenter as local field 0, the id that onFieldChange routes to
        // onFieldChangedModelAmount.
        updateRegistration(0, model);
        this.model = model;
        synchronized (this) {
            // Bit 0x1 is in every view mask of executeBindings, so a new model refreshes every
            // view; only the watcher, which needs 0x80, is left as it is.
            pendingFlags |= 0x1L;
        }
        notifyPropertyChanged(997);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are taken and cleared under the lock, so changes that arrive while views
            // are being updated set new bits for a later pass and are not lost.
            dirtyFlags = pendingFlags;
            pendingFlags = 0;
        }
        AutoPayOptionsPresenter model = this.model;
        String noText = null;
        boolean showDateDetails;
        boolean showAmountInput;
        String amountText;
        Integer boxedItemCount;
        int noItems;
        int itemCount;
        Drawable secondaryIconDrawable;
        String errorText;
        Drawable tertiaryIconDrawable;
        String tertiaryLabelDescription;
        boolean showPrimaryLabel;
        boolean errorEnabled;
        Drawable primaryIconDrawable;
        String primaryStatusDescription;
        String footerLabelDescription;
        String secondaryLabelDescription;
        Drawable footerIconDrawable;

        // Any bit up to 0x80 calls for the values below. Each block checks only the bits for its
        // own fields and leaves unrelated values null or false, which does no harm because the
        // view updates at the end use the same masks.
        if ((dirtyFlags & 0xffL) != 0) {
            // 0x89 covers a new model, the error-text bit 0x8 set by fields 67, 68 and 69, and
            // full invalidation.
            if ((dirtyFlags & 0x89L) != 0 && model != null) {
                errorText = model.amountError;
            } else {
                errorText = null;
            }
            long dateOptionFlags = dirtyFlags & 0xa1L;
            if (dateOptionFlags != 0) {
                boolean secondDateOption;
                // Ordinal 1 of paymentDateType selects the before-due-date row: its radio is
                // checked and secondaryStatus and actionButton are shown. Any other ordinal checks
                // the on-due-date row and shows primaryLabel.
                if (model != null && model.info.paymentDateType.ordinal() == 1) {
                    secondDateOption = true;
                } else {
                    secondDateOption = false;
                }
                if (secondDateOption) {
                    showDateDetails = true;
                } else {
                    showDateDetails = false;
                }
                showPrimaryLabel = !secondDateOption;
                if (dateOptionFlags != 0) {
                    dirtyFlags |= showDateDetails ? 163840L : 81920L;
                }
                if ((dirtyFlags & 0xa1L) != 0) {
                    dirtyFlags |= !secondDateOption ? 8396800L : 4198400L;
                }
                // The same two format strings serve each row; filling them with the row's name
                // makes the content description read as selected or not selected for that row.
                Resources secondaryLabelResources = this.secondaryLabel.getResources();
                if (showDateDetails) {
                    secondaryLabelDescription = String.format(secondaryLabelResources.getString(R.string.autopay_option_selected),
                            this.secondaryLabel.getResources().getString(R.string.autopay_before_due_date));
                } else {
                    secondaryLabelDescription = String.format(secondaryLabelResources.getString(R.string.autopay_option_not_selected),
                            this.secondaryLabel.getResources().getString(R.string.autopay_before_due_date));
                }
                Context secondaryIconContext = this.secondaryIcon.getContext();
                if (showDateDetails) {
                    secondaryIconDrawable = ResourceUtils.getDrawableCompat(secondaryIconContext, R.drawable.ic_radio_checked);
                } else {
                    secondaryIconDrawable = ResourceUtils.getDrawableCompat(secondaryIconContext, R.drawable.ic_radio_unchecked);
                }
                Resources footerLabelResources = this.footerLabel.getResources();
                footerLabelDescription = !secondDateOption
                        ? String.format(footerLabelResources.getString(R.string.autopay_option_selected),
                                this.footerLabel.getResources().getString(R.string.autopay_on_due_date))
                        : String.format(footerLabelResources.getString(R.string.autopay_option_not_selected),
                                this.footerLabel.getResources().getString(R.string.autopay_on_due_date));
                footerIconDrawable = !secondDateOption
                        ? ResourceUtils.getDrawableCompat(this.footerIcon.getContext(), R.drawable.ic_radio_checked)
                        : ResourceUtils.getDrawableCompat(this.footerIcon.getContext(), R.drawable.ic_radio_unchecked);
            } else {
                secondaryLabelDescription = null;
                secondaryIconDrawable = null;
                footerLabelDescription = null;
                footerIconDrawable = null;
                showDateDetails = false;
                showPrimaryLabel = false;
            }
            // The error slot on amountInput is enabled only while amountType has ordinal 1, the
            // entered-amount option.
            errorEnabled = (dirtyFlags & 0x85L) != 0 && model != null && model.info.amountType.ordinal() == 1;
            long amountOptionFlags = dirtyFlags & 0x83L;
            if (amountOptionFlags != 0) {
                int amountOrdinal;
                // With no model the ordinal defaults to 0, so the amount-due radio is drawn
                // checked.
                if (model != null) {
                    amountOrdinal = model.info.amountType.ordinal();
                } else {
                    amountOrdinal = 0;
                }
                int firstAmountOption;
                // Ordinal 0 checks the amount-due radio. Ordinal 1 checks the entered-amount radio
                // and shows amountInput and amountHint. Any other ordinal leaves both radios
                // unchecked.
                if (amountOrdinal == 0) {
                    firstAmountOption = 1;
                } else {
                    firstAmountOption = 0;
                }
                if (amountOrdinal == 1) {
                    showAmountInput = true;
                } else {
                    showAmountInput = false;
                }
                if (amountOptionFlags != 0) {
                    dirtyFlags |= firstAmountOption != 0 ? 524800L : 262400L;
                }
                if ((dirtyFlags & 0x83L) != 0) {
                    dirtyFlags |= showAmountInput ? 2099200L : 1049600L;
                }
                Resources primaryStatusResources = this.primaryStatus.getResources();
                primaryStatusDescription = firstAmountOption != 0
                        ? String.format(primaryStatusResources.getString(R.string.autopay_option_selected),
                                this.primaryStatus.getResources().getString(R.string.autopay_amount_due))
                        : String.format(primaryStatusResources.getString(R.string.autopay_option_not_selected),
                                this.primaryStatus.getResources().getString(R.string.autopay_amount_due));
                primaryIconDrawable = ResourceUtils.getDrawableCompat(this.primaryIcon.getContext(),
                        firstAmountOption != 0 ? R.drawable.ic_radio_checked : R.drawable.ic_radio_unchecked);
                if (showAmountInput) {
                    String labelFormat = this.tertiaryLabel.getResources().getString(R.string.autopay_option_selected);
                    Object[] formatArgs = new Object[1];
                    formatArgs[0] = this.tertiaryLabel.getResources().getString(R.string.autopay_amount_label);
                    tertiaryLabelDescription = String.format(labelFormat, formatArgs);
                } else {
                    tertiaryLabelDescription = String.format(this.tertiaryLabel.getResources().getString(R.string.autopay_option_not_selected),
                            this.tertiaryLabel.getResources().getString(R.string.autopay_amount_label));
                }
                tertiaryIconDrawable = ResourceUtils.getDrawableCompat(this.tertiaryIcon.getContext(),
                        showAmountInput ? R.drawable.ic_radio_checked : R.drawable.ic_radio_unchecked);
            } else {
                tertiaryLabelDescription = null;
                tertiaryIconDrawable = null;
                primaryStatusDescription = null;
                primaryIconDrawable = null;
                showAmountInput = false;
            }
            if ((dirtyFlags & 0x91L) != 0 && model != null) {
                // US currency format, e.g. 12.5 becomes "$12.50", which amountWatcher's digit
                // stripping reads back as 1250 cents, that is 12.50.
                amountText = NumberFormat.getCurrencyInstance(Locale.US).format(model.info.amountThreshold);
            } else {
                amountText = null;
            }
            // 0xc1 covers paymentDaysBeforeDue changes (field 630), a new model and full
            // invalidation.
            long itemCountFlags = dirtyFlags & 0xc1L;
            if (itemCountFlags != 0) {
                if (model != null) {
                    itemCount = model.info.paymentDaysBeforeDue;
                } else {
                    itemCount = 0;
                }
                boxedItemCount = itemCount;
                // A count of 0 means no day has been chosen yet. Bit 0x1000000 is set only for a
                // non-zero count, and it is what enables the plural text below.
                if (itemCount == 0) {
                    noItems = 1;
                } else {
                    noItems = 0;
                }
                if (itemCountFlags != 0) {
                    if (noItems != 0) {
                        dirtyFlags |= 0x2000000L;
                    } else {
                        dirtyFlags |= 0x1000000L;
                    }
                }
            } else {
                boxedItemCount = null;
                itemCount = 0;
                noItems = 0;
            }
        } else {
            secondaryLabelDescription = null;
            amountText = null;
            boxedItemCount = null;
            secondaryIconDrawable = null;
            footerIconDrawable = null;
            footerLabelDescription = null;
            tertiaryLabelDescription = null;
            tertiaryIconDrawable = null;
            primaryStatusDescription = null;
            primaryIconDrawable = null;
            errorText = null;
            showPrimaryLabel = false;
            showAmountInput = false;
            showDateDetails = false;
            itemCount = 0;
            errorEnabled = false;
            noItems = 0;
        }

        String itemCountText;
        // boxedItemCount is filled in the same block that sets 0x1000000, so it holds a value
        // here; e.g. a count of 3 picks the plural form for 3 and passes 3 as the format argument.
        if ((dirtyFlags & 0x1000000L) != 0) {
            itemCountText = this.actionButton.getResources()
                    .getQuantityString(R.plurals.autopay_days_before_due, boxedItemCount.intValue(), Integer.valueOf(itemCount));
        } else {
            itemCountText = null;
        }
        long actionButtonFlags = dirtyFlags & 0xc1L;
        // With no days chosen the button shows the choose prompt instead of a count.
        String actionButtonText = actionButtonFlags != 0
                ? noItems != 0 ? this.actionButton.getResources().getString(R.string.autopay_days_before_due_choose) : itemCountText
                : noText;

        if ((dirtyFlags & 0x91L) != 0) {
            // Rewrites the field for a new model, a full pass or a formatted-amount change (0x10).
            TextViewBindingAdapter.setText(this.inputText, amountText);
        }
        if ((dirtyFlags & 0x80L) != 0) {
            // The watcher is attached only on a full pass (0x80), since amountWatcher is a single
            // final instance.
            TextViewBindingAdapter.setTextWatcher(this.inputText, null, null, null, amountWatcher);
        }
        if ((dirtyFlags & 0x83L) != 0) {
            this.primaryIcon.setImageDrawable(primaryIconDrawable);
            this.tertiaryIcon.setImageDrawable(tertiaryIconDrawable);
            SegmentedControlUtils.setVisibleIf(this.amountInput, showAmountInput);
            SegmentedControlUtils.setVisibleIf(this.amountHint, showAmountInput);
            // Content descriptions are set only when the platform API level is 4 or above.
            if (ViewDataBinding.SDK_INT >= 4) {
                this.primaryStatus.setContentDescription(primaryStatusDescription);
                this.tertiaryLabel.setContentDescription(tertiaryLabelDescription);
            }
        }
        if ((dirtyFlags & 0xa1L) != 0) {
            SegmentedControlUtils.setVisibleIf(this.primaryLabel, showPrimaryLabel);
            this.secondaryIcon.setImageDrawable(secondaryIconDrawable);
            SegmentedControlUtils.setVisibleIf(this.secondaryStatus, showDateDetails);
            this.footerIcon.setImageDrawable(footerIconDrawable);
            SegmentedControlUtils.setVisibleIf(this.actionButton, showDateDetails);
            if (ViewDataBinding.SDK_INT >= 4) {
                this.secondaryLabel.setContentDescription(secondaryLabelDescription);
                this.footerLabel.setContentDescription(footerLabelDescription);
            }
        }
        // Enablement (0x4) and message (0x8) have separate bits, so field 779 toggles the error
        // slot without resetting its text and field 67 changes only the message.
        if ((dirtyFlags & 0x85L) != 0) {
            this.amountInput.setErrorEnabled(errorEnabled);
        }
        if ((dirtyFlags & 0x89L) != 0) {
            this.amountInput.setError(errorText);
        }
        if (actionButtonFlags != 0) {
            TextViewBindingAdapter.setText(this.actionButton, actionButtonText);
        }
    }

    /**
     * Check if there is any pending binding.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending, including bits from field changes not yet bound.
            if (pendingFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Request a rebind call for the views.
     */
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because 0x80 is in every mask and the earlier bits would
            // add nothing.
            pendingFlags = 0x80L;
        }
        super.requestRebind();
    }

    /**
     * Callback for field changes.
     *
     * @param localFieldId the field callback id being changed
     * @param fieldId      property id of the field changed
     * @param object       reference to the object whose field changed
     * @return true if this binding can handle the id, otherwise, false.
     */
    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        boolean isValidChange = false;
        // Only local field 0 is watched, the presenter registered in setModel; other ids return
        // false.
        switch (localFieldId) {
            case 0: {
                isValidChange =
                        onFieldChangedModelAmount(
                                (app.billing.flow.AutoPayOptionsPresenter) object, fieldId);
                break;
            }
        }
        return isValidChange;
    }

    private boolean onFieldChangedModelAmount(
            final app.billing.flow.AutoPayOptionsPresenter object,
            final int fieldId) {
        boolean isFlagConsumed = true;
        // Field id 0 stands for all properties, so it sets 0x1 just as a new model does.
        if (fieldId == 0) {
            synchronized (this) {
                pendingFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 69) {
            synchronized (this) {
                pendingFlags |= 0xeL;
            }
            return true;
        } else if (fieldId == 779) {
            synchronized (this) {
                pendingFlags |= 0x4L;
            }
            return true;
        } else if (fieldId == 68) {
            synchronized (this) {
                pendingFlags |= 0x1cL;
            }
            return true;
        } else if (fieldId == 67) {
            synchronized (this) {
                pendingFlags |= 0x8L;
            }
            return true;
        } else if (fieldId == 943) {
            synchronized (this) {
                pendingFlags |= 0x20L;
            }
            return true;
        } else if (fieldId == 630) {
            synchronized (this) {
                pendingFlags |= 0x40L;
            }
            return true;
        } else {
            // Unrecognised ids leave the flags alone and report false.
            isFlagConsumed = false;
        }
        return isFlagConsumed;
    }

}
