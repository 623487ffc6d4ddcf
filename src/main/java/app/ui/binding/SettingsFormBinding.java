/*
 * Binds a ReportOutageViewModel in both directions to an outage report form. The form has a
 * consent checkbox, a three-way segmented control for the outage kind, a details text input,
 * account labels and a submit status area. For model-to-view updates, setForm and onChangeForm set
 * bits in mDirtyFlags, and executeBindings snapshots them and reruns only the computations whose
 * masks overlap, with 0x4000 as the full-invalidation bit. For view-to-model updates, three
 * InverseBindingListener fields write into the model and call notifyFieldChanged, and those
 * notifications return through onChangeForm as new dirty bits.
 */
package app.ui.binding;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;

import app.text.StringFormatter;
import app.billing3.Account2;
import app.billing3.AccountDetails;
import app.billing3.Holder;
import app.billing3.OutageState;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import app.binding.SegmentedControlUtils;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.data.customer.ResourceUtils;
import app.service.MoveServiceApi;
import app.service.StringResolver;
import app.viewmodel.ReportOutageViewModel;
import com.draratix.mobile.R;
import com.draratix.mobile.ui.outage.report.ReportOutageServicesKt;

import com.draratix.mobile.ui.common.control.AnimatedImageView;
import com.draratix.mobile.ui.common.control.DraratixSegmentedControl;
import com.google.android.material.textfield.TextInputEditText;

public final class SettingsFormBinding extends FormBinding {

    /**
     * Slots 13 to 15 are found by view id rather than by binding tag; slots 14 and 15 are passed
     * to the superclass constructor.
     */
    public static final SparseIntArray sViewsWithIds;

    public final LinearLayout detailsLayout;

    public final DraratixSegmentedControl kindControl;
    /**
     * Each listener is created once and reads this.model when it fires. It therefore writes into
     * whichever model is bound at that moment, and does nothing while the model is null.
     */
    public final InverseBindingListener detailsListener;
    public final InverseBindingListener checkedListener;
    public final InverseBindingListener kindListener;

    public final View detailsDivider;

