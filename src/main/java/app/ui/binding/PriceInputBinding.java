/*
 * Binds an AmountViewModel to a payment amount form: an amount text field with two-way text
 * binding, error and maximum-amount text, title, status and subtitle lines, and rows shown by
 * loading, locked and editable state. setModel and onFieldChange set bits in dirtyFlags and
 * request a rebind. executeBindings takes and clears them under lock, recomputes each value whose
 * mask meets them and applies it. Bit 0x1 reaches every computed value, 0x2 to 0x1000 come from
 * single model fields, and 0x10000 is the full refresh from invalidateAll, which also attaches the
 * text watcher that sends edits back through amountTextListener.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.payment.AmountViewModel;
import app.binding.SegmentedControlUtils;
import app.service.StringResolver;

import com.draratix.mobile.R;
import com.draratix.mobile.ui.common.container.DraratixTextInputWrapper;
import com.google.android.material.textfield.TextInputEditText;

import java.text.NumberFormat;
import java.util.Locale;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.Observable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.InverseBindingListener;

public final class PriceInputBinding extends TextInputFormBinding4 {
    /**
     * Maps four layout view ids to slots 17 to 20 of the 21-element array from mapBindings; slots
     * 19 and 20 go to the base class as LinearLayout rows.
     */
    public static final SparseIntArray VIEW_INDEX_MAP = new SparseIntArray();
    // Writes the edited amount text back into the view model.
    public final InverseBindingListener amountTextListener = new InverseBindingListener() {
        @Override
        public final void onChange() {
            TextInputFormBinding4 binding = PriceInputBinding.this;
            // Reads the field's current text as a String; when no model is bound the edit is
            // dropped.
            String text = TextViewBindingAdapter.getTextString(binding.passwordInput);
            AmountViewModel amountViewModel = binding.mModel;
            if (amountViewModel != null) {
                // Writes through delegate property index 4, the same one executeBindings reads for
                // passwordInput's text, so both directions share one value.
                amountViewModel.amountTextDelegate.setValue(AmountViewModel.delegatedProperties[4], text);
            }
        }
    };
    public final LinearLayout layoutContainer;
    public final View divider;
    public final View indicator;
    public final ConstraintLayout summaryLayout;
    public final TextView amountLabel;
    public final TextView statusText;
    public final TextView subtitleText;
    /**
     * After construction only touched inside synchronized (this); the -1 is replaced by 0x10000
     * when the constructor calls invalidateAll.
     */
    public long dirtyFlags = -1L;

    static {
        VIEW_INDEX_MAP.put(R.id.amount_info_icon, 17);
        VIEW_INDEX_MAP.put(R.id.amount_info_text, 18);
        VIEW_INDEX_MAP.put(R.id.amount_summary_row, 19);
        VIEW_INDEX_MAP.put(R.id.amount_field_row, 20);
    }

    public PriceInputBinding(DataBindingComponent component, View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 21, null, VIEW_INDEX_MAP));
    }

    // Receives the views of the layout, resolved once, and hands the shared ones to the base binding.
    private PriceInputBinding(DataBindingComponent component, View view, Object[] os) {
        super(component, view, (DraratixTextInputWrapper) os[12], (TextInputEditText) os[13], (Button) os[14],
                (Space) os[15], (LinearLayout) os[20], (Button) os[16], (LinearLayout) os[4], (TextView) os[3],
                (LinearLayout) os[7], (TextView) os[2], (LinearLayout) os[19]);
        ImageView infoIcon = (ImageView) os[17];
        TextView infoLabel = (TextView) os[18];
        emailInput.setTag(null);
        passwordInput.setTag(null);
        submitButton.setTag(null);
        spacer.setTag(null);
        showPasswordButton.setTag(null);
        ((LinearLayout) os[0]).setTag(null);
        layoutContainer = (LinearLayout) os[1];
        layoutContainer.setTag(null);
        divider = (View) os[10];
        divider.setTag(null);
        summaryLayout = (ConstraintLayout) os[11];
        summaryLayout.setTag(null);
        amountLabel = (TextView) os[5];
        amountLabel.setTag(null);
        indicator = (View) os[6];
        indicator.setTag(null);
        subtitleText = (TextView) os[8];
        subtitleText.setTag(null);
        statusText = (TextView) os[9];
        statusText.setTag(null);
        passwordRow.setTag(null);
        footnote.setTag(null);
        registerRow.setTag(null);
        errorView.setTag(null);
        // invalidateAll() has to run after all fields are assigned, because it schedules the first pass of
        // d(), which reads them.
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final boolean setVariable(int variableId, Object obj) {
        // Any variable id is taken as the model; obj must be an AmountViewModel or the cast throws
        // ClassCastException.
        setModel((AmountViewModel) obj);
        return true;
    }

    @Override
    public final void setModel(AmountViewModel amountViewModel) {
        // Registers as the model's observer under local field 0, the only id onFieldChange
        // accepts.
        updateRegistration(0, amountViewModel);
        mModel = amountViewModel;
        synchronized (this) {
            // Bit 0x1 is in every value mask in executeBindings, so a new model recomputes all
            // values; the text-watcher mask 0x10000 does not include it.
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(997);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            // Snapshot and clear happen in one locked step, so changes reported during the pass
            // set new bits for the next one.
            flags = dirtyFlags;
            dirtyFlags = 0L;
        }
        AmountViewModel amountViewModel = mModel;
        boolean locked;
        String subtitle;
        boolean editable;
        String errorMessage;
        String enteredAmount;
        String amountText;
        boolean summaryVisible;
        boolean loading;
        boolean submitEnabled;
        String statusMessage;
        boolean hasError;
        String title;
        String maxAmount;
        if ((0x1ffffL & flags) != 0L) {
            summaryVisible = true;
            // showPasswordButton is enabled only when a model exists and errorMessage() returns
            // null.
            if ((flags & 0x11001L) != 0L && amountViewModel != null && amountViewModel.errorMessage() == null) {
                submitEnabled = true;
            } else {
                submitEnabled = false;
            }
            // submitButton and spacer are visible only while the model is loading.
            loading = (flags & 0x10801L) != 0L && amountViewModel != null ? amountViewModel.isLoading() : false;
            if ((flags & 0x10009L) != 0L && amountViewModel != null) {
                // The title is the full-payment string when amount equals balance exactly,
                // otherwise the other-amount string; for example amount 80.0 with balance 80.0
                // picks payment_amount_title_full and 79.99 picks the other. It is shown in
                // footnote.
                int titleRes = amountViewModel.amount == amountViewModel.balance ? R.string.payment_amount_title_full : R.string.payment_amount_title_other;
                Object[] formatArgs = new Object[0];
                title = amountViewModel.resolver.getString(titleRes, formatArgs);
            } else {
                title = null;
            }
            if ((flags & 0x10041L) != 0L && amountViewModel != null) {
                locked = amountViewModel.isLocked();
            } else {
                locked = false;
            }
            if ((0x18001L & flags) != 0L && amountViewModel != null) {
                amountViewModel.isLoading();
            }
            subtitle = (flags & 0x10081L) != 0L && amountViewModel != null ? amountViewModel.getSubtitle() : null;
            if ((flags & 0x14001L) != 0L && amountViewModel != null) {
                amountViewModel.getStatus();
            }
            if ((flags & 0x10005L) != 0L && amountViewModel != null) {
                // The maximum is the balance clamped at zero and formatted as US currency, so a
                // balance of -12.5 shows $0.00 and 250 shows $250.00; it is written to errorView.
                maxAmount = NumberFormat.getCurrencyInstance(Locale.US).format(Math.max(amountViewModel.balance, 0.0));
            } else {
                maxAmount = null;
            }
            if ((flags & 0x10011L) != 0L && amountViewModel != null) {
                editable = amountViewModel.isEditable();
            } else {
                editable = false;
            }
            if ((0x12001L & flags) != 0L && amountViewModel != null) {
                amountViewModel.refresh();
            }
            if ((flags & 0x10101L) != 0L && amountViewModel != null) {
                // Status text depends on the PaymentStatus ordinal: 2 is partial, 3 overpay and 4
                // prepay, and any other ordinal gives an empty string, so reordering that enum
                // changes which text appears.
                int ordinal = amountViewModel.getStatus().ordinal();
                StringResolver resolver = amountViewModel.resolver;
                switch (ordinal) {
                    case 2:
                        statusMessage = resolver.getString(R.string.payment_amount_status_partial);
                        break;

                    case 3:
                        statusMessage = resolver.getString(R.string.payment_amount_status_overpay);
                        break;

                    case 4:
                        statusMessage = resolver.getString(R.string.payment_amount_status_prepay);
                        break;

                    default:
                        statusMessage = "";
                        break;
                }
            } else {
                statusMessage = null;
            }
            if ((flags & 0x10401L) != 0L && amountViewModel != null) {
                // Reads the amount text from delegate property index 4, the value
                // amountTextListener writes, to show in passwordInput.
                enteredAmount = (String) amountViewModel.amountTextDelegate.getValue(
                        AmountViewModel.delegatedProperties[4], amountViewModel);
            } else {
                enteredAmount = null;
            }
            if ((flags & 0x10201L) != 0L) {
                if (amountViewModel != null) {
                    errorMessage = amountViewModel.errorMessage();
                } else {
                    errorMessage = null;
                }
                // A non-null errorMessage both turns the error state on and supplies its text;
                // null turns it off.
                hasError = errorMessage != null;
            } else {
                hasError = false;
                errorMessage = null;
            }
            if ((flags & 0x10003L) != 0L && amountViewModel != null) {
                // The summary shows only when the model is not loading, has a status other than
                // NONE, holds a valid balance and is editable or locked; for example
                // editable=false and locked=false hides it. layoutContainer follows it through
                // setVisibleIf and summaryLayout through setGoneIf.
                if (amountViewModel.isLoading()
                        || amountViewModel.getStatus() == AmountViewModel.PaymentStatus.NONE
                        || (!amountViewModel.isValidAmount(amountViewModel.balance)
                        || !amountViewModel.isEditable() && !amountViewModel.isLocked())) {
                    summaryVisible = false;
                }
            } else {
                summaryVisible = false;
            }
            if ((flags & 0x10021L) != 0L && amountViewModel != null) {
                // The chosen amount formatted as US currency for amountLabel, for example 45.5
                // gives $45.50.
                amountText = NumberFormat.getCurrencyInstance(Locale.US).format(amountViewModel.amount);
            } else {
                amountText = null;
            }
        } else {
            amountText = null;
            statusMessage = null;
            subtitle = null;
            title = null;
            errorMessage = null;
            maxAmount = null;
            enteredAmount = null;
            loading = false;
            submitEnabled = false;
            summaryVisible = false;
            hasError = false;
            locked = false;
            editable = false;
        }
        if ((flags & 0x10201L) != 0L) {
            emailInput.setErrorEnabled(hasError);
            emailInput.setError(errorMessage);
        }
        if ((0x10401L & flags) != 0L) {
            TextViewBindingAdapter.setText(passwordInput, enteredAmount);
        }
        // The text watcher is attached only on a full refresh (bit 0x10000), not on every model
        // change, and routes edits to amountTextListener.
        if ((0x10000L & flags) != 0L) {
            TextViewBindingAdapter.setTextWatcher(passwordInput, null, null, null, amountTextListener);
        }
        if ((flags & 0x10801L) != 0L) {
            SegmentedControlUtils.setVisibleIf(submitButton, loading);
            SegmentedControlUtils.setVisibleIf(spacer, loading);
        }
        if ((flags & 0x11001L) != 0L) {
            showPasswordButton.setEnabled(submitEnabled);
        }
        if ((0x10003L & flags) != 0L) {
            SegmentedControlUtils.setVisibleIf(layoutContainer, summaryVisible);
            SegmentedControlUtils.setGoneIf(summaryLayout, summaryVisible);
        }
        if ((flags & 0x10041L) != 0L) {
            SegmentedControlUtils.setVisibleIf(divider, locked);
            SegmentedControlUtils.setVisibleIf(registerRow, locked);
        }
        if ((0x10021L & flags) != 0L) {
            TextViewBindingAdapter.setText(amountLabel, amountText);
        }
        if ((flags & 0x10011L) != 0L) {
            SegmentedControlUtils.setVisibleIf(indicator, editable);
            SegmentedControlUtils.setVisibleIf(passwordRow, editable);
        }
        if ((flags & 0x10081L) != 0L) {
            TextViewBindingAdapter.setText(subtitleText, subtitle);
        }
        if ((flags & 0x10101L) != 0L) {
            TextViewBindingAdapter.setText(statusText, statusMessage);
        }
        if ((flags & 0x10009L) != 0L) {
            TextViewBindingAdapter.setText(footnote, title);
        }
        if ((flags & 0x10005L) != 0L) {
            TextViewBindingAdapter.setText(errorView, maxAmount);
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Replaces all bits with 0x10000, which every mask in executeBindings includes, so the
            // next pass recomputes every value and attaches the text watcher again.
            this.dirtyFlags = (1 << 16);
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        AmountViewModel amountViewModel = (AmountViewModel) observable;
        // Some ids mark several values at once: 225 sets 0x123a, refreshing title (0x8), editable
        // rows (0x10), amount label (0x20), error (0x200), submit state (0x1000) and summary
        // (0x2), while 865 sets only 0x2, which only the summary mask 0x10003 reads. Known ids
        // return true so a rebind is scheduled; others return false.
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    dirtyFlags |= 1L;
                }
                return true;
            case 570:
                synchronized (this) {
                    dirtyFlags |= 0x802L;
                }
                return true;
            case 225:
                synchronized (this) {
                    dirtyFlags |= 0x123aL;
                }
                return true;
            case 663:
                synchronized (this) {
                    dirtyFlags |= 0x13c2L;
                }
                return true;
            case 865:
                synchronized (this) {
                    dirtyFlags |= 2L;
                }
                return true;
            case 950:
                synchronized (this) {
                    dirtyFlags |= 4L;
                }
                return true;
            case 949:
                synchronized (this) {
                    dirtyFlags |= 8L;
                }
                return true;
            case 622:
                synchronized (this) {
                    dirtyFlags |= 0x10L;
                }
                return true;
            case 616:
                synchronized (this) {
                    dirtyFlags |= 0x20L;
                }
                return true;
            case 660:
                synchronized (this) {
                    dirtyFlags |= 0x40L;
                }
                return true;
            case 659:
                synchronized (this) {
                    dirtyFlags |= 0x80L;
                }
                return true;
            case 661:
                synchronized (this) {
                    dirtyFlags |= 0x100L;
                }
                return true;
            case 312:
                synchronized (this) {
                    dirtyFlags |= 0x200L;
                }
                return true;
            case 223:
                synchronized (this) {
                    dirtyFlags |= 0x1600L;
                }
                return true;
            case 97:
                synchronized (this) {
                    dirtyFlags |= 0x800L;
                }
                return true;
            case 922:
                synchronized (this) {
                    dirtyFlags |= 0x1000L;
                }
                return true;
        }
        return false;
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // True while any bit is still waiting for executeBindings.
            return dirtyFlags != 0;
        }
    }
}