    public final TextView instructionText;
    /**
     * Bits 1 through 4096 track the model and its properties, and 16384 (0x4000) is full
     * invalidation. Higher bits are set only inside executeBindings to record computed branches.
     */
    public long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.report_outage_form_content, 13);
        sparseIntArray.put(R.id.report_outage_form_error, 14);
        sparseIntArray.put(R.id.report_outage_form_phone, 15);
    }

    public SettingsFormBinding(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 16, null, sViewsWithIds));
    }

    private SettingsFormBinding(DataBindingComponent dataBindingComponent, View view, Object[] os) {
        // The slot indices must follow the superclass constructor's parameter order, or a view is
        // cast to the wrong type or bound to the wrong field.
        super(dataBindingComponent, view, (CheckBox) os[8], (ConstraintLayout) os[3], (TextView) os[2],
                (TextView) os[1], (TextInputEditText) os[11], (TextView) os[14], (AnimatedImageView) os[4],
                (LinearLayout) os[6], (TextView) os[5], (TextInputEditText) os[15]);
        this.checkedListener = new InverseBindingListener() {
            @Override
            public void onChange() {
                // Writes the checkbox state into eligibilityResponse and notifies ids 159, 870 and
                // 922. onChangeForm turns 159 into 0x500 and 870 into 0x400, so both the checkbox
                // state and the details visibility are recomputed.
                boolean isChecked = SettingsFormBinding.this.optInCheckBox.isChecked();
                ReportOutageViewModel reportOutageViewModel = SettingsFormBinding.this.model;
                if (reportOutageViewModel != null) {
                    reportOutageViewModel.eligibilityResponse = isChecked;
                    reportOutageViewModel.notifyFieldChanged(159);
                    reportOutageViewModel.notifyFieldChanged(870);
                    reportOutageViewModel.notifyFieldChanged(922);
                }
            }
        };
        this.kindListener = new InverseBindingListener() {
            @Override
            public void onChange() {
                // Position 0 becomes AllOut, 1 becomes PartOut and 2 becomes Flickering. Any other
                // index leaves form.kind unchanged but still notifies 749, which marks bit 0x800
                // so the segment is reselected from the model.
                int selectedIndex = SegmentedControlUtils.getSelectedIndex(SettingsFormBinding.this.kindControl);
                ReportOutageViewModel reportOutageViewModel = SettingsFormBinding.this.model;
                if (reportOutageViewModel != null) {
                    OutageState outageState = reportOutageViewModel.form;
                    if (selectedIndex == 0) {
                        outageState.kind = OutageState.Kind.AllOut;
                    }
                    if (selectedIndex == 1) {
                        outageState.kind = OutageState.Kind.PartOut;
                    }
                    if (selectedIndex == 2) {
                        outageState.kind = OutageState.Kind.Flickering;
                    }
                    reportOutageViewModel.notifyFieldChanged(749);
                }
            }
        };
        this.detailsListener = new InverseBindingListener() {
            @Override
            public void onChange() {
                // Copies the input text into form.unusualMessage. Id 182 becomes bit 0x1000, which
                // writes the model text back into the input, and TextViewBindingAdapter.setText
                // skips text that is already equal, so the write-back does not cycle.
                String text = TextViewBindingAdapter.getTextString(SettingsFormBinding.this.emailInput);
                ReportOutageViewModel reportOutageViewModel = SettingsFormBinding.this.model;
                if (reportOutageViewModel != null) {
                    reportOutageViewModel.form.unusualMessage = text;
                    reportOutageViewModel.notifyFieldChanged(182);
                    reportOutageViewModel.notifyFieldChanged(922);
                }
            }
        };
        // All bits stay set until invalidateAll at the end of the constructor replaces them with
        // 0x4000.
        this.mDirtyFlags = -1L;
        this.optInCheckBox.setTag(null);
        ((ScrollView) os[0]).setTag(null);
        this.kindControl = (DraratixSegmentedControl) os[10];
        this.kindControl.setTag(null);
        this.detailsDivider = (View) os[12];
        this.detailsDivider.setTag(null);
        this.instructionText = (TextView) os[7];
        this.instructionText.setTag(null);
        this.detailsLayout = (LinearLayout) os[9];
        this.detailsLayout.setTag(null);
        this.formLayout.setTag(null);
        this.labelText.setTag(null);
        this.helperText.setTag(null);
        this.emailInput.setTag(null);
        this.statusImage.setTag(null);
        this.buttonRow.setTag(null);
        this.footerText.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final boolean setVariable(int i, Object obj) {
        setForm((ReportOutageViewModel) obj);
        return true;
    }

    @Override
    public final void setForm(ReportOutageViewModel reportOutageViewModel) {
        // Registers the new model as observed field 0 and marks bit 1, which every model mask
        // contains, so the whole form is recomputed from it.
        updateRegistration(0, reportOutageViewModel);
        this.model = reportOutageViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(997);
        super.requestRebind();
    }

    /**
     * Runs on the rebind pass requested by the setters and callbacks. Derived values are computed
     * first, each under its own mask, and then only the views whose masks overlap the snapshot are
     * written.
     */
    @Override
    public final void executeBindings() {
        long j;
        // The snapshot and clear happen under one lock, so a change arriving mid-pass sets fresh
        // bits and triggers another rebind.
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        ReportOutageViewModel reportOutageViewModel = this.model;
        String accountDescription = null;
        String instruction;
        boolean submitting;
        boolean showReadyLayout;
        boolean canSubmitWithoutLogin;
        String submitLabel;
        String holderName;
        int kindIndex;
        boolean showDetails;
        String details;
        String accountLabel;
        boolean holderNameEmpty;
        boolean eligibilityChecked;
        boolean readyToSubmit;
        boolean submittingState;
        Drawable statusDrawable;
        // 0x7fff covers every bit set from outside this method. When none is set, all values take
        // the defaults in the else branch and no view block below runs.
        if ((j & 0x7fffL) != 0L) {
            // The form layout's visibility follows canSubmitWithoutLogin, which is re-evaluated on
            // bit 0x10 (set by ids 844 and 589), the model bit or full invalidation.
            if ((j & 0x4011L) != 0L && reportOutageViewModel != null) {
                canSubmitWithoutLogin = reportOutageViewModel.canSubmitWithoutLogin();
            } else {
                canSubmitWithoutLogin = false;
            }
            if ((j & 0x4009L) != 0L) {
                if (reportOutageViewModel != null) {
                    MoveServiceApi moveServiceApi = reportOutageViewModel.dataSource;
                    // If there is no account, the name is built by StringFormatter.concat from
                    // outageDetails.displayName and "...". An account with one holder gives its
                    // displayName. With several holders, the entry at Account2.currentIndex
                    // supplies holderName, or null if that entry is null. A null or empty result
                    // hides labelText through holderNameEmpty.
                    if (moveServiceApi.getAccount() == null) {
                        holderName = StringFormatter.concat(new StringBuilder(),
                                reportOutageViewModel.outageDetails.displayName, "...");
                    } else {
                        Account2 account = moveServiceApi.getAccount();
                        if (!account.hasMultipleHolders()) {
                            holderName = account.displayName;
                        } else {
                            Holder holder = (Holder) account.holders.get(Account2.currentIndex);
                            if (holder != null) {
                                holderName = holder.details.holderName;
                            } else {
                                holderName = null;
                            }
                        }
                    }
                } else {
                    holderName = null;
                }
                holderNameEmpty = TextUtils.isEmpty(holderName);
            } else {
                holderNameEmpty = false;
                holderName = null;
            }
            if ((j & 0x4005L) != 0L) {
                String accountNumber;
                if (reportOutageViewModel != null) {
                    MoveServiceApi moveServiceApi2 = reportOutageViewModel.dataSource;
                    // The account number comes from the loaded account's name, otherwise from the
                    // outage details, and is formatted into outage_status_account for helperText's
                    // text.
                    accountNumber = moveServiceApi2.getAccount() != null ? moveServiceApi2.getAccount().name
                            : ReportOutageServicesKt.getAccountNumber(reportOutageViewModel.outageDetails);
                } else {
                    accountNumber = null;
                }
                accountLabel = String.format(this.helperText.getResources().getString(R.string.outage_status_account), accountNumber);
            } else {
                accountLabel = null;
            }
            // The details text is read only under mask 0x5001: property bit 0x1000 (id 182), the
            // model bit or full invalidation.
            details = (j & 0x5001L) != 0L && reportOutageViewModel != null ? reportOutageViewModel.form.unusualMessage : null;
            if ((j & 0x4081L) != 0L && reportOutageViewModel != null) {
                boolean isReadyToSubmit = reportOutageViewModel.isReadyToSubmit();
                StringResolver stringResolver = reportOutageViewModel.stringResolver;
                // The instruction switches to the meter-check body once isReadyToSubmit is true,
                // and otherwise shows the form instruction.
                instruction = isReadyToSubmit ? stringResolver.resolve(R.string.outage_meter_check_body) : stringResolver.resolve(R.string.report_outage_form_instruction);
            } else {
                instruction = null;
            }
            // submitting drives three outputs together: the footer label, the status drawable and
            // whether the status animation loops. For example, true selects outage_meter_check_ok
            // and the submitting drawable, with looping on.
            long submittingDirty = j & 0x4021L;
            if (submittingDirty != 0L) {
                if (reportOutageViewModel != null) {
                    submitting = reportOutageViewModel.submitting;
                } else {
                    submitting = false;
                }
                if (submittingDirty != 0L) {
                    if (submitting) {
                        j |= 0x450000L;
                    } else {
                        j |= 0x228000L;
                    }
                }
                if (submitting) {
                    submitLabel = this.footerText.getResources().getString(R.string.outage_meter_check_ok);
                } else {
                    submitLabel = this.footerText.getResources().getString(R.string.outage_meter_check_failed);
                }
                if (submitting) {
                    statusDrawable = ResourceUtils.getDrawableCompat(this.statusImage.getContext(), R.drawable.ic_report_outage_submitting);
                } else {
                    statusDrawable = ResourceUtils.getDrawableCompat(this.statusImage.getContext(), R.drawable.ic_report_outage_idle);
                }
                submittingState = submitting;
            } else {
                submitLabel = null;
                statusDrawable = null;
                submittingState = false;
                submitting = false;
            }
            // Builds helperText's accessibility description. With account info and a non-empty
            // displayName, it is the formatted account label, a space, then the holder
            // description. Unauthenticated users get the same shape from outageDetails. Every
            // other case gives an empty string.
            if ((j & 0x4003L) != 0L && reportOutageViewModel != null) {
                AccountDetails accountInfo = reportOutageViewModel.getAccountInfo();
                StringResolver stringResolver = reportOutageViewModel.stringResolver;
                if (accountInfo != null) {
                    if (reportOutageViewModel.getAccountInfo().account.displayName != null
                            && !reportOutageViewModel.getAccountInfo().account.displayName.isEmpty()) {
                        StringBuilder builder = new StringBuilder()
                                .append(stringResolver.resolve(R.string.outage_status_account, reportOutageViewModel.getAccountInfo().account.name))
                                .append(" ");
                        accountDescription = StringFormatter.formatWithResolver(stringResolver, R.string.release_info_holder_description,
                                new Object[]{reportOutageViewModel.getAccountInfo().account.displayName}, builder);
                    } else {
                        accountDescription = "";
                    }
                } else if (reportOutageViewModel.unauthenticated) {
                    String displayName = reportOutageViewModel.outageDetails.displayName;
                    if (displayName != null && !displayName.isEmpty()) {
                        StringBuilder builder = new StringBuilder()
                                .append(stringResolver.resolve(R.string.outage_status_account, ReportOutageServicesKt.getAccountNumber(reportOutageViewModel.outageDetails)))
                                .append(" ");
                        accountDescription = StringFormatter.formatWithResolver(stringResolver, R.string.release_info_holder_description,
                                new Object[]{reportOutageViewModel.outageDetails.displayName}, builder);
                    } else {
                        accountDescription = "";
                    }
                } else {
                    accountDescription = "";
                }
            }
            // The button row shows only when the form is ready and not submitting; for example,
            // ready but submitting hides it.
            showReadyLayout = (j & 0x4041L) != 0L && reportOutageViewModel != null && !reportOutageViewModel.submitting
                    && reportOutageViewModel.isReadyToSubmit();
            // True if login is required (canSubmitWithoutLogin is false), or the form is neither
            // ready nor submitting, or eligibility is checked; && binds tighter than ||. For
            // example, no login needed, ready, not submitting and unchecked gives false, which
            // hides the divider and the details layout.
            showDetails = (j & 0x4401L) != 0L && reportOutageViewModel != null
                    && (!reportOutageViewModel.canSubmitWithoutLogin()
                    || !reportOutageViewModel.isReadyToSubmit() && !reportOutageViewModel.submitting
                    || reportOutageViewModel.eligibilityResponse);
            long readyDirty = j & 0x4221L;
            if (readyDirty != 0L) {
                if (reportOutageViewModel != null) {
                    readyToSubmit = reportOutageViewModel.isReadyToSubmit();
                } else {
                    readyToSubmit = false;
                }
                if (readyDirty != 0L) {
                    // Ready sets 0x100000 and not ready sets 0x80000. The later block tests
                    // 0x100000 to decide whether to read submitting for the consent checkbox.
                    j |= readyToSubmit ? 1048576L : 524288L;
                }
            } else {
                readyToSubmit = false;
            }
            // The checkbox state mirrors eligibilityResponse and falls back to false when there is
            // no model.
            eligibilityChecked = (j & 0x4101L) != 0L && reportOutageViewModel != null
                    ? reportOutageViewModel.eligibilityResponse : false;
            if ((j & 0x4801L) != 0L && reportOutageViewModel != null) {
                // Turns the kind's enum ordinal into a segment position: ordinal 1 gives 1,
                // ordinal 2 gives 2, and any other ordinal gives 0.
                int ordinal = reportOutageViewModel.form.kind.ordinal();
                if (ordinal != 1) {
                    kindIndex = 2;
                    if (ordinal != 2) {
                        kindIndex = 0;
                    }
                } else {
                    kindIndex = 1;
                }
            } else {
                kindIndex = 0;
            }
        } else {
            details = null;
            holderName = null;
            accountDescription = null;
            instruction = null;
            accountLabel = null;
            statusDrawable = null;
            submitLabel = null;
            kindIndex = 0;
            showDetails = false;
            readyToSubmit = false;
            canSubmitWithoutLogin = false;
            eligibilityChecked = false;
            holderNameEmpty = false;
            submitting = false;
            submittingState = false;
            showReadyLayout = false;
        }
        boolean notSubmitting;
        // Reached only when readyToSubmit set 0x100000 above. submittingState is read again from
        // the model and negated; otherwise notSubmitting stays false.
        if ((j & 0x100000L) != 0L) {
            if (reportOutageViewModel != null) {
                submittingState = reportOutageViewModel.submitting;
            }
            if ((j & 0x4021L) != 0L) {
                if (submittingState) {
                    j |= 0x450000L;
                } else {
                    j |= 0x228000L;
                }
            }
            notSubmitting = !submittingState;
        } else {
            notSubmitting = false;
        }
        long readyFlags = j & 0x4221L;
        // The checkbox shows only when the form is ready and not submitting. Ready true with
        // submitting false sets 0x100000, makes notSubmitting true and gives showConsent true;
        // ready false gives false without reading submitting.
        boolean showConsent = readyFlags != 0L && readyToSubmit ? notSubmitting : false;
        if ((j & 0x4101L) != 0L) {
            CompoundButtonBindingAdapter.setChecked(this.optInCheckBox, eligibilityChecked);
        }
        if (readyFlags != 0L) {
            SegmentedControlUtils.setVisibleIf(this.optInCheckBox, showConsent);
        }
        // Mask 0x4000 is only the full-invalidation bit, so the three listeners are attached on
        // invalidateAll passes, including the first bind started by the constructor.
        if ((j & 0x4000L) != 0L) {
            CompoundButtonBindingAdapter.setListeners(this.optInCheckBox, null, this.checkedListener);
            SegmentedControlUtils.setSelectionListener(this.kindControl, this.kindListener);
            TextViewBindingAdapter.setTextWatcher(this.emailInput, null, null, null, this.detailsListener);
        }
        if ((j & 0x4801L) != 0L) {
            SegmentedControlUtils.setSelectedIndexIfChanged(this.kindControl, kindIndex);
        }
        if ((j & 0x4401L) != 0L) {
            SegmentedControlUtils.setVisibleIf(this.detailsDivider, showDetails);
            SegmentedControlUtils.setVisibleIf(this.detailsLayout, showDetails);
        }
        if ((j & 0x4081L) != 0L) {
            TextViewBindingAdapter.setText(this.instructionText, instruction);
        }
        if ((j & 0x4011L) != 0L) {
            SegmentedControlUtils.setVisibleIf(this.formLayout, canSubmitWithoutLogin);
        }
        if ((j & 0x4009L) != 0L) {
            TextViewBindingAdapter.setText(this.labelText, holderName);
            SegmentedControlUtils.setGoneIf(this.labelText, holderNameEmpty);
        }
        // The description is applied only when its mask is dirty and the build SDK level is 4 or
        // higher.
        if ((j & 0x4003L) != 0L && getBuildSdkInt() >= 4) {
            this.helperText.setContentDescription(accountDescription);
        }
        if ((j & 0x4005L) != 0L) {
            TextViewBindingAdapter.setText(this.helperText, accountLabel);
        }
        // Writes the model's details into the input; equal text is skipped by setText, so the
        // cursor and the detailsListener stay undisturbed.
        if ((j & 0x5001L) != 0L) {
            TextViewBindingAdapter.setText(this.emailInput, details);
        }
        // The loop flag, the drawable and the footer label are updated together from the one
        // submitting value, so they never disagree after a pass.
        if ((j & 0x4021L) != 0L) {
            this.statusImage.setLoop(submitting);
            AnimatedImageView imageView = this.statusImage;
            imageView.setImageDrawable(statusDrawable);
            TextViewBindingAdapter.setText(this.footerText, submitLabel);
        }
        if ((j & 0x4041L) != 0L) {
            SegmentedControlUtils.setVisibleIf(this.buttonRow, showReadyLayout);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Replaces the mask with 0x4000 alone, which appears in every mask in executeBindings,
            // so all views rebind and the listeners are attached again.
            this.mDirtyFlags = 16384L;
        }
        super.requestRebind();
    }

    /**
     * Only local field 0, the registered model, is observed; callbacks for other field ids report
     * no change.
     */
    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        if (i != 0) {
            return false;
        }
        return onChangeForm((ReportOutageViewModel) obj, i2);
    }

    /**
     * Maps each property id to one or more bits. For example, 589 sets 0x6d0 (0x400, 0x200, 0x80,
     * 0x40 and 0x10), which recomputes details visibility, readiness, instruction, button row and
     * form layout together. Likewise, 159 sets 0x500 and 525 sets 0x600. Ids with no branch, 922
     * among them, return false and request no rebind.
     */
    private boolean onChangeForm(ReportOutageViewModel reportOutageViewModel, int i) {
        if (i == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        } else if (i == 44) {
            synchronized (this) {
                this.mDirtyFlags |= 2;
            }
            return true;
        } else if (i == 17) {
            synchronized (this) {
                this.mDirtyFlags |= 4;
            }
            return true;
        } else if (i == 7) {
            synchronized (this) {
                this.mDirtyFlags |= 8;
            }
            return true;
        } else if (i == 844) {
            synchronized (this) {
                this.mDirtyFlags |= 0x410;
            }
            return true;
        } else if (i == 589) {
            synchronized (this) {
                this.mDirtyFlags |= 0x6d0;
            }
            return true;
        } else if (i == 493) {
            synchronized (this) {
                this.mDirtyFlags |= 32;
            }
            return true;
        } else if (i == 871) {
            synchronized (this) {
                this.mDirtyFlags |= 64;
            }
            return true;
        } else if (i == 696) {
            synchronized (this) {
                this.mDirtyFlags |= 128;
            }
            return true;
        } else if (i == 159) {
            synchronized (this) {
                this.mDirtyFlags |= 1280;
            }
            return true;
        } else if (i == 525) {
            synchronized (this) {
                this.mDirtyFlags |= 1536;
            }
            return true;
        } else if (i == 870) {
            synchronized (this) {
                this.mDirtyFlags |= 1024;
            }
            return true;
        } else if (i == 749) {
            synchronized (this) {
                this.mDirtyFlags |= 2048;
            }
            return true;
        } else if (i != 182) {
            return false;
        } else {
            synchronized (this) {
                this.mDirtyFlags |= 4096;
            }
            return true;
        }
    }
}
